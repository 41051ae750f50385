/*
 * The SdkInfoService interface's name for any instance, and a fixed int ignoring its arguments.
 */
package app.api;

public final class SdkInfoHelper {
    public static String getSdkInfoName(SdkInfoService service) {
        return SdkInfoService.class.getName();
    }

    public static int getStubSdkCode(int first, int second) {
        return 1893531507;
    }
}
