package com.evrizo.lucky_group.view;

import android.content.Context;

import app.sdk.core.ads.view.NativeAdView2;
import event.AdEvent;

/**
 * The feed ad a red packet group page shows over itself.
 */
public class FeedAdvertView extends NativeAdView2 {

    public FeedAdvertView(Context context, AdEvent event) {
        super(context, event);
    }
}
