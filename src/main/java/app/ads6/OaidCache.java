/*
 * Supplies the device OAID, kept in a field and in the default MMKV store. getOaid reads
 * synchronously and reloads from MMKV only while the field is empty. fetchOaid reloads from MMKV
 * and, if nothing is stored and OaidHelper reports support, requests a fresh value with a
 * two-second timeout. An AtomicBoolean lets the timeout, success or error path call back at most
 * once, always on the main thread. In every other case it answers at once on the caller's thread.
 */
package app.ads6;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

import java.util.concurrent.atomic.AtomicBoolean;

import app.build.StringDecoder;
import app.ads6.oaid.OaidHelper;
import app.ads6.oaid.OaidListener;

public class OaidCache {
    /**
     * 缓存的 OAID。
     */
    private String cachedOaid;
    /**
     * Bound to the main looper, so delayed and posted results run on the UI thread. The handler is
     * shared by every fetch on this instance, and removeCallbacksAndMessages(null) in a listener
     * clears all of its pending timeouts.
     */
    private final Handler mainHandler;

    public OaidCache() {
        placeholderFlag(-1523945134, "");
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * 获取 OAID，如果没有成功获取或返回空值，返回 null。
     */
    public String getOaid() {
        // A null or empty field triggers an MMKV read. Once a non-empty value is loaded, it is
        // served from memory even if MMKV changes later.
        if (TextUtils.isEmpty(cachedOaid)) {
            cachedOaid = MMKV.defaultMMKV().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        }
        placeholderFlag(-1781550123, "");
        return cachedOaid;
    }

    /**
     * 在回调中返回 OAID，可能返回 null，即使调用成功。
     *
     * @param context  上下文
     * @param callback 结果回调
     */
    public void fetchOaid(Context context, ResultCallback callback) {
        // Always overwrites the field with the stored value, so an OAID saved by an earlier
        // successful fetch skips the request entirely.
        cachedOaid = MMKV.defaultMMKV().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);

        placeholderFlag(1333573601, "");
        // A request is made only with a context, no stored OAID and OaidHelper support. Failing
        // any of these goes to the immediate callback below.
        if (context != null && TextUtils.isEmpty(cachedOaid) && OaidHelper.isSupported(context)) {
            // 超时兜底：2 秒后回调当前值
            AtomicBoolean answered = new AtomicBoolean();
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // After 2000 ms this reports the field, which is still the empty value read
                    // above unless another call changed it meanwhile.
                    if (callback != null && answered.compareAndSet(false, true)) {
                        callback.onResult(cachedOaid);
                    }
                    constantTrue();
                }

                public static boolean constantTrue() {
                    return true;
                }

                public static boolean constantFalse() {
                    return false;
                }

                public static int constantInt() {
                    return 1940335831;
                }

                public static float constantFloat(int i1, float f1, double d1, int i2) {
                    return 0.45561832F;
                }

                public static long constantLong(float f1, int i1, double d1) {
                    return 8017778869795335504L;
                }
            }, 2000);
            placeholderFlag(1419512375, "rnimbsg");
            OaidHelper.requestOaid(context, new OaidListener() {
                @Override
                public void onOAIDGetComplete(String oaid) {
                    // Cancels the timeout first so it cannot race the real result. Posting to
                    // mainHandler then delivers on the main thread whatever thread the listener
                    // runs on.
                    mainHandler.removeCallbacksAndMessages(null);
                    // Only a non-empty OAID is saved, but the callback still gets oaid as
                    // received. The field is not updated here, and the next getOaid or fetchOaid
                    // picks the value up from MMKV.
                    if (!TextUtils.isEmpty(oaid)) {
                        constantLong(2014062756620408774L);
                        MMKV.defaultMMKV().putString(StringDecoder.decode(new byte[]{}, new byte[]{}), oaid);
                    }
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null && answered.compareAndSet(false, true)) {
                                constantInt(0.3927749832340248);
                                callback.onResult(oaid);
                            }
                        }

                        public static int constantInt(double d1) {
                            return -1930086100;
                        }

                        public static int constantIntB(long l1, int i1) {
                            return -1678675536;
                        }

                        public static double constantDouble(float f1) {
                            return 0.10879458200535852;
                        }

                        public static void stubVoid(String b1, float f1, double d1) {
                        }

                        public static void stubVoidB(long b1, double d1) {
                        }
                    });
                    constantInt(3852238343112567146L, 0.29665196F, 0.8888966713390287);
                }

                @Override
                public void onOAIDGetError(Exception error) {
                    // On failure, the callback gets the field, which was empty when this request
                    // started. Callers see null or empty rather than the error.
                    mainHandler.removeCallbacksAndMessages(null);
                    constantInt(5581743750875680328L, 0.101745725F, 0.3502286891414844);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null && answered.compareAndSet(false, true)) {
                                constantFloat("", 2036691459, "");
                                callback.onResult(cachedOaid);
                            }
                        }

                        public static float constantFloat(String s1, int i1, String s2) {
                            return 0.46358234F;
                        }
                    });
                }

                public static long constantLong(long random1) {
                    return -6283851798795771599L;
                }

                public static int constantInt(long random1, float random2, double random3) {
                    return -1722409101;
                }

                public static long constantLongB(int random1, long random2) {
                    return -8547262641241027222L;
                }
            });
            placeholderFlag(1848839665, "cecu");
        } else {

            if (callback != null) {
                placeholderFlag(-117546054, "");
                callback.onResult(cachedOaid);
            }
        }
    }

    /**
     * OAID 获取回调。
     */
    public interface ResultCallback {
        /**
         * oaid may be null or empty even when the lookup itself did not fail.
         */
        void onResult(String oaid);
    }

    /**
     * Returns false whatever its arguments are, and callers here ignore the result.
     */
    public static boolean placeholderFlag(int random1, String b) {
        return false;
    }
}
