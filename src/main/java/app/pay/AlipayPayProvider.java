/*
 * Runs an Alipay payment and reports the result through the ByteSource singleton. Missing or empty
 * extras are reported as a failure at once. Otherwise the order info is read on the AppExecutors
 * pool, PayTask.payV2 blocks there until payment ends, and the result status is checked on the
 * main thread. Success is reported only when the status equals the expected value. trace does
 * nothing.
 */
package app.pay;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

import app.build.StringDecoder;

import app.ads6.AppExecutors;

/**
 * 阿里支付
 **/
public class AlipayPayProvider implements PayCallback {
    @Override
    public void pay(Activity activity, Map<String, String> extra) {
        // Fails fast without starting the SDK, so the report still arrives even though no payment
        // runs.
        if (extra == null || extra.isEmpty()) {
            trace();
            ByteSource.getInstance().report(false, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        AppExecutors.executeOnPool(() -> {
            final String orderInfo = extra.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            trace();
            Map<String, String> result;
            // payV2 blocks until the user finishes or leaves the payment, which is why it runs on
            // the pool and not on the main thread.
            result = new PayTask(activity).payV2(orderInfo, true);
            // The result is reported back on the main thread, passing the raw status in both
            // outcomes so callers can tell failures apart.
            AppExecutors.runOnMain(() -> {
                String resultStatus = result.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                trace();
                if (TextUtils.equals(resultStatus, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    ByteSource.getInstance().report(true, resultStatus, null);
                } else {
                    ByteSource.getInstance().report(false, resultStatus, null);
                }
                trace();
            });
        });
        trace();
    }

    public static void trace() {
    }
}
