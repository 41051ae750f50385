package vch.qqf.common;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import vch.qqf.common.bean.QfqSdkInfo;
import vch.qqf.common.loader.QfqConfigInterfaceLoader;
import vch.qqf.common.service.QfqService;

/**
 * Base of the library's androidx.startup initializers. create registers the initializer, which
 * then hears of the privacy consent (onPrivacyConfirm) and of the SDK's start
 * (onQfqSdkInitSuccess). An initializer created after either event hears of it at once.
 */
public abstract class QfqBaseInitializer<T> implements Initializer<T>, QfqCommonCallback {

    private static final List<QfqBaseInitializer<?>> initializers = new CopyOnWriteArrayList<>();
    private static volatile boolean privacyConfirmed;
    private static volatile QfqSdkInfo sdkInfo;

    @Override
    public T create(@NonNull Context context) {
        initializers.add(this);
        if (privacyConfirmed) {
            onPrivacyConfirm();
        }
        QfqSdkInfo info = sdkInfo;
        if (info != null) {
            onQfqSdkInitSuccess(info);
        }
        return null;
    }

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        return Collections.emptyList();
    }

    /**
     * 初始化成功
     *
     * @param qfqSdkInfo 初始化信息
     */
    public abstract void onQfqSdkInitSuccess(QfqSdkInfo qfqSdkInfo);

    /**
     * 通知已同意隐私协议
     */
    public static void notifyPrivacyConfirm() {
        privacyConfirmed = true;
        for (QfqBaseInitializer<?> initializer : initializers) {
            initializer.onPrivacyConfirm();
        }
    }

    /**
     * 通知 SDK 初始化成功。The info becomes the service's current SDK info, so its loaders are
     * reachable through QfqService; the configs load through its config loader.
     */
    public static void notifySdkInitSuccess(QfqSdkInfo info) {
        sdkInfo = info;
        QfqService.getInstance().setSdkInfo(info);
        // The SDK's configs (functions, withdrawals) load through the loader the app handed over;
        // their listeners (the config service's callbacks) hear the answers.
        QfqConfigInterfaceLoader configLoader = info == null ? null : info.getQfqConfigInterfaceLoader();
        if (configLoader != null) {
            configLoader.fetchFunctionConfigData(data -> {
            });
            configLoader.fetchWithdrawConfigData(data -> {
            });
        }
        for (QfqBaseInitializer<?> initializer : initializers) {
            initializer.onQfqSdkInitSuccess(info);
        }
    }
}
