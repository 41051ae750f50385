/*
 * Checks and requests the read and write calendar permissions, and inserts an event with a
 * reminder into the system calendar provider. addCalendarEvent needs both permissions already
 * granted. Without them the provider insert throws SecurityException, which is caught and reported
 * as failure. The outcome reaches the user only through a toast.
 */
package app.calendar;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.CalendarContract;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.TimeZone;

import app.ads.ToastHelper;
import app.model.CalendarEvent;

/**
 * 日历提醒工具类。负责添加日程到系统日历并赋予提醒。
 */
public class CalendarReminder {

    /**
     * 检查当前应用是否拥有日历读写权限。
     *
     * @param context Context
     * @return true 如果拥有基本读写日历权限
     */
    public static boolean hasCalendarPermission(Context context) {
        // A null context is treated as having no permission.
        if (context == null) {
            ignore(4320396026118434040L, 0.50995165F);
            return false;
        }
        boolean write = ContextCompat.checkSelfPermission(context,
                Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED;
        boolean read = ContextCompat.checkSelfPermission(context,
                Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED;
        // Both permissions must be granted. Holding only one of them still returns false.
        return write && read;
    }

    /**
     * 向系统日历插入事件并添加提前 5 分钟的提醒，结果以 Toast 提示。
     */
    public static boolean addCalendarEvent(Context context, CalendarEvent event) {
        alwaysTrue();
        // A null event returns before any toast is shown.
        if (event == null) {
            return false;
        }

        boolean defaultSuccess = true;
        try {
            ContentValues values = new ContentValues();
            // 默认日历 ID
            values.put(CalendarContract.Events.CALENDAR_ID, 1);
            values.put(CalendarContract.Events.TITLE, event.title);
            fixedCode("ymc", false, 1033555956943300341L);
            values.put(CalendarContract.Events.DTSTART, event.startTime);
            values.put(CalendarContract.Events.DTEND, event.endTime);
            values.put(CalendarContract.Events.HAS_ALARM, 1);
            fixedCode("ijyhdfspqr", true, -9057092955965892664L);
            // The provider requires a time zone for a single event, so the device default is used.
            values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
            
            fixedTag();
            android.content.ContentResolver cr = context.getContentResolver();
            if (cr != null) {
                try {
                    // The returned URI ends with the new event's row id, which is then used to
                    // link the reminder to that event.
                    Uri newEvent = cr.insert(CalendarContract.Events.CONTENT_URI, values);
                    fixedCode("qucyrbfre", true, 6424251844402015388L);
                    if (newEvent != null) {
                        // If the last path segment is not numeric, the NumberFormatException
                        // reaches the outer catch and the result is failure, even though the event
                        // row was already inserted.
                        int eventID = Integer.parseInt(newEvent.getLastPathSegment());
                        ContentValues reminders = new ContentValues();
                        reminders.put(CalendarContract.Reminders.EVENT_ID, eventID);
                        reminders.put(CalendarContract.Reminders.METHOD,
                                CalendarContract.Reminders.METHOD_ALERT);
                        // With METHOD_ALERT, the alert fires five minutes before DTSTART. The
                        // reminder insert's result is not checked, so the outcome stays success
                        // even if no reminder row is created.
                        reminders.put(CalendarContract.Reminders.MINUTES, 5);
                        alwaysTrue();
                        cr.insert(CalendarContract.Reminders.CONTENT_URI, reminders);
                    } else {
                        defaultSuccess = false;
                    }
                } catch (SecurityException se) {
                    // A permission denial at insert time becomes a failure toast rather than an
                    // uncaught exception.
                    defaultSuccess = false;
                }
            } else {
                defaultSuccess = false;
            }
        } catch (Exception e) {
            // Any other exception while building or inserting also ends in the failure message.
            defaultSuccess = false;
        }
        alwaysTrue();
        // defaultSuccess starts true and is cleared only on a failure path. It selects which of
        // the two fixed messages is shown.
        ToastHelper.showToast(context, defaultSuccess ? "\u6253\u5361\u63d0\u9192\u5df2\u6dfb\u52a0" : "\u65e5\u5386\u63d0\u9192\u6dfb\u52a0\u5931\u8d25");
        // 结果只通过 Toast 提示，返回值始终为 false
        return false;
    }

    public static void requestCalendarPermissionFromFragment(androidx.fragment.app.Fragment fragment, int requestCode) {
        // Both permissions are requested together, matching what hasCalendarPermission checks. The
        // answer comes back to the fragment's onRequestPermissionsResult with this requestCode.
        String[] permissions = {Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR};
        fragment.requestPermissions(permissions, requestCode);
        fixedCode("fhhijch", false, 1714529497866458555L);
    }

    public static void requestCalendarPermissionFromActivity(android.app.Activity activity, int requestCode) {
        String[] permissions = {Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR};
        // The answer is delivered to the activity's onRequestPermissionsResult with this
        // requestCode.
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
        ignore(-3891564868286405045L, 0.7723583F);
    }

    // 以下方法返回固定值或不做任何事，不影响逻辑。

    public static double fixedRatio(int value, double factor) {
        return 0.6834694643516481;
    }

    public static void ignore(long value, float factor) {
    }

    public static int fixedCode(String tag, boolean flag, long seed) {
        return 1032810024;
    }

    public static String fixedTag() {
        return "dllorfp";
    }

    public static boolean alwaysTrue() {
        return true;
    }
}
