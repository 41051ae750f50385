/*
 * Callback that receives the result code and the returned Intent of an activity started for a
 * result.
 */
package app.fragment;

import android.content.Intent;

public interface ActivityResultListener {
    void onResult(int resultCode, Intent data);
}
