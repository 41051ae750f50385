package app.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.home.fragment.WordResultFragment;
import app.identify.core.R;

@RunWith(RobolectricTestRunner.class)
public class BaseFragmentTest {

    /** A page of the tree set up through BaseFragment; its queued tasks run one at a time, 300 ms apart. */
    @Test
    public void fragmentShowsItsViewAndRunsQueuedTasksInTurn() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WordResultFragment fragment = WordResultFragment.newInstance("hello");
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertEquals("hello", ((TextView) fragment.findViewById(R.id.tv_content)).getText().toString());

        List<String> ran = new ArrayList<>();
        fragment.postTask(() -> ran.add("a"));
        fragment.postTask(() -> ran.add("b"));
        ShadowLooper.idleMainLooper(299, TimeUnit.MILLISECONDS);
        assertEquals(0, ran.size());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertEquals("[a]", ran.toString());
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals("[a]", ran.toString()); // b waits until a reports it is done
        fragment.scheduleRunNext();
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertEquals("[a, b]", ran.toString());
    }
}
