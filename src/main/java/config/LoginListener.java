package config;

/**
 * The app's own continuation of the start once the SDK is ready (SdkApplication.getCustomInitializer):
 * when set, the sign-in manager hands over to it instead of signing in itself.
 */
public interface LoginListener {
    void onLoginFinished();
}
