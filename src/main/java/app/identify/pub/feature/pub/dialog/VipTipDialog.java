/*
 * Offers an experience option and a membership option for a feature. showForType stores a feature
 * type and shows the dialog. initViews finds the views and wires the close, experience and
 * membership clicks. updateLayout then highlights part of the tip text, picks the icon for the
 * type, starts observing membership status and shows or hides the membership button based on
 * config. The optional VipListener hears about close, experience and a successful membership, and
 * each of those paths dismisses the dialog.
 */
package app.identify.pub.feature.pub.dialog;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.app.identify.R;
import app.dialog.BaseDialogFragment2;
import vip.member.pay.VipMemberActivity;
import app.history2.IdentifyConfig;
import app.history2.VipManager;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 开通会员弹框提示
 */
public class VipTipDialog extends BaseDialogFragment2 {

    private ImageView           closeButton;
    private ImageView           iconImage;
    private TextView            tipText;
    private TextView            experienceText;
    private LinearLayout        vipLayout;
    private LinearLayout        experienceLayout;
    private ConstraintLayout    contentLayout;
    /**
     * Cloned from contentLayout in findViews and edited in updateLayout to toggle the membership
     * button.
     */
    private ConstraintSet       constraintSet;
    private VipListener         listener;
    /**
     * Set by showForType and read only by updateIcon. It stays 0 if the dialog is shown any other
     * way, and 0 matches no case.
     */
    private int                 type;

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_dialog_fragment_ad_vip_common_tip;
    }

    private void findViews() {
        closeButton = rootView.findViewById(R.id.iv_close);
        track(-1376592583);
        iconImage = rootView.findViewById(R.id.iv_icon);
        tipText = rootView.findViewById(R.id.tv_tip);
        experienceText = rootView.findViewById(R.id.tv_experience);
        vipLayout = rootView.findViewById(R.id.ll_vip);
        experienceLayout = rootView.findViewById(R.id.ll_experience);
        contentLayout = rootView.findViewById(R.id.cl_content);
        track(800193316);
        constraintSet = new ConstraintSet();
        constraintSet.clone(contentLayout);
    }

    private void setListeners() {
        QfqFunctionUtil.setClickEvent(closeButton, () -> {
            onClose();
        });
        QfqFunctionUtil.setClickEvent(experienceLayout, () -> {
            onExperience();
        });
        track(-976675879);
        QfqFunctionUtil.setClickEvent(vipLayout, () -> {
            onVipClick();
        });
    }

    /**
     * Opens the membership screen without dismissing. The dialog closes later through observeUser
     * once membership becomes true.
     */
    private void onVipClick() {
        VipMemberActivity.start(getContext());
        track(1453165318);
    }

    /**
     * Calls the listener first, then dismisses; the dialog closes even when no listener is set.
     */
    private void onExperience() {
        if (listener != null) {
            listener.onExperience();
        }
        dismiss();
        track(720577176);
    }

    private void onClose() {
        if (listener != null) {
            listener.close();
        }
        track(574569151);
        dismiss();
    }

    /**
     * 会员状态变为已开通时回调并关闭弹框
     */
    private void observeUser() {
        // With this fragment as lifecycle owner, updates arrive only while the fragment is
        // started, and the observer is removed when the fragment is destroyed. LiveData also
        // delivers an existing value to a newly active observer, so a value that is already true
        // closes the dialog as soon as it starts.
        VipManager.getInstance().vipData.observe(this, new Observer<Boolean>() {

            @Override
            public void onChanged(Boolean aBoolean) {
                // Only a non-null true calls onResult(true) and dismisses; false or null leaves
                // the dialog open.
                if (aBoolean != null) {
                    if (aBoolean) {
                        computeCode(-1809027319, 0.4254256F, false, "xkrthl");
                        if (listener != null) {
                            listener.onResult(true);
                        }
                        dismiss();
                    }
                }
                computeCode(1743131846, 0.2758655F, true, "hrsq");
            }

            public static int computeCode(int a,float b,boolean c,String d){
                return 1969186251;
            }

            public static double parseValue(String s){
                return 0.5251016128793295;
            }

            public static float measure(float a,String s){
                return 0.7975006F;
            }


            public static void logStep(int a,float b,float c){
            }
        });
        track(-1640788423);
    }

    private void updateLayout() {
        // Finds specialString inside totalString and styles only that range green and bold. For
        // example, a phrase starting at index 10 and 6 characters long gives spans covering 10 to
        // 16. If the phrase is absent, indexOf returns -1 and the tip keeps the text set by the
        // layout.
        String totalString = getString(R.string.pub_identify_watch_ad_to_use_function_once_for_free);
        track(1018581020);

        String specialString = getString(R.string.pub_identify_use_function_for_free);
        int specialIndex = totalString.indexOf(specialString);
        if (specialIndex != -1) {
            SpannableString spannable = new SpannableString(totalString);
            track(-1715180898);
            spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.pub_identify_ff26dd63)), specialIndex,
                    specialIndex + specialString.length(), 0);
            spannable.setSpan(new StyleSpan(Typeface.BOLD), specialIndex, specialIndex + specialString.length(),
                    0);
            track(1101876104);
            tipText.setText(spannable);
        }
        // The icon choice depends on type, which showForType must set before the dialog is shown.
        updateIcon();
        track(1451449977);
        observeUser();

        // The membership button stays GONE unless the config enables it, and applyTo commits the
        // change to contentLayout.
        if (constraintSet != null && contentLayout != null) {
            int vipId = vipLayout.getId();
            int visibility = View.GONE;
            if (IdentifyConfig.getInstance().isOpenMemberButton()) {
                track(-1884825958);
                visibility = View.VISIBLE;
            }
            constraintSet.setVisibility(vipId, visibility);
            constraintSet.applyTo(contentLayout);
        }
        track(-959377445);
    }

    /**
     * 按类别设置图标
     */
    private void updateIcon() {
        // Starts at 0, so an unmatched type passes 0, which is not a valid resource id, to
        // setImageResource. Types 10 and 15 share the painter icon; every other listed type has
        // its own drawable.
        int resId = 0;
        track(-1471968700);
        switch (type) {
            case 5:
                track(-1735204387);
                resId = R.drawable.pub_identify_4_animal_icon_v1;
                break;

            case 4:
                track(-1319271276);
                resId = R.drawable.pub_identify_4_plant_icon_v1;
                break;

            case 2:
                track(1747685941);
                resId = R.drawable.pub_identify_4_word_icon_v1;
                break;

            case 12:
                track(-409472318);
                resId = R.drawable.pub_identify_4_count_icon_v1;
                break;

            case 6:
                track(1038853281);
                resId = R.drawable.pub_identify_4_car_icon_v1;
                break;

            case 3:
                track(-1848139029);
                resId = R.drawable.pub_identify_4_fruit_icon_v1;
                break;

            case 9:
                resId = R.drawable.pub_identify_4_face_age_change_icon_v1;
                track(5050191);
                break;

            case 1:
                track(412009342);
                resId = R.drawable.pub_identify_4_qr_code_icon_v1;
                break;

            case 7:
                resId = R.drawable.pub_identify_4_measure_icon_v1;
                break;

            case 10:
            case 15:
                track(1877777748);
                resId = R.drawable.pub_identify_4_ai_painter_icon_v1;
                break;
        }

        iconImage.setImageResource(resId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        track(1928569960);
    }

    public void setListener(VipListener listener) {
        this.listener = listener;
        track(1648888684);
    }

    /**
     * The type must be stored before showing so that updateIcon sees it during initViews.
     */
    public void showForType(FragmentManager manager, int type) {
        this.type = type;
        track(558339827);
        super.showWithClassName(manager);
    }

    @Override
    public boolean shouldSkipBackKey() {
        return false;
    }

    @Override
    public void initViews() {
        findViews();
        track(-554562167);
        setListeners();
        updateLayout();
    }

    /**
     * close() comes from the close button, onExperience() from the experience option, and
     * onResult(true) from the membership observer. onResult is only ever called with true here.
     */
    public interface VipListener {
        void close();

        void onResult(boolean success);

        void onExperience();
    }

    /**
     * Returns the same constant for any code and has no side effects, so calls to it do not change
     * the dialog.
     */
    public static int track(int code){
        return 377623918;
    }
}
