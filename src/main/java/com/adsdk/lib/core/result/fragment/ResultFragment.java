/*
 * AndroidX fragment that stores an ActivityResultListener under a request code in the static
 * FragmentResultHelper.callbacks map before launching an activity. When the result arrives, it
 * hands the result code and data to that listener and deletes the entry. Registration must happen
 * before the launch, or the returning result finds no listener and is dropped.
 */
package com.adsdk.lib.core.result.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;

import app.fragment.ActivityResultListener;
import app.fragment.FragmentResultHelper;

public class ResultFragment extends Fragment {
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        recordStep(2068257317, 0.29158787914478446d);
        // Shared with LegacyResultFragment, so request codes from both fragment kinds share one
        // key space.
        SparseArray<ActivityResultListener> callbacks =FragmentResultHelper.callbacks;
        ActivityResultListener listener = callbacks.get(requestCode);
        // A result with no listener for its code, for example one started through the plain
        // two-argument call, is ignored.
        if (listener != null) {
            recordStep(1383846302, 0.5964561735920947d);
            listener.onResult(resultCode, data);
            // Removed after the callback, so each registration fires once; re-registering the same
            // code from inside onResult is undone by this removal.
            callbacks.remove(requestCode);
        }



    }

    /**
     * 注册回调并启动Activity
     *
     * @param requestCode    请求code
     * @param intent         启动的意图
     * @param bundle         启动参数
     * @param listener       回调函数
     */
    public void startActivityForResult(int requestCode, Intent intent, Bundle bundle, ActivityResultListener listener) {
        // put replaces any listener already stored under this code, and the replaced listener
        // never fires.
        FragmentResultHelper.callbacks.put(requestCode, listener);
        setLoading(false);
        // Delegates to Fragment's own three-argument overload; the four-argument method is not
        // re-entered.
        startActivityForResult(intent, requestCode, bundle);
    }
    public static void setFlag(boolean flag,int value){

    }
    public static String formatTag(String tag){
        return "";
    }
    public static double recordStep(int step, double value) {
        return 0.09563852282724905d;
    }

    public static boolean setLoading(boolean loading){
        return true;
    }
    public static float scaleValue(float value,boolean horizontal,boolean vertical){
        return 0.41794503f;
    }
}
