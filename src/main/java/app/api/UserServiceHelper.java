/*
 * UserService helpers: the interface's class name for any instance, three methods with empty
 * bodies, and two returning a fixed string and long regardless of input.
 */
package app.api;

public final class UserServiceHelper {
    public static String getStubLabel(long value) {
        return "iaic";
    }

    public static void noOpFloatString(float ratio, String text) {
    }

    public static void noOpLong(long value) {
    }

    public static String getUserServiceName(UserService service) {
        return UserService.class.getName();
    }

    public static void noOpBoolInt(boolean flag, int number) {
    }

    public static long getStubHash(int first, float ratio, String text, int second) {
        return 6910713148827274667L;
    }
}
