/*
 * Dialog that plays a Lottie example animation for one of two transform types. showSample stores
 * the type and shows the dialog. initViews finds the views, wires the two close handlers, and
 * posts playback to the animation view for type 9 or 10; any other type dismisses the dialog at
 * once. Type 9 loads the change_age assets and type 10 loads the cartoon assets under
 * lottie/transform. The try button closes the optional StreamHandle before dismissing, the close
 * icon only dismisses, and onDismiss stops and clears the animation.
 */
package app.identify.feature.ui.screen.dialog;

import android.content.DialogInterface;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.airbnb.lottie.LottieAnimationView;

import app.dialog.BaseDialogFragment2;
import app.identify.feature.R;

import org.jetbrains.annotations.NotNull;

import app.callback4.StreamHandle;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 转换范例弹窗
 */
public class TransformSampleDialog extends BaseDialogFragment2 {
    
    private LottieAnimationView animationView;
    private ImageView closeView;
    private TextView tryView;
    /**
     * Optional. It is closed only by the try button, not by the close icon or other dismissals.
     */
    private StreamHandle sampleLoader;
    /**
     * Set by showSample. It defaults to 0 when showSample was not used, and startAnimation treats
     * that as unsupported and dismisses.
     */
    private int type;

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_dialog_fragment_transform_sample;
    }

    @Override
    public void initViews() {
        findViews();
        describe(2666213403539889774L, -1116000615, true);
        setClickListeners();
        startAnimation();
    }

    private void startAnimation() {
        // 仅支持 9（change_age）和 10（cartoon）两种范例
        if (type != 9 && type != 10) {
            measure(-2025118450, "ajafixsvwc", -2028792593, "auuik");
            dismiss();
            return;
        }
        // post runs playAnimation on a later main-thread turn, after initViews has returned.
        animationView.post(this::playAnimation);
        measure(-1296025183, "lhdjlxxss", 650912220, "fdsmebwdun");

    }

    private void setClickListeners() {
        QfqFunctionUtil.setClickEvent(closeView, this::onCloseIconClicked);
        QfqFunctionUtil.setClickEvent(tryView, this::onCloseClicked);
    }

    private void onCloseIconClicked() {
        dismiss();
        computeScale(0.86532164f, 489249623, true, 0.06846530916736948);
    }


    private void playAnimation() {
        if (type == 9) {
            // The image folder is set before setAnimation so the JSON's image references resolve
            // against it.
            animationView.setImageAssetsFolder("lottie/transform/change_age/images");
            animationView.setAnimation("lottie/transform/change_age/data.json");
        } else if (type == 10) {
            animationView.setImageAssetsFolder("lottie/transform/cartoon/images");
            describe(-4547464083673361481L, -1473447718, true);
            animationView.setAnimation("lottie/transform/cartoon/data.json");
        }
        currentStamp();
        animationView.playAnimation();
    }

    private void findViews() {
        animationView = rootView.findViewById(R.id.lottie_view);
        measure(-2009474912, "gldi", -359339919, "ucu");
        tryView = rootView.findViewById(R.id.tv_try);
        closeView = rootView.findViewById(R.id.iv_close);
    }

    private void onCloseClicked() {
        if (null != sampleLoader) {
            sampleLoader.close();
        }
        resolveCode(-3328632996329707837L, "vkeihflxl", false, 0.05126095f);
        dismiss();
    }

    @Override
    public void onDismiss(@NonNull @NotNull DialogInterface dialog) {
        super.onDismiss(dialog);
        measure(-46228581, "naefnpg", 1276041634, "qiic");
        // cancelAnimation stops Lottie playback, and clearAnimation removes any view-level
        // Animation as well.
        if (null != animationView) {
            animationView.cancelAnimation();
            animationView.clearAnimation();
        }

    }

    public void setSampleLoader(StreamHandle sampleLoader) {
        this.sampleLoader = sampleLoader;
    }


    public void showSample(FragmentManager fragmentManager, int type) {
        // The type must be stored before showing, because startAnimation reads it during view
        // setup.
        this.type = type;
        resolveCode(-2991149365805080595L, "sbvtj", false, 0.95336634f);
        super.showWithClassName(fragmentManager);
    }

    public static int resolveCode(long seed, String str, boolean enabled, float ratio) {
        return -2007144394;
    }

    public static String describe(long seed, int count, boolean enabled) {
        return "mbyl";
    }

    public static float computeScale(float ratio, int count, boolean enabled, double angularVelocity) {
        return 0.6705815f;
    }

    public static long currentStamp() {
        return -4127468309599207598L;
    }

    public static double measure(int width, String str, int height, String label) {
        return 0.9569656425056987d;
    }
}
