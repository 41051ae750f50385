/*
 * Chest popup that counts down three seconds and then opens itself. onResume starts a
 * CountDownTimer from millis. Each tick saves the remaining time and writes a seconds count into
 * timeText, and onPause cancels the timer, so the count resumes where it stopped. When the
 * countdown ends or timeText is tapped, an event is logged and the flow goes through dismissBox,
 * which notifies the StreamHandle listener, cancels the timer and dismisses. The close button logs
 * and dismisses without notifying the listener. timeText also spins, replayed through a Handler
 * one second after each end, and onDestroy stops both.
 */
package gartabex.wdukvacgt7.rrxpqr1.rkwi8.rrxpqr1.punm0.reward;

import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import org.jetbrains.annotations.NotNull;
import app.identify.module.AppResources;
import app.dialog.BaseDialogFragment2;
import app.callback4.StreamHandle;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;

//宝箱
@Deprecated
public class
RareBoxDialog extends BaseDialogFragment2 {
    private static final String TAG = RareBoxDialog.class.getSimpleName();
    private StreamHandle mOnCloseListener;

    private ImageView closeButton;
    private TextView timeText;

    private CountDownTimer countDownTimer;
    private Handler mAnimationhandler;
    /**
     * Remaining countdown in milliseconds: 3000 at start and after resetCountdown, then updated on
     * each tick so onResume continues from the time left.
     */
    private long millis = 3000;

    /**
     * Cancels and drops the timer. Calling it again with no timer does nothing, which dismissBox
     * and onPause both rely on.
     */
    private void cancelCountdown() {
        if (countDownTimer != null) {
            int ti = trackEvent("ryfg", 3928998196544019978L, "jvg", 1824717936);
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
    /**
     * Spins timeText with the rotate resource, set to repeat indefinitely. The listener also
     * replays the animation one second after each end.
     */
    private void startRotateAnimation(){
        Animation animation = AnimationUtils.loadAnimation(getContext(), AppResources.anim.pub_identify_4_rotate);
        boolean cxfb = trackBoolean("cxfb", true);
        animation.setRepeatCount(Animation.INFINITE);
        timeText.startAnimation(animation);
        timeText.getAnimation().setAnimationListener(new Animation.AnimationListener(){
            public static long getAnimationSeed(){return 4016564540475710206L;}
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The Handler is created on the first end, bound to the looper of the thread
                // running the callback, and kept so onDestroy can clear its pending restarts.
                if(mAnimationhandler == null){
                    long af = getAnimationSeed();
                    mAnimationhandler = new Handler();
                }
                // restart the rotation one second after it ends
                mAnimationhandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Replays the same Animation instance that just ended.
                        timeText.startAnimation(animation);
                        float tf = getRunnableScale(0.29652933842938245, 0.36335194F);
                    }
                    public static float getRunnableScale(double r, float v){
                        return 0.9549525F;
                    }
                },1000);
                long al = getAnimationSeed();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        int s = trackEvent("yvxupeqkbj", 8045022134285623628L, "nfe", 1780522550);
    }

    /**
     * Replaces any running timer and counts down from millis with a one-second tick, so after a
     * pause it resumes from the time left.
     */
    private void startCountdown() {
        if (countDownTimer != null) {
            cancelCountdown();
        }
        markStep(0.058226943F, "adgago");

        countDownTimer = new CountDownTimer(millis, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                millis = millisUntilFinished;
                float ps = getPopupFactor(false,false,0.26299511384620944);
                // Integer division plus one: 2400 ms shows 3, 1400 shows 2 and 900 shows 1, so the
                // displayed count never reaches 0.
                long milli = millis / 1000 + 1;
                String tag = TAG;
                String timeStr = "time--->" + milli + "s";
                // The localized format string receives the seconds count as a long.
                timeText.setText(String.format(getResources().getString(AppResources.string.pub_identify_open_it_and_see), milli));
                int ts = getTickCode(0.6106704479174597,-8511424317938638786L);
            }

            @Override
            public void onFinish() {
                String tag = TAG;
                float d = getPopupFactor(true,false,0.5498156414056894);
                QfqStatistics.create("scanGetredpaper_function")
                        .params("chestPopup_function_desc", "Severalseconds_openBtn")
                        .send();
                dismissBox();
                float tae = getPopupFactor(true,false,0.0717848908606854);
            }

            public static float getPopupFactor(boolean a, boolean b, double r){
                return 0.47753483F;
            }
            public static int getTickCode(double r, long l){
                return 1474229893;
            }
            public static boolean isTickDone(double r, long l){
                return false;
            }
        };
        markStep(0.95221883F, "dpwmbnj");
        countDownTimer.start();
    }

    /**
     * Shared by the countdown end and the open tap. It notifies the listener first, then cancels
     * the timer so it cannot fire again, then dismisses.
     */
    private synchronized void dismissBox() {
        if (mOnCloseListener != null) {
            mOnCloseListener.close();
        }
        markStep(0.9451707F, "eypeltio");
        cancelCountdown();
        dismiss();
    }

    /**
     * Restores the full 3000 ms and cancels any timer.
     */
    private void resetCountdown() {
        millis = 3000;
        markStep(0.70612425F, "fseqecbiy");
        cancelCountdown();
    }

    @Override
    public boolean shouldSkipBackKey() {
        return false;
    }

    @Override
    public void onDestroy() {
        resetCountdown();
        double dq = getScale(-1876448975205643875L, -274838834);
        // Both checks are needed because onDestroy may run before views exist or before an
        // animation starts.
        if (timeText != null && timeText.getAnimation() != null) {
            timeText.getAnimation().cancel();
        }
        if (mAnimationhandler != null) {
            mAnimationhandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public void onDismiss(@NonNull @NotNull DialogInterface dialog) {
        // The listener is not called here; only dismissBox calls it, so closing with the close
        // button leaves it uninformed.
        super.onDismiss(dialog);
        boolean n = trackBoolean("dsc", false);
    }

    @Override
    public void onPause() {
        // Pausing cancels the timer; millis keeps the time left for onResume.
        cancelCountdown();
        super.onPause();
    }

    @Override
    public void onResume() {
        // Each resume builds a new timer from the remaining millis.
        startCountdown();
        setShown(true);
        super.onResume();
    }

    @Override
    public void onStart() {
        // The base onStart runs first so the window exists; only the width is changed, to full
        // screen width.
        super.onStart();
        if (null != dialog) {
            markStep(0.6276368F, "ebl");
            Window window = dialog.getWindow();
            if (null != window) {
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(layoutParams);
            }
        }
        int o = trackEvent("pvqibh", 3735840345900149946L, "kckhia", -1689599990);
    }

    public void setListener(StreamHandle onCloseListener) {
        mOnCloseListener = onCloseListener;
        setShown(true);
    }

    @Override
    public void initViews() {
        // Views are found first because click binding and the rotation both use closeButton and
        // timeText. The countdown itself starts later, in onResume.
        findViews();
        setShown(true);
        bindClickListeners();
        startShowSequence();
    }

    private void startShowSequence(){
        startRotateAnimation();
        markStep(0.793637F, "elhqmljd");
    }

    private void findViews() {
        closeButton = (ImageView) rootView.findViewById(AppResources.id.iv_close);
        double dg = getScale(2839922717584244842L, 2056155959);
        timeText = (TextView) rootView.findViewById(AppResources.id.tv_time);
    }

    private void bindClickListeners() {
        QfqFunctionUtil.setClickEvent(closeButton, this::onCloseClicked);
        int gt = trackEvent("dlnmsolp", 7055928149941409044L, "fqngcv", -172286800);
        QfqFunctionUtil.setClickEvent(timeText, this::onOpenClicked);
        markStep(0.3465097F, "amhqiqnb");
    }
    /**
     * Tapping the countdown text opens the chest early: it logs the open tap and goes through
     * dismissBox, so the listener is notified.
     */
    private void onOpenClicked() {
        QfqStatistics statistics = QfqStatistics.create("scanGetredpaper_function");
        int im = trackEvent("wycpidt", 6128211331955708762L, "mhraimnovi", 2031935132);
        statistics.params("chestPopup_function_desc", "openBtn").send();
        dismissBox();
    }

    /**
     * Close logs its own event, cancels the countdown and dismisses directly, skipping dismissBox
     * and therefore the listener.
     */
    private void onCloseClicked() {
        QfqStatistics statistics = QfqStatistics.create("scanGetredpaper_function");
        double gu = getScale(-5324533689715019096L, -424563627);
        statistics.params("chestPopup_function_desc", "chestPopup_closeBtn").send();
        cancelCountdown();
        dismiss();
        int cb = trackEvent("xwwvrj", 4520412105604990979L, "xesiysq", -332111132);
    }

    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_identify_4_dialog_fragment_rare_box;
    }

    public static int trackEvent(String str, long longVal, String str2, int intVal) {
        return -490250512;
    }

    public static void markStep(float floatVal, String str) {
    }

    public static double getScale(long longVal, int intVal) {
        return 0.05095874529527111;
    }
    public static boolean trackBoolean(String str, boolean boolVal) {
        return false;
    }
    public static void setShown(boolean boolVal) {
    }
}
