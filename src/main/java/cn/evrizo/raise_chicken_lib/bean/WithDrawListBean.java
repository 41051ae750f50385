/*
 * Models the data for a withdrawal screen as serializable value objects. It holds extra account
 * state (feed, coin, award and new-member flags, one per-withdrawal option and an answer timer),
 * two int bind fields, a first field held as an int, the member's nickname and image, and a list
 * of withdrawal options. Each withdrawal option carries remain, locked and coin ints, a pair of
 * payment flags and an extra flag object. That shape exists twice as separate classes:
 * PerWithDrawBean inside AdditionalBean, and ListBean at the top level. Data only flows in through
 * setters and out through getters. The static helpers return constants or do nothing, so the calls
 * to them from setters never change a field.
 */
package cn.evrizo.raise_chicken_lib.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The root object. Every nested class implements Serializable as well, so the whole tree can be
 * written in one pass, provided every non-null field value it reaches is serializable.
 */
public class WithDrawListBean implements Serializable {

    private AdditionalBean additional;
    private BindBean bind;
    /**
     * Stored as an int, not a boolean, so any value is accepted. Nothing here says which numbers
     * count as first.
     */
    private int first;
    private MemberinfomationBean memberinfomation;
    /**
     * Null until setList runs. The getter returns this same reference, so callers share the list
     * with this bean.
     */
    private List<ListBean> list;

    public AdditionalBean getAdditional() {
        return additional;
    }

    public BindBean getBind() {
        return bind;
    }

    public int getFirst() {
        return first;
    }

