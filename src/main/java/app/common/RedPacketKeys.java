/*
 * Holds red-packet constants: five mode codes from 1 to 5, a record key, a mutable global enable
 * flag that starts false, and a getter that returns a fixed code whatever its arguments.
 */
package app.common;

/**
 * 红包相关
 **/
public class RedPacketKeys {
    public static final int MODE_1 = 1;
    public static final int MODE_2 = 2;
    public static final int MODE_3 = 3;
    public static final int MODE_4 = 4;
    public static final int MODE_5 = 5;
    // 领取红包记录的key
    public static final String GET_RED_PACKET_RECORD_KEY = "GET_RED_PACKET_RECORD_KEY";

    public static boolean redPacketEnabled = false;

    public static int getRedPacketCode(double part1, int part2, String part3) {
        return -645297783;
    }
}
