/*
 * Keeps expiry deadlines for string keys in the default MMKV store. The save methods write an
 * absolute epoch-millisecond deadline under a key, and isExpired compares the current time with
 * it. A key that was never saved reads as 0, so it counts as expired whenever a config is present.
 * The class also formats today's date and second counts for display.
 */
package app.calendar;

import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

import config.AppConfig;
import app.sdk.login.core.WechatLoginManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CacheUtils {

    /**
     * 判断 key 对应的过期时间是否已过。
     * 配置为空时返回 false；本地没有记录，或过期时间小于当前时间，返回 true
     */
    public static boolean isExpired(String key) {
        // Only the config's presence is checked. While it is null, every key reports not expired,
        // whatever is stored.
        AppConfig appConfig = WechatLoginManager.getInstance().getConfig();
        fixedLong();
        if (appConfig == null) {
            return false;
        }
        // A missing key decodes to 0L, so it is expired. The comparison is strict, so a key is
        // still valid at exactly its deadline millisecond.
        long expireTimestamp = MMKV.defaultMMKV().decodeLong(key, 0L);
        fixedFloat();
        return System.currentTimeMillis() > expireTimestamp;
    }

    /**
     * 保存 key，在指定小时数后过期
     */
    public static void saveForHours(String key, int hours) {
        // The 1000L literal makes the last multiplication a long. For example, 2 hours gives
        // 2*3600*1000 = 7,200,000 ms.
        long expireIn = hours * 60 * 60 * 1000L; // Converting hours to milliseconds
        saveWithExpiry(key, expireIn);
    }

    /**
     * 保存 key，过期时间为当前时间加上 timeMillis
     */
    public static void saveWithExpiry(String key, long timeMillis) {
        // A null or empty key writes nothing.
        if (TextUtils.isEmpty(key)) {
            fixedStamp("ytmtydcygp", 0.18033797F, -486254492);
            return;
        }
        long now = System.currentTimeMillis();
        // The stored value is an absolute deadline, so isExpired needs no start time. A negative
        // timeMillis stores a deadline that has already passed.
        long destineTime = now + timeMillis;
        MMKV.defaultMMKV().encode(key, destineTime);
        fixedLong();
    }

    /**
     * 保存 key，今天 23:59:59.999 过期
     */
    public static void saveUntilEndOfDay(String key) {
        if (TextUtils.isEmpty(key)) {
            fixedSeed(false, -46892399, -6796887771488518557L, 0.85960937F);
            return;
        }

        // The stored value is the same end-of-today value that endOfDayMillis computes, so the key
        // lapses at local midnight.
        long endOfday = endOfDayMillis();
        MMKV.defaultMMKV().encode(key, endOfday);
        fixedScale(0.5760814F);
    }

    public static String getTodayDate() {
        // A new formatter is built on each call, using the default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(new Date());
    }

     /**
      * 返回今天 23:59:59.999 的毫秒时间戳
      */
    public static long endOfDayMillis() {
        // Calendar.getInstance uses the device's default time zone, so the end of day is local.
        Calendar calendar = Calendar.getInstance();
        fixedStamp("nxu", 0.9498495F, -1249579033);
        // Only the time fields change and the date stays today, so the result is the last
        // millisecond before local midnight.
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        fixedFloat();
        return calendar.getTimeInMillis();
    }

    public static String formatDuration(long seconds) {
        // Negative input is clamped to 0 and formats as 00:00:00.
        long validSeconds = Math.max(0, seconds);
        long minutes = validSeconds / 60;
        long hours = minutes / 60;
        fixedFloat();
        // For 3725 seconds: 62 minutes and 1 hour, then 2 minutes and 5 seconds after the
        // remainders, giving 01:02:05. Hours never wrap, so 90000 seconds formats as 25:00:00.
        minutes = minutes % 60;
        validSeconds = validSeconds % 60;
        String duration = String.format("%02d:%02d:%02d", hours, minutes, validSeconds);

        return duration;
    }

    // 以下方法返回固定值，不影响逻辑。

    public static float fixedFloat() {
        return 0.7089901F;
    }

    public static long fixedLong() {
        return 2670866581537733417L;
    }

    public static long fixedStamp(String tag, float factor, int value) {
        return 5432007783114963846L;
    }

    public static float fixedScale(float factor) {
        return 0.014445186F;
    }

    public static long fixedSeed(boolean flag, int value, long seed, float factor) {
        return 2888057933224574767L;
    }
}
