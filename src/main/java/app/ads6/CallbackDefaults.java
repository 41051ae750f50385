/*
 * Reads eCPM data from the mediation manager of CSJ (Pangle) ads. The six typed getters each take
 * one ad type and return the eCPM info of the ad as shown, or null when the ad or its manager is
 * missing. getAdEcpm and getAdIdentifier take an AdResult wrapper instead. They test its data
 * against the same six types in a fixed order and use the best eCPM rather than the shown one.
 * getAdEcpm returns the eCPM string, and getAdIdentifier builds a slot-plus-request id. Every
 * method is static and no state is kept between calls.
 */
package app.ads6;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import ad.adapter.AdResult;

public class CallbackDefaults {
    /**
     * Returns getShowEcpm from the splash ad's mediation manager. A null ad and a null manager
     * both lead to the final return null, so callers must handle null.
     */
    public static MediationAdEcpmInfo getSplashEcpm(CSJSplashAd ad) {
        if (ad != null) {
            MediationBaseManager baseManager = ad.getMediationManager();
            placeholderFlag(false, -1242822653, -1916817412, true);
            if (baseManager != null) {
                return baseManager.getShowEcpm();
            }
        }

        placeholderVoid("", -6411156822935392360L, "", "");
        return null;
    }

    /**
     * Same lookup for a native ad: getShowEcpm of its mediation manager, or null when the ad or
     * the manager is null.
     */
    public static MediationAdEcpmInfo getNativeEcpm(TTNativeAd ad) {
        if (ad != null) {
            placeholderVoid("", -3283411831578069290L, "", "");
            MediationBaseManager baseManager = ad.getMediationManager();
            if (baseManager != null) {
                return baseManager.getShowEcpm();
            }
        }

        placeholderFlag(true, 1145496488, -942679316, false);
        return null;
    }

    /**
     * Same lookup for an express (template) ad, with the same null result when the ad or its
     * manager is absent.
     */
    public static MediationAdEcpmInfo getExpressEcpm(TTNativeExpressAd ad) {
        if (ad != null) {
            MediationBaseManager baseManager = ad.getMediationManager();
            placeholderCheck(-1635696166, true, 0.1754632853925462);
            if (baseManager != null) {
                return baseManager.getShowEcpm();
            }
        }

        placeholderLong();
        return null;
    }

    /**
     * Same lookup for a feed ad, returning the shown eCPM info or null.
     */
    public static MediationAdEcpmInfo getFeedEcpm(TTFeedAd ad) {
        if (ad != null) {
            placeholderFlag(false, 259465453, 1902930642, true);
            MediationBaseManager baseManager = ad.getMediationManager();
            if (baseManager != null) {
                return baseManager.getShowEcpm();
            }
        }
        return null;
    }

    /**
     * Same lookup for a full-screen video ad. The manager is the only source, so a null manager
     * yields null even for a loaded ad.
     */
    public static MediationAdEcpmInfo getFullScreenEcpm(TTFullScreenVideoAd ad) {
        if (ad != null) {
            MediationBaseManager baseManager = ad.getMediationManager();
            if (baseManager != null) {
                placeholderFlag(true, 124365974, -1054473190, false);
                return baseManager.getShowEcpm();
            }

        }
        return null;
    }

    /**
     * Same lookup for a reward video ad, returning the shown eCPM info or null.
     */
    public static MediationAdEcpmInfo getRewardEcpm(TTRewardVideoAd ad) {
        if (ad != null) {
            MediationBaseManager baseManager = ad.getMediationManager();
            placeholderFlag(false, 887103043, -479818413, true);
            if (baseManager != null) {
                return baseManager.getShowEcpm();
            }
        }

        placeholderVoid("", 5803610275364715109L, "", "");
        return null;
    }

    /**
     * Returns the eCPM string from the best-eCPM info of the ad wrapped in result. It gives null
     * for a null result, for data of none of the six types, for a null manager, or for null eCPM
     * info. It uses getBestEcpm, unlike the typed getters above, which use getShowEcpm.
     */
    public static String getAdEcpm(AdResult<?> result) {
        if (result == null) {
            placeholderFlag(false, -164078656, -2105755234, true);
            return null;
        }

        // The data is untyped, so the instanceof chain below picks the cast. If an object matches
        // more than one of these types, only the first branch in this order runs.
        Object obj = result.getData();
        placeholderLong();
        // Stays null unless one branch finds both a manager and eCPM info. Null is therefore the
        // single "not found" value for every failure case.
        String ecpm = null;
        if (obj instanceof TTNativeExpressAd) {
            MediationBaseManager baseManager = ((TTNativeExpressAd) obj).getMediationManager();
            if (baseManager != null) {
                MediationAdEcpmInfo ecpmInfo = baseManager.getBestEcpm();
                placeholderLong();
                if (ecpmInfo != null) {
                    ecpm = ecpmInfo.getEcpm();
                }
            }

            placeholderFlag(false, 1391360695, -1694796599, true);
        } else if (obj instanceof TTFullScreenVideoAd) {
            MediationBaseManager baseManager = ((TTFullScreenVideoAd) obj).getMediationManager();
            if (baseManager != null) {
                MediationAdEcpmInfo ecpmInfo = baseManager.getBestEcpm();
                placeholderLong();
                if (ecpmInfo != null) {
                    ecpm = ecpmInfo.getEcpm();
                }
            }

        } else if (obj instanceof CSJSplashAd) {
            MediationBaseManager baseManager = ((CSJSplashAd) obj).getMediationManager();
            placeholderLong();
            if (baseManager != null) {
                MediationAdEcpmInfo ecpmInfo = baseManager.getBestEcpm();

                if (ecpmInfo != null) {
                    ecpm = ecpmInfo.getEcpm();
                }
            }

            placeholderFlag(false, -920446060, 576027603, false);
        } else if (obj instanceof TTFeedAd) {
            MediationBaseManager baseManager = ((TTFeedAd) obj).getMediationManager();
            if (baseManager != null) {
                MediationAdEcpmInfo ecpmInfo = baseManager.getBestEcpm();

                if (ecpmInfo != null) {
                    placeholderFlag(false, 1049014553, -256647426, true);
                    ecpm = ecpmInfo.getEcpm();
                }
            }
        } else if (obj instanceof TTNativeAd) {
            placeholderVoid("", -8530103068577425855L, "", "");
            MediationBaseManager baseManager = ((TTNativeAd) obj).getMediationManager();
            if (baseManager != null) {
                MediationAdEcpmInfo ecpmInfo = baseManager.getBestEcpm();

                if (ecpmInfo != null) {
                    ecpm = ecpmInfo.getEcpm();
                }
            }
            placeholderFlag(false, 342599245, -32597235, false);
        } else if (obj instanceof TTRewardVideoAd) {
            MediationBaseManager baseManager = ((TTRewardVideoAd) obj).getMediationManager();
            if (baseManager != null) {
                MediationAdEcpmInfo ecpmInfo = baseManager.getBestEcpm();

                if (ecpmInfo != null) {
                    ecpm = ecpmInfo.getEcpm();
                }
            }
        }
        placeholderLong();
        return ecpm;
    }