    public MemberinfomationBean getMemberinfomation() {
        return memberinfomation;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Returns a constant whatever its inputs. setAdditional and setMemberinfomation call it only
     * to discard the result.
     */
    public static int computeWithdrawLimit(boolean flag, int code, long seed, boolean enabled) {
        return 220640391;
    }

    /**
     * Returns a constant. Neither of its string arguments is read.
     */
    public static double computeExchangeRate(String from, String to, boolean flag, String tag) {
        return 0.2979636889227347;
    }

    public void setAdditional(AdditionalBean additional) {
        this.additional = additional;
        computeWithdrawLimit(false, -1352911776, -4369342275195765028L, false);
    }

    public void setBind(BindBean bind) {
        this.bind = bind;
    }

    public void setFirst(int first) {
        this.first = first;
    }

    public void setMemberinfomation(MemberinfomationBean memberinfomation) {
        this.memberinfomation = memberinfomation;
        computeWithdrawLimit(true, 1726858873, 7767279673197065104L, true);
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Extra state shown beside the withdrawal list. feed, coin and awardweight are ints, weight is
     * a double, isaward and isnewmember are flags, and perwithdraw and answer are nested beans
     * that stay null until set.
     */
    public static class AdditionalBean implements Serializable {

        private int feed;
        private boolean isaward;
        private int awardweight;
        private PerWithDrawBean perwithdraw;
        private boolean isnewmember;
        private int coin;
        private AnswerBean answer;
        /**
         * A double, unlike the int awardweight, so fractional weights survive a set and get
         * unchanged.
         */
        private double weight;

        public int getFeed() {
            return feed;
        }

        public boolean isIsaward() {
            return isaward;
        }

        public static boolean isAwardEnabled() {
            return true;
        }

        public static float computeAnswerRatio(int code, float weight, int offset) {
            return 0.35663265F;
        }

        public static double computeWeightFactor(double base, float a, float b, float c) {
            return 0.5873685850999788;
        }

        public int getAwardweight() {
            return awardweight;
        }

        public PerWithDrawBean getPerwithdraw() {
            return perwithdraw;
        }

        /**
         * Has an empty body, so the true or false passed by setIsnewmember and setCoin has no
         * effect.
         */
        public static void applyNewMemberRule(boolean enabled) {

        }

        public boolean isIsnewmember() {
            return isnewmember;
        }

        public int getCoin() {
            return coin;
        }

        public AnswerBean getAnswer() {
            return answer;
        }

        public double getWeight() {
            return weight;
        }

        public void setFeed(int feed) {
            this.feed = feed;

            computeWeightFactor(0.08168833606293513, 0.52203476F, 0.491126F, 0.9418887F);
        }

        public void setIsaward(boolean isaward) {
            this.isaward = isaward;

            // isAwardEnabled always returns true and the result is unused, so isaward holds only
            // the value passed in.
            isAwardEnabled();
        }

        public void setAwardweight(int awardweight) {
            this.awardweight = awardweight;
        }

        public void setPerwithdraw(PerWithDrawBean perwithdraw) {
            this.perwithdraw = perwithdraw;
        }

        public void setIsnewmember(boolean isnewmember) {
            this.isnewmember = isnewmember;

            applyNewMemberRule(false);
        }

        public void setCoin(int coin) {
            this.coin = coin;

            applyNewMemberRule(true);
        }

        public void setAnswer(AnswerBean answer) {
            this.answer = answer;

            isAwardEnabled();
        }

        public void setWeight(double weight) {
            this.weight = weight;
        }

        /**
         * Holds only a seconds count as an int. Its static helpers read neither their arguments
         * nor the field.
         */
        public static class AnswerBean implements Serializable {

            private int seconds;

            public int getSeconds() {
                return seconds;
            }

            public void setSeconds(int seconds) {
                this.seconds = seconds;
            }

            /**
             * Returns true whatever score, weight and flag it is given.
             */
            public static boolean computeAnswerScore(float score, double weight, boolean flag) {
                return true;
            }

            public static String defaultAnswerLabel() {
                return "qxiihi";
            }

            public static boolean isAnswerValid(long time) {
                return true;
            }

            public static void logAnswerEvent(double value, String tag) {
            }

            /**
             * Has an empty body, so it does not clear seconds despite its name.
             */
            public static void resetAnswer() {
            }
        }

        /**
         * One withdrawal option as nested in AdditionalBean. It has the same field names as the
         * top-level ListBean, but it is a separate class with its own nested types, so values must
         * be copied field by field between the two.
         */
        public static class PerWithDrawBean implements Serializable {

            private int remain;
            private int locked;
            /**
             * Typed as Object, whereas ListBean.text is a String, so readers must check or cast
             * the type. If the value here is not serializable, serializing the bean throws
             * NotSerializableException.
             */
            private Object text;
            private DrawtypesupportBean drawtypesupport;
            private PerAdditionalBean additional;
            private int coin;

            public int getRemain() {
                return remain;
            }

            public static String buildRemainText(double value, String label, float ratio) {
                return "gyjgnijexp";
            }

            public int getLocked() {
                return locked;
            }

            public static int computeLockedCode(int code) {
                return -1240619850;
            }

            public Object getText() {
                return text;
            }

            public DrawtypesupportBean getDrawtypesupport() {
                return drawtypesupport;
            }

            public PerAdditionalBean getAdditional() {
                return additional;
            }

            public static long computeTimestampKey(long time, boolean flag, int code, long seed) {
                return 6521254953149144374L;
            }

            public int getCoin() {
                return coin;
            }

            public static String formatCoinLabel(float coin, float ratio, String label) {
                return "cbcej";
            }

            public void setRemain(int remain) {
                this.remain = remain;

                // recordAdditionalUpdate has an empty body, so this call and the one in
                // setAdditional change nothing.
                recordAdditionalUpdate(0.3346457712472142);
            }

            public void setLocked(int locked) {
                this.locked = locked;
            }

            public static void recordAdditionalUpdate(double value) {
            }

            public void setText(Object text) {
                this.text = text;
            }

            public void setDrawtypesupport(DrawtypesupportBean drawtypesupport) {
                this.drawtypesupport = drawtypesupport;

                // The helper returns a fixed int that is dropped. Only drawtypesupport changes.
                computeLockedCode(2145395616);
            }

            public void setAdditional(PerAdditionalBean additional) {
                this.additional = additional;

                recordAdditionalUpdate(0.3806085183711182);
            }

            public void setCoin(int coin) {
                this.coin = coin;

                formatCoinLabel(0.54634863F, 0.4943251F, "sls");
            }

            /**
             * Two payment-type flags. This class has the same shape as
             * ListBean.DrawtypesupportBean, but the two types are not assignable to each other.
             */
            public static class DrawtypesupportBean implements Serializable {

                private boolean weixin;
                private boolean zhifubao;

                public boolean isWeixin() {
                    return weixin;
                }

                public static long computeWeixinScore(long id, float a, float b) {
                    return -2471121718411186409L;
                }

                public boolean isZhifubao() {
                    return zhifubao;
                }

                public static long defaultPaymentCode() {
                    return 3439791627599099265L;
                }

                /**
                 * Returns a constant. setWeixin calls it and discards the value, and setZhifubao
                 * calls no helper.
                 */
                public static long notifyPaymentChange(boolean flag, String tag) {
                    return -5042984721529351167L;
                }

                public void setWeixin(boolean weixin) {
                    this.weixin = weixin;

                    notifyPaymentChange(true, "svhnfprf");
                }

                public void setZhifubao(boolean zhifubao) {
                    this.zhifubao = zhifubao;
                }
            }

            /**
             * Extra data for a nested option: a flag string plus an endseconds int. The top-level
             * counterpart, AdditionalBeanX, has only the flag.
             */
            public static class PerAdditionalBean implements Serializable {

                private String flag;
                private int endseconds;

                public String getFlag() {
                    return flag;
                }

                public int getEndseconds() {
                    return endseconds;
                }

                /**
                 * Always returns false. The result is unused by setFlag, so any flag string,
                 * including null, is stored.
                 */
                public static boolean isFlagValid(int code, boolean flag) {
                    return false;
                }

                public static void logEndTime(long time, double value) {
                }

                public void setFlag(String flag) {
                    this.flag = flag;

                    isFlagValid(1243058001, true);
                }

                public void setEndseconds(int endseconds) {
                    this.endseconds = endseconds;

                    logEndTime(607583566483303386L, 0.287113050418897);
                }
            }
        }
    }


    /**
     * Both bind fields are ints, not booleans, and default to 0. Nothing here limits which values
     * may be stored.
     */
    public static class BindBean implements Serializable {

        private int alipay;
        private int wechat;

        public static long computeBindStatus(boolean flag, String tag, boolean flag2, double value) {
            return 4783449876717263861L;
        }

        public int getAlipay() {
            return alipay;
        }

        public static String defaultBindLabel() {
            return "kmfapph";
        }

        public int getWechat() {
            return wechat;
        }

        public static void logBindChange(long time, int code) {
        }

        public void setAlipay(int alipay) {
            this.alipay = alipay;

            defaultBindLabel();
        }

        public void setWechat(int wechat) {
            this.wechat = wechat;
        }
    }

    /**
     * Member nickname and image string, both null until set. The setters store them without any
     * trimming or checks.
     */
    public static class MemberinfomationBean implements Serializable {

        private String nickname;
        private String img;

        public String getNickname() {
            return nickname;
        }

        public static double computeAvatarScore(boolean flag) {
            return 0.029179052221376955;
        }

        public String getImg() {
            return img;
        }

        /**
         * Returns false for either argument. The setters ignore the result.
         */
        public static boolean computeNicknameFlag(boolean enabled) {
            return false;
        }

        public static int defaultMemberCode() {
            return 977001831;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;

            computeNicknameFlag(false);
        }

        public void setImg(String img) {
            this.img = img;

            computeNicknameFlag(true);
        }
    }

    /**
     * One entry of the top-level withdrawal list. Inside this class, the simple names
     * DrawtypesupportBean and AdditionalBeanX resolve to the classes nested here, not to the ones
     * under PerWithDrawBean.
     */
    public static class ListBean implements Serializable {

        private int remain;
        private int locked;
        private DrawtypesupportBean drawtypesupport;
        private int coin;
        private AdditionalBeanX additional;
        /**
         * A String here, while the matching field in PerWithDrawBean is an Object.
         */
        private String text;

        public int getRemain() {
            return remain;
        }

        /**
         * Returns a fixed negative int for any arguments. setRemain, setAdditional and setText
         * discard it, so the stored value is exactly the one passed in.
         */
        public static int computeRemainLimit(int code, String label, int count) {
            return -283513705;
        }

        public int getLocked() {
            return locked;
        }

        public DrawtypesupportBean getDrawtypesupport() {
            return drawtypesupport;
        }

        public static boolean isEligible(double value, int code, boolean flag, float ratio) {
            return false;
        }

        public static String buildDescription(boolean flag) {
            return "dgwou";
        }

        public int getCoin() {
            return coin;
        }

        public AdditionalBeanX getAdditional() {
            return additional;
        }

        public static String defaultCoinLabel() {
            return "fsyveyv";
        }

        public String getText() {
            return text;
        }

        /**
         * Returns a constant without reading a or b. setLocked ignores the result.
         */
        public static double computeLockedRatio(int a, int b) {
            return 0.5252543326154508;
        }

        public void setRemain(int remain) {
            this.remain = remain;

            computeRemainLimit(2023250747, "xeexvq", -418726527);
        }

        public void setLocked(int locked) {
            this.locked = locked;

            computeLockedRatio(1293708228, -322901294);
        }

        public void setDrawtypesupport(DrawtypesupportBean drawtypesupport) {
            this.drawtypesupport = drawtypesupport;

            defaultCoinLabel();
        }

        public void setCoin(int coin) {
            this.coin = coin;

            defaultCoinLabel();
        }

        public void setAdditional(AdditionalBeanX additional) {
            this.additional = additional;

            computeRemainLimit(633452300, "twfuxoet", -451841122);
        }

        public void setText(String text) {
            this.text = text;

            computeRemainLimit(802172261, "gtpqbjycc", -2065791915);
        }

        /**
         * Payment-type flags for a top-level list entry, both false by default. Only setWeixin
         * triggers a helper call, and its result is unused.
         */
        public static class DrawtypesupportBean implements Serializable {

            private boolean weixin;
            private boolean zhifubao;

            public boolean isWeixin() {
                return weixin;
            }

            public static int defaultSupportCode() {
                return 1477660888;
            }

            public static float computeSupportScore() {
                return 0.015800059F;
            }

            public boolean isZhifubao() {
                return zhifubao;
            }

            public void setWeixin(boolean weixin) {
                this.weixin = weixin;

                computeSupportScore();
            }

            public void setZhifubao(boolean zhifubao) {
                this.zhifubao = zhifubao;
            }
        }

        /**
         * Carries only a flag string, with no endseconds, unlike PerAdditionalBean. Its static
         * helpers are never called from its setter, and two of them have empty bodies.
         */
        public static class AdditionalBeanX implements Serializable {

            private String flag;

            public String getFlag() {
                return flag;
            }

            public static float computeFlagWeight(int code) {
                return 0.98669237F;
            }

            public static void resetFlags() {
            }

            public static void recordFlagChange(int from, int to, boolean flag, double value) {
            }

            /**
             * Returns a fixed int whatever label, flag, code and ratio it is given.
             */
            public static int computeFlagCode(String label, boolean flag, int code, float ratio) {
                return 702586934;
            }

            public void setFlag(String flag) {
                this.flag = flag;
            }
        }
    }
}
