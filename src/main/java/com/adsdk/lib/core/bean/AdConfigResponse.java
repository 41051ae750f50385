/*
 * Holds the ad configuration payload as a tree of plain data holders: AdConfigResponse wraps one
 * AdConfigModel, which carries lists of PlatformBean, PositionBean and PriorityBean entries, two
 * UnitedEnable blocks, an AdConfig template and many app-level scalars. Each holder exposes a
 * getter and setter per field. Many setters also call a static helper of their own class, but each
 * helper either returns a constant or has an empty body, and the setter drops the result, so a
 * setter's only lasting effect is the field it assigns. Beans are linked only by the references
 * AdConfigModel and PositionBean store, and no call order is required between setters.
 */
package com.adsdk.lib.core.bean;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Response type for the configuration request; it extends BaseResponse and overrides its JSON
 * conversion hook. Every static helper declared directly here ignores its arguments and returns a
 * constant.
 */
public class AdConfigResponse extends BaseResponse {

    /**
     * No setter exists in this class, so getModel returns null unless this field is filled by code
     * outside it.
     */
    private AdConfigModel model;

    public AdConfigModel getModel() {
        return model;
    }

    /**
     * Returns true for any arguments, so it never rejects input. For example, isValid(0.5F, 0L, 0,
     * 1.0) and isValid(-1F, -1L, -1, Double.NaN) both yield true.
     */
    public static boolean isValid(float ratio, long timestamp, int count, double weight) {
        return true;
    }

    /**
     * Returns the same fixed string whatever time, prefix or factor are passed. Nothing is
     * concatenated or hashed, so a null prefix causes no exception.
     */
    public static String buildSign(long time, String prefix, float factor) {
        return "kolhmnmdmj";
    }

    /**
     * Yields 0.5464467F for every input, and min and max are not consulted. getScoreRatio(true, 1,
     * 10) and getScoreRatio(false, 0, 0) return that same value.
     */
    public static float getScoreRatio(boolean enabled, int min, int max) {
        return 0.5464467F;
    }

    /**
     * Returns one fixed int regardless of rate, range or base; the low and high bounds are never
     * compared, so even low greater than high changes nothing.
     */
    public static int getTimeout(float rate, double low, double high, long base) {
        return 1355864110;
    }

    /**
     * Ignores seed, bounds and flag and returns a single constant, so the result is not guaranteed
     * to lie between min and max.
     */
    public static int getMaxCount(long seed, int min, int max, boolean enabled) {
        return 833125960;
    }

    /**
     * Overrides the BaseResponse conversion hook but returns null for every JSONObject, null
     * included, so a caller of this override receives no bean and must handle null.
     */
    @Override
    public BaseResponse jsonObjToJavaBean(JSONObject jsonObject) {
        return null;
    }


    /**
     * Groups per-format int switches with one string code. As a non-static inner class, creating
     * one with new requires an enclosing AdConfigResponse instance. AdConfigModel holds two of
     * these, under top_unEnable and csj_unEnable.
     */
    public class UnitedEnable {

        /**
         * Each switch is stored exactly as given, with no range check, so negative or large ints
         * are kept unchanged.
         */
        private int splashEnable;
        private int rewardEnable;
        private int feedEnable;
        private int interactionEnable;
        private int interactionfullEnable;
        private int fullscreenEnable;
        private int bannerEnable;

        /**
         * The only non-switch field; stored unmodified and may be null.
         */
        private String splashBottomCode;

        /**
         * Always true; ratio, key and time are never read.
         */
        public static boolean checkEnabled(float ratio, String key, long time) {
            return true;
        }

        /**
         * Returns true without storing or emitting anything, so name may be null.
         */
        public static boolean logEvent(String name, float value) {
            return true;
        }

        /**
         * Returns a constant string that does not include prefix or suffix.
         */
        public static String buildToken(String prefix, String suffix) {
            return "ddnqn";
        }

        public String getSplashBottomCode() {
            return splashBottomCode;
        }

        public void setSplashBottomCode(String splashBottomCode) {
            this.splashBottomCode = splashBottomCode;
            // The token string is discarded, so this call does not alter the stored code.
            buildToken("msladqq", "jum");
        }

