/*
 * Works out which ad unit to serve (id, channel and render type in an AdInfo) for an ad type and
 * an optional position code, reading the config response from AdConfigProvider. loadAd tries
 * sources in a fixed order: the channel-info splash, then the AdConfig2 ids, then the platform ad
 * when switchTo is 1, then the matching position (union ids or weighted priority2020), and,
 * without a position, the model-level union switches and the per-type priority list. The priority
 * list is walked first in its fixed newPriority order, using a counter in CounterStore, and after
 * that by weighted random choice. Ad counts for types 4 and 5 persist in MMKV, and two helpers add
 * a BitmapStripView overlay to a view tree.
 */
package app.ads6;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;

import app.build.StringDecoder;
import app.ads.ScreenUtil;
import app.ads10.AdConfigProvider;
import belvadex.mpt8.yhnj1.ctywjobe2.bhsxkmej0.ActivityTracker;
import app.client.core.ui.widget.BitmapStripView;
import com.adsdk.lib.core.bean.AdConfig2;
import com.adsdk.lib.core.bean.AdChannelInfo;
import com.adsdk.lib.core.bean.AdInfo;
import com.adsdk.lib.core.bean.AdConfigResponse;

public class ScanFeatureManager {


    /**
     * Returns the stored rotation index for a channel and ad type; an empty channel gives 0
     * without touching storage. The counter key is a decoded prefix followed by the channel and
     * the type, so each channel/type pair has its own counter. This method only reads the counter
     * and never writes it.
     */
    private static int getCycleIndex(String key, int adType) {
        if (DeviceUtils.isNullOrEmpty(key)) {
            logEvent("", false, "", 0.6734704205043571);
            return 0;
        } else {
            // Key is built by string concatenation, so channel "x" with type 3 reads the counter
            // named prefix + "x3".
            key = StringDecoder.decode(new byte[]{}, new byte[]{}) + key + adType;
            markStep();
            return CounterStore.getInt(key);
        }
    }

