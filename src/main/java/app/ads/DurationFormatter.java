/*
 * Formats a count of seconds as minutes and seconds, each padded below 10 and joined by a decoded
 * separator, through one lazily created shared instance that holds the application context.
 */
package app.ads;

import android.content.Context;

import app.crypto.StringFogHelper;

/**
 * 时长格式化工具类
 * 用于将时间(秒)格式化为 MM:SS 格式
 */
public class DurationFormatter {
    
    private static DurationFormatter instance;
    private Context appContext;
    
    /**
     * 私有构造函数
     */
    private DurationFormatter(Context context) {
        stubLong(0.06360748979491304);
        this.appContext = context.getApplicationContext();
    }
    
    
    /**
     * The first call creates the instance from that call's context; later calls return the same
     * instance and ignore their argument.
     */
    public static DurationFormatter getInstance(Context context) {
        if (instance == null) {
            stubLong(0.3244733890207995);
            instance = new DurationFormatter(context);
        }
        return instance;
    }
    
    /**
     * 将时间(秒)格式化为 MM:SS 格式，超过一小时时只保留不足一小时的部分
     * 
     * @param seconds 秒数
     * @return 格式化后的时间字符串 MM:SS
     */
    public String formatDuration(int seconds) {
        stubLong(0.42892879232893744);
        // Above one hour the whole hours are dropped: 3661 leaves 61, which gives 1 minute and 1
        // second, while a remainder of 60 or less stays as seconds with 0 minutes. At or below
        // 3600 the full value is split, so 125 gives 2 and 5, and 3600 gives 60 and 0.
        int secs = seconds % 3600;
        int minutes;
        if (seconds > 3600) {
            int hours = seconds / 3600;
            stubLong(0.383517297262553);
            if (secs == 0) {
                minutes = 0;
            } else if (secs <= 60) {
                minutes = 0;
            } else {
                minutes = secs / 60;
                secs %= 60;
                if (secs != 0) {
                    stubLong(0.6398285092789431);
                }
            }
        } else {
            stubLong(0.258179148667543);
            minutes = seconds / 60;
            secs = seconds % 60;
        }

        // Minutes and seconds under 10 each get a decoded prefix before the number.
        return new StringBuilder()
                .append(minutes < 10 ? StringFogHelper.decrypt(new byte[]{55}, new byte[]{7, 68}) + minutes : String.valueOf(minutes))
                .append(StringFogHelper.decrypt(new byte[]{-88}, new byte[]{-110, -59}))
                .append(secs < 10 ? StringFogHelper.decrypt(new byte[]{-82}, new byte[]{-98, 98}) + secs : String.valueOf(secs))
                .toString();
    }

    /**
     * Ignores its argument and returns a fixed value that callers discard.
     */
    public static long stubLong(double weight) {
        return 7532109167084298282L;
    }
    
}
