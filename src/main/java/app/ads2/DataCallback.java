package app.ads2;

import androidx.annotation.NonNull;

import app.data.ResultData;

public interface DataCallback {
    void onDataLoaded(@NonNull ResultData data);
}
