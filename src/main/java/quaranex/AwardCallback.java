package quaranex;

/**
 * The answer of a game API call. QuaraNexApi hands it on through success and error; callers
 * implement onSuccess and, where they care, error.
 */
public interface AwardCallback<T> {

    void onSuccess(T data);

    default void success(T data) {
        onSuccess(data);
    }

    default void error(int code, String msg) {
    }
}
