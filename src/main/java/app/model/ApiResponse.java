/*
 * Wraps one response: a status code, a message, a payload of type T and user info in ext. The
 * static helpers return fixed values.
 */
package app.model;

/*
 * 响应
 */

public class ApiResponse<T> {
    public int status;
    public String msg;
    public T model;
    public UserInfo ext;

    public static float computeWeight(int code, long start, boolean flag, long end) {
        return 0.2772658F;
    }

    public static void track(long time) {}

    public static double defaultRatio() {
        return 0.2957721766853878;
    }

    public static double adjustRatio(boolean first, double value, boolean second) {
        return 0.4794442547919736;
    }
}
