/*
 * Fills a request parameter map with device and app details, then signs it. collectInto drives the
 * path. addBaseParams writes the locale, app id, server time, operator, version, model,
 * advertising id, network type, and proxy and debug flags. encodeParams then rewrites one entry as
 * Base64 and folds up to three others into a single Base64 JSON entry. signParams finally hashes
 * the concatenated values with a configured suffix. Every step changes the same map in place, so
 * signing must come last for the hash to cover the encoded values.
 */
package app.sdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.text.TextUtils;
import android.util.Base64;

import java.net.NetworkInterface;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import app.build.StringDecoder;

import app.ads4.ConfigSync;

import app.ads6.DeviceUtils;
import app.ads6.HashUtil;
import app.ads6.JsonHelper;

import app.ads10.AdConfigProvider;

public class DeviceInfoCollector {

    /**
     * Returns the value only when it is a String. A null map, a missing key or a value of another
     * type, such as the Integer flags put by addBaseParams, all give null.
     */
    private static String getStringValue(Map<String, Object> params, String key) {
        if (params != null) {
            trace(true, false, 0.07670164724491368, 1358593564884487201L);
            Object value = params.get(key);
            if (value instanceof String) {
                return (String) value;
            }
        }
        trace(true, true, 0.9931417702421151, 6715934101215047744L);
        return null;
    }

    private static void encodeParams(Map<String, Object> params) {
        // First step: re-encodes a single entry as trimmed Base64 of its UTF-8 bytes, putting the
        // result under one key and then removing another.
        if (params.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            trace(false, false, 0.9820187198509384, -1280408468860229879L);
            String extra = getStringValue(params, StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                // Base64.DEFAULT ends the output with a newline and wraps lines every 76
                // characters, and trim drops only the newline at the end. If the value is not a
                // String, extra is null, getBytes throws, and the catch leaves the map as it was.
                String newValue = Base64.encodeToString(extra.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT).trim();
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), newValue);
                trace(true, true, 0.457607757305858, 2398926253464345442L);
                params.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (Exception ignored) {
            }
        }
        trace(true, true, 0.39534992850685113, 1951674364086858088L);
        // Second step: copies up to three entries into one map. A key that is present but holds a
        // non-String value is copied as null.
        Map<String, Object> groupedParams = new HashMap<>();

