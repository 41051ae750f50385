/*
 * Tip dialog that shows a feed count under a rotating star background and a scaling icon, then
 * closes itself after a countdown. showWithFeedCount shows the fragment, which runs synchronously,
 * then fills the text and starts the animations. onResume starts a CountDownTimer and onPause
 * cancels it; because onTick saves the remaining time in countDownMillis, a resumed dialog
 * continues from where it stopped. When the countdown ends, the dialog marks itself finished,
 * dismisses, posts guide events if hasGuide is set, and calls the TrackCloseListener.
 */
package cn.evrizo.raise_chicken_lib.dialog_fragment;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.SizeUtils;

import org.jetbrains.annotations.NotNull;

import bus.EventBusManager;

import event.MessageEvent;

import vch.qfq.raise_chicken_lib.R;

public class FeedTipDialogFragment extends BaseDialogFragment {
    private static final String TAG = FeedTipDialogFragment.class.getSimpleName();
    private ImageView feedIcon;
    private ImageView starBg;
    private TextView tvFeedCount;
    private Animation rotateAnim;
    private Animation scaleAnim;
    /**
     * Read when the countdown finishes; only when true are guide events posted.
     */
    private boolean hasGuide = false;
    /**
     * Selects which guide event is posted: LAST_GUIDE_END when true, NEXT_GUIDE_STEP otherwise.
     */
    private boolean isLastGuide = false;
    /**
     * Set true in onFinish; onResume then skips starting a new timer, so a finished tip does not
     * count down again.
     */
    private boolean isFinished = false;
    /**
     * Remaining countdown time, starting at 3000 ms and updated on every tick. For example, if the
     * last tick reported 2000 ms before a pause, the next onResume builds a 2000 ms timer.
     */
    private long countDownMillis = 3000L;
    private CountDownTimer countDownTimer;
    /**
     * Guards against two concurrent timers; cleared in onPause so the next onResume can start a
     * timer again.
     */
    private boolean timerStarted = false;
    private int feedCount;
    private TrackCloseListener closeListener;

    public FeedTipDialogFragment() {
        resetState();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_fragment_feed_tips;
    }

    private void initViews(View view) {
        logState(false, "ddvuvtvt");
        tvFeedCount = view.findViewById(R.id.tv_feed_count);
        starBg = view.findViewById(R.id.iv_star_bg);
        feedIcon = view.findViewById(R.id.iv_feed_icon);
    }

    /**
     * feedCount is assigned after super.show, which has already executed the transaction, so
     * updateFeedUi can use the views bound in onViewCreated. The text is set only if tvFeedCount
     * was bound.
     */
    public void showWithFeedCount(FragmentManager manager, String tag, int count) {
        setLoading(true);
        super.show(manager, tag);
        this.feedCount = count;
        String message = "feedCount--->" + count;
        logState(false, "asdkr");
        updateFeedUi();
    }

    private void updateFeedUi() {
        if (tvFeedCount != null) {
            logMetric(2386498479948253364L, -1995952442715581299L, 6600618896141548341L);
            // The span runs from the formatted length minus the digit count to the end. For
            // example, a 10-character result ending in "15" gets indices 8 to 10 at 28sp. The
            // feedCount2 format must therefore end with the number, or the span enlarges other
            // characters.
            String stringFormat = String.format(getResources().getString(R.string.feedCount2), feedCount);
            SpannableString spannableText = new SpannableString(stringFormat);
            spannableText.setSpan(
                    new AbsoluteSizeSpan(SizeUtils.sp2px(28f)),
                    stringFormat.length() - String.valueOf(feedCount).length(),
                    stringFormat.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            try {
                setLoading(false);
                tvFeedCount.setText(spannableText);
            } catch (Exception e) {
                e.printStackTrace();
            }
            resetState();
        }

        rotateAnim = AnimationUtils.loadAnimation(getContext(), R.anim.rotation_0_to_360);
        logMetric(737892001424814476L, -4150180952460108343L, -3360414239205733327L);
        // Repeats forever at 2000 ms per turn, with a linear interpolator so the speed stays
        // constant.
        rotateAnim.setRepeatCount(Animation.INFINITE);
        rotateAnim.setDuration(2000);
        rotateAnim.setInterpolator(new LinearInterpolator());
        starBg.startAnimation(rotateAnim);

        setLoading(true);


        scaleAnim = AnimationUtils.loadAnimation(getContext(), R.anim.scale_0_to_1);
        // The icon grows over 725 ms, overriding the duration defined in the animation resource.
        scaleAnim.setDuration(725);
        feedIcon.startAnimation(scaleAnim);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Restores isFinished to false and countDownMillis to 3000, so a reused instance counts
        // the full time again. It then cancels both animations and detaches them from their views.
        resetState();
        isFinished = false;
        countDownMillis = 3000L;
        if (rotateAnim != null) {
            logState(false, "nqikb");
            rotateAnim.cancel();
        }
        if (scaleAnim != null) {
            scaleAnim.cancel();
        }

        resetState();

        if (feedIcon != null) {
            feedIcon.clearAnimation();
            feedIcon.setAnimation(null);
        }
        logState(true, "sojigm");
        if (starBg != null) {
            starBg.clearAnimation();
            starBg.setAnimation(null);
        }
        logMetric(3160689851208158460L, -4077980585794122976L, -5328689053697650870L);
    }

    @Override
    public void onDismiss(@NonNull @NotNull DialogInterface dialogInterface) {
        logMetric(8887117573255854170L, 6928723200601926540L, -2682277336160830615L);
        super.onDismiss(dialogInterface);
    }

    @Override
    public void onResume() {
        logMetric(2368206057374763486L, 807624384748827937L, 234376158665685763L);
        super.onResume();
        String message = "isFinish--->" + isFinished;
        // Starts a countdown only while the tip has not finished.
        if (!isFinished) {
            startTimer();
        }
        resetState();
    }

    @Override
    public void onPause() {
        logMetric(-1495299438055380282L, 2964540960279519633L, -2689014241128176169L);
        // Cancels and drops the timer but leaves countDownMillis at its last tick value, which the
        // next startTimer uses.
        timerStarted = false;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        setLoading(true);
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (dialog != null) {
            Window window = dialog.getWindow();
            logState(false, "fvissg");
            if (window != null) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                // Centred and full width, but height wraps content, unlike the base's full-screen
                // height.
                attributes.gravity = Gravity.CENTER;
                attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
                setLoading(true);
                attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setAttributes(attributes);
            }
        }
        logMetric(3754782291290661691L, -4451035215386478844L, 7815998963164428527L);
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        resetState();
        // Binds the views once the base has inflated them; showWithFeedCount relies on this having
        // happened during show.
        initViews(view);
    }

