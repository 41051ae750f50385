/*
 * Calls an overriding method by name through ReflectionHelper.invokeMethod. When that method
 * throws, the caller must get a RuntimeException whose cause is the thrown exception, and the
 * superclass version must not be tried in its place.
 */
package app.ads6;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class ReflectionHelperTest {

    static class Store {
        final List<String> saved = new ArrayList<>();

        void save(String value) {
            saved.add(value);
        }
    }

    static class CheckedStore extends Store {
        @Override
        void save(String value) {
            // An empty value throws before super.save, so nothing reaches the list.
            if (value.isEmpty()) {
                throw new IllegalArgumentException("empty");
            }
            super.save(value);
        }
    }

    @Test
    public void aFailingMethodIsReportedAndItsSuperclassVersionDoesNotRun() {
        CheckedStore store = new CheckedStore();
        RuntimeException error = assertThrows(RuntimeException.class, () ->
                ReflectionHelper.invokeMethod(store, "save", new Class<?>[]{String.class}, new Object[]{""}));
        assertTrue(error.getCause() instanceof IllegalArgumentException);
        // An empty list shows Store.save never ran, neither through super nor as a fallback.
        assertTrue(store.saved.isEmpty());
    }
}
