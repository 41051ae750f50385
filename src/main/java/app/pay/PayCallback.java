/*
 * Defines the single pay entry point that payment providers implement. It takes the calling
 * Activity and a map of payment extras. Keys holds two shared key strings, decoded once when Keys
 * first loads.
 */
package app.pay;

import android.app.Activity;

import java.util.Map;

import app.build.StringDecoder;

/**
 * 支付接口
 **/
public interface PayCallback {
    void pay(Activity activity, Map<String, String> extra);

    interface Keys {
        String statusKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String memoKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
