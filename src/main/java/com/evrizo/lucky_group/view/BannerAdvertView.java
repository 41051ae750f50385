package com.evrizo.lucky_group.view;

import android.content.Context;

import app.sdk.core.ads.view.InterstitialAdView;
import event.AdEvent;

/**
 * The banner ad a red packet group page shows over itself.
 */
public class BannerAdvertView extends InterstitialAdView {

    public BannerAdvertView(Context context, AdEvent event) {
        super(context, event);
    }
}