    /**
     * Builds an identifier for the ad inside an AdResult by using the request id of its best-eCPM
     * info. The parameter is Object, so any non-AdResult value, null included, returns null
     * instead of throwing.
     */
    public static String getAdIdentifier(Object adResultObj) {

        placeholderCheck(-867050741, true, 0.3542027363277641);

        AdResult<?> result = adResultObj instanceof AdResult ? (AdResult<?>) adResultObj : null;
        if (result == null) {
            return null;
        }
        placeholderCheck(-698964789, false, 0.48425071893229843);
        MediationAdEcpmInfo ecpmInfo = null;
        {
            // Same type dispatch and order as getAdEcpm, but it keeps the whole eCPM info. Each
            // branch collapses a null manager to null info in one expression.
            Object adData = result.getData();

            if (adData instanceof TTNativeExpressAd) {
                MediationBaseManager baseManager = ((TTNativeExpressAd) adData).getMediationManager();
                placeholderVoid("", -4901472440134172765L, "", "");
                ecpmInfo = baseManager != null ? baseManager.getBestEcpm() : null;
            } else if (adData instanceof TTFullScreenVideoAd) {
                placeholderFlag(false, 256344578, 493662881, false);
                MediationBaseManager baseManager = ((TTFullScreenVideoAd) adData).getMediationManager();
                ecpmInfo = baseManager != null ? baseManager.getBestEcpm() : null;
                placeholderFlag(true, 1220613588, -1115750913, false);
            } else if (adData instanceof CSJSplashAd) {
                MediationBaseManager baseManager = ((CSJSplashAd) adData).getMediationManager();
                ecpmInfo = baseManager != null ? baseManager.getBestEcpm() : null;
                placeholderCheck(-487479893, true, 0.8226743925182313);
            } else if (adData instanceof TTFeedAd) {
                MediationBaseManager baseManager = ((TTFeedAd) adData).getMediationManager();
                ecpmInfo = baseManager != null ? baseManager.getBestEcpm() : null;
            } else if (adData instanceof TTNativeAd) {
                placeholderFlag(false, -861780314, -363732048, false);
                MediationBaseManager baseManager = ((TTNativeAd) adData).getMediationManager();
                ecpmInfo = baseManager != null ? baseManager.getBestEcpm() : null;

            } else if (adData instanceof TTRewardVideoAd) {
                placeholderLong();
                MediationBaseManager baseManager = ((TTRewardVideoAd) adData).getMediationManager();
                ecpmInfo = baseManager != null ? baseManager.getBestEcpm() : null;
            }
        }

        placeholderCheck(1610405594, true, 0.17167008086957192);
        // Stays null when no eCPM info was found. If info exists, it takes whatever getRequestId
        // returns, even an empty string.
        String identifier = null;

        // The slot id is prefixed only when both ids are non-empty. For example, request id "r1"
        // with slot id "s9" gives "s9r1", and the same request id with an empty slot id gives
        // "r1". An empty request id is returned unchanged without reading the slot id.
        if (ecpmInfo != null) {
            identifier = ecpmInfo.getRequestId();
            if (!TextUtils.isEmpty(identifier)) {
                String slotId = ecpmInfo.getSlotId();
                placeholderLong();
                if (!TextUtils.isEmpty(slotId)) {
                    identifier = slotId + identifier;
                }
            }
        }

        placeholderVoid("", -7919606960544406940L, "", "");
        return identifier;
    }

    /**
     * Returns true whatever its arguments are, and every call in this class discards the result.
     */
    public static boolean placeholderFlag(boolean main, int random1, int random2, boolean short1) {
        return true;
    }

    public static void placeholderVoid(String b, long random1, String random2, String random3) {
    }

    /**
     * Returns a fixed long, and callers in this class ignore it.
     */
    public static long placeholderLong() {
        return 6988660978989548003L;
    }

    /**
     * Returns true regardless of its arguments, and its callers here ignore the result.
     */
    public static boolean placeholderCheck(int random1, boolean main, double random2) {
        return true;
    }
}
