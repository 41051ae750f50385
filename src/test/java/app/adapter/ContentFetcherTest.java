/*
 * Checks that ConfigService stops calling a callback once removeJsonCallback gets it: a config
 * fetch through the Dispatcher completes while the list the callback would fill stays empty.
 */
package app.adapter;

import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import ads.AdTestRig;
import app.api.ConfigService;
import app.api.ServiceManager;
import app.config.Dispatcher;
import cn.evrizo.raise_chickens.AppTest;
import cn.evrizo.raise_chickens.StartTests;

/** The config service: a callback taken off again hears no later config from the server. */
public class ContentFetcherTest extends AppTest {

    @Test
    public void aRemovedCallbackHearsNoLaterConfig() throws Exception {
        StartTests.start();
        ConfigService configs = ServiceManager.getConfigService();
        List<JSONObject> heard = new ArrayList<>();
        // The method reference is created once and kept, so the remove call gets the very instance
        // that add registered.
        ConfigService.ConfigJsonCallback callback = heard::add;
        configs.addJsonCallback(callback);
        configs.removeJsonCallback(callback);

        AtomicBoolean fetched = new AtomicBoolean();
        Dispatcher.getInstance().fetchConfig(data -> fetched.set(data != null));
        // Waits until the fetch returns non-null data, so an empty list means the callback was
        // skipped, not that no config arrived.
        AdTestRig.await(fetched::get);
        assertTrue(heard.isEmpty());
    }
}
