/*
 * Runs PageCache with a producer thread and a consumer loop at the same time: one thread adds 2000
 * batches of 50 new items while the test thread keeps calling takePages until the adder has ended
 * and the cache is empty. The loader records every item it receives, so both the taken count and
 * the arranged count must reach 100,000, with no exception on either thread.
 */
package app.render2;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import app.chart.ChartItem;
import cn.evrizo.raise_chickens.AppTest;

/** The danmaku's page cache: items added from another thread while the poll takes pages all come out, once each. */
public class PageCacheTest extends AppTest {

    @Test
    public void itemsAddedWhileThePollTakesPagesAllComeOutOnce() throws Exception {
        PageCache cache = new PageCache(RuntimeEnvironment.getApplication());
        // An identity map counts each distinct item once, so duplicate deliveries would push taken
        // above arranged.
        Map<ChartItem, Boolean> arranged = Collections.synchronizedMap(new IdentityHashMap<>());
        cache.setLoader((item, cursors) -> arranged.put(item, Boolean.TRUE));
        int batches = 2000;
        int perBatch = 50;
        List<Throwable> errors = Collections.synchronizedList(new ArrayList<>());
        Thread adder = new Thread(() -> {
            for (int b = 0; b < batches; b++) {
                List<ChartItem> items = new ArrayList<>();
                for (int i = 0; i < perBatch; i++) {
                    items.add(new ChartItem());
                }
                cache.addPending(items);
            }
        });
        // Adder exceptions are collected so the final assertion reports them.
        adder.setUncaughtExceptionHandler((t, e) -> errors.add(e));
        adder.start();
        int taken = 0;
        while (adder.isAlive() || !cache.isEmpty()) {
            try {
                ArrayList<ChartItem> page = cache.takePages();
                taken += page == null ? 0 : page.size();
            } catch (RuntimeException e) {
                errors.add(e);
                break;
            }
        }
        adder.join();
        assertEquals(Collections.emptyList(), errors);
        assertEquals(batches * perBatch, taken);
        assertEquals(batches * perBatch, arranged.size());
    }
}
