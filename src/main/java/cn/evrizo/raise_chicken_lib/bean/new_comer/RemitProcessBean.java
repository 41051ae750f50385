/*
 * Describes one step of a remittance progress list: the step number, the text to show, and a
 * status code (-1 submission failed, 1 success, 0 not submitted or under review). Fields can be
 * filled through either constructor or through the setters. The static helpers called along the
 * way return fixed values or do nothing and leave the fields alone.
 */
package cn.evrizo.raise_chicken_lib.bean.new_comer;

import java.io.Serializable;

public class RemitProcessBean implements Serializable {
    private int step;//步骤
    private String content;//要显示的文案
    private int status;//-1-未提提交成功 1-成功 0-未提交或者审核中

    public static long computeRemitKey(boolean flag, String tag, double ratio) {
        return -6243416248126381036L;
    }

    public static boolean checkStepChange(int code, boolean flag, float factor, double ratio) {
        return false;
    }

    public String getContent() {
        return content;
    }

    public int getStatus() {
        return status;
    }

    public int getStep() {
        return step;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setStatus(int status) {
        this.status = status;
        markStatusChanged(-1772971076837576446L);
    }

    public static void markStatusChanged(long seed) {
    }

    public void setStep(int step) {
        this.step = step;
        checkStepChange(1635472174, true, 0.77287585F, 0.7776423276964779);
    }

    /**
     * This form leaves step at its default 0, so it stays 0 until setStep is called.
     */
    public RemitProcessBean(String content, int status) {
        computeRemitKey(false, "ltabe", 0.6948991049944835);
        this.content = content;
        this.status = status;
    }

    /**
     * Sets all three fields. The helper call placed before them changes no state.
     */
    public RemitProcessBean(int step, String content, int status) {
        markStatusChanged(-2544169616796629992L);
        this.step = step;
        this.content = content;
        this.status = status;
    }

    public static void touchRemitState() {
    }
}
