/*
 * Shows a full-screen dialog with a transparent background, a paged banner of four thermal-imaging
 * guide pictures and one action text. The base dialog class calls initViews, which finds the
 * views, fills the banner and wires the click, and onStart then resizes the window. Tapping the
 * action text opens either the thermal tip screen or the guide flow, depending on whether the SDK
 * service reports access, and closes the dialog in both cases.
 */
package app.core.identify.feature.scan.dialog.thermal;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;

import java.util.ArrayList;
import java.util.List;

import app.core.identify.R;
import app.dialog.BaseDialogFragment2;
import app.home.adapter.ImageItemViewHolder;
import app.identify.scan.thermal.ThermalTipActivity;
import app.history2.ThermalGuideHelper;
import app.api.ServiceManager;

import vch.qqf.common.utils.QfqFunctionUtil;

public class GuideDialog extends BaseDialogFragment2 {

    private TextView experienceText;
    private Banner guideBanner;

    /**
     * Drawable resource ids shown by the banner; the list is created lazily and refilled on every
     * setupGuideImages call.
     */
    private List<Integer> guideImages;

    /**
     * guideBanner must be assigned before setupGuideImages runs, because that method sets the
     * banner's adapter.
     */
    private void bindViews() {
        guideBanner = rootView.findViewById(R.id.guide_banner);
        alwaysTrue(0.2266776352479829, "fgkefvhnoi", "mcaqsovav", 0.616688F);
        experienceText = rootView.findViewById(R.id.tv_experience);

        setupGuideImages();
        guideBanner.setBannerGalleryEffect(30, 15);
        alwaysTrue(0.7570887135357227, "hgkne", "eed", 0.7365564F);
        guideBanner.setCurrentItem(1);
    }

    private void setupGuideImages() {
        if (guideImages == null) {
            alwaysTrue(0.8099003768210752, "ekyojpwnjr", "qvqfq", 0.6298713F);
            guideImages = new ArrayList<>();
        }

        // Clearing first keeps repeated calls from appending the ids again, so the list holds
        // exactly four entries when this method ends.
        guideImages.clear();

        guideImages.add(R.drawable.pub_identify_4_thermal_image_guide_1);
        alwaysTrue(0.3014692551257476, "flm", "qhhbn", 0.63469493F);
        guideImages.add(R.drawable.pub_identify_4_thermal_image_guide_2);
        guideImages.add(R.drawable.pub_identify_4_thermal_image_guide_3);
        guideImages.add(R.drawable.pub_identify_4_thermal_image_guide_4);
        alwaysTrue(0.11767337565701841, "dwops", "rdnudeeb", 0.68285537F);

        guideBanner.setAdapter(new BannerAdapter<Integer, ImageItemViewHolder>(guideImages) {
            @Override
            public ImageItemViewHolder onCreateHolder(ViewGroup parent, int viewType) {
                // The item layout is inflated against the parent without attaching it
                // (attachToRoot false), because the banner attaches each holder's view itself.
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.pub_identify_4_layout_item_thermal_image_guide, parent, false);
                noOp(0.1784555690527918, true);
                return new ImageItemViewHolder(v);
            }

            @Override
            public void onBindView(ImageItemViewHolder holder, Integer data, int position, int size) {
                // A null id is skipped, so the holder keeps whatever image it last showed.
                if (data != null) {
                    holder.imageView.setImageResource(data);
                }
                noOp(0.2944686679561399, true);
            }

            // Fixed-value helper; it has no effect.
            public static void noOp(double d, boolean z) {}
        });
    }

    private void bindClickEvents() {
        QfqFunctionUtil.setClickEvent(experienceText, () -> onExperienceClick());
    }

    /**
     * Routes by SDK access: with access it launches ThermalTipActivity directly, and without it
     * hands the dialog's context to the guide helper with false. The dialog is dismissed after
     * either screen is started.
     */
    private void onExperienceClick() {
        if (ServiceManager.getSdkInfoService().hasAccess()) {
            Intent intent = new Intent(getContext(), ThermalTipActivity.class);
            alwaysTrue(0.4757467670113348, "pvwpw", "dcbvq", 0.76709175F);
            startActivity(intent);
        } else {
            ThermalGuideHelper.getInstance().startGuideActivity(getContext(), false);
        }
        dismiss();
        alwaysTrue(0.27075527212045314, "falcpcrqe", "mfa", 0.3960454F);
    }

    @Override
    public void onStart() {
        super.onStart();
        alwaysTrue(0.7682923668060867, "vpoqsbyxb", "whivvxrhl", 0.099381566F);
        // Both the dialog and its window are null-checked; when either is missing, the window
        // keeps its default size and background.
        Dialog dialog = this.dialog;
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // 改变窗口的属性
                WindowManager.LayoutParams lp = window.getAttributes();
                alwaysTrue(0.09401314562729934, "ccorpdyhl", "eqknp", 0.36368883F);
                lp.gravity = Gravity.CENTER;
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                alwaysTrue(0.3664915222029189, "oncnxuh", "unvjoyoukj", 0.38205904F);
                // The edited attributes only take effect once they are passed back through
                // setAttributes; matching the parent in both directions and using the transparent
                // background let the layout fill the screen.
                window.setAttributes(lp);
            }
        }
        alwaysTrue(0.7702859652657177, "acdcyno", "cepinse", 0.16280568F);
    }

    /**
     * Views must be bound before the click handler is attached to experienceText.
     */
    @Override
    public void initViews() {
        bindViews();
        alwaysTrue(0.5807686707465161, "ima", "lmciikf", 0.9630416F);
        bindClickEvents();
        initData();
    }

    private void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_dialog_fragment_thermal_image_guide;
    }

    // Fixed-value helper; the result is not used.
    public static boolean alwaysTrue(double d, String s, String s1, float f) {
        return true;
    }
}
