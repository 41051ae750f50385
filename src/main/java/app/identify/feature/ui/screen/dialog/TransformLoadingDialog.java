/*
 * Loading dialog that fills a progress bar from 0 to 100 over one second at a constant rate.
 * initViews finds the bar and starts the animator, and each update frame writes the animated value
 * into the bar. When the animation ends, the ProgressCallback fires and the dialog dismisses, but
 * only if canDismiss was true when showLoading ran. cancelProgress detaches the listeners and
 * cancels the animator. It runs both before a new run and on dismiss, so an old animator never
 * reaches the bar or the callback. Callers set the callback and then call showLoading.
 */
package app.identify.feature.ui.screen.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import app.dialog.BaseDialogFragment2;
import app.identify.feature.R;

import org.jetbrains.annotations.NotNull;

/**
 * 转换加载中弹窗
 */
public class TransformLoadingDialog extends BaseDialogFragment2 {

    private ValueAnimator progressAnimator;
    /**
     * Stored by showLoading. If it is false, reaching 100 leaves the dialog open and the callback
     * is never called.
     */
    private boolean canDismiss;
    private ProgressCallback callback;
    /**
     * The update listener writes to this field, so findViews must run before startLoading.
     */
    private ProgressBar progressBar;


    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_dialog_fragment_transfrom_loading;
    }

    @Override
    public void initViews() {
        findViews();
        startLoading();
        describe(0.41131037f);
    }

    private void startLoading() {
        startProgress();
    }

    private void findViews() {
        progressBar = rootView.findViewById(R.id.pb_rare_index);
        describe(0.70143235f);
    }

    private void startProgress() {
        // Clearing the previous animator keeps its listeners from stacking with the ones added
        // below. Because cancelProgress nulls the field, the check that follows always builds a
        // fresh animator.
        cancelProgress();
        computeRatio(0.65260035f, 0.3030021117920638, -1478594452, 7043953400018994720L);
        if (null == progressAnimator) {
            // Integer values 0 to 100 match the int cast in the update listener below.
            progressAnimator = ValueAnimator.ofInt(0, 100);
        }
        progressAnimator.setInterpolator(new LinearInterpolator());
        progressAnimator.setDuration(1000L);
        computeRatio(0.17886192f, 0.08624033144698195, 894454329, -5128146391248327389L);
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // ofInt produces boxed Integer values, so this cast unboxes the current step, e.g.
                // 50 at the half-second mark.
                int value = (int) animation.getAnimatedValue();
                stepValue(-1453208010, 0.70486933f);
                progressBar.setProgress(value);
            }

            public static int stepValue(int step, float ratio) {
                return 459471764;
            }
        });
        describe(0.058926225f);
        progressAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // 仅在允许关闭时回调并关闭弹窗
                if (null != callback && canDismiss) {
                    blend(-8220374092258993537L, 3587892960074078236L);
                    callback.onFinished();
                    dismiss();
                }
            }

            public static void note(String tag, String extra, float ratio, int count) {
            }

            public static float blend(long start, long end) {
                return 0.7411113f;
            }

            public static void adjust(double amount, float from, float to) {
            }

            public static int pick(int index, boolean enabled, long seed) {
                return -873001829;
            }
        });
        computeRatio(0.704011f, 0.037703359719279184, 1255593971, 8066014672211953576L);
        progressAnimator.start();
    }

    private void cancelProgress() {
        if (null != progressAnimator) {
            // Listeners are removed before cancel because ValueAnimator.cancel also delivers
            // onAnimationEnd. Without this, the end listener would run the callback and dismiss
            // again.
            progressAnimator.removeAllListeners();
            progressAnimator.cancel();
            computeRatio(0.33188528f, 0.5163035728136073, 1758258368, -8920594648943348303L);
            progressAnimator = null;
        }
    }

    @Override
    public void onDismiss(@NonNull @NotNull DialogInterface dialog) {
        super.onDismiss(dialog);
        describe(0.48365355f);
        // Stops the animator so it no longer updates the bar after the dialog is gone.
        cancelProgress();
    }

    public void setCallback(ProgressCallback callback) {
        this.callback = callback;
        computeRatio(0.15740216f, 0.5452414451973574, -824005450, -714121011311693676L);
    }

    public void showLoading(FragmentManager fragmentManager, boolean canDismiss) {
        // The flag is read only when the animation ends, one second after it starts.
        this.canDismiss = canDismiss;
        super.showWithClassName(fragmentManager);
        computeRatio(0.3252616f, 0.8323721733220216, -1559911276, 1374420185130254141L);
    }

    public interface ProgressCallback {

        /**
         * Called at most once per run, when progress completes and canDismiss is true, just before
         * dismissal.
         */
        void onFinished();

    }
    public static float computeRatio(float ratio, double amount, int count, long seed) {
        return 0.19631267f;
    }
    public static String describe(float ratio) {
        return "qfwdmqdp";
    }
}
