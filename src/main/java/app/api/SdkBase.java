/*
 * Base contract for every service here: a name and a version string.
 */
package app.api;

public interface SdkBase {
        String getName();
        String getVersion();
}
