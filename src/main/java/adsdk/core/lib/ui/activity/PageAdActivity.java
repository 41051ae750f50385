/*
 * Shows a feed ad in a sized card and lets the user close the page only after a countdown.
 * onCreate binds and sizes the views. requestAd then builds an AdConfig3 from the intent's ad code
 * and fetches an AdInfo into the ad field. showAd wraps that AdInfo through loadAd and renders it
 * into adIvLayout. When the ad shows or fails to render, a four-second timer starts, and at zero
 * it enables the close button, which finishes the page with a fade. Tapping the get image finishes
 * the page one second later, and the page finishes at once when no ad is available.
 */
package adsdk.core.lib.ui.activity;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import ad.adapter.FeedAdAdapter2;
import app.ads2.NativeAd2;

import app.build.StringDecoder;

import app.ads6.ScreenUtils2;
import app.ads6.ScanFeatureManager;

import com.ads.sdk.core.activity.base.OrientationFixActivity;
import com.adsdk.lib.core.bean.AdInfo;
import com.adsdk.lib.core.bean.AdConfig3;
import com.adsdk.core.AppResources;

public class PageAdActivity extends OrientationFixActivity implements View.OnClickListener {
    private RelativeLayout closeBtnLayout;
    /**
     * Points at this activity; requestAd uses it for screen measurements.
     */
    private Context context = this;
    public AdConfig3 adRequest;
    private ImageView adIv;
    private FrameLayout adIvLayout;
    private ImageView adGetIv;
    private ImageView adDefaultIv;
    private RelativeLayout redpackLayout;
    private ImageView countdownIv;
    private TextView countDownText;
    private TextView adDownText;
    private TextView adContentText;
    public AdInfo ad;

