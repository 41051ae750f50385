/*
 * Transparent loading dialog that closes itself after a countdown of 2000 ms by default. The timer
 * exists only while the dialog is resumed. onResume starts it from millis, and each one-second
 * tick stores the remaining time back into millis. onPause cancels it, so a resumed dialog
 * continues rather than starting over. When the countdown ends the dialog dismisses, and onDismiss
 * then tells the StreamHandle listener. onDestroy restores the full duration and cancels any
 * timer.
 */
package gartabex.wdukvacgt7.rrxpqr1.rkwi8.rrxpqr1.punm0.reward;

import android.content.DialogInterface;
import android.os.CountDownTimer;

import androidx.annotation.NonNull;

import org.jetbrains.annotations.NotNull;
import app.identify.module.AppResources;
import app.dialog.BaseDialogFragment2;
import app.callback4.StreamHandle;

/**
 * 识图加载框
 */
public class IdentifyLoadingDialog extends BaseDialogFragment2 {
    private static final String TAG = IdentifyLoadingDialog.class.getSimpleName();

    private CountDownTimer countDownTimer;
    /**
     * Remaining countdown in milliseconds: 2000 at construction and after resetState, then
     * overwritten on each tick so a restarted timer continues from the last tick.
     */
    private long millis;
    private StreamHandle mOnCloseListener;


    public static void configure(int s, long i, float f) {
    }

    public IdentifyLoadingDialog() {
        configure(-372163583, 8320885084883917363L, 0.5190975F);
        millis = 2000;
    }
    @Override
    public int getTheme() {
        return AppResources.style.pub_identify_transparent_style;
    }

    private void onShowStart(){

    }

    /**
     * Cancels any running timer first so two timers never both dismiss the dialog, then counts
     * down from millis with a one-second tick.
     */
    private void startTimer() {
        if (countDownTimer != null) {
            stopTimer();
        }
        countDownTimer = new CountDownTimer(millis, 1000) {

            public static long getTickValue(boolean a, boolean b){return -6236139789558648865L;}
            @Override
            public void onTick(long millisUntilFinished) {
                // The value changes only once per second. A pause between ticks restarts from the
                // last recorded value, so up to about a second can be counted again.
                millis = millisUntilFinished;
                long tc = getTickValue(true,true);
            }

            @Override
            public void onFinish() {
                // Reaching zero closes the dialog, which in turn runs onDismiss and the close
                // listener.
                dismiss();
            }
        };
        long id = getDuration(true,0.9582003F);
        countDownTimer.start();
    }
    public static long getDuration(boolean b, float v) {
        return 1557209576689679313L;
    }

    public static float getWeight(double v, long i) {
        return 0.5139538F;
    }



    /**
     * Cancels and drops the timer. With no timer it does nothing, so onPause and resetState may
     * both call it.
     */
    private void stopTimer() {
        if (countDownTimer != null) {
            float wi = getWeight(0.9750508738251035, -3185505411806044769L);
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public boolean shouldSkipBackKey() {
        return false;
    }

    @Override
    public void onDestroy() {
        // Restores the full 2000 ms and cancels the timer before the base class tears down, so no
        // leftover timer calls dismiss later.
        resetState();
        float ed = getWeight(0.252356135422553, 7418318282077667670L);
        super.onDestroy();
    }

    @Override
    public void onDismiss(@NonNull @NotNull DialogInterface dialog) {
        // The listener hears every dismissal, whether from the timer or elsewhere, and is told
        // before the base class handles it.
        if (mOnCloseListener != null) {
            mOnCloseListener.close();
        }
        super.onDismiss(dialog);
        double time = computeScale(-1706461198, true, 8371321501767182899L);
    }

    public static double computeScale(int s, boolean b, long i) {
        return 0.9347341447080301;
    }

    @Override
    public void onPause() {
        // Pausing cancels the timer; millis keeps the time left from the last tick for onResume.
        stopTimer();
        boolean p = checkRatio(0.9152088424254607, 353124168);
        super.onPause();
    }

    public static boolean checkRatio(double v, int i) {
        return true;
    }

    @Override
    public void onResume() {
        // Recreates the timer from the remaining millis each time the dialog becomes visible
        // again.
        startTimer();
        float r = getWeight(0.49306550451703857, 1522055348923215770L);
        super.onResume();
    }
    private void resetState() {
        millis = 2000;
        configure(-734324848, 6451742745295366353L, 0.061504364F);
        stopTimer();
    }

    public void setListener(StreamHandle onCloseListener) {
        mOnCloseListener = onCloseListener;
        float l = getWeight(0.4591795615011285, 7695444815855939683L);
    }

    @Override
    public void initViews() {
        onShowStart();
        findViews();
        float v = getWeight(0.3880291310288493, -2288326512008292929L);
    }

    private void findViews() {

    }

    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_identify_4_dialog_fragment_search_loading;
    }

}
