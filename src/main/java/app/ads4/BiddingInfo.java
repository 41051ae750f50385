/*
 * Collects mediation bidding results for one ad result and reports losses to the ad objects that
 * other code stores in its extras. getInstance keeps instances in a static map keyed by the ad
 * result's toString, so repeated calls for the same result share state until reportLoss removes
 * the entry. update records the winning slot's price, source name and bidding type, and writes its
 * own and the competitor's price and name into extras. reportLoss then sends a loss notice to an
 * IBidding object, makes a reflective exposure-failure call and a reflective price call, and
 * finally clears extras and drops the cached instance.
 */
package app.ads4;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.kwad.sdk.api.model.AdExposureFailedReason;
import com.qq.e.comm.pi.IBidding;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import app.build.StringDecoder;

import ad.adapter.AdResult;

import app.ads6.JsonHelper;
import app.ads10.AdConfigProvider;

import com.adsdk.lib.core.bean.AdConfigResponse;

/**
 * 竞价相关的类，用于请求ad后，收集竞价中的相关信息
 */
public class BiddingInfo {
    // 默认信息
    public static final String defaultKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * An entry stays here until reportLoss runs on that instance, so instances that never report a
     * loss remain in the map.
     */
    private static final Map<String, BiddingInfo> instances = new HashMap<>();
    private static final Random random = new Random();

    /**
     * getExtras returns this live map; callers put ad objects in it, and reportLoss later reads
     * them under decoded keys.
     */
    private final Map<String, Object> extras;
    private final String cacheKey;

    public static BiddingInfo getInstance(AdResult<?> adInfo) {
        if (adInfo == null) {
            // A null result gets a new instance that is not stored in the map, so each such call
            // starts with separate state.
            return new BiddingInfo(defaultKey);
        }

        // Two ad results whose toString values are equal share one instance.
        String key = adInfo.toString();
        BiddingInfo info = instances.get(key);

        if (info == null) {
            info = new BiddingInfo(key);
            instances.put(key, info);
        }
        return info;
    }

    /** The adapters' names for getInstance. */
    public static BiddingInfo forAd(AdResult<?> adInfo) {
        return getInstance(adInfo);
    }

    public static BiddingInfo forHolder(AdResult<?> adInfo) {
        return getInstance(adInfo);
    }

    public static BiddingInfo from(AdResult<?> adInfo) {
        return getInstance(adInfo);
    }

    private BiddingInfo(String cacheKey) {
        extras = new HashMap<>();
        this.cacheKey = cacheKey;
    }

    /**
     * These fields are 0 or null until update or reportLoss sets them.
     */
    private double ecpm;
    private String sourceName;
    private int biddingType;

    public Map<String, Object> getExtras() {
        return extras;
    }

    public void updateBidding(MediationAdEcpmInfo bestEcpm, List<MediationAdEcpmInfo> rankEcpm) {
        update(bestEcpm, rankEcpm);
    }

    /**
     * bestEcpm sets this instance's own fields, and the first entry of rankEcpm is taken as the
     * top bid. If its slot id matches the best one, this ad won: its price becomes the higher of
     * the two, and the competitor becomes the second entry, or 0 and null if there is none.
     * Otherwise the first entry is the competitor. Example: best A at "30" with a rank of [A:30,
     * B:20] gives a competitor of 20 from B. Best A with a rank of [B:40, A:30] gives a competitor
     * of 40 from B.
     */
    public void update(MediationAdEcpmInfo bestEcpm, List<MediationAdEcpmInfo> rankEcpm) {
        String bestId = null;
        if (bestEcpm != null) {
            bestId = bestEcpm.getSlotId();
            ecpm = parseEcpm(bestEcpm.getEcpm());
            sourceName = pickSdkName(bestEcpm);
            biddingType = bestEcpm.getReqBiddingType();
        }

        if (rankEcpm != null && !rankEcpm.isEmpty()) {
            MediationAdEcpmInfo rankMin = rankEcpm.get(0);
            if (rankMin != null) {
                String winId = rankMin.getSlotId();
                double winEcpm = parseEcpm(rankMin.getEcpm());
                String winSdkName = pickSdkName(rankMin);
                String winName = winSdkName;
                // id一致才算胜利，竞败原因用自己的id、价格与赢家对比
                if (TextUtils.equals(bestId, winId)) {
                    // Taking the maximum keeps the higher price when the rank entry reports more
                    // than bestEcpm did.
                    ecpm = Math.max(ecpm, winEcpm);
                    if (rankEcpm.size() > 1) {
                        MediationAdEcpmInfo rankMax = rankEcpm.get(1);
                        winEcpm = parseEcpm(rankMax.getEcpm());
                        winName = pickSdkName(rankMax);
                    } else {
                        winEcpm = 0;
                        winName = null;
                    }
                }

                // The competitor entries are written only when the rank list is non-empty and its
                // first entry is non-null; otherwise earlier values in extras stay.
                extras.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(winEcpm));
                extras.put(StringDecoder.decode(new byte[]{}, new byte[]{}), winName);
            }
        }

