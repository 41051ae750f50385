package loginstate;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * Whether the user is signed in with WeChat (set by the sign-in manager once the server accepted
 * the sign-in, or refused it).
 */
public class LoginStateStore {

    private static final LoginStateStore INSTANCE = new LoginStateStore();

    private final MutableLiveData<Boolean> loggedIn = new MutableLiveData<>();

    public static LoginStateStore getInstance() {
        return INSTANCE;
    }

    public void setLoggedIn(boolean value) {
        loggedIn.postValue(value);
    }

    public boolean isLoggedIn() {
        Boolean value = loggedIn.getValue();
        return value != null && value;
    }

    public LiveData<Boolean> observe() {
        return loggedIn;
    }
}