        public int getSplashEnable() {
            return splashEnable;
        }

        public void setSplashEnable(int splashEnable) {
            this.splashEnable = splashEnable;
            // The boolean from checkEnabled is ignored, so it cannot block the assignment above.
            checkEnabled(0.4929086F, "aotfwqkjn", 8602054188038601927L);
        }

        public int getRewardEnable() {
            return rewardEnable;
        }

        public void setRewardEnable(int rewardEnable) {
            this.rewardEnable = rewardEnable;
            // logEvent records nothing and its result is dropped, so this setter behaves like a
            // plain assignment.
            logEvent("neyghm", 0.007936239F);
        }

        public int getFeedEnable() {
            return feedEnable;
        }

        public void setFeedEnable(int feedEnable) {
            this.feedEnable = feedEnable;
            // Same pattern as setRewardEnable: the helper call has no effect on feedEnable.
            logEvent("vjvuakat", 0.70321894F);
        }

        public int getInteractionEnable() {
            return interactionEnable;
        }

        public void setInteractionEnable(int interactionEnable) {
            this.interactionEnable = interactionEnable;
        }

        public int getInteractionfullEnable() {
            return interactionfullEnable;
        }

        public void setInteractionfullEnable(int interactionfullEnable) {
            this.interactionfullEnable = interactionfullEnable;
            // Passing any int, negative included, stores it as is; the helper call does not
            // validate it.
            logEvent("xdfo", 0.2553758F);
        }

        public int getFullscreenEnable() {
            return fullscreenEnable;
        }

        public void setFullscreenEnable(int fullscreenEnable) {
            this.fullscreenEnable = fullscreenEnable;
            // buildToken's string is thrown away; fullscreenEnable keeps the value just assigned.
            buildToken("nnp", "eur");
        }

        public int getBannerEnable() {
            return bannerEnable;
        }

        public void setBannerEnable(int bannerEnable) {
            this.bannerEnable = bannerEnable;
            // As with the other switches, the logEvent call leaves bannerEnable untouched.
            logEvent("tblnypw", 0.6285139F);
        }
    }

    /**
     * 平台参数
     */

    public static class PlatformBean {
        /**
         * Per-channel ad source settings: one string unit code and one int render type per ad
         * format, plus channel, id and appKey. Declared static, so it can be created without an
         * AdConfigResponse instance, unlike the other nested beans here.
         */
        private String channel;
        private String id;
        private String appKey;
        private String splash;
        private String reward;
        private String feed;
        private String interaction;
        private String interactionfull;
        private String fullscreen;
        private String banner;
        /**
         * Render types are kept as raw ints; nothing in this class maps them to named kinds or
         * checks their range.
         */
        private int splashRenderType;
        private int rewardRenderType;
        private int feedRenderType;
        private int interactionRenderType;
        private int interactionfullRenderType;
        private int fullscreenRenderType;
        private int bannerRenderType;

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
            // sampleRate returns the same float for every key and seed, and the value is dropped,
            // so channel is exactly what was passed.
            sampleRate("ajtkvhhjrh",1153551593 );
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
            sampleRate("nxisryqg",919206700 );
        }

        public String getAppKey() {
            return appKey;
        }

        public void setAppKey(String appKey) {
            // Unlike most siblings, this setter calls no helper; the effect is still a single
            // assignment.
            this.appKey = appKey;
        }

        public String getSplash() {
            return splash;
        }

        public void setSplash(String splash) {
            this.splash = splash;
            // Null or empty codes are accepted; the sampleRate call reads neither the field nor
            // the argument.
            sampleRate("atemswsot",-419275829 );
        }

        public String getReward() {
            return reward;
        }

        public void setReward(String reward) {
            this.reward = reward;
            sampleRate("gnckhyu",-971855748 );
        }

        public String getFeed() {
            return feed;
        }

        public void setFeed(String feed) {
            this.feed = feed;
            sampleRate("tfgkc",-309075844 );
        }

        public String getInteraction() {
            return interaction;
        }