        if (params.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            groupedParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getStringValue(params, StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        trace(true, true, 0.4544795788558049, 8115664505734100827L);
        if (params.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            groupedParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getStringValue(params, StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        if (params.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            trace(false, true, 0.6781579388641861, -8883856626223048643L);
            groupedParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getStringValue(params, StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        // With nothing to group, the method returns and this step leaves the map unchanged.
        if (groupedParams.isEmpty()) {
            return;
        }
        trace(false, true, 0.6213619092886795, 5388418105995391061L);
        String groupedJson = JsonHelper.toJson(groupedParams);
        if (TextUtils.isEmpty(groupedJson)) {
            return;
        }
        try {
            // The combined value is put before the originals are removed. An encoding failure
            // jumps to the catch before either happens, so the map never loses the originals
            // without gaining the combined entry.
            String newValue = Base64.encodeToString(groupedJson.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT).trim();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), newValue);
            trace(false, true, 0.5819195075188686, -1405124858033917522L);
            params.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
            params.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
            params.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Throwable ignored) {
            return;
        }
        trace(false, true, 0.7751764207173056, 3911363149583243416L);
    }

    private static void addBaseParams(Map<String, Object> params) {
        // Country and language are filled only when the caller has not supplied them. Every later
        // key is overwritten unconditionally.
        if (!params.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.getDefault().getCountry());
        }
        trace(false, true, 0.04412027606755364, -8562703279338086322L);
        if (!params.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.getDefault().getLanguage());
        }
        AdConfigProvider config = AdConfigProvider.getInstance();
        trace(true, true, 0.058322843520092316, 3340748813484426384L);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getAppId());
        // Server time is stored as a String by concatenation, e.g. 12345 becomes "12345".
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + ConfigSync.getServerTime());
        String operatorName = config.getOperatorName();
        // Null or empty strings become "", so the key is always present with a String value. The
        // device model a few lines below has no such guard and is stored as returned.
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), TextUtils.isEmpty(operatorName) ? "" : operatorName);
        trace(false, false, 0.38304683556745156, 4108132908977523747L);
        String versionName = DeviceUtils.getAppVersionName(config.getContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), TextUtils.isEmpty(versionName) ? "" : versionName);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdConfigProvider.getInstance().getDeviceModel());
        String advertisingId = config.getAdvertisingId();
        trace(true, true, 0.04427562558625253, -3844782467378623199L);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), TextUtils.isEmpty(advertisingId) ? "" : advertisingId);
        String networkType = config.getNetworkType();
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), !TextUtils.isEmpty(networkType) ? networkType : "");
        // The proxy and debug flags are stored as Integer 1 or 0, not as text, so getStringValue
        // would read them as null.
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isProxied() ? 1 : 0);
        trace(false, false, 0.28103030967133513, -352791455653791033L);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isDebugging() ? 1 : 0);
        // Encoding runs after all base keys are set, so the entries it groups or rewrites include
        // them.
        encodeParams(params);
    }

    public static void collectInto(Map<String, Object> params) {
        // A null map is ignored: nothing is collected or signed.
        if (params == null) {
            trace(false, false, 0.059392856657107584, 8088472297444347866L);
            return;
        }
        addBaseParams(params);
        // Signing follows encoding, so the hash covers the values as they are finally sent.
        signParams(params);
        trace(false, false, 0.2483306073010928, 5763380120048818096L);
    }

    private static boolean isProxied() {
        // Both checks always run.
        boolean interfaceFound = hasMatchingInterface();
        trace(true, false, 0.9021205736687998, -8314036177287181802L);
        boolean transportFound = hasNetworkTransport(AdConfigProvider.getInstance().getContext());
        // Either signal counts: the result is true when a matching network interface or a VPN
        // transport is found.
        return interfaceFound || transportFound;
    }

    private static boolean hasMatchingInterface() {
        try {
            final Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            while (true) {
                trace(false, false, 0.35333788889737583, -8456782900564927048L);
                if (!interfaces.hasMoreElements()) {
                    break;
                }
                NetworkInterface intf = interfaces.nextElement();
                // Only interfaces that are up and have at least one address are compared by name
                // against two fixed names.
                if (intf.isUp() && intf.getInterfaceAddresses().size() != 0) {
                    trace(false, false, 0.9900620958870398, 5300053205072048941L);
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(intf.getName()) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(intf.getName())) {
                        return true;
                    }
                }
            }
        } catch (Throwable ignored) {
            // Any Throwable while enumerating interfaces is treated as no match.
            return false;
        }
        trace(false, true, 0.8595032327449058, 1754342283288768602L);
        return false;
    }

    private static boolean hasNetworkTransport(Context context) {
        try {
            // The ConnectivityManager is looked up by a service name string. A null result or a
            // wrong type throws and is caught below, giving false.
            final ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            trace(false, false, 0.7195107124946819, -6286710454958849734L);
            final Network[] all = cm.getAllNetworks();
            for (Network nw : all) {
                NetworkCapabilities nc = cm.getNetworkCapabilities(nw);
                trace(false, true, 0.5513095501308037, -2294050285165597233L);
                // Networks with no capabilities are skipped. The first network with a VPN
                // transport ends the search with true.
                if (nc != null && nc.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                    return true;
                }
            }
        } catch (Throwable ignored) {
            return false;
        }
        trace(false, true, 0.7452723313053103, -2726976078809005789L);
        return false;
    }

    private static boolean isDebugging() {
        // The result is true only when the first property is non-empty and the second parses to
        // anything but -1. For example, a set first property with the second equal to "-1" gives
        // false.
        String firstProperty = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
        trace(false, false, 0.13735332185300642, -7471506935114163233L);
        String secondProperty = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A missing second property falls back to a fixed string. A value that is not an integer
        // makes parseInt throw NumberFormatException, which is not caught in this class and so
        // reaches collectInto's caller.
        int parsedValue = Integer.parseInt(secondProperty != null ? secondProperty : StringDecoder.decode(new byte[]{}, new byte[]{}));

        return !TextUtils.isEmpty(firstProperty) && (parsedValue != -1);
    }

    private static void signParams(Map<String, Object> params) {
        // One key is removed first, so its old value is not part of the text being hashed.
        params.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
        trace(true, false, 0.7000236200712456, 6072601611129734727L);
        StringBuilder stringBuilder = new StringBuilder();
        // Only values are concatenated, in the map's own iteration order, skipping entries whose
        // key is null or empty; a null value appends "null". A verifier must rebuild the text in
        // the same order: values "a" and 1 with suffix "s" hash the string "a1s".
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (TextUtils.isEmpty(entry.getKey())) {
                trace(true, false, 0.8371024259997922, -2223976054848878374L);
                continue;
            }
            stringBuilder.append(entry.getValue());
        }
        stringBuilder.append(AdConfigProvider.getInstance().getSignSuffix());
        trace(false, true, 0.35326842858111285, -1807004595718663723L);
        String signedText = HashUtil.hash(stringBuilder.toString());
        // The hash is stored after the loop, so the signature entry itself is never part of the
        // hashed text.
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), signedText);
    }

    /**
     * Returns a fixed int whatever it is passed, and every call site in this class discards the
     * result.
     */
    public static int trace(boolean flag, boolean negate, double ratio, long seed) {
        return 1615275105;
    }
}
