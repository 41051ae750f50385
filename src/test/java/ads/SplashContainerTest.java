package ads;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;

import app.ads.manager.AdManager2;
import cn.evrizo.raise_chickens.AppTest;
import cn.evrizo.raise_chickens.RaiseChickenMainActivity;
import cn.evrizo.raise_chickens.StartTests;
import vch.qqf.common.loader.QfqAdLoader;

/**
 * The app's splash ad asked for without a container (the ad loader's loadSplash): the mediation's ad
 * loads and renders, and the caller hears of the error; asked for without a callback, it shows and closes.
 * Apart from SplashAdTest, whose background timing needs the only start in its JVM.
 */
public class SplashContainerTest extends AppTest {

    @Test
    public void aSplashAdAskedForWithoutAContainerReportsAnError() throws Exception {
        RaiseChickenMainActivity main = StartTests.start();
        boolean[] failed = {false};
        AdManager2.showSplashAd(main, null, "splash", new QfqAdLoader.QfqSplashGoCallback() {
            public void onAdShow(String adCode, String message) {}
            public void onClick() {}
            public void onClose() {}
            public void onError() { failed[0] = true; }
        });
        StartTests.await(() -> failed[0]);
    }

    @Test
    public void aSplashAdAskedForWithoutACallbackShowsAndCloses() throws Exception {
        RaiseChickenMainActivity main = StartTests.start();
        FrameLayout box = new FrameLayout(main);
        main.addContentView(box, new ViewGroup.LayoutParams(-1, -1));
        AdManager2.showSplashAd(main, box, "splash", null);
        AdTestRig.await(() -> AdTestRig.placeholderIn(box) != null);
        AdTestRig.clickClose(box);
    }
}
