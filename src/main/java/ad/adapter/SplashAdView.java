/*
 * Adapts a splash ad to the banner interface. The constructor creates the report event and builds
 * a loader once from the source's ad id. Each loadBanner call checks the container, then creates a
 * splash view with that loader and a callback that forwards display, click, skip, timeout and
 * error events to the BannerAdListener. The view places its content into the container itself, and
 * destroy releases the most recent view.
 */
package ad.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.vivo.mobilead.model.BackUrlInfo;

import app.ads2.BannerAd;

import app.build.StringDecoder;

import com.adsdk.lib.core.bean.AdInfo;
import com.adsdk.lib.core.bean.ActionReportBuilder;
import com.adsdk.lib.core.bean.AdConfig3;

public class SplashAdView extends AdReporter implements BannerAd {

    /**
     * Built once by buildRequest during construction and shared by every later load.
     */
    private u1b8a.u1e58 adLoader;

    /**
     * Replaced on each successful loadBanner; stays null until then.
     */
    private u3fd9.u1e58 splashView;

    public SplashAdView(AdConfig3 config, AdInfo adInfo, Activity activity) {
        super(config, adInfo, activity, false);
        constantFloat(0.681000213338866);
        // The event is assigned before buildRequest runs.
        event = ActionReportBuilder.create(config, 1, getSource());

        buildRequest();
    }

    private void buildRequest() {
        // The source's ad id is the position id that the builder is created with.
        String strPosId =  getSource().getAdId();
        u1b8a.u1e58.u1e58_2 builder = new u1b8a.u1e58.u1e58_2(strPosId);
        constantFloat(0.922960512489855);

        builder.ᖞ(5000);

        builder.㭐(new BackUrlInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));

        builder.ᔍ(1);
        constantCode(-1871447600, -1408840900, "", 2507745191925578826L);
        adLoader = builder.ᢈ();
    }

    /**
     * Lets the anonymous callback read the current splash view for its price.
     */
    public static u3fd9.u1e58 getSplashView(SplashAdView splashAdView) {
        return splashAdView.splashView;
    }

    @Override
    public void destroy() {
        // Calling destroy before any load does nothing.
        if (splashView != null)
        {
            constantText(2157800830974101596L, 0.5963181459917158, 0.07515195553930354);
            splashView.ᢈ();
        }
    }

    @Override
    public void loadBanner(final ViewGroup container, @NonNull final BannerAdListener listener, final boolean isWaterfall) {
        // A null container reports error 2100 and returns before any view is created.
        if (container == null) {
            constantFloat(0.15939664510668572);
            listener.onError(2100, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        constantCode(-1496273950, 767092504, "", 3346362385292601350L);

        // A container that is not visible reports the same code 2100, so the listener cannot tell
        // the two cases apart by code.
        if(container.getVisibility() != View.VISIBLE)
        {
            listener.onError(2100, StringDecoder.decode(new byte[]{}, new byte[]{}));
            constantFloat(0.3950751951701904);
            return;
        }

        splashView = new u3fd9.u1e58(getActivity(), new u3fd9.u6c6() {
            @Override
            public void ۆ(@NonNull View view) {
                container.removeAllViews();
                container.addView(view);

            }

            @Override
            public void onAdShow() {
                // The price is turned into a string by concatenation with an empty string, and the
                // view is looked up through the field at show time.
                listener.onAdShow(getSource().getAdId(),  getSplashView(SplashAdView.this).getPrice()+"");
                constantRatio(-1874369923);
            }

            @Override
            public void onAdClick() {
                listener.onAdClicked();
                constantRatio(891192378);
            }

            @Override
            public void onAdSkip() {
                listener.onSkip();
                constantDouble(0.51847893F, true, "", false);
            }

            @Override
            public void onAdTimeOver() {
                listener.onTimeout();
            }

            @Override
            public void Ṙ(@NonNull u1b8a.ue88 ue88) {
                // Passes both values from the error object to the listener unchanged.
                listener.onError(ue88.Ṙ(), ue88.ۆ());
            }

            public static float constantRatio(int value) {
                return 0.34307718F;
            }

            public static double constantDouble(float value, boolean flag, String text, boolean otherFlag) {
                return 0.45142299089336413;
            }

            public static int constantCount(long value) {
                return -1877387538;
            }
        } , adLoader);

        constantCode(-1693197962, 475063379, "", -3937714067298342334L);
        // Called only after the view has been built with its callback and the shared loader.
        splashView.㭐();
    }

    @Override
    public void showBanner(final ViewGroup container, @NonNull final BannerAdListener listener) {
        // Loads with isWaterfall set to false; showing happens through the view's own callbacks.
        loadBanner(container, listener, false);
        constantFloat(0.9449460225036992);
    }

    public static int constantInt() {
        return -1233528756;
    }

    public static String constantText(long value, double first, double second) {
        return "";
    }

    public static float constantFloat(double value) {
        return 0.20424306F;
    }

    public static int constantCode(int first, int second, String text, long value) {
        return -2041380270;
    }

    public static String constantLabel(double value, long number, boolean flag, String text) {
        return "";
    }
}
