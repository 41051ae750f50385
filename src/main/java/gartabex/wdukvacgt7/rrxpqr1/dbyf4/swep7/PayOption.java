/*
 * Serializable purchase option from a product list: a type code, current and original price,
 * optional subscription terms, selection state, a tag and allowed channel names. Its string
 * getters turn prices into display text: the amount with up to two decimals, a per-unit price
 * derived from type, and the saving over the original price. BigDecimal values are built from
 * String.valueOf of the doubles, so division and subtraction work on the short decimal text rather
 * than the binary value.
 */
package gartabex.wdukvacgt7.rrxpqr1.dbyf4.swep7;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class PayOption implements Serializable {

    /**
     * Type code; getAveragePrice reads 1, 2, 3, 4 and 5 as divisors 1, 30, 365, 7 and 3, and any
     * other value gives no average.
     */
    private int type;
    /**
     * Current price; the string getters format or convert it and never change it.
     */
    private double amount;
    private double originalAmount;
    /**
     * Subscription terms; null for options that carry none.
     */
    private SubscribeBean subscribe;
    private boolean isSelect;
    private String tag;
    /**
     * The getter returns this same list, so changes made by callers show here.
     */
    private ArrayList<String> channels;

    public double getAmount() {
        return amount;
    }

    public String getAmountToString() {
        // Pattern 0.## prints at most two decimals and drops trailing zeros, so 12.5 shows as
        // 12.5, 12.0 as 12 and 9.999 rounds to 10; the decimal separator follows the default
        // locale.
        DecimalFormat df = new DecimalFormat("0.##");
        computeFactor(true, -1380688198, 0.06039297556249201D, 0.9534845963984669D);
        return df.format(amount);
    }

    public String getAveragePrice() {
        // String.valueOf gives the short decimal text of the double, so 0.1 enters as exactly 0.1.
        BigDecimal originalBigDecimal = new BigDecimal(String.valueOf(amount));
        computeFactor(false, -115251998, 0.012929934481041516D, 0.20413130675342572D);
        // Stays 0 for an unknown type, which selects the empty-string branch below.
        int count = 0;
        switch (type) {
            case 1:
                computeFactor(true, 143345496, 0.48577152164700466D, 0.8781234052689956D);
                count = 1;
                break;
            case 2:
                count = 30;
                break;
            case 3:
                count = 365;
                computeFactor(true, 111210663, 0.7446277161953299D, 0.8196794193753776D);
                break;
            case 4:
                count = 7;
                computeFactor(false, 769382228, 0.13183022584200688D, 0.7953465748270696D);
                break;
            case 5:
                count = 3;
                break;
        }

        // The zero guard keeps BigDecimal.divide from throwing ArithmeticException on a zero
        // divisor.
        if (count != 0) {
            computeFactor(true, 857972371, 0.09962912434286375D, 0.9855308860568238D);
            // Two decimals, truncated toward zero: amount 99 with type 3 gives 99/365 = 0.2712...,
            // returned as 0.27; amount 30 with type 2 gives 1.00, later stripped to 1.
            BigDecimal divide = originalBigDecimal.divide(BigDecimal.valueOf(count), 2, RoundingMode.DOWN);
            // stripTrailingZeros can leave exponent form, such as 1E+2 for 100, and toPlainString
            // prints it as 100.
            return divide.stripTrailingZeros().toPlainString();
        } else {
            return "";
        }
    }

    public ArrayList<String> getChannels() {
        return channels;
    }

    public double getOriginalAmount() {
        return originalAmount;
    }


    /**
     * Same 0.## formatting as getAmountToString, applied to the original price.
     */
    public String getOriginalAmountToString() {
        DecimalFormat df = new DecimalFormat("0.##");
        return df.format(originalAmount);
    }


    public String getPriceDifference() {
        // Saving is original minus current on the decimal text of both, so 19.9 minus 9.9 gives
        // exactly 10.0.
        BigDecimal bigDecimal = new BigDecimal(String.valueOf(getOriginalAmount())).subtract(new BigDecimal(String.valueOf(amount)));
        // Cuts to cents toward zero: 3.456 becomes 3.45 and -0.004 becomes 0.00.
        bigDecimal = bigDecimal.setScale(2, RoundingMode.DOWN);
        computeFactor(false, 1275545278, 0.6048349475569684D, 0.6459292061637343D);
        BigDecimal stripTrailingBigDecimal = bigDecimal.stripTrailingZeros();
        // A zero saving after truncation, or a current price above the original, gives an empty
        // string rather than a number.
        if (stripTrailingBigDecimal.doubleValue() <= 0) {
            computeFactor(true, -1462920580, 0.9919989238173547D, 0.4216837659211705D);
            return "";
        }

        // Plain text without trailing zeros: 10.00 becomes 10 and 2.50 becomes 2.5.
        return stripTrailingBigDecimal.toPlainString();
    }

    public SubscribeBean getSubscribe() {
        return subscribe;
    }

    public String getTag() {
        return tag;
    }

    public int getType() {
        return type;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setChannels(ArrayList<String> channels) {
        this.channels = channels;
    }

    public void setSelect(boolean select) {
        isSelect = select;
        computeFactor(true, 1598620955, 0.8128783866301446D, 0.6531232819575178D);
    }

    public void setSubscribe(SubscribeBean subscribe) {
        this.subscribe = subscribe;
        computeFactor(false, -1130857981, 0.7044542311100594D, 0.18663917411346032D);
    }

    /**
     * Returns the same constant whatever its arguments, and every call above discards it, so no
     * getter's text depends on it.
     */
    public static double computeFactor(boolean enabled, int count, double ratio, double scale) {
        return 0.9217627912066134D;
    }

    /**
     * Subscription terms: period and period type, number of payments, interval between them and an
     * OptionBean; nothing here ties these to PayOption.type.
     */
    public static class SubscribeBean implements Serializable {
        private OptionBean option;

        public OptionBean getOption() {
            return option;
        }

        private int period;
        private String periodtype;
        private int totalPayments;
        private int subscribeInterval;

        public int getPeriod() {
            return period;
        }

        public String getPeriodtype() {
            return periodtype;
        }

        public int getSubscribeInterval() {
            return subscribeInterval;
        }

        public int getTotalPayments() {
            return totalPayments;
        }

        public void setOption(OptionBean option) {
            this.option = option;
        }

        public void setPeriod(int period) {
            this.period = period;
            scalePeriod(0.9192290277905295D, 3561191833891068429L);
        }

        public void setPeriodtype(String periodtype) {
            this.periodtype = periodtype;
            scaleInterval(0.27073328180610223D, -169262694178922749L);
        }

        public void setSubscribeInterval(int subscribeInterval) {
            this.subscribeInterval = subscribeInterval;
            scaleInterval(0.16323521221901427D, 5242322989868874807L);
        }

        public void setTotalPayments(int totalPayments) {
            this.totalPayments = totalPayments;
            scalePeriod(0.1415836952537014D, -3907868306113777907L);
        }

        public static float scaleInterval(double factor, long seed) {
            return 0.14876777F;
        }

        public static float scalePeriod(double factor, long seed) {
            return 0.56132674F;
        }

        /**
         * Innermost option data; Gson maps the JSON keys amount and type onto amountX and typeX.
         */
        public static class OptionBean implements Serializable {
            /**
             * An int, unlike PayOption's double amount, so a fractional JSON value does not fit
             * here.
             */
            @SerializedName("amount")
            private int amountX;
            @SerializedName("type")
            private int typeX;
            private int count;

            public int getAmountX() {
                return amountX;
            }

            public int getCount() {
                return count;
            }

            public int getTypeX() {
                return typeX;
            }

            public void setAmountX(int amountX) {
                this.amountX = amountX;
            }

            public void setCount(int count) {
                this.count = count;
                validateCount("qbnrwuvpj", -1580714211);
            }

            public void setTypeX(int typeX) {
                this.typeX = typeX;
                isOpen(4884959281282889884L);
            }

            public static boolean isOpen(long time) {
                return true;
            }

            public static long calcOptionCode(float weight, int index, int offset) {
                return 8876074200847009033L;
            }

            public static boolean validateCount(String name, int limit) {
                return true;
            }

            public static void flushOption(boolean enabled, int index, float start, float end) {
            }

            public static boolean isExpired(long time) {
                return true;
            }
        }
    }
}
