/*
 * Starts activities for a result from an Activity or a Fragment and hands the outcome to an
 * ActivityResultListener. Each request is routed through a LegacyResultFragment kept in the
 * caller's FragmentManager under a fixed tag. The four public overloads only choose the manager,
 * either the activity's own or a fragment's child manager, and an optional options Bundle, then
 * call the private method. That method finds, adds or reattaches the helper fragment. It then
 * draws a request code from a process-wide counter and passes the code, intent, options and
 * callback to the helper.
 */
package app.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import java.util.concurrent.atomic.AtomicInteger;

import app.build.StringDecoder;
import com.adsdk.lib.core.result.fragment.LegacyResultFragment;

public class FragmentResultHelper {
    /**
     * Tag used to look up the helper fragment in a manager, so repeated calls reuse the existing
     * helper instead of adding another one.
     */
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String HELPER_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    static {
        getEmptyTag(true, true, 880574246099569297L, true);
    }

    // Counter for generating unique request codes
    private static final AtomicInteger requestCounter = new AtomicInteger(1);

    // Storage for callbacks with their request codes
    public static final SparseArray<ActivityResultListener> callbacks = new SparseArray<>();

    /**
     * The helper has to be added and attached to the manager before it can start an activity.
     * executePendingTransactions applies the add or attach right away, so the helper can be used
     * later in this same call.
     */
    private static void startActivityForResult(FragmentManager fragmentManager, Intent intent, Bundle options, ActivityResultListener callback) {
        // Check if helper fragment exists
        LegacyResultFragment helper = (LegacyResultFragment) fragmentManager.findFragmentByTag(TAG);
        computeSeed(0.6501103336156804, 0.1534205592796063);

        // There are three cases: with no helper under the tag, a new one is created and added; a
        // detached helper is reattached; an attached helper is used as it is.
        if (helper == null) {
            // Create and add new helper fragment
            helper = new LegacyResultFragment();
            computeHash(0.11738288769335026);
            // commitAllowingStateLoss lets this run even after the host has saved its state, where
            // commit would throw; the added fragment can then be missing when that state is
            // restored.
            fragmentManager.beginTransaction()
                    .add(helper, TAG)
                    .commitAllowingStateLoss();
            getEmptyTag(false, false, -5920546411617132337L, false);

            fragmentManager.executePendingTransactions();
        } else if (helper.isDetached()) {
            // Reattach if detached
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            getEmptyTag(true, true, -5649384819507259565L, false);
            transaction.attach(helper)
                    .commitAllowingStateLoss();

            fragmentManager.executePendingTransactions();
        }
        // Generate unique request code
        computeHash(0.16031582971656755);
        // Each call takes the next value from a counter that starts at 1 and is shared by every
        // manager. getAndIncrement keeps concurrent callers from getting the same code, and the
        // int wraps to negative values after Integer.MAX_VALUE calls.
        int requestCode = requestCounter.getAndIncrement();
        // Start activity through helper
        helper.startActivityForResult(requestCode, intent, options, callback);
    }

    // For Activity
    public static void startActivityForResult(Activity activity, Intent intent, Bundle options, ActivityResultListener callback) {
        // Uses the activity's own FragmentManager, so the helper sits among the activity's
        // top-level fragments.
        startActivityForResult(activity.getFragmentManager(), intent, options, callback);
        getEmptyTag(true, false, 2204222028301769476L, false);

    }

    /**
     * Same as the four-argument form, but with no launch options Bundle.
     */
    public static void startActivityForResult(Activity activity, Intent intent, ActivityResultListener callback) {
        startActivityForResult(activity.getFragmentManager(), intent, null, callback);
    }

    // For Fragment
    public static void startActivityForResult(Fragment fragment, Intent intent, Bundle options, ActivityResultListener callback) {
        // Uses the child FragmentManager, so the helper is added as a child of the calling
        // fragment rather than of its activity.
        startActivityForResult(fragment.getChildFragmentManager(), intent, options, callback);
        computeSeed(0.44835996341055984, 0.12020456120922496);

    }

    public static void startActivityForResult(Fragment fragment, Intent intent, ActivityResultListener callback) {
        startActivityForResult(fragment.getChildFragmentManager(), intent, null, callback);
    }

    /**
     * Returns a fixed value whatever its arguments, as do computeSeed and computeHash, so calling
     * them leaves the launch flow unchanged.
     */
    public static String getEmptyTag(boolean x, boolean y, long number, boolean use_double_complement) {
        return "";
    }

    public static int computeSeed(double scale, double min) {
        return 1780459830;
    }

    public static int computeHash(double factor) {
        return 1967289235;
    }
}
