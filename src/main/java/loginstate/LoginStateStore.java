package loginstate;

import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * Whether the user is signed in with WeChat (set by the sign-in manager once the server accepted
 * the sign-in, or refused it; reset by a screen that asks for a new WeChat sign-in). Screens observe
 * it for as long as they live.
 */
public class LoginStateStore {

    private static final LoginStateStore INSTANCE = new LoginStateStore();

    private final MutableLiveData<Boolean> loggedIn = new MutableLiveData<>();

    public static LoginStateStore getInstance() {
        return INSTANCE;
    }

    public void setLoggedIn(boolean value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            loggedIn.setValue(value);
        } else {
            loggedIn.postValue(value);
        }
    }

    public void setLoginState(boolean value) {
        setLoggedIn(value);
    }

    public boolean isLoggedIn() {
        Boolean value = loggedIn.getValue();
        return value != null && value;
    }

    public LiveData<Boolean> observe() {
        return loggedIn;
    }

    public void observeLogin(LifecycleOwner owner, Observer<Boolean> observer) {
        loggedIn.observe(owner, observer);
    }

    public void removeObserver(LifecycleOwner owner) {
        loggedIn.removeObservers(owner);
    }

    /**
     * Drops what the screen observes (a screen that is no lifecycle owner observes nothing).
     */
    public void removeListener(Object owner) {
        if (owner instanceof LifecycleOwner) {
            loggedIn.removeObservers((LifecycleOwner) owner);
        }
    }
}