        public void setInteraction(String interaction) {
            this.interaction = interaction;
            sampleRate("vrldfsaflo",275796803 );
        }

        public String getInteractionfull() {
            return interactionfull;
        }

        public void setInteractionfull(String interactionfull) {
            this.interactionfull = interactionfull;
            sampleRate("gfxjchg",1368413707 );
        }

        public String getFullscreen() {
            return fullscreen;
        }

        public void setFullscreen(String fullscreen) {
            this.fullscreen = fullscreen;
            sampleRate("ueyjv",1567975434 );
        }

        public String getBanner() {
            return banner;
        }

        public void setBanner(String banner) {
            this.banner = banner;
            sampleRate("auwcoxfd",1018698526 );
        }

        public int getSplashRenderType() {
            return splashRenderType;
        }

        public void setSplashRenderType(int splashRenderType) {
            this.splashRenderType = splashRenderType;
            // The seed argument differs per setter, but sampleRate ignores it, so every setter
            // behaves the same way.
            sampleRate("xepmoyd",78366401 );
        }

        public int getRewardRenderType() {
            return rewardRenderType;
        }

        public void setRewardRenderType(int rewardRenderType) {
            this.rewardRenderType = rewardRenderType;
        }

        public int getFeedRenderType() {
            return feedRenderType;
        }

        public void setFeedRenderType(int feedRenderType) {
            this.feedRenderType = feedRenderType;
            sampleRate("qils",1526980107 );
        }

        public int getInteractionRenderType() {
            return interactionRenderType;
        }

        public void setInteractionRenderType(int interactionRenderType) {
            this.interactionRenderType = interactionRenderType;
            sampleRate("bkdpxoxgl",-2018633071 );
        }

        public int getInteractionfullRenderType() {
            return interactionfullRenderType;
        }

        public void setInteractionfullRenderType(int interactionfullRenderType) {
            this.interactionfullRenderType = interactionfullRenderType;
            sampleRate("wqkoymsbnh",-1464031455 );
        }

        public int getFullscreenRenderType() {
            return fullscreenRenderType;
        }

        public void setFullscreenRenderType(int fullscreenRenderType) {
            this.fullscreenRenderType = fullscreenRenderType;
        }

        public int getBannerRenderType() {
            return bannerRenderType;
        }

        public void setBannerRenderType(int bannerRenderType) {
            this.bannerRenderType = bannerRenderType;
        }

