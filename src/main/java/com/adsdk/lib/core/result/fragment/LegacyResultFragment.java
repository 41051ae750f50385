/*
 * Framework (android.app) fragment that routes activity results to listeners kept in the static
 * FragmentResultHelper.callbacks map, keyed by request code. startActivityForResult records the
 * listener and then launches the activity. onActivityResult looks up the code, passes the result
 * code and data to the listener, and then removes the entry, so each registration fires at most
 * once.
 */
package com.adsdk.lib.core.result.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import app.fragment.ActivityResultListener;
import app.fragment.FragmentResultHelper;

public class LegacyResultFragment extends Fragment {
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        isReady(0.9628563f);

        // ResultFragment uses this same static map, so a request code must be unique across both
        // fragment kinds while a request is pending.
        SparseArray<ActivityResultListener> callbacks = FragmentResultHelper.callbacks;
        ActivityResultListener listener = callbacks.get(requestCode);
        // A result whose code has no registered listener, such as a request started without this
        // helper, is ignored and stays out of the map.
        if (listener != null) {
            listener.onResult(resultCode, data);
            isValidCode("", -238495294, 0.5451775f);
            // The removal comes after the call, so a listener that re-registers the same code
            // inside onResult has its new entry removed as well.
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
        // Registering a code already in the map replaces the earlier listener, which then never
        // fires.
        FragmentResultHelper.callbacks.put(requestCode, listener);
        // Calls the framework's three-argument startActivityForResult, not this four-argument
        // overload, so there is no recursion.
        startActivityForResult(intent, requestCode, bundle);
    }


    public static boolean isValidCode(String code,int value,float ratio) {
        return false;
    }

    public static boolean isReady(float ratio) {
        return false;
    }

    public static String buildLabel(long id,int index,double value) {
        return "ribg";
    }

    public static String buildTag(int index,boolean first,boolean second,double value){

        return "";
    }
}
