/*
 * Provides the home-screen widget that launches IdentifyActivity. onUpdate gives each widget area
 * a PendingIntent whose extras carry a jumpType and an identify type. requestPinWidget asks the
 * launcher to pin the widget and attaches a broadcast to this provider with action
 * "<package>.PIN_WIDGET". onReceive matches that action to show a success toast and send a
 * statistics event. An IS_ADDED_WIDGET preference records whether the widget exists: onEnabled
 * sets it, onDisabled clears it, and isWidgetAdded reads it.
 */
package app.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.RemoteViews;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.identify.IdentifyActivity;
import app.scan.identify.R;

import vch.qqf.common.QfqStatistics;

public class ScanAppWidgetProvider extends AppWidgetProvider {

    private final String tag = "ScanAppWidget";
    private RemoteViews remoteViews;
    private ComponentName componentName;
    /**
     * Built lazily in onReceive from the package name; it must match the action string used in
     * createPinPendingIntent.
     */
    private String pinWidgetAction;

    //构建跳转的PendingIntent
    private PendingIntent buildPendingIntent(Context context, int requestCode, int jumpType, int identifyType) {
        // jumpType and IDENTIFY_TYPE travel in a nested Bundle under "dataBundle", while "source"
        // is a top-level extra.
        Intent intent = new Intent(context, IdentifyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("jumpType", jumpType);
        bundle.putInt("IDENTIFY_TYPE", identifyType);
        intent.putExtra("source", "appWidget");
        intent.putExtra("dataBundle", bundle);
        if (context == null) {
            return null;
        }
        // Each button uses its own request code because PendingIntent matching ignores extras.
        // With a shared code, FLAG_UPDATE_CURRENT would overwrite one intent's extras with
        // another's. FLAG_IMMUTABLE is added on API 31+, where a mutability flag is required.
        return PendingIntent.getActivity(context, requestCode, intent,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Android8.0以上申请固定窗口小部件
     */
    public static void requestPinWidget(Context context) {
        try {
            AppWidgetManager mAppWidgetManager = AppWidgetManager.getInstance(context);
            // Pin requests exist only from API 26 (Android 8.0); older devices fall through to the
            // toast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && mAppWidgetManager != null) {
                //判断设备是否支持固定窗口小部件功能
                if (mAppWidgetManager.isRequestPinAppWidgetSupported()) {
                    ComponentName ComponentName = new ComponentName(context, ScanAppWidgetProvider.class);
                    PendingIntent pendingIntent = null;
                    pendingIntent = createPinPendingIntent(context);
                    //提交PinPendingIntent
                    mAppWidgetManager.requestPinAppWidget(ComponentName, null, pendingIntent);
                } else {
                    // The launcher cannot pin widgets, so the user is told to add it from the
                    // widget picker.
                    ToastUtils.showShort("请前往窗口小工具添加");
                }
            } else {
                ToastUtils.showShort("请前往窗口小工具添加");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("TAG", "e" + e.getMessage());
        }
    }

    /**
     * 创建固定窗口小部件成功回调的PendingIntent.
     */
    public static PendingIntent createPinPendingIntent(Context context) {
        String packName = context.getPackageName();
        String value = packName + ".PIN_WIDGET";
        // The explicit component routes the callback broadcast to this provider's onReceive, where
        // the action is compared.
        Intent pinPendingIntent = new Intent(value);//根据value发送广播
        ComponentName componentName = new ComponentName(context, ScanAppWidgetProvider.class);
        pinPendingIntent.setComponent(componentName);
        if (context == null) {
            return null;
        }
        // Request code 300 also appears in onUpdate, but that one creates an activity
        // PendingIntent, so the two do not match each other.
        return PendingIntent.getBroadcast(context, 300,
                pinPendingIntent,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public static boolean isWidgetAdded(Context context) {
        AppWidgetManager mAppWidgetManager = AppWidgetManager.getInstance(context);
        if (mAppWidgetManager != null) {
            int[] appWidgetIds = mAppWidgetManager.getAppWidgetIds(new ComponentName(context, ScanAppWidgetProvider.class));
            // Existing widget IDs only ever set the flag to true here. A false result therefore
            // comes from the stored value, which onDisabled clears when the last instance is
            // removed.
            if (appWidgetIds != null && appWidgetIds.length > 0) {
                SPUtils.getInstance().put("IS_ADDED_WIDGET", true);
            }
        }
        return SPUtils.getInstance().getBoolean("IS_ADDED_WIDGET", false);
    }


    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        SPUtils.getInstance().put("IS_ADDED_WIDGET", false);
    }


    @Override
    public void onEnabled(Context context) {
        // Runs when the first instance is placed, so the flag turns true even without a pin
        // callback.
        super.onEnabled(context);
        SPUtils.getInstance().put("IS_ADDED_WIDGET", true);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The superclass dispatches the standard widget broadcasts to onUpdate, onEnabled and
        // onDisabled before the pin action is checked.
        super.onReceive(context, intent);
        if (intent != null && !StringUtils.isEmpty(intent.getAction())) {
            String action = intent.getAction();
            if (StringUtils.isEmpty(pinWidgetAction)) {
                pinWidgetAction = context.getPackageName() + ".PIN_WIDGET";
            }
            // Only the pin-success callback is handled here; all other actions are left to the
            // superclass.
            if (action.equals(pinWidgetAction)) {  //接收固定窗口小部件成功回调
                ToastUtils.showShort("添加成功");
                QfqStatistics.create("addWidgets_function")
                        .params("addWidgets_function_desc", "addSuccess")
                        .send();
            }
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        //见布局文件
        remoteViews = new RemoteViews(context.getPackageName(), R.layout.pub_identify_4_widget);
        //需要更新的组件
        componentName = new ComponentName(context, ScanAppWidgetProvider.class);
        PendingIntent pendingIntent;
        //测量仪
        pendingIntent = buildPendingIntent(context, 100, 1, -1);
        remoteViews.setOnClickPendingIntent(R.id.ll_measure, pendingIntent);
        //识字
        pendingIntent = buildPendingIntent(context, 200, 2, 2);
        remoteViews.setOnClickPendingIntent(R.id.ll_word, pendingIntent);
        //识植
        pendingIntent = buildPendingIntent(context, 201, 2, 4);
        remoteViews.setOnClickPendingIntent(R.id.ll_plant, pendingIntent);
        //识动
        pendingIntent = buildPendingIntent(context, 202, 2, 5);
        remoteViews.setOnClickPendingIntent(R.id.ll_animal, pendingIntent);
        //工具箱
        pendingIntent = buildPendingIntent(context, 300, -1, -1);
        // The root area uses jumpType -1 and no type.
        remoteViews.setOnClickPendingIntent(R.id.ll_parent, pendingIntent);
        // One RemoteViews is applied to every widget ID in this update, so all instances share the
        // same click targets.
        appWidgetManager.updateAppWidget(appWidgetIds, remoteViews);
    }
}
