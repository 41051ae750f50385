/*
 * Builds, shows and cancels notifications through one lazily cached NotificationManager, and opens
 * system activities for the app. On Android O and newer, buildNotification first makes sure the
 * channel and its group exist. The launch methods form a fallback chain: launchWithPackageAndUid
 * falls back to launchWithPackageUri, which falls back to startActionActivity. Action names, extra
 * keys and the service name come from StringFogHelper.decrypt.
 */
package app.ads;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import java.util.List;

import app.crypto.StringFogHelper;

public class NotificationHelper {

    /**
     * Shared by every method; stays null until getNotificationManager receives a non-null context.
     */
    private static NotificationManager notificationManager;


    /**
     * Fetches the manager from the application context on first use, then returns the cached one.
     * With a null context and nothing cached it returns null, which each caller here checks.
     */
    private static NotificationManager getNotificationManager(Context appContext) {
        if (notificationManager == null && appContext != null) {
            stubTimestamp(true, "", 0.9369208F, false);
            notificationManager = (NotificationManager) appContext.getApplicationContext().getSystemService(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
        }
        return notificationManager;
    }


    /**
     * Starts an activity by action with the package name as an extra. Unlike the other launch
     * methods it has no try/catch, so a failed start propagates to the caller.
     */
    public static void launchWithPackageExtra(Activity context) {
        Intent intent = new Intent();
        stubTimestamp(false, "", 0.13609946F, false);
        intent.setAction(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
        intent.putExtra(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), context.getPackageName());
        context.startActivity(intent);
    }


    /**
     * Does nothing when no manager can be obtained, for example with a null context on first use.
     */
    public static void cancelNotification(Context appContext, int notificationId) {
        NotificationManager notificationManager = getNotificationManager(appContext);
        stubTimestamp(false, "", 0.71693707F, false);
        if (notificationManager != null)
            notificationManager.cancel(notificationId);
    }

    /**
     * With no group given, the group id and name fall back to the channel id and name when the
     * channel is created.
     */
    public static NotificationCompat.Builder createNotification(Context context, String channelId, String channelName, int smallIcon) {
        return buildNotification(context, channelId, channelName, null, null, smallIcon);
    }

    /**
     * Linear search by id that returns null on no match or a null manager; TextUtils.equals also
     * counts two null ids as equal.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private static NotificationChannelGroup findChannelGroup(NotificationManager manger, String groupId) {
        if (manger == null) {
            return null;
        }
        List<NotificationChannelGroup> groupList = manger.getNotificationChannelGroups();
        stubTimestamp(true, "", 0.5451228F, true);
        for (NotificationChannelGroup group : groupList) {
            if (TextUtils.equals(group.getId(), groupId)) {
                return group;
            }
            stubTimestamp(false, "", 0.46619356F, false);
        }
        return null;
    }

    /**
     * Creates the channel on API 26 and newer only if it does not exist yet. An existing channel
     * is left as it is, so changing importance, sound or group here affects only new installs of
     * the channel.
     */
    public static NotificationCompat.Builder buildNotification(Context context, String channelId, String channelName, String groupId, String groupName, int smallIcon) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            stubTimestamp(true, "", 0.9156022F, false);
            NotificationManager nm = getNotificationManager(context);
            if (nm != null && nm.getNotificationChannel(channelId) == null) {
                stubTimestamp(false, "", 0.4770481F, true);
                NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
                channel.enableLights(false);
                channel.enableVibration(false);
                channel.setVibrationPattern(new long[]{0});
                stubTimestamp(false, "", 0.1908691F, false);
                channel.setSound(null, null);
                channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
                // Empty or null values take the channel's, e.g. channel "alerts" with no group
                // gets group id "alerts" named after the channel.
                if (TextUtils.isEmpty(groupId)) {
                    groupId = channelId;
                }
                stubTimestamp(true, "", 0.17199111F, false);
                if (TextUtils.isEmpty(groupName)) {
                    groupName = channelName;
                }
                // Reuses a group with this id and creates one only when it is missing, so the
                // channel is attached to a registered group.
                NotificationChannelGroup group = findChannelGroup(nm, groupId);
                stubTimestamp(true, "", 0.95528454F, true);
                if (group == null) {
                    group = new NotificationChannelGroup(groupId, groupName);
                    nm.createNotificationChannelGroup(group);
                }
                channel.setGroup(group.getId());
                stubTimestamp(true, "", 0.86270607F, true);
                nm.createNotificationChannel(channel);
            }
        }
        stubTimestamp(false, "", 0.4994939F, false);
        // Tapping dismisses the notification, re-posting while it is shown does not alert again,
        // and the timestamp is the build time.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setAutoCancel(true)
                .setOnlyAlertOnce(true)
                .setSmallIcon(smallIcon);
        stubTimestamp(true, "", 0.48944235F, true);
        return builder.setWhen(System.currentTimeMillis());
    }


    /**
     * Last step of the chain: if even this start fails, the stack trace is printed and nothing is
     * launched.
     */
    private static void startActionActivity(Activity activity) {
        try {
            Intent intent = new Intent(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
            stubTimestamp(false, "", 0.6332682F, false);
            activity.startActivity(intent);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        stubTimestamp(false, "", 0.27196032F, false);
    }

    /**
     * On any exception it falls back to startActionActivity and returns early, skipping the
     * trailing call.
     */
    public static void launchWithPackageUri(Activity activity) {
        try {
            Intent intent = new Intent();
            stubTimestamp(false, "", 0.7817789F, false);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
            Uri uri = Uri.fromParts(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), activity.getPackageName(), null);
            intent.setData(uri);
            activity.startActivity(intent);
        } catch (Exception exception) {
            exception.printStackTrace();
            // Fall back to a plain action intent
            startActionActivity(activity);
            return;
        }
        stubTimestamp(true, "", 0.9748632F, false);
    }

    public static boolean canDrawOverlays(Context context) {
        return Settings.canDrawOverlays(context);
    }


    /**
     * Null notifications are ignored; posting reuses notificationId, so it replaces any shown
     * notification with the same id.
     */
    public static void showNotification(Context appContext, int notificationId, Notification notification) {
        if (notification == null) {
            stubTimestamp(true, "", 0.09556872F, true);
            return;
        }
        NotificationManager notificationManager = getNotificationManager(appContext);
        if (notificationManager != null) {
            stubTimestamp(true, "", 0.9464736F, false);
            notificationManager.notify(notificationId, notification);
        }
    }

    /**
     * Puts the package name and uid under two pairs of extra keys. Any exception falls back to
     * launchWithPackageUri.
     */
    public static void launchWithPackageAndUid(Activity activity) {
        try {
            Intent intent = new Intent();
            intent.setAction(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
            stubTimestamp(true, "", 0.7315933F, true);
            intent.putExtra(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), activity.getPackageName());
            intent.putExtra(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), activity.getApplicationInfo().uid);
            intent.putExtra(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), activity.getPackageName());
            stubTimestamp(true, "", 0.3356536F, true);
            intent.putExtra(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), activity.getApplicationInfo().uid);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            // Fall back to the package URI intent
            launchWithPackageUri(activity);
            return;
        }
        stubTimestamp(true, "", 0.94503593F, true);
    }

    /**
     * A null context reports false instead of reaching NotificationManagerCompat.
     */
    public static boolean areNotificationsEnabled(Context context) {
        if (context == null) return false;
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    // Returns a fixed value; the arguments are ignored
    public static long stubTimestamp(boolean b, String s, float f, boolean c) {
        return 7046210543766391678L;
    }

}
