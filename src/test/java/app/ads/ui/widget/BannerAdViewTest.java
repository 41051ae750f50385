package app.ads.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import app.api.AdService;
import app.api.SdkInfoService;
import app.api.ServiceManager;
import app.dialog3.AdRequest;
import app.tools.ToolsTestServices;

/**
 * A banner asks the registered ad service for the ad of its code, drawn into the banner itself.
 */
@RunWith(RobolectricTestRunner.class)
public class BannerAdViewTest {

    /** An implementation of the service interface whose own methods answer from the handler. */
    @SuppressWarnings("unchecked")
    private static <T> T service(Class<T> type, InvocationHandler own) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) ->
                method.isDefault() ? InvocationHandler.invokeDefault(proxy, method, args) : own.invoke(proxy, method, args));
    }

    /** The registry lives as long as the test JVM: the fakes leave with the test. */
    @After
    public void unregister() {
        ToolsTestServices.stop();
    }

    @Test
    public void bannerRequestsItsAdFromTheAdService() {
        List<AdRequest> splashRequests = new ArrayList<>();
        ServiceManager.getInstance().registerService(SdkInfoService.class, service(SdkInfoService.class,
                (p, m, a) -> m.getName().equals("isSdkEnabled") ? Boolean.TRUE : null));
        ServiceManager.getInstance().registerService(AdService.class, service(AdService.class, (p, m, a) -> {
            if (m.getName().equals("loadSplashAd")) {
                splashRequests.add((AdRequest) a[0]);
            }
            return null;
        }));
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        BannerAdView banner = new BannerAdView(activity);

        banner.setAdCode("home_banner");

        assertEquals(1, splashRequests.size());
        AdRequest request = splashRequests.get(0);
        assertEquals("home_banner", request.getAdCode());
        assertSame(banner, request.getContainer());
        assertSame(activity, request.getActivity());
        assertTrue(request.isCacheable());
    }
}
