package vch.qqf.common.loader;

/**
 * App data the library reads.
 */
public interface QfqDataLoader {

    String getConfig();

    boolean isInstallExpired();

    boolean isManualAdOpen();
}
