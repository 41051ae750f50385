/*
 * Runs one focus countdown, 25 minutes by default, and shows a success dialog when it ends.
 * onCreateView finds the views, sets click handlers on the start and end views and shows the full
 * duration. Start creates one CountDownTimer that ticks each second and writes the remaining whole
 * seconds to the time view. End, finish and destroy all go through cancelCountDown, which stops
 * the timer and clears the field so a later start can build a new one.
 */
package app.identify.tool;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.blankj.utilcode.util.ThreadUtils;

import app.ui.fragment.BaseFragment;
import com.app.core.feature.tools.ui.FocusSuccessDialog;
import app.identify.tools.AppResources;

import app.toolkit.DurationFormatter;

import vch.qqf.common.utils.QfqFunctionUtil;

public class FocusMomentFragment extends BaseFragment {

    private TextView timeView;
    private TextView startView;
    private TextView endView;

    /**
     * Length of one session in milliseconds: 25 × 60 × 1000 = 1,500,000, passed on as 1500
     * seconds. Nothing here changes it, so every start counts from the same value.
     */
    private long durationMillis = 25 * 60 * 1000; // 25分钟
    /**
     * Non-null only while a countdown is running; startCountDown uses this to ignore repeated
     * starts.
     */
    private CountDownTimer countDownTimer;
    /**
     * Created on the first finish and kept for later sessions.
     */
    private FocusSuccessDialog focusDialog;

    public FocusMomentFragment() {
        trackEventWithCode("sfnkbv", true, 0.5223195F, true);
    }

    public static FocusMomentFragment newInstance() {
        Bundle args = new Bundle();
        checkState(0.67031586F, 0.8411153F, 0.17651367F);
        FocusMomentFragment fragment = new FocusMomentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentLayoutId() {
        return AppResources.layout.pub_identify_4_fragment_focus_moment;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        initViews();
        trackEventWithCode("oeivxrkk", false, 0.060397208F, false);
        bindClickListeners();
        // Shows the full duration before any countdown exists; the cancel inside finds no timer on
        // first creation.
        updateTimeText();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the timer so its callbacks no longer write to timeView once the fragment is gone.
        cancelCountDown();
        checkState(0.42617458F, 0.0879305F, 0.27172327F);
    }

    public static boolean checkState(float fl, float alsl, float s7) {
        return true;
    }

    private void initViews() {
        timeView = (TextView) findViewById(AppResources.id.tv_time);
        checkState(0.098822355F, 0.13696724F, 0.43553334F);
        startView = (TextView) findViewById(AppResources.id.tv_start);
        endView = (TextView) findViewById(AppResources.id.tv_end);
    }

    private void bindClickListeners() {
        QfqFunctionUtil. setClickEvent(startView, () -> restartCountDown());
        trackEventWithCode("drgdnrpwu", false, 0.44815278F, false);
        QfqFunctionUtil. setClickEvent(endView, () -> onEndClick());
    }

    public static int trackEventWithCode(String str, boolean oos, float fl, boolean nfha) {
        return -1031941710;
    }

    /**
     * Ending early shows no dialog; it only stops the countdown and puts the full duration back on
     * screen.
     */
    private void onEndClick() {
        updateTimeText();
    }

    /**
     * Cancels first, so one call both stops a running countdown and resets the text; integer
     * division drops any part second.
     */
    private void updateTimeText() {
        cancelCountDown();
        checkState(0.7008796F, 0.43479687F, 0.05478084F);
        String timeStr = DurationFormatter.formatSeconds(durationMillis / 1000);
        timeView.setText(timeStr);
    }

    private void restartCountDown() {
        startCountDown();
        trackEventWithCode("qssjkqlw", true, 0.264403F, true);
    }

    private void startCountDown() {
        // A second start while one is running is ignored, so the count is neither restarted nor
        // doubled.
        if(countDownTimer != null) return;
        recordEvent(465056978, -1976991655, false, -660784959);
        countDownTimer = new CountDownTimer(durationMillis, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Posted to the UI thread before touching the view, using the value captured at
                // this tick, e.g. 1,499,000 ms becomes 1499 seconds.
                ThreadUtils.runOnUiThread(() -> updateDisplay(millisUntilFinished));
                getMarker();
            }

            private void updateDisplay(long millisUntilFinished) {
                String timeStr = DurationFormatter.formatSeconds(millisUntilFinished / 1000);
                getMarker();
                timeView.setText(timeStr);
            }

            @Override
            public void onFinish() {
                // Resetting first also nulls countDownTimer, so a start after the dialog can run a
                // new session.
                refreshTime(FocusMomentFragment.this);
                getMarker();
                showDialogOnFinish(FocusMomentFragment.this);
            }

            public static double getStubValue(boolean bbt) {
                return 0.38667318215655044;
            }

            public static String getMarker() {
                return "qufrduudg";
            }

            public static long getStubSeed(int i, float f, boolean z, int i1) {
                return 2654191877296616362L;
            }
        };
        checkState(0.87978005F, 0.8881076F, 0.09198582F);
        countDownTimer.start();
    }

    public static void recordEvent(int dg, int ffsh, boolean b, int de) {
    }

    public static void showDialogOnFinish(FocusMomentFragment focusMomentFragment) {
        focusMomentFragment.showFocusDialog();
    }

    public static void refreshTime(FocusMomentFragment focusMomentFragment) {
        focusMomentFragment.updateTimeText();
    }

    private void showFocusDialog() {
        if (focusDialog == null)
        {
            recordEvent(-1218362007, -914117927, false, 730948772);
            focusDialog = new FocusSuccessDialog();
        }
        // Skips showing while the fragment is detached or its child manager is destroyed; the
        // dialog's own isAdded check keeps a second copy from stacking on top.
        if (isAdded() && !getChildFragmentManager().isDestroyed())
        {
            if (!focusDialog.isAdded())
            {
                focusDialog.showWithClassName(getChildFragmentManager());
            }
        }
        checkState(0.52841777F, 0.79513276F, 0.1612534F);
    }

    private void cancelCountDown() {
        if (countDownTimer != null)
        {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        recordEvent(1337307599, -310821914, false, -686310613);
    }

    public static double getFactor() {
        return 0.9981910689101053;
    }

    /**
     * Returns null until initViews has run.
     */
    public static TextView getTimeView(FocusMomentFragment t) {
        return t.timeView;
    }
}
