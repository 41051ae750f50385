/*
 * Models a tree of values rooted at a single ChickBean. The chick carries weight, award and feed
 * values, an AnswerBean with a remaining count and freeze seconds, and an AddtiondrawBean whose
 * MinidrawBean holds coin, text, lock state and two smaller beans. Every nested class is static,
 * so each level can be built on its own and linked in through setters. Most levels override
 * toString to print their primitive and text fields, and any nested bean they print is printed
 * through its own toString.
 */
package cn.evrizo.raise_chicken_lib.bean;

import java.io.Serializable;

public class IndexDataBean implements Serializable {

    @Override
    public String toString() {
        // Prints only the chick field; appending the ChickBean object uses its toString, and a
        // null chick prints as "chick=null".
        StringBuilder sb = new StringBuilder();
        sb.append("IndexDataBean{");
        sb.append("chick=").append(chick);
        sb.append('}');
        return sb.toString();
    }

    private ChickBean chick;

    public ChickBean getChick() {
        return chick;
    }

    public void setChick(ChickBean chick) {
        this.chick = chick;
    }

    /**
     * As a static nested class, a ChickBean can be created without any IndexDataBean instance.
     */
    public static class ChickBean implements Serializable {
        @Override
        public String toString() {
            // Lists weight, isaward, awardweight and feed only; the answer and addtiondraw
            // references are left out, so their contents never show in this output.
            StringBuilder sb = new StringBuilder();
            sb.append("ChickBean{");
            sb.append("weight=").append(weight);
            sb.append(", isaward=").append(isaward);
            sb.append(", awardweight=").append(awardweight);
            sb.append(", feed=").append(feed);
            sb.append('}');
            return sb.toString();
        }


        private double weight;
        private boolean isaward;
        private int awardweight;
        private int feed;
        /**
         * Inside ChickBean the simple name AnswerBean resolves to the nested ChickBean.AnswerBean
         * below, not to the top-level AnswerBean of the same package; code outside must write
         * IndexDataBean.ChickBean.AnswerBean to get this type.
         */
        private AnswerBean answer;
        private AddtiondrawBean addtiondraw;

        public AddtiondrawBean getAddtiondraw() {
            return addtiondraw;
        }

        public AnswerBean getAnswer() {
            return answer;
        }

        public int getAwardweight() {
            return awardweight;
        }

        public int getFeed() {
            return feed;
        }

        public double getWeight() {
            return weight;
        }

        public boolean isIsaward() {
            return isaward;
        }

        public void setAddtiondraw(AddtiondrawBean addtiondraw) {
            this.addtiondraw = addtiondraw;
        }

        public void setAnswer(AnswerBean answer) {
            this.answer = answer;
        }

        public void setAwardweight(int awardweight) {
            this.awardweight = awardweight;
        }

        public void setFeed(int feed) {
            this.feed = feed;
        }

        public void setIsaward(boolean isaward) {
            this.isaward = isaward;
        }

        public void setWeight(double weight) {
            this.weight = weight;
        }

        /**
         * This remain is a separate int from the remain fields in AddtiondrawBean and
         * MinidrawBean, and each one is set on its own.
         */
        public static class AnswerBean implements Serializable {
            @Override
            public String toString() {
                // Prints both ints, so remain 2 and freezeseconds 30 give "AnswerBean{remain=2,
                // freezeseconds=30}".
                StringBuilder sb = new StringBuilder();
                sb.append("AnswerBean{");
                sb.append("remain=").append(remain);
                sb.append(", freezeseconds=").append(freezeseconds);
                sb.append('}');
                return sb.toString();
            }

            private int remain;
            private int freezeseconds;

            public int getFreezeseconds() {
                return freezeseconds;
            }

            public int getRemain() {
                return remain;
            }

            public void setFreezeseconds(int freezeseconds) {
                this.freezeseconds = freezeseconds;
            }

            public void setRemain(int remain) {
                this.remain = remain;
            }
        }