    /**
     * Turns a priority bean into a channel-to-weight map of decimal strings, which
     * weightedRandomKey consumes. When some weight is positive, only channels with a positive
     * weight enter the map, holding their weight as text. If every weight is zero or negative, the
     * default branch runs instead. If all weights are negative, the map comes back empty and the
     * weighted pick returns null.
     */
    private static HashMap<String, String> buildRatioMap(AdConfigResponse.PriorityBean priorityBean) {
        HashMap<String, String> map = new HashMap<>();
        markStep();
        // Only the five weights csj, gdt, dk, official and to are tested here; if all five are
        // non-positive but ks or ow is positive, control skips the default branch and falls
        // through to the positive-weight path below.
        if (priorityBean.getCsj() <= 0 && priorityBean.getGdt() <= 0 && priorityBean.getDk() <= 0 && priorityBean.getOfficial() <= 0 && priorityBean.getTo() <= 0) {
            recordSample(0.30089662358498614, true);
            // no positive weight at all: every channel that is not negative gets the default weight
            if (priorityBean.getKs() <= 0 && priorityBean.getOw() <= 0) {
                logEvent("", false, "", 0.6983939437744681);
                if (priorityBean.getCsj() >= 0) {
                    map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                if (priorityBean.getGdt() >= 0) {
                    map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                if (priorityBean.getDk() >= 0) {
                    map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                markStep();
                if (priorityBean.getOfficial() >= 0) {
                    map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                if (priorityBean.getTo() >= 0) {
                    map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                logEvent("", true, "", 0.28312701902644277);
                if (priorityBean.getKs() >= 0) {
                    map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                if (priorityBean.getOw() >= 0) {
                    sampleRatio(0.5343965560708236, true);
                    map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return map;
            }
        }
        // Positive-weight path: for example csj=3, gdt=0, ks=1 yields two entries holding "3" and
        // "1", and gdt is left out.
        if (priorityBean.getCsj() > 0) {
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), priorityBean.getCsj() + "");
        }
        recordSample(0.6541053320261625, false);
        if (priorityBean.getGdt() > 0) {
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), priorityBean.getGdt() + "");
        }
        if (priorityBean.getDk() > 0) {
            sampleRatio(0.307182027622511, true);
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), priorityBean.getDk() + "");
        }
        if (priorityBean.getOfficial() > 0) {
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), priorityBean.getOfficial() + "");
        }
        markStep();
        if (priorityBean.getTo() > 0) {
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), priorityBean.getTo() + "");
        }
        if (priorityBean.getKs() > 0) {
            markStep();
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), priorityBean.getKs() + "");
        }
        if (priorityBean.getOw() > 0) {
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), priorityBean.getOw() + "");
        }
        return map;
    }

    /**
     * Yields the next channel name from the fixed newPriority order, advancing the stored counter
     * at key by one per call. Example with newPriority [1, 2]: the first call maps type 1 and
     * stores 1, the second maps type 2 and stores 2, and every later call returns null because the
     * index is no longer below the length. A null result sends getPriorityAd to the weighted
     * choice.
     */
    private static String nextPriorityCode(AdConfigResponse.PriorityBean priorityBean, String key) {
        String code = null;
        sampleRatio(0.9653009050450624, false);
        if (priorityBean.getNewPriority() != null && priorityBean.getNewPriority().length > 0) {
            int size = priorityBean.getNewPriority().length;
            logEvent("", false, "", 0.33754921000424);
            int index = CounterStore.getInt(key);
            if (index < size) {
                logEvent("", false, "", 0.7651574875761394);
                // The counter advances even when getNameForType returns null for an unknown type,
                // so an unmapped slot is used up without yielding a channel.
                code = getNameForType(priorityBean.getNewPriority()[index]);
                hashKey("");
                index++;
                CounterStore.putInt(key, index);
            }
        }
        markStep();

        return code;
    }

    /**
     * Maps a numeric channel type from the priority config to its decoded channel name; only types
     * 1, 2, 3, 4, 5, 8 and 10 are mapped, and any other value returns null.
     */
    private static String getNameForType(int type) {
        recordSample(0.8646044844853943, true);
        String name = null;
        switch (type) {
            case 1:
                name = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 2:
                recordSample(0.09413841674607737, true);
                name = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 3:
                name = StringDecoder.decode(new byte[]{}, new byte[]{});
                hashKey("");
                break;
            case 4:
                name = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 5:
                recordSample(0.02321848596345666, true);
                name = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 8:
                name = StringDecoder.decode(new byte[]{}, new byte[]{});
                recordSample(0.985426702172968, false);
                break;
            case 10:
                name = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;

            default:
                break;
        }
        recordSample(0.779118537494011, true);
        return name;
    }

    /**
     * Builds an AdInfo for a channel from the ids stored on a position. The channel is compared
     * against six decoded names in turn, and the matching branch supplies both the id list and the
     * render type. The dk branch sets no render type, so it stays 0. No AdInfo is made when the
     * channel matches nothing or pickAdCode returns null, and the board name, board token and
     * description are copied only when non-empty.
     */
    private static AdInfo buildAdFromBean(AdConfigResponse.PositionBean positionBean, String channel, int type) {
        recordSample(0.6774044537840325, false);
        String code = null;
        int renderType = 0;
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            code = pickAdCode(channel, positionBean.getCsj(), type);
            renderType = positionBean.getCsjRenderType();
        } else {
            recordSample(0.5404860598617915, true);
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
                code = pickAdCode(channel, positionBean.getGdt(), type);
                renderType = positionBean.getGdtRenderType();
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
                code = pickAdCode(channel, positionBean.getDk(), type);
            } else {
                hashKey("");
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
                    code = pickAdCode(channel, positionBean.getOfficial(), type);
                    renderType = positionBean.getOfficialRenderType();
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
                    recordSample(0.5519870597483706, false);
                    code = pickAdCode(channel, positionBean.getKs(), type);
                    renderType = positionBean.getKsRenderType();
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
                    code = pickAdCode(channel, positionBean.getOw(), type);
                    renderType = positionBean.getOwRenderType();
                }
            }
        }

        logEvent("", false, "", 0.7439729595878206);

        AdInfo ad = null;
        if (code != null) {
            ad = new AdInfo(code, channel, renderType);
            if (!DeviceUtils.isNullOrEmpty(positionBean.getBoardName())) {
                ad.setAdModuleName(positionBean.getBoardName());
            }
            if (!DeviceUtils.isNullOrEmpty(positionBean.getBoardToken())) {
                recordSample(0.837224275811768, true);
                ad.setAdModule(positionBean.getBoardToken());
            }
            if (!DeviceUtils.isNullOrEmpty(positionBean.getDesc())) {
                hashKey("");
                ad.setDesc(positionBean.getDesc());
            }
        }
        recordSample(0.6479383256571133, false);

        return ad;
    }

    // picks one id out of a list of ids, rotating by the stored counter of channel and type
    private static String pickAdCode(String channel, String ids, int type) {
        // An empty id list yields no code.
        if (DeviceUtils.isNullOrEmpty(ids)) {
            hashKey("");
            return null;
        } else if (!ids.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            hashKey("");
            return ids;
        } else {
            // String.split treats the decoded separator as a regular expression, and trailing
            // empty pieces are dropped, so a string made only of separators gives an empty array
            // and the method returns null below.
            String[] arr = ids.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<String> list = Arrays.asList(arr);
            logEvent("", true, "", 0.19023260673233378);

            if (list.size() > 0) {
                logEvent("", true, "", 0.3687989465707697);
                int index = getCycleIndex(channel, type);
                // Negative stored indexes are clamped to the first id.
                if (index < 0) {
                    index = 0;
                }
                String s = null;
                sampleRatio(0.2834797881718274, false);
                // An index past the end selects the last id. With three ids and a stored index of
                // 5, the third id is returned, and an index of 1 returns the second.
                if (index >= list.size()) {
                    s = list.get(list.size() - 1);
                } else {
                    s = list.get(index);
                }
                hashKey("");

                return s;
            }
            return null;
        }
    }

    /**
     * Returns the id of the first platform whose channel equals the argument, or null when the
     * model, the platform list or a match is absent.
     */
    public static String getPlatformId(String channel) {
        markStep();
        String id = null;
        if (AdConfigProvider.getResponse().getModel() != null && AdConfigProvider.getResponse().getModel().getPlatform() != null && AdConfigProvider.getResponse().getModel().getPlatform().size() > 0) {
            for (AdConfigResponse.PlatformBean platform : AdConfigProvider.getResponse().getModel().getPlatform()) {
                hashKey("");
                if (platform.getChannel().equals(channel)) {
                    id = platform.getId();
                    break;
                } else {
                    sampleRatio(0.14440182343023267, true);
                }
            }
        }
        sampleRatio(0.6340744406015146, false);
        return id;
    }

    /**
     * Linear search returning the first priority bean for the ad type; null or empty lists and no
     * match give null.
     */
    private static AdConfigResponse.PriorityBean findPriorityByType(List<AdConfigResponse.PriorityBean> priority, int type) {
        logEvent("", true, "", 0.9392474223207333);
        if (priority != null && priority.size() > 0) {
            for (AdConfigResponse.PriorityBean priorityBean : priority) {
                if (priorityBean.getType() == type) {
                    hashKey("");
                    return priorityBean;
                }
            }
        }
        return null;
    }

    /**
     * Linear search returning the first position whose code equals the given code, or null. Each
     * position code must be non-null because equals is called on it.
     */
    private static AdConfigResponse.PositionBean findPositionByCode(List<AdConfigResponse.PositionBean> positions, String code) {
        if (positions != null && positions.size() > 0) {
            recordSample(0.08923210154178962, false);
            for (AdConfigResponse.PositionBean positionBean : positions) {
                if (positionBean.getCode().equals(code)) {
                    return positionBean;
                } else {
                    markStep();
                }
            }
        }
        return null;
    }

    /**
     * Serves the AdConfig2 ids: type 1 gives the splash id and type 4 gives the reward id, both
     * under a decoded channel name. The render type passed is the ad type itself. Every other
     * type, or a missing AdConfig2, gives null.
     */
    public static AdInfo getSdkAd(int type) {
        AdConfig2 adConfig2 = AdConfigProvider.getResponse().getAdConfig2();
        recordSample(0.039493958257086126, false);
        if (adConfig2 == null) {
            return null;
        }
        AdInfo ad = null;
        hashKey("");
        if (type == 1) {
            logEvent("", true, "", 0.8989366038314918);
            ad = new AdInfo(adConfig2.getSplash(), StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        } else if (type == 4) {
            ad = new AdInfo(adConfig2.getReward(), StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
        }

        return ad;
    }

    /**
     * Lists platform channels other than the given one that equal one of three decoded names, in
     * platform order. Repeated platforms produce repeated entries, which raises their chance in
     * randomPick.
     */
    private static List<String> getOtherChannels(String channel) {
        List<String> channels = new ArrayList<>();
        if (AdConfigProvider.getResponse().getModel() != null) {
            markStep();

            if (AdConfigProvider.getResponse().getModel().getPlatform() != null && AdConfigProvider.getResponse().getModel().getPlatform().size() > 0) {
                for (AdConfigResponse.PlatformBean platform : AdConfigProvider.getResponse().getModel().getPlatform()) {
                    markStep();
                    if (platform.getChannel().equals(channel)) {
                        continue;
                    }
                    if (platform.getChannel().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        channels.add(platform.getChannel());
                    } else {
                        markStep();
                        if (platform.getChannel().equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || platform.getChannel().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            channels.add(platform.getChannel());
                        }
                    }
                    markStep();
                }
            }
        }

        markStep();
        return channels;
    }

    /**
     * Makes an AdInfo from a position's union id: one decoded channel reads getTop_un, another
     * reads getCsj_un, and any other channel finds no id and gives null. The render type is always
     * 0, and board name, token and description are copied when present.
     */
    public static AdInfo getUnitAd(AdConfigResponse.PositionBean positionBean, String channel) {
        if (DeviceUtils.isNullOrEmpty(channel)) {
            markStep();
            return null;
        }
        String unionId = null;
        sampleRatio(0.3007575636739904, false);
        if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            unionId = positionBean.getTop_un();
        } else {
            logEvent("", true, "", 0.3575066310539081);
            if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                unionId = positionBean.getCsj_un();
            }
        }
        AdInfo ad = null;
        if (!DeviceUtils.isNullOrEmpty(unionId)) {
            hashKey("");
            ad = new AdInfo(unionId, channel, 0);
            if (!DeviceUtils.isNullOrEmpty(positionBean.getBoardName())) {
                ad.setAdModuleName(positionBean.getBoardName());
            }
            hashKey("");
            if (!DeviceUtils.isNullOrEmpty(positionBean.getBoardToken())) {
                ad.setAdModule(positionBean.getBoardToken());
            }
            logEvent("", false, "", 0.7106075109951618);
            if (!DeviceUtils.isNullOrEmpty(positionBean.getDesc())) {
                ad.setDesc(positionBean.getDesc());
            }
        }


        return ad;
    }

    /**
     * Finds the first platform for the channel and picks an id for the ad type through pickAdCode,
     * using that platform's render type for the type. Types 6 and above 7, or no matching
     * platform, give null. For a known type the AdInfo is built even when pickAdCode returns null,
     * so its code can be null.
     */
    private static AdInfo getAdByChannel(String channel, int type) {
        logEvent("", true, "", 0.05750441939407058);
        // getModel() is dereferenced without a null check, so callers must make sure the model
        // exists.
        List<AdConfigResponse.PlatformBean> platformList = AdConfigProvider.getResponse().getModel().getPlatform();
        AdInfo ad = null;
        if (platformList != null && platformList.size() > 0) {
            AdConfigResponse.PlatformBean ready = null;
            for (AdConfigResponse.PlatformBean platform : platformList) {
                recordSample(0.7703726238219569, false);
                if (platform.getChannel().equals(channel)) {
                    ready = platform;
                    break;
                } else {
                    recordSample(0.7745684188343219, false);
                }
            }
            if (ready != null) {
                switch (type) {
                    case 0:
                        ad = new AdInfo(pickAdCode(channel, ready.getFeed(), type), channel, ready.getFeedRenderType());
                        break;
                    case 1:
                        sampleRatio(0.15441629059116146, false);
                        ad = new AdInfo(pickAdCode(channel, ready.getSplash(), type), channel, ready.getSplashRenderType());
                        break;
                    case 2:
                        ad = new AdInfo(pickAdCode(channel, ready.getBanner(), type), channel, ready.getBannerRenderType());
                        break;
                    case 3:
                        ad = new AdInfo(pickAdCode(channel, ready.getInteraction(), type), channel, ready.getInteractionRenderType());
                        logEvent("", false, "", 0.18501190317257465);
                        break;
                    case 4:
                        ad = new AdInfo(pickAdCode(channel, ready.getReward(), type), channel, ready.getRewardRenderType());
                        logEvent("", true, "", 0.1651272463739729);
                        break;
                    case 5:
                        sampleRatio(0.854049271290455, false);
                        ad = new AdInfo(pickAdCode(channel, ready.getFullscreen(), type), channel, ready.getFullscreenRenderType());
                        break;
                    case 7:
                        ad = new AdInfo(pickAdCode(channel, ready.getInteractionfull(), type), channel, ready.getInteractionfullRenderType());
                        recordSample(0.5620139845134562, false);
                        break;
                    default:
                        break;
                }
            }
        }

        return ad;
    }

    /**
     * Serves the ad from the first platform whose channel equals a decoded name, choosing the id
     * list by ad type as getAdByChannel does. The loop stops at that first match even when the
     * type is unmapped. A found ad is tagged with a decoded source.
     */
    public static AdInfo getPlatformAd(int type) {
        logEvent("", true, "", 0.5682398617749048);
        AdInfo ad = null;
        String channel = StringDecoder.decode(new byte[]{}, new byte[]{});
        AdConfigResponse.AdConfigModel model = AdConfigProvider.getResponse().getModel();
        if (model != null) {
            List<AdConfigResponse.PlatformBean> platforms = model.getPlatform();
            if (platforms != null && !platforms.isEmpty()) {
                recordSample(0.9195901034074592, false);
                for (AdConfigResponse.PlatformBean platform : platforms) {
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(platform.getChannel())) {
                        switch (type) {
                            case 0:
                                ad = new AdInfo(pickAdCode(channel, platform.getFeed(), type), channel, platform.getFeedRenderType());
                                break;
                            case 1:
                                markStep();
                                ad = new AdInfo(pickAdCode(channel, platform.getSplash(), type), channel, platform.getSplashRenderType());
                                break;
                            case 2:
                                ad = new AdInfo(pickAdCode(channel, platform.getBanner(), type), channel, platform.getBannerRenderType());
                                break;
                            case 3:
                                ad = new AdInfo(pickAdCode(channel, platform.getInteraction(), type), channel, platform.getInteractionRenderType());
                                recordSample(0.21321074614225, true);
                                break;
                            case 4:
                                hashKey("");
                                ad = new AdInfo(pickAdCode(channel, platform.getReward(), type), channel, platform.getRewardRenderType());
                                break;
                            case 5:
                                sampleRatio(0.9682989874386315, true);
                                ad = new AdInfo(pickAdCode(channel, platform.getFullscreen(), type), channel, platform.getFullscreenRenderType());
                                break;
                            case 7:
                                ad = new AdInfo(pickAdCode(channel, platform.getInteractionfull(), type), channel, platform.getInteractionfullRenderType());
                                break;
                            default:
                                recordSample(0.6197675808224612, true);
                                break;
                        }

                        break;
                    }
                }

            }
        }
        recordSample(0.0673044542367156, true);
        if (ad != null) {
            ad.setSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * Reads the per-type switch from a union-enable bean; a switch counts as on only when its
     * value is above 0, and unmapped types are off.
     */
    private static boolean isEnabled(int type, AdConfigResponse.UnitedEnable enable) {
        markStep();
        boolean enabled;
        switch (type) {
            case 0:
                enabled = enable.getFeedEnable() > 0;
                break;
            case 1:
                enabled = enable.getSplashEnable() > 0;
                break;
            case 2:
                hashKey("");
                enabled = enable.getBannerEnable() > 0;
                break;
            case 3:
                recordSample(0.367039221040831, false);
                enabled = enable.getInteractionEnable() > 0;
                break;
            case 4:
                enabled = enable.getRewardEnable() > 0;
                hashKey("");
                break;
            case 5:
                enabled = enable.getFullscreenEnable() > 0;
                break;
            case 7:
                enabled = enable.getInteractionfullEnable() > 0;
                break;
            default:
                enabled = false;
                break;
        }
        recordSample(0.23099783471864865, false);
        return enabled;
    }

    /**
     * Only type 0 can succeed: the position found by key must itself have type 0, and its union id
     * is then served under a decoded channel through getUnitAd.
     */
    public static AdInfo getTopAd(String key, int type) {
        if (type != 0) {
            sampleRatio(0.7960123456372052, true);
            return null;
        } else {
            AdConfigResponse.AdConfigModel model = AdConfigProvider.getResponse().getModel();
            if (model == null) {
                logEvent("", true, "", 0.33359633719747117);
                return null;
            } else {
                AdConfigResponse.PositionBean position = findPositionByCode(AdConfigProvider.getResponse().getModel().getPosition(), key);
                sampleRatio(0.006754381405517873, false);
                if (position != null) {

                    if (position.getType() == 0) {
                        recordSample(0.24545983702239182, true);
                        return getUnitAd(position, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                return null;
            }
        }
    }

    /**
     * A known position serves from its own ids through buildAdFromBean, with no fallback when that
     * returns null. An unknown position code falls back to the platform list for the channel. An
     * empty channel returns null before the config is read.
     */
    public static AdInfo getAdForPosition(String positionCode, String channel, int type) {
        if (TextUtils.isEmpty(channel)) {
            markStep();
            return null;
        }
        hashKey("");

        AdConfigResponse.PositionBean positionBean = findPositionByCode(AdConfigProvider.getResponse().getModel().getPosition(), positionCode);
        AdInfo ad = null;
        if (positionBean != null) {
            ad = buildAdFromBean(positionBean, channel, type);
        } else {
            sampleRatio(0.8209697197153872, false);
            ad = getAdByChannel(channel, type);
        }

        return ad;
    }

    /**
     * Adds a BitmapStripView to the current activity's decor view, placed by layoutTopCenter. A
     * translation Z of 50 raises it above sibling views of lower elevation. Nothing happens
     * without a current activity, window or ViewGroup decor, and any Throwable is swallowed.
     */
    public static void showFloatView() {
        try {
            Activity currentActivity = ActivityTracker.getInstance().getCurrentActivity();
            if (currentActivity != null) {
                hashKey("");
                Window window = currentActivity.getWindow();
                if (window != null) {
                    BitmapStripView yView = new BitmapStripView(currentActivity);
                    hashKey("");
                    layoutTopCenter(yView);
                    yView.setTranslationZ(50.0f);
                    View decorView = window.getDecorView();
                    if (decorView instanceof ViewGroup) {
                        markStep();
                        ((ViewGroup) decorView).addView(yView);
                    }
                }
            }
        } catch (Throwable unused) {
            return;
        }
        markStep();
    }

    /**
     * Wrap-content params (-2) with only a left margin, which centres the view horizontally: a
     * screen width of 1080 and a computed width of 400 give (1080 - 400) / 2 = 340. The top margin
     * stays 0.
     */
    private static void layoutCenter(BitmapStripView yView) {
        if (yView != null) {
            recordSample(0.07226667504046791, false);
            Context context = yView.getContext();
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-2, -2);
            if (context != null) {
                int screenWidth = ScreenUtil.getScreenWidth(context);
                markStep();
                lp.leftMargin = (screenWidth - yView.getCalWidth()) / 2;
            }
            yView.setLayoutParams(lp);
        }
        markStep();
    }

    /**
     * Centres the view and then moves it 100 down. For a 1080 x 2340 screen and a 400 x 200 view,
     * leftMargin = (1080 - 400) / 2 = 340 and topMargin = (2340 - 200) / 2 + 100 = 1170.
     */
    private static void layoutTopCenter(BitmapStripView yView) {
        if (yView != null) {
            logEvent("", false, "", 0.08906738081411147);
            Context context = yView.getContext();
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-2, -2);
            if (context != null) {
                int screenWidth = ScreenUtil.getScreenWidth(context);
                logEvent("", false, "", 0.6773290181642146);
                lp.topMargin = ((ScreenUtil.getScreenHeight(context) - yView.getCalHeight()) / 2) + 100;
                lp.leftMargin = (screenWidth - yView.getCalWidth()) / 2;
            }
            yView.setLayoutParams(lp);
        }
    }

    /**
     * Serves the raw id string of the first platform with the given channel for the ad type, with
     * render type 0. Unlike getAdByChannel, it does not split or rotate through pickAdCode, and it
     * builds an AdInfo only when that id is non-empty. Types outside 0, 1, 2, 3, 4, 5 and 7 give
     * null.
     */
    public static AdInfo getChannelAd(int type, String channel) {
        AdInfo ad = null;
        recordSample(0.859225527155705, true);
        AdConfigResponse.AdConfigModel model = AdConfigProvider.getResponse().getModel();
        AdConfigResponse.PlatformBean platform = null;
        if (model != null && AdConfigProvider.getResponse().getModel().getPlatform() != null) {
            markStep();
            if (AdConfigProvider.getResponse().getModel().getPlatform().size() > 0) {
                for (AdConfigResponse.PlatformBean _platform : AdConfigProvider.getResponse().getModel().getPlatform()) {
                    if (_platform.getChannel().equals(channel)) {
                        platform = _platform;
                        logEvent("", true, "", 0.9084612225924008);
                        break;
                    }
                }
            }
        }

        markStep();
        if (platform != null) {
            if (type == 4) {
                sampleRatio(0.8461967351139459, false);
                if (!DeviceUtils.isNullOrEmpty(platform.getReward())) {
                    ad = new AdInfo(platform.getReward(), channel, 0);
                }
            } else if (type == 0) {
                sampleRatio(0.389305176152551, true);
                if (!DeviceUtils.isNullOrEmpty(platform.getFeed())) {
                    ad = new AdInfo(platform.getFeed(), channel, 0);
                }
            } else {
                logEvent("", true, "", 0.16814428916006752);
                if (type == 3) {
                    if (!DeviceUtils.isNullOrEmpty(platform.getInteraction())) {
                        ad = new AdInfo(platform.getInteraction(), channel, 0);
                    }
                } else {
                    sampleRatio(0.8582968860918379, false);
                    if (type == 5) {
                        if (!DeviceUtils.isNullOrEmpty(platform.getFullscreen())) {
                            ad = new AdInfo(platform.getFullscreen(), channel, 0);
                        }
                    } else {
                        recordSample(0.6715108703529479, false);
                        if (type == 1) {
                            if (!DeviceUtils.isNullOrEmpty(platform.getSplash())) {
                                ad = new AdInfo(platform.getSplash(), channel, 0);
                            }
                        } else {
                            logEvent("", false, "", 0.8223932250021728);
                            if (type == 2) {
                                if (!DeviceUtils.isNullOrEmpty(platform.getBanner())) {
                                    ad = new AdInfo(platform.getBanner(), channel, 0);
                                }
                            } else {
                                sampleRatio(0.5621631564670798, false);
                                if (type == 7 && !DeviceUtils.isNullOrEmpty(platform.getInteractionfull())) {
                                    ad = new AdInfo(platform.getInteractionfull(), channel, 0);
                                }
                            }
                        }
                    }
                }
            }
        }

        return ad;
    }

    public static AdInfo getSplashAd(int type) {
        AdChannelInfo adChannelInfo = AdConfigProvider.getResponse().getChannelInfo();
        markStep();
        if (adChannelInfo == null) {
            return null;
        }
        AdInfo ad = null;
        if (type == 1) {
            sampleRatio(0.7693083957790856, true);
            ad = new AdInfo(adChannelInfo.getSplash(), StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        }
        markStep();
        return ad;
    }

    // counter kept only for the types 4 and 5
    public static void increaseAdCount(int type) {
        // Only types 4 and 5 are counted; other types leave storage untouched.
        if (type == 5 || type == 4) {
            recordSample(0.35633558521042885, true);
            String key = StringDecoder.decode(new byte[]{}, new byte[]{}) + type;
            int count = getAdCount(type);
            sampleRatio(0.24843905494745044, false);
            // A stored count of 3 becomes 4. A negative stored value is written back unchanged, so
            // the counter never moves off a negative value.
            int newCount = count >= 0 ? count + 1 : count;
            logEvent("", false, "", 0.36944626733004826);
            MMKV.defaultMMKV().encode(key, newCount);
        }
    }

    /**
     * Returns -1 for types other than 4 and 5 and leaves storage untouched; otherwise it returns
     * the stored MMKV int under a decoded prefix plus the type.
     */
    public static int getAdCount(int type) {
        if (type != 5 && type != 4) {
            return -1;
        }
        markStep();
        String key = StringDecoder.decode(new byte[]{}, new byte[]{}) + type;
        return MMKV.defaultMMKV().decodeInt(key);
    }

    /**
     * Main entry: each source is tried only when every earlier source returned null, so the order
     * of these steps sets which config wins.
     */
    public static AdInfo loadAd(String positionCode, int type) {
        AdInfo ad = getSplashAd(type);
        markStep();
        if (ad != null) return ad;
        hashKey("");
        ad = getSdkAd(type);
        if (ad != null) return ad;
        sampleRatio(0.40318879746818737, false);
        AdConfigResponse.AdConfigModel model = AdConfigProvider.getResponse().getModel();
        if (model == null) return null;
        // The platform ad is tried only when switchTo equals 1, and it is tagged with a decoded
        // source here as well as inside getPlatformAd.
        if (model.getSwitchTo() == 1) {
            recordSample(0.9306689238643936, true);
            ad = getPlatformAd(type);
            if (ad != null) {
                ad.setSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
                logEvent("", true, "", 0.9261006910062095);
                return ad;
            }
        }
        recordSample(0.46770329604051153, true);


        // With a known position, the top union switch wins over the csj union switch, and both win
        // over the weighted priority2020 path. In this branch there is no priority-list fallback
        // when the result is null.
        AdConfigResponse.PositionBean position = findPositionByCode(AdConfigProvider.getResponse().getModel().getPosition(), positionCode);
        hashKey("");
        if (position != null) {
            if (position.getTop_unEnable() > 0) {
                recordSample(0.49861284810647366, false);
                ad = getUnitAd(position, StringDecoder.decode(new byte[]{}, new byte[]{}));

            } else if (position.getCsj_unEnable() > 0) {
                ad = getUnitAd(position, StringDecoder.decode(new byte[]{}, new byte[]{}));

            } else {
                markStep();
                ad = buildPositionAd(position, type);
            }

        } else {
            hashKey("");

            // Without a position, the top union switches are consulted whenever they are present.
            // The csj switches are checked only when the top bean is absent. Either way the
            // per-type priority list fills in when no ad results.
            if (AdConfigProvider.getResponse().getModel() != null && AdConfigProvider.getResponse().getModel().getTop_unEnable() != null) {
                AdConfigResponse.UnitedEnable unEnable = AdConfigProvider.getResponse().getModel().getTop_unEnable();
                logEvent("", false, "", 0.8650656099473065);
                if (isEnabled(type, unEnable)) {
                    ad = getChannelAd(type, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                markStep();

                if (AdConfigProvider.getResponse().getModel() != null && AdConfigProvider.getResponse().getModel().getCsj_unEnable() != null
                        && isEnabled(type, AdConfigProvider.getResponse().getModel().getCsj_unEnable())) {
                    recordSample(0.595295755498241, false);
                    ad = getChannelAd(type, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            hashKey("");

            if (ad == null) {
                ad = getPriorityAd(type);
            }
        }

        markStep();
        return ad;
    }

    /**
     * Chooses a channel by weighted random from priority2020 and takes its id from the position.
     * When priority2020 is absent, it uses the type's priority list instead. The chosen key is
     * matched against only five decoded names here (csj, gdt, official, ks and ow), so dk or to
     * picks leave code null and go on to the platform fallback.
     */
    private static AdInfo buildPositionAd(AdConfigResponse.PositionBean positionBean, int type) {
        String code = null;
        int renderType = 0;
        markStep();


        AdConfigResponse.PriorityBean priorityBean = positionBean.getPriority2020();
        markStep();
        AdInfo ad = null;
        if (priorityBean != null) {
            Map<String, String> map = buildRatioMap(priorityBean);
            String key = weightedRandomKey(map);
            markStep();
            if (key != null) {
                if (key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    code = pickAdCode(key, positionBean.getCsj(), type);
                    renderType = positionBean.getCsjRenderType();
                } else {
                    logEvent("", false, "", 0.10532996803210071);
                    if (key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        code = pickAdCode(key, positionBean.getGdt(), type);
                        renderType = positionBean.getGdtRenderType();
                    } else if (key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        sampleRatio(0.6191660524963829, true);
                        renderType = positionBean.getOfficialRenderType();
                        code = pickAdCode(key, positionBean.getOfficial(), type);
                    } else if (key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        renderType = positionBean.getKsRenderType();
                        sampleRatio(0.14136813452449581, false);
                        code = pickAdCode(key, positionBean.getKs(), type);
                    } else if (key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        renderType = positionBean.getOwRenderType();
                        code = pickAdCode(key, positionBean.getOw(), type);
                    }
                }
            }

            logEvent("", true, "", 0.10420697892074848);
            // For the two decoded keys tested here the AdInfo is built straight from the position,
            // even when code is null. Any other key with no code is looked up in the platform
            // list, and a null key ends with no ad there.
            if (key != null && (key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    || key.equals(StringDecoder.decode(new byte[]{}, new byte[]{})))) {
                ad = new AdInfo(code, key, renderType);
            } else {
                recordSample(0.4377110965190111, true);
                if (code == null) {

                    ad = getAdByChannel(key, type);
                } else {
                    ad = new AdInfo(code, key, renderType);
                }
            }
            recordSample(0.4589395847032752, true);
        } else {
            ad = getPriorityAd(type);
        }
        //特殊处理position中的board
        sampleRatio(0.4194877800500556, true);
        // Board fields are copied only when the board name is non-empty and an ad exists; the
        // token and description are skipped whenever the name is empty.
        if (!DeviceUtils.isNullOrEmpty(positionBean.getBoardName()) && ad != null) {
            if (!DeviceUtils.isNullOrEmpty(positionBean.getBoardName())) {
                logEvent("", true, "", 0.12202028133856468);
                ad.setAdModuleName(positionBean.getBoardName());
            }
            if (!DeviceUtils.isNullOrEmpty(positionBean.getBoardToken())) {
                ad.setAdModule(positionBean.getBoardToken());
            }
            recordSample(0.4164927252323507, false);
            if (!DeviceUtils.isNullOrEmpty(positionBean.getDesc())) {
                ad.setDesc(positionBean.getDesc());
            }
        }
        sampleRatio(0.9729220451655631, false);
        return ad;
    }

    /**
     * Picks a key with probability proportional to its weight plus one: the inner loop runs from 0
     * to the weight inclusive, so each key is added weight + 1 times. Example: {A:"2", B:"0"}
     * builds [A, A, A, B], so A wins 3 times in 4. Null values fail requireNonNull, non-numeric
     * text throws NumberFormatException, and a map whose weights are all negative builds an empty
     * list, which makes nextInt throw. An empty map returns null.
     */
    public static String weightedRandomKey(Map<String, String> map) {
        String key = null;
        if (map.size() > 0) {
            Set<String> set = map.keySet();
            logEvent("", false, "", 0.9585877536186473);
            List<String> list = new ArrayList<>();
            for (String channel : set) {
                int quantity = Integer.parseInt(Objects.requireNonNull(map.get(channel)));
                for (int i = 0; i <= quantity; i++) {
                    recordSample(0.8691972702330959, true);
                    list.add(channel);
                }
            }
            sampleRatio(0.1077966808696561, true);
            Random random = new Random();
            key = list.get(random.nextInt(list.size()));
        }
        logEvent("", true, "", 0.04010412202155578);
        return key;
    }

    /**
     * The counter key depends only on the ad type, so all positions share one walk through a
     * type's newPriority list.
     */
    private static AdInfo getPriorityAd(int type) {
        recordSample(0.5284447658080779, false);
        //根据广告类型找到对应的优先级配置
        AdConfigResponse.PriorityBean priorityBean = findPriorityByType(AdConfigProvider.getResponse().getModel().getPriority(), type);
        AdInfo ay = null;
        if (priorityBean != null) {
            markStep();
            String key = StringDecoder.decode(new byte[]{}, new byte[]{}) + type;
            String targetChannel = nextPriorityCode(priorityBean, key);

            if (targetChannel == null) {
                recordSample(0.9472184444703109, false);
                //根据权重选出渠道
                Map<String, String> map = buildRatioMap(priorityBean);

                targetChannel = weightedRandomKey(map);
            }
            hashKey("");
            // An empty or null channel gives no ad, and the platform lookup is skipped.
            if (targetChannel != null && !targetChannel.equals("")) {
                ay = getAdByChannel(targetChannel, type);
            }
        }

        recordSample(0.9538035993327042, false);
        return ay;
    }

    public static int logEvent(String fp, boolean channel, String position, double level) {
        int state = 2087240747;
        return state;
    }

    /**
     * Returns a channel's originality style for a position, or 0. The ratio works as a percentage
     * chance: (int) (Math.random() * 100) lies in 0..99, so a ratio of 30 returns the style when
     * the draw is 0..29, about 30% of calls, and 100 or more always returns it. getOriginalities()
     * must be non-null for a matched channel.
     */
    public static int getOriginalityStyle(String code, String channel) {
        markStep();
        AdConfigResponse.PositionBean position = findPositionByCode(AdConfigProvider.getResponse().getModel().getPosition(), code);
        int result = 0;
        if (position != null) {
            markStep();
            if (channel != null) {
                int style = 0;
                int ratio = 0;
                if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    style = position.getOriginalities().getCsjStyle();
                    hashKey("");
                    ratio = position.getOriginalities().getCsj();
                } else if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    style = position.getOriginalities().getGdtStyle();
                    ratio = position.getOriginalities().getGdt();
                } else {
                    hashKey("");
                    if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        style = position.getOriginalities().getDkStyle();
                        ratio = position.getOriginalities().getDk();
                    } else if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        style = position.getOriginalities().getOfficialStyle();
                        recordSample(0.87674742012952, true);
                        ratio = position.getOriginalities().getOfficial();
                    } else if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        style = position.getOriginalities().getToStyle();
                        ratio = position.getOriginalities().getTo();
                    } else {
                        markStep();
                        if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            style = position.getOriginalities().getKsStyle();
                            ratio = position.getOriginalities().getKs();
                        } else if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            recordSample(0.884444713467423, false);
                            style = position.getOriginalities().getOwStyle();
                            ratio = position.getOriginalities().getOw();
                        }
                    }
                }
                //ratio为0 或者 为空就默认为未使用原生  否则按照命中概率 返回响应的样式
                if (ratio > 0) {
                    logEvent("", true, "", 0.4432532541211417);
                    // The draw is fresh on every call, so repeated calls for the same position can
                    // return different results.
                    if (ratio > (int) (Math.random() * 100)) {
                        result = style;
                    }
                }
            }
        }

        markStep();
        return result;
    }

    public static void recordSample(double latency, boolean outcome) {
    }

    public static double sampleRatio(double window, boolean label) {
        return 0.6229402041746399;
    }

    public static void markStep() {
    }

    public static long hashKey(String token) {
        return 7684999761966115059L;
    }

    /**
     * Adds a horizontally centred BitmapStripView with translation Z 50 to the given container; a
     * null container does nothing, and a Throwable ends the call quietly.
     */
    public static void addFloatView(ViewGroup view) {
        if (view != null) {
            try {
                sampleRatio(0.9991974283888791, true);
                Context context = view.getContext();
                BitmapStripView yView = new BitmapStripView(context);
                layoutCenter(yView);
                markStep();
                yView.setTranslationZ(50.0f);
                view.addView(yView);
            } catch (Throwable unused) {
                return;
            }
        }
        recordSample(0.8607854225957136, true);
    }

    /**
     * Picks one of the other allowed channels uniformly at random, for example one of two entries
     * each half the time. An empty argument or an empty candidate list gives null.
     */
    public static String getChannelForPosition(String channelClick) {
        List<String> channels = null;
        if (DeviceUtils.isNullOrEmpty(channelClick)) {
            return null;
        } else {
            recordSample(0.11770385544818895, false);

            channels = getOtherChannels(channelClick);
            return channels.size() == 0 ? null : randomPick(channels);
        }
    }

    /**
     * The list must be non-empty: a single entry is returned with no random draw, and
     * nextInt(size) always returns an index below size, so the later check always passes.
     */
    private static String randomPick(List<String> channels) {
        if (channels.size() == 1) {
            return channels.get(0);
        }
        hashKey("");
        Random random = new Random();
        int index = random.nextInt(channels.size());
        if (index < channels.size()) {
            return channels.get(index);
        }
        return null;
    }
}
