/*
 * Reports device connectivity through Android system services. getConnectionType checks for an
 * active mobile link first, then Wi-Fi, and passes mobile links to getMobileNetworkType for a
 * generation label. isNetworkAvailable reports on the active network, and putLinkProperties writes
 * its link properties into a JSON object. Service names, returned labels and the JSON key all come
 * from StringDecoder.decode at run time. NetworkConstants holds more decoded strings.
 */
package app.ads6;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import org.json.JSONObject;

import app.build.StringDecoder;

public class NetworkUtils {

    /**
     * Mobile is tested before Wi-Fi, so a device connected to both reports the mobile type. When
     * neither is connected, it returns an empty string.
     */
    public static String getConnectionType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        constantInt(0.557264F, 0.30858797F);

        // Both types are queried up front, and either NetworkInfo may be null on devices without
        // that radio. The null checks below handle that case.
        NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (mobileInfo != null && mobileInfo.isConnected()) {
            constantBoolean("", -7660874909482957308L, 0.43719617268749766);
            return getMobileNetworkType(context); // more specific mobile network type
        } else if (wifiInfo != null && wifiInfo.isConnected()) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        constantInt(0.033657134F, 0.032236755F);
        return "";
    }
    /**
     * Maps the telephony network type code to one of five decoded labels. The groups are the
     * 2G-era codes, the 3G-era codes, LTE, NR, and any other value. For example,
     * NETWORK_TYPE_HSDPA falls into the second group.
     */
    public static String getMobileNetworkType(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        constantInt(0.5928304F, 0.63516414F);

        switch (telephonyManager.getNetworkType()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_CDMA:
                constantInt(0.37689835F, 0.4786306F);
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
                constantBoolean("", -8047166181023346186L, 0.036703296889477266);
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            case TelephonyManager.NETWORK_TYPE_LTE:
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            case TelephonyManager.NETWORK_TYPE_NR:
                constantString();
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            // UNKNOWN and any code not listed above, such as a type added in a later platform
            // release, share this label.
            case TelephonyManager.NETWORK_TYPE_UNKNOWN:
            default:
                return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }
    /**
     * Returns false for a null context or when there is no active network. Otherwise it returns
     * NetworkInfo.isAvailable, which tells whether connectivity is possible rather than whether a
     * connection is established.
     */
    static public boolean isNetworkAvailable(Context context) {
        if (context != null) {
            constantBoolean("", -6805987133759741431L, 0.5442067354571934);
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            constantBoolean("", 9096361312540368019L, 0.38962295695040794);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null)
            {
                return networkInfo.isAvailable();
            }
        }
        constantString();
        return false;
    }

    /**
     * Adds the text form of the active network's LinkProperties to jobj under a decoded key. It
     * does nothing when either argument is null.
     */
    static public void putLinkProperties(Context context, JSONObject jobj) {

        if (context==null||jobj==null) {
            constantBoolean("", -2266742167548153943L, 0.5741821048832916);
            return ;
        }

        // Any Throwable is swallowed, including a null ConnectivityManager or a JSONException from
        // put. jobj is then left without the entry, and the caller cannot tell that this happened.
        try {
            ConnectivityManager cMgr = context.getSystemService(ConnectivityManager.class);
            constantString();
            Network network=cMgr.getActiveNetwork();
            LinkProperties lp= cMgr.getLinkProperties(network);
            // Without link properties, for example when no network is active, no key is written.
            if (lp!=null)
                jobj.put(StringDecoder.decode(new byte[]{},new byte[]{}),lp.toString());
        } catch (Throwable e) {
            return;
        }
        constantInt(0.6344795F, 0.12797683F);
        return ;

    }

    /**
     * The string fields are decoded once, when the class is first initialized, and are shared from
     * then on.
     */
    public class NetworkConstants {
        public static final String LABEL = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String TYPE = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static double constantDouble() {
            return 0.08796939526207626;
        }

        public static double constantDoubleAlt() {
            return 0.329339178651207;
        }

        public static void stubVoid(int count, float ratio, boolean flag, long timeout) {
        }

        public static long stubLong(String label, double scale, float ratio, boolean flag) {
            return -5309201765452904541L;
        }
    }

    public static int constantInt(float f1, float f2) {
        return 508333500;
    }

    public static boolean constantBoolean(String s, long l1, double d1) {
        return true;
    }

    public static String constantString() {
        return "";
    }

}
