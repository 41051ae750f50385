/*
 * Shows one interstitial ad in a bare activity, and closes the activity when the ad cannot be
 * created, fails, is clicked or is dismissed. onCreate fills four parameter fields, either from
 * the launching intent or, on re-creation, from the saved state bundle. It then calls loadAd,
 * which builds an ad config from those fields and asks the SDK for an interstitial.
 * onSaveInstanceState writes the same four fields back, so a re-created activity rebuilds the same
 * config.
 */
package com.app.sdk.core.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import app.ads2.AdSdk;
import app.ads2.InterstitialAd;

import app.build.StringDecoder;

import com.adsdk.lib.core.bean.AdConfig3;
import com.app.sdk.AppResources;

// 透明页面：根据传入参数加载并展示插屏广告，广告结束后关闭
public class AdDialogActivity extends Activity {

    /**
     * Ad parameters are read in onCreate and passed unchanged into the ad config. interactionType
     * defaults to 1 when the intent carries no value.
     */
    private int interactionType;
    private String adCode;
    private String actionId;
    private String taskId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // 进入 onCreate 流程，启动当前页面
        overridePendingTransition(AppResources.anim.qfq_alpha_in, AppResources.anim.qfq_alpha_out);
        super.onCreate(savedInstanceState);
        // A null bundle means a fresh launch, so the values come from the intent. Otherwise the
        // activity is being re-created, and the values written by onSaveInstanceState are used
        // instead.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            // 从启动参数中读取广告参数
            interactionType = intent.getIntExtra(StringDecoder.decode(new byte[] {}, new byte[] {}), 1);
            adCode = intent.getStringExtra(StringDecoder.decode(new byte[] {}, new byte[] {}));
            actionId = intent.getStringExtra(StringDecoder.decode(new byte[] {}, new byte[] {}));
            taskId = intent.getStringExtra(StringDecoder.decode(new byte[] {}, new byte[] {}));
        } else {
            // 从保存的状态中恢复广告参数
            interactionType = savedInstanceState.getInt(StringDecoder.decode(new byte[] {}, new byte[] {}));
            adCode = savedInstanceState.getString(StringDecoder.decode(new byte[] {}, new byte[] {}));
            actionId = savedInstanceState.getString(StringDecoder.decode(new byte[] {}, new byte[] {}));
            taskId = savedInstanceState.getString(StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        // 调用 loadAd，对当前对象执行 加载Ad 逻辑
        loadAd();
    }

    private void loadAd() {
        // The activity itself is passed to the SDK along with the config. A null result means no
        // ad is available, and the page closes at once.
        InterstitialAd iInterstitialAd = AdSdk.getInstance().createInterstitialAd(new AdConfig3.Builder().adCode(adCode).interactionType(interactionType).actionId(actionId).taskId(taskId).build(), this);
        if (iInterstitialAd == null) {
            finish();
        } else {
            // Every listener callback except onAdShow finishes the activity, so the page stays
            // open only while the ad is on screen.
            iInterstitialAd.showInterstitial(new InterstitialAd.InterstitialAdListener() {
                @Override
                public void onError(int i, String s) {
                    AdDialogActivity.this.finish();
                }

                @Override
                public void onAdShow() {

                }

                @Override
                public void onAdClicked() {
                    AdDialogActivity.this.finish();
                }

                @Override
                public void onDismiss() {
                    AdDialogActivity.this.finish();
                }
            });
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // 保存广告参数，便于页面重建时恢复
        outState.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}), interactionType);
        outState.putString(StringDecoder.decode(new byte[] {}, new byte[] {}), adCode);
        outState.putString(StringDecoder.decode(new byte[] {}, new byte[] {}), actionId);
        outState.putString(StringDecoder.decode(new byte[] {}, new byte[] {}), taskId);
        super.onSaveInstanceState(outState);
    }
}
