package app.stats;

import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.blankj.utilcode.util.Utils;

import app.ads10.AdConfigProvider;

/**
 * The ad shows and clicks of this device, kept in a small database ("ad-stats.db") with their
 * time, so that the daily limits of the risk check can count them (splash ads are type 3, feed
 * ads type 5).
 */
public class AdStatsReporter {

    static final int TYPE_SPLASH = 3;
    static final int TYPE_FEED = 5;
    private static final String TABLE = "ad_event";
    private static final String ACTION_SHOW = "show";
    private static final String ACTION_CLICK = "click";

    private static volatile AdStatsReporter instance;

    private final Helper helper;

    private AdStatsReporter(Context context) {
        helper = new Helper(context.getApplicationContext());
    }

    public static AdStatsReporter getInstance() {
        if (instance == null) {
            synchronized (AdStatsReporter.class) {
                if (instance == null) {
                    Context context = AdConfigProvider.getInstance().getContext();
                    instance = new AdStatsReporter(context != null ? context : Utils.getApp());
                }
            }
        }
        return instance;
    }

    /**
     * An ad of the type was shown (request id, eCPM and network as the mediation tells).
     */
    public void reportShow(String requestId, int adType, String ecpm, String platform) {
        insert(ACTION_SHOW, requestId, adType, ecpm, platform);
    }

    public void report(String requestId, int adType, String ecpm, String platform) {
        reportShow(requestId, adType, ecpm, platform);
    }

    public void reportClick(String requestId, int adType, String platform) {
        insert(ACTION_CLICK, requestId, adType, null, platform);
    }

    /**
     * Feed ads shown between the two times (milliseconds, as text), both included.
     */
    public long queryFeedCount(String start, String end) {
        return countShows(TYPE_FEED, start, end);
    }

    /**
     * Splash ads shown between the two times (milliseconds, as text), both included.
     */
    public long querySplashCount(String start, String end) {
        return countShows(TYPE_SPLASH, start, end);
    }

    private synchronized void insert(String action, String requestId, int adType, String ecpm, String platform) {
        ContentValues values = new ContentValues();
        values.put("action", action);
        values.put("request_id", requestId);
        values.put("ad_type", adType);
        values.put("ecpm", ecpm);
        values.put("platform", platform);
        values.put("time", System.currentTimeMillis());
        helper.getWritableDatabase().insert(TABLE, null, values);
    }

    private synchronized long countShows(int adType, String start, String end) {
        return DatabaseUtils.queryNumEntries(helper.getReadableDatabase(), TABLE,
                "action = ? AND ad_type = ? AND time >= ? AND time <= ?",
                new String[]{ACTION_SHOW, String.valueOf(adType), start, end});
    }

    private static class Helper extends SQLiteOpenHelper {

        Helper(Context context) {
            super(context, "ad-stats.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, action TEXT NOT NULL,"
                    + " request_id TEXT, ad_type INTEGER NOT NULL, ecpm TEXT, platform TEXT, time INTEGER NOT NULL)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
