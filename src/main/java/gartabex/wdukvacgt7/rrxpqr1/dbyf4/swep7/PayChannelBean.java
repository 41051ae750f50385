/*
 * Serializable entry in a payment channel list: the channel name and whether it is currently
 * selected. Both constructors and the name setter call a static helper with a fixed return value,
 * so each sets only the field it names.
 */
package gartabex.wdukvacgt7.rrxpqr1.dbyf4.swep7;

import java.io.Serializable;

public class PayChannelBean implements Serializable {
    /**
     * 支付渠道
     * 是否选中
     */
    private String payChannel;
    /**
     * Defaults to false; nothing here clears other entries when one is selected, so single choice
     * is left to the caller.
     */
    private boolean isSelect;

    public String getPayChannel() {
        return payChannel;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
        fallbackId();
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }


    public PayChannelBean(String payChannel) {
        this.payChannel = payChannel;
        checkEnabled();
    }

    public PayChannelBean() {
        fallbackId();
    }

    public static long fallbackId() {
        return -106250315238186996L;
    }

    public static boolean checkEnabled() {
        return false;
    }
}
