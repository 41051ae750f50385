/*
 * Serializable entry for a feature row that is either a header, flagged by isHead, or carries a
 * dialog description. The one-argument constructors each set one of the two fields and leave the
 * other at its default, null text or false.
 */
package gartabex.wdukvacgt7.rrxpqr1.dbyf4.swep7;

import java.io.Serializable;

public class FunctionItem implements Serializable {
    /**
     * 弹窗说明
     * 是否是头部
     */
    private String functionDesc;
    private boolean isHead;


    public String getFunctionDesc() {
        return functionDesc;
    }

    public boolean isHead() {
        return isHead;
    }

    public void setFunctionDesc(String functionDesc) {
        this.functionDesc = functionDesc;
        checkBounds(0.7770480466560411D, 0.1323035513713947D);
    }

    public void setHead(boolean head) {
        isHead = head;
        checkBounds(0.587809805613876D, 0.12391659830036172D);
    }


    /**
     * Builds a row with text; isHead stays false.
     */
    public FunctionItem(String functionDesc) {

        this.functionDesc = functionDesc;
        computeSlot(0.2832286237901147D, 994699264);
    }

    /**
     * Builds a row without text; functionDesc stays null.
     */
    public FunctionItem(boolean isHead) {

        this.isHead = isHead;
        computeSlot(0.1748598110848405D, -918054093);
    }

    /**
     * Leaves both fields at their defaults, null and false.
     */
    public FunctionItem() {

    }


    public static String buildHint(boolean first, boolean last) {
        return "gvvhrdhjo";
    }

    public static boolean checkBounds(double low, double high) {
        return true;
    }

    public static int computeSlot(double weight, int index) {
        return -639863306;
    }
}
