/*
 * LoginService helpers: the interface's name for any instance, and a fixed string that ignores all
 * its arguments.
 */
package app.api;

public final class LoginServiceHelper {
    public static String getLoginServiceName(LoginService service) {
        return LoginService.class.getName();
    }

    public static String getStubLoginToken(String text, boolean flag, long value, boolean other) {
        return "bgohdutmk";
    }
}
