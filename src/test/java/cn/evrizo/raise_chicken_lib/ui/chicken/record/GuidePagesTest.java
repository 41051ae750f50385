package cn.evrizo.raise_chicken_lib.ui.chicken.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import app.api.PluginProvider;
import app.api.ServiceManager;
import app.webview.TitleBarConfig;
import cn.evrizo.raise_chicken_lib.ui.chicken.record.fragment.VerifyLocalHtmlFragment;
import vch.qfq.raise_chicken_lib.R;

/**
 * The guide page lists the pages of the asset chicken_verify/data.json, and a tap opens that
 * local page through the web-page service.
 */
@RunWith(RobolectricTestRunner.class)
public class GuidePagesTest {

    @Test
    public void guideListsTheAssetPagesAndOpensTheTappedOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<TitleBarConfig> opened = new ArrayList<>();
        ServiceManager.getInstance().init(app);
        ServiceManager.getInstance().registerService(PluginProvider.class, (PluginProvider) Proxy.newProxyInstance(
                PluginProvider.class.getClassLoader(), new Class<?>[]{PluginProvider.class}, (proxy, method, args) -> {
                    if (method.getName().equals("openWebPage")) {
                        opened.add((TitleBarConfig) args[1]);
                    }
                    return null;
                }));

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        VerifyLocalHtmlFragment guide = VerifyLocalHtmlFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, guide).commitNow();
        RecyclerView list = guide.findViewById(R.id.rv_content);
        for (int i = 0; i < 300 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(4, list.getAdapter().getItemCount());
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View first = list.getChildAt(0);
        assertEquals("鸡舍消毒", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());

        first.performClick();
        assertEquals(1, opened.size());
        assertEquals("file:///android_asset/chicken_verify/disinfect.html", opened.get(0).getUrl());
        assertTrue(app.getAssets().list("chicken_verify").length >= 5);
    }
}
