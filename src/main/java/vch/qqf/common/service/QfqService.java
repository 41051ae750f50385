/*
 * Process-wide holder of the current QfqSdkInfo and of the services the app adds.
 */
package vch.qqf.common.service;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import vch.qqf.common.bean.QfqSdkInfo;

/**
 * Holds the current SDK info and the services the app adds.
 */
public class QfqService {

    private static final QfqService instance = new QfqService();

    private final List<Object> services = new CopyOnWriteArrayList<>();
    /**
     * Volatile so that info set on one thread is seen on others. It is null until setSdkInfo is
     * called.
     */
    private volatile QfqSdkInfo sdkInfo;

    private QfqService() {
    }

    public static QfqService getInstance() {
        return instance;
    }

    public QfqSdkInfo getSdkInfo() {
        return sdkInfo;
    }

    public void setSdkInfo(QfqSdkInfo sdkInfo) {
        this.sdkInfo = sdkInfo;
    }

    public void addService(Object service) {
        // Null is ignored, and a service equal (by equals) to one already held is skipped.
        if (service != null && !services.contains(service)) {
            services.add(service);
        }
    }
}
