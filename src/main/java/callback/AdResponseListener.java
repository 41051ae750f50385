package callback;

/**
 * Decides whether the splash ad may show when the app comes back from the given source.
 */
public interface AdResponseListener {
    boolean isAllowed(String sourceKey);
}