        /**
         * With no toString override here, printing an AddtiondrawBean falls back to Object's form
         * of class name, '@' and hash code.
         */
        public static class AddtiondrawBean implements Serializable {
            private MinidrawBean minidraw;
            private int remain;

            public MinidrawBean getMinidraw() {
                return minidraw;
            }

            public int getRemain() {
                return remain;
            }

            public void setMinidraw(MinidrawBean minidraw) {
                this.minidraw = minidraw;
            }

            public void setRemain(int remain) {
                this.remain = remain;
            }

            public static class MinidrawBean implements Serializable {
                @Override
                public String toString() {
                    // Prints every field and wraps text in single quotes, so a null text shows as
                    // 'null'; additional and drawtypesupport are printed through their own
                    // toString, or as null when unset.
                    StringBuilder sb = new StringBuilder();
                    sb.append("MinidrawBean{");
                    sb.append("coin=").append(coin);
                    sb.append(", remain=").append(remain);
                    sb.append(", text='").append(text).append('\'');
                    sb.append(", locked=").append(locked);
                    sb.append(", additional=").append(additional);
                    sb.append(", drawtypesupport=").append(drawtypesupport);
                    sb.append('}');
                    return sb.toString();
                }

                private int coin;
                private int remain;
                private String text;
                /**
                 * locked is an int rather than a boolean, so any value can be stored; nothing here
                 * limits it to two states.
                 */
                private int locked;
                private AdditionalBean additional;
                private DrawtypesupportBean drawtypesupport;

                public AdditionalBean getAdditional() {
                    return additional;
                }

                public int getCoin() {
                    return coin;
                }

                public DrawtypesupportBean getDrawtypesupport() {
                    return drawtypesupport;
                }

                public int getLocked() {
                    return locked;
                }

                public int getRemain() {
                    return remain;
                }

                public String getText() {
                    return text;
                }

                public void setAdditional(AdditionalBean additional) {
                    this.additional = additional;
                }

                public void setCoin(int coin) {
                    this.coin = coin;
                }

                public void setDrawtypesupport(DrawtypesupportBean drawtypesupport) {
                    this.drawtypesupport = drawtypesupport;
                }

                public void setLocked(int locked) {
                    this.locked = locked;
                }

                public void setRemain(int remain) {
                    this.remain = remain;
                }

                public void setText(String text) {
                    this.text = text;
                }

                public static class AdditionalBean implements Serializable {
                    @Override
                    public String toString() {
                        // Gives "AdditionalBean{flag=N}" with N the stored int, which is 0 if
                        // setFlag was never called.
                        StringBuilder sb = new StringBuilder();
                        sb.append("AdditionalBean{");
                        sb.append("flag=").append(flag);
                        sb.append('}');
                        return sb.toString();
                    }

                    private int flag;

                    public int getFlag() {
                        return flag;
                    }

                    public void setFlag(int flag) {
                        this.flag = flag;
                    }
                }

                public static class DrawtypesupportBean implements Serializable {
                    @Override
                    public String toString() {
                        // Prints both flags, e.g. "DrawtypesupportBean{weixin=true,
                        // zhifubao=false}" when only the first was set to true.
                        StringBuilder sb = new StringBuilder();
                        sb.append("DrawtypesupportBean{");
                        sb.append("weixin=").append(weixin);
                        sb.append(", zhifubao=").append(zhifubao);
                        sb.append('}');
                        return sb.toString();
                    }

                    /**
                     * The two flags are independent; nothing here requires either one to be true.
                     */
                    private boolean weixin;
                    private boolean zhifubao;

                    public boolean isWeixin() {
                        return weixin;
                    }

                    public boolean isZhifubao() {
                        return zhifubao;
                    }

                    public void setWeixin(boolean weixin) {
                        this.weixin = weixin;
                    }

                    public void setZhifubao(boolean zhifubao) {
                        this.zhifubao = zhifubao;
                    }
                }
            }
        }
    }
}
