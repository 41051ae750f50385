/*
 * Offers a feature unlock by ad. It maps a feature type code to cache keys, a feature title and a
 * pair of ad keys, shows a tip naming the feature, and runs a short countdown that then loads a
 * reward ad. The caller sets a Callback2 and calls showForType, which stores the type before the
 * dialog is shown so initFeatureByType can read it. The countdown starts in onResume, is cancelled
 * in onPause and onDismiss, and keeps its remaining time across a pause. When the ad responds the
 * listener gets onSuccess and the dialog closes; "think again" reports onCancel, while the close
 * icon only dismisses.
 */
package app.identify.pub.feature.pub.dialog;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.StringUtils;

import app.dialog3.AdRequest;
import ad.tracking.AdCallbacks;
import org.jetbrains.annotations.NotNull;
import app.api.ServiceManager;

import app.identify.pub.AppResources;
import app.dialog.BaseDialogFragment2;

import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqFunctionUtil;

public class CommonAdTipDialog extends BaseDialogFragment2 {

    private ImageView closeView;
    private TextView tipContentView;
    private TextView tipView;
    private TextView thinkAgainView;

    /**
     * Milliseconds left on the countdown, updated on each tick so that a restart after a pause
     * resumes from where it stopped instead of from the full length.
     */
    private long remainingMillis;
    private int seconds = 2;

    /**
     * 次数的缓存键
     * 首次解锁的缓存键
     * 功能名称字符串
     * 视频广告类型
     */
    private String usageKey = null;
    private String firstUnlockKey = null;
    private String titleText = null;
    private String rewardKey = null;
    private String fullscreenKey = null;

    private Callback2 listener;

    /**
     * Feature type code set by showForType; -1 until then, which matches no case in the switch and
     * so makes the dialog dismiss itself.
     */
    private int type = -1;

    private CountDownTimer countDownTimer;
    private static final String TAG = CommonAdTipDialog.class.getSimpleName();

    @Override
    public void initViews() {
        // 拿到控件
        findViews();

        setupClicks();

        // 根据使用类型，获取不同的缓存数据
        initFeatureByType();
    }

    private void findViews() {
        closeView = rootView.findViewById(AppResources.id.iv_close);

        tipContentView = rootView.findViewById(AppResources.id.tv_tip_content);
        tipView = rootView.findViewById(AppResources.id.tv_tip);

        thinkAgainView = rootView.findViewById(AppResources.id.tv_think_again);

    }

    private void setupClicks() {
        // 关闭
        QfqFunctionUtil.setClickEvent(closeView, () -> onCloseClick());
        // 再想想
        QfqFunctionUtil.setClickEvent(thinkAgainView, () -> onThinkAgainClick());
    }

    /**
     * 根据使用类型，获取不同的缓存数据
     */
    private void initFeatureByType() {

        Log.e(TAG, "init");
        // 根据不同的类型，设置不同的数据
        usageKey = null;
        // Several codes share one key set: 3 to 6 share one, 9 and 10 another, and 12 with 1201,
        // 1202 and 1203 a third.
        switch (type) {
            case 1:
                usageKey = "qr_code_number_of_use";
                firstUnlockKey = "QR_CODE_IS_FIRST_PERMANENT_UNLOCK";
                titleText = getString(AppResources.string.pub_identify_identify_qr_code);
                rewardKey = "code_function_reward";
                fullscreenKey = "code_function_fullscreen";
                break;
            case 2:
                usageKey = "ocr_number_of_use";
                firstUnlockKey = "OCR_IS_FIRST_PERMANENT_UNLOCK";
                titleText = getString(AppResources.string.pub_identify_word_identify);
                rewardKey = "word_function_reward";
                fullscreenKey = "word_function_fullscreen";
                break;
            case 3:
            case 4:
            case 5:
            case 6:
                usageKey = "pic_identify_number_of_use";
                firstUnlockKey = "PIC_IDENTIFY_IS_FIRST_PERMANENT_UNLOCK";
                titleText = getString(AppResources.string.pub_identify_identify_pic);
                rewardKey = "plant_function_reward";
                fullscreenKey = "plant_function_fullscreen";
                break;
            case 9:
            case 10:
                usageKey = "special_effects_number_of_use";
                firstUnlockKey = "SPECIAL_EFFECTS_IS_FIRST_PERMANENT_UNLOCK";
                // Unlike the other cases, this title resource is stored Base64-encoded and is
                // decoded before use.
                titleText = Base64Utils.decodeStr(getString(AppResources.string.pub_identify_gameplay_effects));
                rewardKey = "changeface_result_reward";
                fullscreenKey = "changeface_result_fullscreen";
                break;
            case 7:
                usageKey = "measure_number_of_use";
                firstUnlockKey = "MEASURE_IS_FIRST_PERMANENT_UNLOCK";
                titleText = getString(AppResources.string.pub_identify_measure);
                rewardKey = "ranging_function_reward";
                fullscreenKey = "ranging_function_fullscreen";
                break;
            case 12:
            case 1201:
            case 1202:
            case 1203:
                usageKey = "count_number_of_use";
                firstUnlockKey = "COUNT_IS_FIRST_PERMANENT_UNLOCK";
                // 计数器
                titleText = getString(AppResources.string.pub_identify_scan_count);
                rewardKey = "begincount_reward";
                fullscreenKey = "begincount_fullscreen";
                break;
        }
        // A type matching no case leaves usageKey null, so the dialog closes at once rather than
        // showing a tip with no feature.
        if (StringUtils.isEmpty(usageKey)) {
            dismiss();
            return;
        }

        // 视频广告
        if (ServiceManager.getSdkInfoService().isReady()) {
            if (!StringUtils.isEmpty(rewardKey) && !StringUtils.isEmpty(fullscreenKey)) {
                ServiceManager.getVideoService().cacheMixVideo(getActivity(), rewardKey, fullscreenKey);
            }
        }

        // The tip is built from a string resource with the feature title filled in, then the last
        // occurrence of boldStr in it is made bold.
        String tipStr = getString(AppResources.string.pub_identify_common_ad_tip_2, titleText);
        SpannableString spannableString = new SpannableString(tipStr);
        String boldStr = "免费体验3次";
        int start = tipStr.lastIndexOf(boldStr);
        // lastIndexOf gives -1 when the phrase is absent, and setSpan with a negative start would
        // throw, so the text is then shown plain.
        if (start != -1) {
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, start + boldStr.length(), 0);
        }
        tipContentView.setText(spannableString);

