/*
 * Holds the event-report loader the app registers.
 */
package vch.qqf.common.report;

import vch.qqf.common.loader.QfqReportEventLoader;

/**
 * 事件上报
 */
public class QfqReportEvent {

    private static volatile QfqReportEventLoader reportEventLoader;

    /**
     * 注册上报实现
     */
    public static void init(QfqReportEventLoader loader) {
        // Replaces any earlier loader, and a null argument clears it. The field is volatile, so
        // other threads see the new value.
        reportEventLoader = loader;
    }
}
