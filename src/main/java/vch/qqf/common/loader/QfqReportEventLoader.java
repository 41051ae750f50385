/*
 * Lets the app receive event reports. Only the four-argument form must be implemented.
 */
package vch.qqf.common.loader;

/**
 * 事件上报实现，由应用注册 (QfqReportEvent.init)
 */
public interface QfqReportEventLoader {

    void reportEvent(String eventId, String eventType, String location, String scene);

    /**
     * The default does nothing, so a loader that overrides only the four-argument form drops
     * reports tagged with an ad id.
     */
    default void reportEvent(String adId, String eventId, String eventType, String location, String scene) {
    }

    default void reportEvent(String adId, String eventId, String eventType, String location, String scene, String adUnit) {
    }
}
