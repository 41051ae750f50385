/*
 * Single-method callback that receives loaded AdData, declared non-null.
 */
package app.ads2;

import androidx.annotation.NonNull;

import app.data.AdData;

public interface DataCallback {
    void onDataLoaded(@NonNull AdData data);
}