        /**
         * Returns 0.49556184F for any key and seed. sampleRate(null, 0) yields that value too,
         * because key is never dereferenced.
         */
        public static float sampleRate(String key, int seed) {
            return 0.49556184F;
        }
    }

    /**
     * Describes one ad position: identifiers (boardName, boardToken, code, desc), cache and type
     * ints, a unit code and render type per source name, two union unit codes with enable ints, a
     * nested PriorityBean and an Originalities block. As a non-static inner class it needs an
     * enclosing AdConfigResponse instance to be created with new.
     */
    public class PositionBean {
        private String boardName;
        private String boardToken;
        private int cache;
        private String code;
        private String csj;
        private int csjRenderType;
        private String csj_un;
        /**
         * Here the enable flags are plain ints, while AdConfigModel uses the names top_unEnable
         * and csj_unEnable for UnitedEnable objects. Code mapping data into these beans must not
         * mix the two types.
         */
        private int csj_unEnable;
        private int type;
        private String desc;
        private String dk;
        private String gdt;
        private int gdtRenderType;
        private String ks;
        private int ksRenderType;
        private String official;
        private int officialRenderType;
        private String ow;
        private int owRenderType;
        /**
         * Stored by reference. setPriority2020 does not copy it, so later changes to the passed
         * PriorityBean show up through this position.
         */
        private PriorityBean priority2020;
        private String top_un;
        private int top_unEnable;
        private Originalities originalities;

        public String getBoardName() {
            return boardName;
        }

        public void setBoardName(String boardName) {
            this.boardName = boardName;
            // checkBoard always returns true and the result is dropped, so boardName is stored
            // whatever it contains, null included.
            checkBoard(0.6562885F, -1558086815726456396L, 1525018670, "ugqism");
        }

        public String getBoardToken() {
            return boardToken;
        }

        public void setBoardToken(String boardToken) {
            this.boardToken = boardToken;
        }

        public int getCache() {
            return cache;
        }

        public void setCache(int cache) {
            this.cache = cache;
            // computeFlag's int is discarded; cache keeps exactly the value passed.
            computeFlag(false, "vjqxofgo", 0.080180764F);
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
            checkBoard(0.9122487F, -1959861652329350556L, 778580548, "gqpek");
        }

        public String getCsj() {
            return csj;
        }

        public void setCsj(String csj) {
            this.csj = csj;
            // getRatioCode reads only its float argument and returns a constant, so the stored csj
            // string plays no part in it.
            getRatioCode(0.93636715F);
        }

        public int getCsjRenderType() {
            return csjRenderType;
        }

        public void setCsjRenderType(int csjRenderType) {
            this.csjRenderType = csjRenderType;
        }

        public String getCsj_un() {
            return csj_un;
        }

        public void setCsj_un(String csj_un) {
            this.csj_un = csj_un;
            getRatioCode(0.39836395F);
        }

        public int getCsj_unEnable() {
            return csj_unEnable;
        }

        public void setCsj_unEnable(int csj_unEnable) {
            this.csj_unEnable = csj_unEnable;
            computeFlag(false, "leb", 0.8802702F);
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
            // reportPosition has an empty body, so nothing happens on a type change beyond the
            // assignment.
            reportPosition(true, -7540148231856150637L, -1684003943167237956L, 608678630277597273L);
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
            getRatioCode(0.5043908F);
        }

        public String getDk() {
            return dk;
        }

        public void setDk(String dk) {
            this.dk = dk;
            // formatName's string is dropped and dk is not passed to it.
            formatName(0.899674F, -1834671999, 2124815458);
        }

        public String getGdt() {
            return gdt;
        }

        public void setGdt(String gdt) {
            this.gdt = gdt;
            computeFlag(false, "rjqn", 0.094603896F);
        }

        public int getGdtRenderType() {
            return gdtRenderType;
        }

        public void setGdtRenderType(int gdtRenderType) {
            this.gdtRenderType = gdtRenderType;
            computeFlag(true, "xvlcinlv", 0.9926086F);
        }

        public String getKs() {
            return ks;
        }

        public void setKs(String ks) {
            this.ks = ks;
            getRatioCode(0.08312374F);
        }

        public int getKsRenderType() {
            return ksRenderType;
        }

        public void setKsRenderType(int ksRenderType) {
            this.ksRenderType = ksRenderType;
            computeFlag(true, "odekfkj", 0.74094176F);
        }

        public String getOfficial() {
            return official;
        }

        public void setOfficial(String official) {
            this.official = official;
            checkBoard(0.07763833F, -427552077013445428L, 1959482402, "jypoqraf");
        }

        public int getOfficialRenderType() {
            return officialRenderType;
        }

        public void setOfficialRenderType(int officialRenderType) {
            this.officialRenderType = officialRenderType;
            computeFlag(false, "epocwqom", 0.13992238F);
        }

        public String getOw() {
            return ow;
        }

        public void setOw(String ow) {
            this.ow = ow;
            computeFlag(true, "rskf", 0.3224005F);
        }

        public int getOwRenderType() {
            return owRenderType;
        }

        public void setOwRenderType(int owRenderType) {
            this.owRenderType = owRenderType;
        }

        public PriorityBean getPriority2020() {
            return priority2020;
        }

        public void setPriority2020(PriorityBean priority2020) {
            this.priority2020 = priority2020;
            // The nested bean may be null; formatName never touches it.
            formatName(0.81585103F, -1926302989, -677462868);
        }

        public String getTop_un() {
            return top_un;
        }

        public void setTop_un(String top_un) {
            this.top_un = top_un;
            getRatioCode(0.48753977F);
        }

        public int getTop_unEnable() {
            return top_unEnable;
        }

        public void setTop_unEnable(int top_unEnable) {
            this.top_unEnable = top_unEnable;
        }

        public Originalities getOriginalities() {
            return originalities;
        }

        public void setOriginalities(Originalities originalities) {
            this.originalities = originalities;
            // An empty reportPosition call; originalities is kept by reference exactly as passed.
            reportPosition(false, 6347392284458454628L, 6792039397491289005L, -5481038551262481182L);
        }

        /**
         * Empty body: the flag and all three long arguments are discarded.
         */
        public static void reportPosition(boolean flag, long timeA, long timeB, long timeC) {
        }

        /**
         * Returns true for any ratio, id, index or name, a null name included.
         */
        public static boolean checkBoard(float ratio, long id, int index, String name) {
            return true;
        }

        /**
         * Returns the same negative constant for every ratio.
         */
        public static int getRatioCode(float ratio) {
            return -608598306;
        }

        /**
         * Ignores all inputs and returns the same positive int whether enabled is true or false.
         */
        public static int computeFlag(boolean enabled, String key, float ratio) {
            return 1713540550;
        }

        /**
         * Returns a fixed string; min and max are not compared or used.
         */
        public static String formatName(float ratio, int min, int max) {
            return "rcefr";
        }
    }

    /**
     * An integer priority per source name, plus type and the int array newPriority. Instances
     * appear both inside PositionBean as priority2020 and as a list in AdConfigModel.
     */
    public class PriorityBean {
        private int ks;
        private int gdt;
        private int dk;
        private int csj;
        private int ow;
        private int to;
        private int official;
        private int type;
        /**
         * The array reference is stored as passed, so the caller and this bean share it and
         * changing an element through either is visible in both. It may be null or empty.
         */
        private int[] newPriority;

        public int getKs() {
            return ks;
        }

        public void setKs(int ks) {
            this.ks = ks;
            // recordPriority has an empty body, so ks stays as assigned and no value is recorded
            // elsewhere.
            recordPriority(0.11196774F, -7501158208475729345L, -1930653311, 0.9069209509197669);
        }

        public int getGdt() {
            return gdt;
        }

        public void setGdt(int gdt) {
            this.gdt = gdt;
            recordPriority(0.99923986F, 575493878031446873L, -1971520408, 0.03364083548765384);
        }

        public int getDk() {
            return dk;
        }

        public void setDk(int dk) {
            this.dk = dk;
            recordPriority(0.82262725F, -3399773332200725283L, -853152370, 0.8384346770034474);
        }

        public int getCsj() {
            return csj;
        }

        public void setCsj(int csj) {
            this.csj = csj;
            recordPriority(0.8165176F, 3784508302026903592L, -1505702154, 0.9396554812000105);
        }

        public int getOw() {
            return ow;
        }

        public void setOw(int ow) {
            this.ow = ow;
            recordPriority(0.78618854F, 7204274666565564788L, 297333109, 0.3457611620781159);
        }

        public int getTo() {
            return to;
        }

        public void setTo(int to) {
            // No helper call here; to is assigned and nothing else happens.
            this.to = to;
        }

        public int getOfficial() {
            return official;
        }

        public void setOfficial(int official) {
            this.official = official;
            recordPriority(0.53403044F, 7227352600275493602L, -1851112411, 0.8433517023022369);
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int[] getNewPriority() {
            return newPriority;
        }

        public void setNewPriority(int[] newPriority) {
            this.newPriority = newPriority;
            // Only the reference is kept; recordPriority neither inspects nor copies the array.
            recordPriority(0.31890792F, -1787202610100661137L, 23218123, 0.45365788961413334);
        }

        /**
         * No-op: weight, id, level and score are all discarded.
         */
        public static void recordPriority(float weight, long id, int level, double score) {
        }
    }

    /**
     * Pairs of ints per source name, a value and a matching Style value, held by PositionBean.
     * Every field is set independently, so setting one of a pair leaves the other at its previous
     * value, 0 by default.
     */
    public class Originalities {
        private int csj;
        private int csjStyle;
        private int ks;
        private int ksStyle;
        private int gdt;
        private int gdtStyle;
        private int ow;
        private int owStyle;
        private int official;
        private int officialStyle;
        private int dk;
        private int dkStyle;
        private int to;
        private int toStyle;

        public int getCsj() {
            return csj;
        }

        public void setCsj(int csj) {
            this.csj = csj;
        }

        public int getCsjStyle() {
            return csjStyle;
        }

        public void setCsjStyle(int csjStyle) {
            this.csjStyle = csjStyle;
            // computeCode's int is discarded, so csjStyle holds exactly the passed value.
            computeCode(0.45607742259820394, 1944095093738338902L, 5606261452079586587L, "ibhrcfts");
        }

        public int getKs() {
            return ks;
        }

        public void setKs(int ks) {
            this.ks = ks;
            computeCode(0.41995149377541907, 5636537209510119365L, 6855831228671016138L, "ujfamyt");
        }

        public int getKsStyle() {
            return ksStyle;
        }

        public void setKsStyle(int ksStyle) {
            this.ksStyle = ksStyle;
            computeCode(0.7187672455460964, -3293200872878016366L, -6209877198080519958L, "skqavjj");
        }

        public int getGdt() {
            return gdt;
        }

        public void setGdt(int gdt) {
            // Assigns gdt with no helper call; gdtStyle is unaffected.
            this.gdt = gdt;
        }

        public int getGdtStyle() {
            return gdtStyle;
        }

        public void setGdtStyle(int gdtStyle) {
            this.gdtStyle = gdtStyle;
            computeCode(0.5773426627509396, -8114931182083896947L, 5236632959129419339L, "kdnkwdmunv");
        }

        public int getOw() {
            return ow;
        }

        public void setOw(int ow) {
            this.ow = ow;
            computeCode(0.20699209398715412, -5108891379343621747L, 6672331783968049652L, "awvnouxoo");
        }

        public int getOwStyle() {
            return owStyle;
        }

        public void setOwStyle(int owStyle) {
            this.owStyle = owStyle;
            computeCode(0.8438464187505775, -5233247748343703595L, -2497284221351162621L, "vgjjq");
        }

        public int getOfficial() {
            return official;
        }

        public void setOfficial(int official) {
            this.official = official;
            computeCode(0.7001894322928319, -1723110366986811802L, 4912094331268609745L, "eml");
        }

        public int getOfficialStyle() {
            return officialStyle;
        }

        public void setOfficialStyle(int officialStyle) {
            this.officialStyle = officialStyle;
            computeCode(0.5057207508924054, 787929852448867915L, 8596509466606466043L, "trkpndktf");
        }

        public int getDk() {
            return dk;
        }

        public void setDk(int dk) {
            this.dk = dk;
        }

        public int getDkStyle() {
            return dkStyle;
        }

        public void setDkStyle(int dkStyle) {
            this.dkStyle = dkStyle;
            computeCode(0.9892243096321167, 7583087725310926355L, -7245453249956184355L, "vrwv");
        }

        public int getTo() {
            return to;
        }

        public void setTo(int to) {
            this.to = to;
            // The tag and seeds passed differ per setter, but computeCode ignores them all.
            computeCode(0.20968218112151915, -8848651288502146235L, -6720629436724695286L, "egxg");
        }

        public int getToStyle() {
            return toStyle;
        }

        public void setToStyle(int toStyle) {
            this.toStyle = toStyle;
        }

        /**
         * Returns 1153868124 whatever the rate, seeds or tag, null tag included.
         */
        public static int computeCode(double rate, long seedA, long seedB, String tag) {
            return 1153868124;
        }
    }

    /**
     * Top-level configuration reached through AdConfigResponse.getModel. It aggregates the
     * platform, position and priority lists, two UnitedEnable blocks, the dimension map, an
     * AdConfig template and app-level scalars. Collections are stored by reference with no copy or
     * null check.
     */
    public class AdConfigModel {

        private int appId;

        /**
         * An int as stored; this class does not interpret its values.
         */
        private int isForceWaterfall;

        /**
         * Stored as given; a null or empty map is accepted unchanged, and later changes to the
         * caller's map show up here.
         */
        private Map<String, String> dimension;

        private String activity_platform;

        private String platform_str;

        /**
         * The caller's list instance is kept, so adding to it after setPlatform changes what
         * getPlatform returns.
         */
        private List<PlatformBean> platform;

        private List<PositionBean> position;

        private List<PriorityBean> priority;

        /**
         * A UnitedEnable object here, not the int of the same name in PositionBean.
         */
        private UnitedEnable top_unEnable;

        private UnitedEnable csj_unEnable;

        private int adTurn;

        private int adPopConfirm;

        private String barrel;

        private String ft;

        private String ftSign;

        private String backupField;

        private String aid;

        private String aft;

        /**
         * A long, so values beyond int range are kept whole.
         */
        private long register_time;

        private String presetAdMd5;

        private String presetAdUrl;

        private int turn;

        private String channel;

        private int switchTo;

        private String csite;

        private int off;

        private int ritValue;

        private int day;

        private String captchaUrl;

        private AdConfig template;

        //ab测试
        private String ab_test_groups;

        /**
         * A boxed Integer, unlike the other int fields, so it can be null, and unboxing a null
         * value into an int throws NullPointerException.
         */
        private Integer adPositionType;

        /**
         * Returns a fixed string; the flag does not change the result.
         */
        public static String buildKey(boolean flag) {
            return "vhkwvls";
        }

        public Integer getAdPositionType() {
            return adPositionType;
        }

        public void setAdPositionType(Integer adPositionType) {
            this.adPositionType = adPositionType;
            // buildKey's string is dropped; a null adPositionType is stored unchanged.
            buildKey(false);
        }

        public String getAb_test_groups() {
            return ab_test_groups;
        }

        public void setAb_test_groups(String ab_test_groups) {
            this.ab_test_groups = ab_test_groups;
            logValue(0.3936631F, 2486967976167607808L, "yetjoi", -329210431);
        }

        /**
         * Empty body; calls from the setters record nothing.
         */
        public static void logValue(float ratio, long id, String name, int value) {
        }

        public int getDay() {
            return day;
        }

        public String getCaptchaUrl() {
            return captchaUrl;
        }

        public void setCaptchaUrl(String captchaUrl) {
            this.captchaUrl = captchaUrl;
            logValue(0.15206164F, 2872547965184190569L, "ksaqckh", 1440879194);
        }

        /**
         * Plain assignment with no helper call.
         */
        public void setDay(int day) {
            this.day = day;
        }

        public String getActivity_platform() {
            return activity_platform;
        }

        public void setActivity_platform(String activity_platform) {
            this.activity_platform = activity_platform;
            buildKey(true);
        }

        public int getAdTurn() {
            return adTurn;
        }

        public void setAdTurn(int adTurn) {
            this.adTurn = adTurn;
            logValue(0.13255692F, -4354847669686292158L, "elwteag", -1432500976);
        }

        public Map<String, String> getDimension() {
            return dimension;
        }

        public void setDimension(Map<String, String> dimension) {
            this.dimension = dimension;
            // buildKey does not receive the map, so a null dimension is stored without any check.
            buildKey(true);
        }

        public UnitedEnable getCsj_unEnable() {
            return csj_unEnable;
        }

        public void setCsj_unEnable(UnitedEnable csj_unEnable) {
            this.csj_unEnable = csj_unEnable;
            logValue(0.4654824F, -6982002533560435563L, "exp", -996136221);
        }

        public UnitedEnable getTop_unEnable() {
            return top_unEnable;
        }

        public void setTop_unEnable(UnitedEnable top_unEnable) {
            // No helper call; the reference is stored as passed.
            this.top_unEnable = top_unEnable;
        }

        public List<PriorityBean> getPriority() {
            return priority;
        }

        public void setPriority(List<PriorityBean> priority) {
            this.priority = priority;
            buildKey(false);
        }

        public List<PositionBean> getPosition() {
            return position;
        }

        public void setPosition(List<PositionBean> position) {
            // Stored by reference like platform and priority, with no copy.
            this.position = position;
        }

        public String getPlatform_str() {
            return platform_str;
        }

        public void setPlatform_str(String platform_str) {
            this.platform_str = platform_str;
            logValue(0.7306538F, 7503743965602257375L, "nxvcyctd", 556665522);
        }

        public List<PlatformBean> getPlatform() {
            return platform;
        }

        public void setPlatform(List<PlatformBean> platform) {
            this.platform = platform;
            logValue(0.74076235F, 961683914939787730L, "hmvj", -2137685419);
        }

        public int getAdPopConfirm() {
            return adPopConfirm;
        }

        public void setAdPopConfirm(int adPopConfirm) {
            this.adPopConfirm = adPopConfirm;
        }

        public String getBarrel() {
            return barrel;
        }

        public void setBarrel(String barrel) {
            this.barrel = barrel;
            logValue(0.31355095F, 8131893525273074298L, "gavxhtvgta", -1157593891);
        }

        public String getFt() {
            return ft;
        }

        public void setFt(String ft) {
            this.ft = ft;
            buildKey(true);
        }

        public String getFtSign() {
            return ftSign;
        }

        public void setFtSign(String ftSign) {
            // Nothing links ftSign to ft; the two setters store their values independently.
            this.ftSign = ftSign;
        }

        public String getBackupField() {
            return backupField;
        }

        public void setBackupField(String backupField) {
            this.backupField = backupField;
            logValue(0.11166245F, -6164279712525540758L, "ebjxlsx", 902808550);
        }

        public String getAid() {
            return aid;
        }

        public void setAid(String aid) {
            this.aid = aid;
            logValue(0.5319256F, 4300766120037454876L, "udxo", 1782994698);
        }

        public String getAft() {
            return aft;
        }

        public void setAft(String aft) {
            this.aft = aft;
            logValue(0.98984337F, 7291986978218937243L, "gjxsfaksv", -972525119);
        }

        public long getRegister_time() {
            return register_time;
        }

        public void setRegister_time(long register_time) {
            this.register_time = register_time;
            // register_time is not checked against anything; any long, negative included, is kept.
            logValue(0.5224391F, -4615018956872452633L, "aiwbpkk", -295853074);
        }

        public String getPresetAdMd5() {
            return presetAdMd5;
        }

        public void setPresetAdMd5(String presetAdMd5) {
            this.presetAdMd5 = presetAdMd5;
            // No hash check runs here; the string is stored as passed and buildKey ignores it.
            buildKey(false);
        }

        public String getPresetAdUrl() {
            return presetAdUrl;
        }

        public void setPresetAdUrl(String presetAdUrl) {
            this.presetAdUrl = presetAdUrl;
            buildKey(true);
        }

        public int getTurn() {
            return turn;
        }

        public void setTurn(int turn) {
            this.turn = turn;
            buildKey(true);
        }

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
            logValue(0.87014997F, 1623082335616575419L, "vbiedxjaum", 873001135);
        }

        public int getSwitchTo() {
            return switchTo;
        }

        public void setSwitchTo(int switchTo) {
            // Plain assignment with no helper call.
            this.switchTo = switchTo;
        }

        public String getCsite() {
            return csite;
        }

        public void setCsite(String csite) {
            this.csite = csite;
            logValue(0.51368475F, 3823571288384363480L, "lqjsqf", -1854896753);
        }

        public int getOff() {
            return off;
        }

        public void setOff(int off) {
            this.off = off;
            buildKey(true);
        }

        public int getAppId() {
            return appId;
        }

        public void setAppId(int appId) {
            this.appId = appId;
            buildKey(false);
        }

        public int getIsForceWaterfall() {
            return isForceWaterfall;
        }

        public void setIsForceWaterfall(int isForceWaterfall) {
            this.isForceWaterfall = isForceWaterfall;
            // buildKey(false) ignores its flag, so this setter only stores the int.
            buildKey(false);
        }

        public int getRitValue() {
            return ritValue;
        }

        public void setRitValue(int ritValue) {
            this.ritValue = ritValue;
            buildKey(true);
        }

        public AdConfig getTemplate() {
            return template;
        }

        /**
         * Stored by reference without any helper call; later changes to the passed AdConfig are
         * visible through getTemplate.
         */
        public void setTemplate(AdConfig template) {
            this.template = template;
        }
    }
}