        // These own entries are always written, even when bestEcpm is null, in which case the
        // previous field values are used.
        extras.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(ecpm));
        extras.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sourceName);
    }

    /**
     * A null or non-numeric price becomes 0, because the Throwable catch also covers the
     * NullPointerException.
     */
    private double parseEcpm(String ecpm) {
        try {
            return Double.parseDouble(ecpm);
        } catch (Throwable ignore) {
        }
        return 0d;
    }

    /**
     * 配置的桶号为奇数时，把价格随机上调到与自身ecpm差值的50%~99%
     */
    private double adjustPrice(double price) {
        AdConfigResponse.AdConfigModel model = AdConfigProvider.getInstance().getConfigModel();
        if (model != null) {
            String barrel = model.getBarrel();
            try {
                int barrelNumber = Integer.parseInt(barrel.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                if (barrelNumber % 2 == 1 && ecpm > price) {
                    int percent = random.nextInt(50) + 50;
                    price += (ecpm - price) * percent / 100.0;
                }
            } catch (Throwable ignore) {
                return price;
            }
        }
        return price;
    }

    /**
     * Prefers the custom SDK name and falls back to getSdkName when that is null or empty. A null
     * argument gives null.
     */
    private String pickSdkName(MediationAdEcpmInfo bestEcpm) {
        String sdkName = null;
        if (bestEcpm != null) {
            sdkName = bestEcpm.getCustomSdkName();
            sdkName = TextUtils.isEmpty(sdkName) ? bestEcpm.getSdkName() : sdkName;
        }
        return sdkName;
    }

    @SuppressWarnings("JavaReflectionMemberAccess")
    public void reportLoss(String winnerEcpm) {
        if (!TextUtils.isEmpty(winnerEcpm)) {
            ecpm = parseEcpm(winnerEcpm);
        }

        Object biddingAd = extras.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Runs only when the stored object implements IBidding; a missing entry skips this step.
        if (biddingAd instanceof IBidding) {
            IBidding iBidding = (IBidding) biddingAd;
            HashMap<String, Object> extra = new HashMap<>();
            extra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            // The price is truncated to an int, so 35.8 is sent as 35.
            extra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), (int) ecpm);

            // The reason value depends on the source: if it matches either of two names,
            // biddingType 1 or 2 picks one value and any other type picks another. All remaining
            // sources get a third value.
            if (TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), sourceName) || TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), sourceName)) {
                if (biddingType == 1 || biddingType == 2) {
                    extra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    extra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                extra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            iBidding.sendLossNotification(extra);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        Object exposureAd = extras.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (exposureAd != null) {
            try {
                // getDeclaredMethod looks only at the object's own class and not at its
                // superclasses, unlike findMethod; any failure here is swallowed.
                Method method = exposureAd.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), int.class, AdExposureFailedReason.class);
                AdExposureFailedReason reason = toExposureFailedReason();
                method.invoke(exposureAd, 2, reason);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonHelper.toJson(reason);
            } catch (Throwable ignore) {
            }
        }

        Object priceAd = extras.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (priceAd != null) {
            try {
                // If no method is found, findMethod returns null and invoke throws, which lands in
                // the catch below.
                Method method = findMethod(priceAd, StringDecoder.decode(new byte[]{}, new byte[]{}), int.class, int.class);
                method.invoke(priceAd, (int) ecpm, 1);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
            } catch (Throwable e) {
                // The failure path does the same cleanup as the normal end before returning.
                instances.remove(cacheKey);
                extras.clear();
                return;
            }
        }

        // After this, getInstance for the same key builds a fresh instance. This object keeps its
        // fields, but its extras are empty.
        instances.remove(cacheKey);
        extras.clear();
    }

    /**
     * getMethod already searches inherited public methods, and the loop moves on to each
     * superclass after a failed lookup. It returns null when the object is null or no class has
     * the method.
     */
    public static Method findMethod(Object obj, String mName, Class<?>... parameterTypes) {
        if (obj != null) {
            Class<?> aClass = obj.getClass();
            while (aClass != null) {
                try {
                    Method method = aClass.getMethod(mName, parameterTypes);
                    method.setAccessible(true);
                    return method;
                } catch (Throwable ignore) {
                    aClass = aClass.getSuperclass();
                }
            }
        }
        return null;
    }

    /**
     * The winner price is truncated to an int. The first two source names give adnType 1 with no
     * name, and every other source gives type 2 with a decoded adnName. A null sourceName leaves
     * both type and name unset.
     */
    private AdExposureFailedReason toExposureFailedReason() {
        AdExposureFailedReason reason = new AdExposureFailedReason();
        reason.setWinEcpm((int) ecpm);
        if (null != sourceName) {
            if (sourceName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    || sourceName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                reason.setAdnType(1);
            } else if (sourceName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    || sourceName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                reason.setAdnType(2);
                reason.setAdnName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (sourceName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                reason.setAdnType(2);
                reason.setAdnName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (sourceName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    || sourceName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                reason.setAdnType(2);
                reason.setAdnName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                reason.setAdnType(2);
                reason.setAdnName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return reason;
    }

}