        // With the default seconds of 2 this gives a 2000 ms countdown.
        remainingMillis = seconds * 1000;

    }

    /**
     * 再想想
     */
    private void onThinkAgainClick() {
        // 回调监听者
        if (listener != null) {
            // Only this path reports a cancel; the close icon dismisses without telling the
            // listener.
            listener.onCancel(type);
        }
        dismiss();
    }

    public void showForType(FragmentManager fragmentManager, int type) {
        // 记录
        this.type = type;
        Log.e(TAG, "before show");
        // type is stored before showing so initFeatureByType finds it set.
        super.showWithClassName(fragmentManager);
        Log.e(TAG, "after show");
    }

    /**
     * 关闭
     */
    private void onCloseClick() {
        dismiss();
    }

    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_identify_4_dialog_fragment_ad_common_tip;
    }

    public void setListener(Callback2 listener) {
        this.listener = listener;
    }

    @Override
    public void onResume() {
        Log.e(TAG, "onResume");
        super.onResume();
        // Starts from remainingMillis, so after a pause the countdown continues rather than
        // restarting.
        startCountDown();
    }

    @Override
    public void onPause() {
        Log.e(TAG, "onPause");
        super.onPause();
        // The timer is cancelled and dropped so it does not tick or finish while paused;
        // remainingMillis keeps the last tick's value for onResume.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    private void startCountDown() {
        countDownTimer = new CountDownTimer(remainingMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Adding 1 rounds the remaining seconds up: 1999 ms gives 1999 / 1000 + 1 = 2 and
                // 999 ms gives 1, so 0 appears only in onFinish.
                tipView.setText(String.format(getString(AppResources.string.pub_identify_automatic_redirection_in_seconds), (millisUntilFinished / 1000) + 1));
                remainingMillis = millisUntilFinished;
                Log.e(TAG, "tempMills--->" + remainingMillis);
            }

            @Override
            public void onFinish() {
                Log.e(TAG, "onFinish");
                tipView.setText(String.format(getString(AppResources.string.pub_identify_automatic_redirection_in_seconds), 0));
                // At zero the reward ad is requested with this feature's reward and fullscreen
                // keys, and the default child dialog stays up until the ad service responds.
                AdRequest adRequest = new AdRequest(getActivity());
                adRequest.setParams(rewardKey, fullscreenKey);
                showDefaultChildDialog();
                ServiceManager.getAdService().loadRewardAd(adRequest, new AdCallbacks.AdRewardListener() {
                    @Override
                    public void onResponse(boolean success, String reason) {
                        // Both successful and failed responses reach onSuccess here; the success
                        // flag is only logged.
                        dismissChildDialog();
                        Log.e(TAG, "success--->" + success);
                        // 回调监听者
                        if (listener != null) {
                            listener.onSuccess(type);
                        }
                        dismiss();
                    }
                });

            }
        };

        countDownTimer.start();
    }

    @Override
    public void onDismiss(@NonNull @NotNull DialogInterface dialog) {
        super.onDismiss(dialog);
        Log.e(TAG, "CommonAdTip onDismiss");
        // Cancelling here stops a pending onFinish from requesting an ad after the dialog has
        // gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Result callback; both methods receive the type code the dialog was shown for, and onCancel
     * has an empty default, so a listener only needs onSuccess.
     */
    public interface Callback2 {
        void onSuccess(int type);

        default void onCancel(int type) {
        }
    }
}
