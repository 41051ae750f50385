/*
 * Keeps one app-wide copy of the save-pot detail in a LiveData. fetchDetail requests the
 * save-pot/detail endpoint with the token from SignedUrlBuilder, and a non-null parsed RewardState
 * is published through setDetail. Screens subscribe with observeDetail or read the latest value
 * with getDetail, which is null until a first fetch or set succeeds.
 */
package app.location;

import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.bootstrap.http.HttpRequest;
import app.reward.RewardState;
import app.signing.SignedUrlBuilder;

public class SavePotDetailLoader {
    private static final SavePotDetailLoader instance = new SavePotDetailLoader();
    private MutableLiveData<RewardState> detailLiveData = new MutableLiveData<>();

    /**
     * Private, so getInstance() is the only instance and all observers share one LiveData.
     */
    private SavePotDetailLoader() {}

    public static SavePotDetailLoader getInstance() {
        return instance;
    }

    public RewardState getDetail() {
        return detailLiveData.getValue();
    }

    public void fetchDetail() {
        HttpRequest.getRequest(SignedUrlBuilder.getToken(),
                        "save-pot/detail")
                .execute(new HttpRequest.ResponseCallback<RewardState>(RewardState.class) {
                    @Override
                    public void onSuccess(RewardState data) {
                        // A null body is ignored, so observers keep the previous detail.
                        if (data != null) {
                            setDetail(data);
                        }
                    }
                    @Override
                    public void onError(String message) {
                        super.onError(message);
                    }
                });
    }

    public void observeDetail(LifecycleOwner owner, Observer<RewardState> observer) {
        detailLiveData.observe(owner, observer);
    }

    public void removeDetailObservers(LifecycleOwner owner) {
        detailLiveData.removeObservers(owner);
    }

    /**
     * On the main thread getDetail sees the value at once; from other threads it returns the old
     * value until the main thread runs the post.
     */
    public void setDetail(RewardState data) {
        // 切换到主线程设置LiveData值
        if (Looper.myLooper() == Looper.getMainLooper()) {
            detailLiveData.setValue(data);
        } else {
            detailLiveData.postValue(data);
        }
    }
}