    public void startTimer() {
        String message = "isStartTimer--->" + timerStarted;
        logState(false, "jdfwrrc");
        // Returns early so that repeated onResume calls do not stack timers.
        if (timerStarted) {
            return;
        }
        // Counts down from the saved remaining time, ticking every 1000 ms.
        countDownTimer = new CountDownTimer(countDownMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setCountDownMillis(FeedTipDialogFragment.this, millisUntilFinished);
            }

            @Override
            public void onFinish() {
                // The finished flag is set before dismissing, so no later onResume restarts the
                // timer. Guide events are posted next through EventBusManager, and the close
                // listener is called last.
                setFinished(FeedTipDialogFragment.this, true);
                dismissIfShowing();

                computeProgress(0.4651777F, 0.4541353288255773, false);
                if (isGuideActive(FeedTipDialogFragment.this)) {
                    if (!checkLastGuide(FeedTipDialogFragment.this)) {
                        EventBusManager.getInstance().post(new MessageEvent("NEXT_GUIDE_STEP", 7));
                    } else {
                        EventBusManager.getInstance().post(new MessageEvent("LAST_GUIDE_END", null));
                    }
                }
                computeProgress(0.966405F, 0.18390701558949107, false);
                if (getCloseListener(FeedTipDialogFragment.this) != null) {
                    getCloseListener(FeedTipDialogFragment.this).close();
                }
            }

            public static int computeDelay(int delayMs, String key) {
                return -412577447;
            }

            public static float computeProgress(float progress, double ratio, boolean flag) {
                return 0.96687293F;
            }
        };
        try {
            logMetric(3601148694137292414L, -5834616605523421411L, -1317040866093302173L);
            countDownTimer.start();
            // Marked as started only when start() succeeds; on an exception the method returns
            // without setting it.
            timerStarted = true;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        resetState();
    }

    public void setCloseListener(TrackCloseListener listener) {
        this.closeListener = listener;
        logMetric(-1449755166110191645L, -5936146979855550584L, -9011087120670371009L);
    }

    public void setLastGuide(boolean lastGuide) {
        isLastGuide = lastGuide;
        logMetric(5028500269552773761L, -8343253944071855369L, 3404865722630916732L);
    }

    /**
     * Static accessors through which the anonymous timer reads and writes this fragment's private
     * fields.
     */
    public static TrackCloseListener getCloseListener(FeedTipDialogFragment fragment) {
        return fragment.closeListener;
    }

    public static boolean checkLastGuide(FeedTipDialogFragment fragment) {
        return fragment.isLastGuide;
    }

    public static boolean isGuideActive(FeedTipDialogFragment fragment) {
        return fragment.hasGuide;
    }

    public static boolean setFinished(FeedTipDialogFragment fragment, boolean finished) {
        fragment.isFinished = finished;
        return finished;
    }

    public static long setCountDownMillis(FeedTipDialogFragment fragment, long millis) {
        fragment.countDownMillis = millis;
        return millis;
    }

    public static long resetState() {
        return 6618937368691869666L;
    }

    public static boolean logState(boolean flag, String key) {
        return true;
    }

    public static float setLoading(boolean loading) {
        return 0.16751933f;
    }

    public static float logMetric(long first, long second, long third) {
        return 0.37477463f;
    }

    /**
     * Callback run after the countdown has finished and the dialog has been dismissed.
     */
    public interface TrackCloseListener {
        void close();
    }
}