    /**
     * Four seconds in total, ticking about once per second. It is started only from the ad
     * listener in showAd and cancelled in onDestroy, so it runs only after initViews has bound the
     * views it updates.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(4000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            // The cast applies to millisUntilFinished before the division, and integer division
            // truncates, so 3999 gives 3 and 999 gives 0.
            int second = (int) millisUntilFinished / 1000;
            timerStubLong(1891431870, 761100377, 1547226917, "");
            // A positive count shows the number and hides the icon. A tick under one second
            // already reveals the icon and enables the close button, so closing does not have to
            // wait for onFinish.
            if (second > 0) {
                countDownText.setText("" + second);
                countdownIv.setVisibility(View.GONE);
            } else {
                countDownText.setText("");
                countdownIv.setVisibility(View.VISIBLE);
                timerStubDouble("", 0.08127419456203333, 0.896037F, "");
                closeBtnLayout.setEnabled(true);
            }
        }

        @Override
        public void onFinish() {
            // Repeats the zero-second state in case no tick reached zero before the timer ended.
            countDownText.setText("");
            timerStubDouble("", 0.8563616586537649, 0.7303899F, "");
            countdownIv.setVisibility(View.VISIBLE);
            closeBtnLayout.setEnabled(true);
        }

        public static long timerStubLong(int i, int i1, int i2, String s) {
            return -8819153419818941534L;
        }

        public static double timerStubDouble(String s, double d, float f, String s1) {
            return 0.12522017770461502;
        }
    };

    // Back presses are ignored; the page is closed through the close button.
    @Override
    public void onBackPressed() {
    }

    // The mediation's feed ad for the picked network; none for another network, so the caller closes the page.
    private NativeAd2 loadAd(AdConfig3 adRequest) {
        if (ad != null) {
            stubString(1271754454);
            if (ad.getChannel().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                return new FeedAdAdapter2(adRequest, ad, this);
            }
        }
        stubString(1608321585);
        return null;
    }

    /**
     * Renders the ad into the given container; that container must already be bound, which
     * onCreate ensures by calling initViews first.
     */
    private void showAd(ViewGroup container) {
        NativeAd2 nativeAd2 = loadAd(adRequest);
        stubBoolean(0.15314652982301913, true, 1387090037, 0.8569427577306654);
        // Null when requestAd found no ad or the ad's channel does not match, so the page closes
        // without ever starting the timer.
        if (null == nativeAd2) {
            finish();
            return;
        }

        nativeAd2.showNativeAd(container, new NativeAd2.NativeAdListener() {
            @Override
            public void onAdShow() {
                // The countdown begins only once the ad is on screen.
                countDownTimer.start();
                showStubDouble(0.19508255F, 0.12096655F, 111111981);
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onError(int code, String msg) {
                // A render error also starts the countdown, so the close button still becomes
                // enabled after a failure.
                countDownTimer.start();
                errorStubDouble(1188552724, 0.976666F);
            }

            public static double showStubDouble(float f, float f1, int i) {
                return 0.42777868759630244;
            }

            public static float listenerStubFloat(double d, int i, int i1, float f) {
                return 0.08392733F;
            }

            public static long listenerStubLong(double d, String s, int i, float f) {
                return -3949018962026897047L;
            }

            public static double errorStubDouble(int i, float f) {
                return 0.8837353948900947;
            }
        });
        stubDouble(495582125, -745897795, 5354904491440091489L, -1749373231);
    }

    /**
     * Plays the same fade pair on exit that onCreate sets on entry.
     */
    private void closePage() {
        finish();
        stubFloat(0.30184025F);
        overridePendingTransition(AppResources.anim.qfq_alpha_in,
                AppResources.anim.qfq_alpha_out);
    }

    /**
     * Must run after setContentView, because every findViewById here depends on that layout.
     */
    private void initViews() {

        redpackLayout = (RelativeLayout) findViewById(AppResources.id.redpackRl);
        stubFloat(0.88952655F);
        adDownText = (TextView) findViewById(AppResources.id.adDownTv);
        adIv = (ImageView) findViewById(AppResources.id.adIv);
        adIvLayout = (FrameLayout) findViewById(AppResources.id.adIvLayout);
        adContentText = (TextView) findViewById(AppResources.id.adContent);
        stubDouble(-1324160991, 1473147160, 2788542202028490721L, 1222065245);
        adGetIv = (ImageView) findViewById(AppResources.id.adGet);
        adDefaultIv = (ImageView) findViewById(AppResources.id.adDefaultIv);

        closeBtnLayout = (RelativeLayout) findViewById(AppResources.id.closeBtnRl);
        countdownIv = (ImageView) findViewById(AppResources.id.countdownIv);
        countDownText = (TextView) findViewById(AppResources.id.countDownTv);
        stubFloat(0.92738634F);
        adGetIv.setOnClickListener(this);
        closeBtnLayout.setOnClickListener(this);
        // Stays disabled until the countdown reaches zero; closePage is reached only through this
        // button.
        closeBtnLayout.setEnabled(false);
        stubBoolean(0.302524260963802, true, -85593091, 0.20616278599878957);
        ViewGroup.LayoutParams adIvLayoutParam = redpackLayout.getLayoutParams();
        // On a 1080 px wide screen the card becomes 878 px wide (1080 × 0.8133 = 878.4, truncated)
        // and 1108 px high (878 × 1.2623).
        adIvLayoutParam.width = (int) (ScreenUtils2.getScreenWidth(PageAdActivity.this) * 0.8133333333333334);
        adIvLayoutParam.height = (int) (adIvLayoutParam.width * 1.2622950819672132);
        redpackLayout.setLayoutParams(adIvLayoutParam);
        stubDouble(1832981391, 1417511243, 1173611912877339614L, 1794558769);
        ViewGroup.LayoutParams advLayoutParam = adIv.getLayoutParams();
        // On a 1080 px screen the image becomes 774 px wide (1080 × 0.7173 = 774.7, truncated) and
        // 417 px high (774 × 0.5390).
        advLayoutParam.width = (int) (ScreenUtils2.getScreenWidth(PageAdActivity.this) * 0.7173333333333334);
        advLayoutParam.height = (int) (advLayoutParam.width * 0.5390334572490706);
        adIv.setLayoutParams(advLayoutParam);
        stubFloat(0.04183519F);
        playGetAnimation();
    }

    private void playGetAnimation() {
        // The drawable resource must be an AnimationDrawable, or this cast throws; the animation
        // starts at once, while the view is being set up.
        AnimationDrawable mDrawableUp = (AnimationDrawable) getResources()
                .getDrawable(AppResources.drawable.qfq_page_ad_get_anim);
        adGetIv.setImageDrawable(mDrawableUp);
        mDrawableUp.start();
        stubFloat(0.14084125F);
    }

    /**
     * Every path posts finish to run 1000 ms later on a Handler for the current thread's looper.
     * An Exception schedules it and returns. Any other Throwable schedules it and is rethrown. The
     * normal path schedules it after the try block.
     */
    private void onAdGetClicked() {

        try {
            adIvLayout.getMeasuredWidth();
            stubDouble(560486392, 514262799, -3073978631905136018L, -180196813);
            adIvLayout.getMeasuredHeight();
            int[] viewLocation = new int[2];
            adIvLayout.getLocationOnScreen(viewLocation);
        } catch (Exception e) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                    delayedStubLong();
                }

                public static long delayedStubLong() {
                    return 2249344945121349627L;
                }

                public static double delayedStubDouble() {
                    return 0.8575207069972369;
                }

                public static float delayedStubFloat(long j, int i, double d) {
                    return 0.5923178F;
                }
            }, 1000L);
            stubFloat(0.18220818F);
            return;
        } catch (Throwable t) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                    delayedStubLong();
                }

                public static long delayedStubLong() {
                    return 2249344945121349627L;
                }

                public static double delayedStubDouble() {
                    return 0.8575207069972369;
                }

                public static float delayedStubFloat(long j, int i, double d) {
                    return 0.5923178F;
                }
            }, 1000L);
            throw t;
        }
        stubDouble(-1620741114, -1975184980, -7483460473965641591L, -521081267);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
                delayedStubLong();
            }

            public static long delayedStubLong() {
                return 2249344945121349627L;
            }

            public static double delayedStubDouble() {
                return 0.8575207069972369;
            }

            public static float delayedStubFloat(long j, int i, double d) {
                return 0.5923178F;
            }
        }, 1000L);
    }

    /**
     * Builds the ad request from the code and loads the matching AdInfo into ad.
     */
    private void requestAd(String code) {
        int width = ScreenUtils2.getScreenWidth(context);
        // Leaves a 110 dp margin: on a 1080 px screen where 110 dp converts to 330 px, the
        // accepted width is 750 px; the height passed is 0.
        width = width - ScreenUtils2.dpToPx(context, 110);
        stubDouble(780935948, -1241877687, -8407621016653927857L, 1395389607);
        adRequest = new AdConfig3.Builder()
                .adCode(code)
                .adViewAcceptedSize(width, 0)
                .build();
        stubDouble(-1433248733, -370014283, 3128233665668841591L, -1862641725);
        // When no ad is found the page finishes. onCreate still goes on to showAd, where loadAd
        // returns null and showAd returns early for the same reason.
        ad = ScanFeatureManager.loadAd(adRequest.getAdCode(), 0);
        if (null == ad) {
            finish();
            stubDouble(542799615, 1848262816, -5552844685818289549L, 1551422657);
            return;
        }
        stubBoolean(0.8336664605221759, false, -1517649849, 0.9094508859561119);
    }

    @Override
    public void onClick(View v) {
        // The close button closes the page at once. The get image starts the delayed finish, and
        // any other view does nothing.
        if (v.getId() == AppResources.id.closeBtnRl) {
            closePage();
        } else {
            stubBoolean(0.8440891145043046, true, 821072737, 0.6129504183616302);
            if (v.getId() == AppResources.id.adGet) {
                onAdGetClicked();
            }
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Sets the fade for opening the page, before super.onCreate and the layout are applied.
        overridePendingTransition(AppResources.anim.qfq_alpha_in,
                AppResources.anim.qfq_alpha_out);
        stubLong(false, -430428772, -280266639888318862L, 972720768);
        super.onCreate(savedInstanceState);
        setContentView(AppResources.layout.qfq_activity_page_ad_layout);
        stubString(1818802279);
        // Views are bound before the ad is requested and shown, because showAd renders into
        // adIvLayout and the timer updates these views.
        initViews();
        String adCode = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        stubString(2089793733);
        requestAd(adCode);
        showAd(adIvLayout);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stubString(-2090101913);
        // Stops pending ticks so they do not update views of a destroyed activity.
        countDownTimer.cancel();
    }

    // Fixed-value helpers; callers ignore the results.
    public static long stubLong(boolean arg0, int arg1, long arg2, int arg3) {
        return -8711257760167062201L;
    }

    public static String stubString(int arg0) {
        return "";
    }

    public static boolean stubBoolean(double arg0, boolean arg1, int arg2, double arg3) {
        return true;
    }

    public static double stubDouble(int arg0, int arg1, long arg2, int arg3) {
        return 0.9825001867524654;
    }

    public static float stubFloat(float arg0) {
        return 0.71171033F;
    }

}
