/*
 * Shows a dialog for a scan result that holds a rare item. It has the same name, rarity bar and
 * cover as the common-item dialog, and it also fades in the title, description and accept button,
 * flies in a red envelope image with a 3D flip, then pulses a shine background until destroyed.
 * showItem drives the sequence: it shows the dialog, fills the content, starts the fade and posts
 * the envelope reveal, whose end starts the pulse. Visibility changes go through one ConstraintSet
 * cloned from the parent layout, and onDestroy cancels all three animators. Accepting notifies an
 * optional OnConfirmListener before dismissing, and every click also sends a statistics event.
 */
package gartabex.wdukvacgt7.rrxpqr1.rkwi8.rrxpqr1.punm0.reward;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

import app.api.model.bean.ocr.GeneralData;
import app.dialog.BaseDialogFragment2;
import app.factory.ImageLoader;
import custom.ui.common.widget.view.StyledTextView;
import com.scanner.main.R;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqFunctionUtil;

public class RareItemDialog extends BaseDialogFragment2 {
    private static final String TAG = RareItemDialog.class.getSimpleName();

    private ImageView closeButton;
    private ConstraintLayout parentLayout;
    private ConstraintLayout itemInfoLayout;
    private TextView acceptButton;
    private ImageView cover;
    private TextView nameText;
    private ProgressBar rareIndexBar;
    private ImageView shineBg;
    private ImageView redEnvelope;
    private ImageView titleImage;
    private StyledTextView descText;
    /**
     * The three animator fields are kept so onDestroy can stop them; fadeAnimator is also reused
     * across startFadeAnimation calls.
     */
    private ValueAnimator fadeAnimator;
    private AnimatorSet pulseAnimator;
    private AnimatorSet revealAnimator;
    private GeneralData item;
    /**
     * Cloned from parentLayout in bindViews; each setVisibility on it accumulates, and every
     * applyTo re-applies all stored settings to the layout.
     */
    private ConstraintSet constraintSet;
    private OnConfirmListener listener;
    private IdentifyResultDialog itemInfoDialog;

    /**
     * Same event as the common-item dialog, differing only in the resource decoded for the type
     * parameter.
     */
    private void reportClick(String desc) {
        QfqStatistics.create("scanGetredpaper_function")
                .params("openchest_function_type", Base64Utils.decodeStr(getString(R.string.pub_identify_exist_rare_item)))
                .params("openchest_function_desc", desc)
                .send();
    }

    /**
     * Posting to the envelope's message queue delays the reveal until the current pass is done, by
     * which time the view is normally laid out and getMeasuredHeight returns its real height.
     */
    private void scheduleReveal() {
        redEnvelope.post(() -> {
            playRedEnvelopeAnimation();
        });
    }

    private void bindClickEvents() {
        QfqFunctionUtil.setClickEvent(closeButton, () -> {
            onCloseClicked();
        });
        QfqFunctionUtil.setClickEvent(acceptButton, () -> {
            onAcceptClicked();
        });
        QfqFunctionUtil.setClickEvent(itemInfoLayout, () -> {
            onItemInfoClicked();
        });
    }

    private void onCloseClicked() {
        reportClick("closeBtn");
        dismiss();
    }

    private void resetViews() {
        cover.setImageDrawable(null);
        nameText.setText("");
        rareIndexBar.setMax(100);
        rareIndexBar.setProgress(0);
    }

    private void clearContent() {
        resetViews();
    }

    private void bindViews() {
        closeButton = rootView.findViewById(R.id.iv_close);
        acceptButton = rootView.findViewById(R.id.tv_accept);
        parentLayout = rootView.findViewById(R.id.cl_parent);
        itemInfoLayout = rootView.findViewById(R.id.cl_item_info);
        cover = rootView.findViewById(R.id.iv_cover);
        nameText = rootView.findViewById(R.id.tv_name);
        rareIndexBar = rootView.findViewById(R.id.pb_rare_index);
        shineBg = rootView.findViewById(R.id.iv_shine_bg);
        redEnvelope = rootView.findViewById(R.id.iv_red_envelope);
        titleImage = rootView.findViewById(R.id.iv_title);
        descText = rootView.findViewById(R.id.tv_desc);
        // The set snapshots the constraints at bind time; later visibility changes are made on
        // this same set so that one applyTo does not undo another.
        constraintSet = new ConstraintSet();
        constraintSet.clone(parentLayout);
    }

    private void startPulseAnimation() {
        // Because the set also holds the itemInfoLayout visibility chosen in updateContent, this
        // applyTo keeps that choice while showing shineBg.
        if (constraintSet != null) {
            constraintSet.setVisibility(shineBg.getId(), View.VISIBLE);
            constraintSet.applyTo(parentLayout);
        }

        ObjectAnimator bgScaleX = ObjectAnimator.ofFloat(shineBg, "scaleX", 1, 1.2f, 1);
        // Each scale runs 1 to 1.2 to 1 over the 800 ms set below and repeats without end, so the
        // pulse stops only when onDestroy cancels it.
        bgScaleX.setRepeatCount(ValueAnimator.INFINITE);
        ObjectAnimator bgScaleY = ObjectAnimator.ofFloat(shineBg, "scaleY", 1, 1.2f, 1);
        bgScaleY.setRepeatCount(ValueAnimator.INFINITE);

        pulseAnimator = new AnimatorSet();
        pulseAnimator.playTogether(bgScaleX, bgScaleY);
        pulseAnimator.setDuration(800);
        pulseAnimator.setInterpolator(new LinearInterpolator());
        pulseAnimator.start();
    }

    private void onItemInfoClicked() {
        reportClick("goodsdetailsBtn");
        if (item != null) {
            if (itemInfoDialog == null) {
                itemInfoDialog = new IdentifyResultDialog();
            }

            if (!itemInfoDialog.isAdded() && isAdded() && !getChildFragmentManager().isDestroyed()) {
                itemInfoDialog.showWithResult(getChildFragmentManager(), "itemInfo", item);
            }
        }
    }

    private void playRedEnvelopeAnimation() {
        // Starts the envelope its own height plus 100 px below its resting spot; a 300 px tall
        // view slides up from 400 px.
        int startY = redEnvelope.getMeasuredHeight() + 100;
        // Camera distance grows with screen density so the Y-axis flip keeps the same perspective
        // on every screen.
        redEnvelope.setCameraDistance(16000 * redEnvelope.getResources().getDisplayMetrics().density);
        // Pre-scaling to 0.2 keeps the envelope small during the 330 ms before the scale animators
        // start.
        redEnvelope.setScaleX(0.2f);
        redEnvelope.setScaleY(0.2f);

        ObjectAnimator rotationY = ObjectAnimator.ofFloat(redEnvelope, "rotationY", 180f, 0);
        rotationY.setStartDelay(300);
        ObjectAnimator translationY = ObjectAnimator.ofFloat(redEnvelope, "translationY", startY, 0);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(redEnvelope, "scaleX", 0.2f, 1);
        scaleX.setStartDelay(330);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(redEnvelope, "scaleY", 0.2f, 1);
        scaleY.setStartDelay(330);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(redEnvelope, "alpha", 0, 1);

        // setDuration gives every child 730 ms while start delays stay, so translation and alpha
        // run from 0 to 730 ms, the flip from 300 to 1030 ms and the scale from 330 to 1060 ms;
        // the set ends after the last of them.
        revealAnimator = new AnimatorSet();
        revealAnimator.setDuration(730);
        revealAnimator.playTogether(translationY, scaleX, scaleY, alpha, rotationY);
        revealAnimator.setInterpolator(new LinearInterpolator());
        // The pulse begins only once the whole reveal has ended.
        revealAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                startPulseAnimation();
            }
        });
        revealAnimator.start();
    }

    private void onAcceptClicked() {
        reportClick("clickBtn");
        // The listener is optional and is called before dismiss, so it runs while the dialog is
        // still added.
        if (listener != null) {
            listener.onConfirm();
        }
        dismiss();
    }

    private void updateContent() {
        // Visibility goes through the shared ConstraintSet rather than View.setVisibility, since a
        // later applyTo in startPulseAnimation would otherwise reset the view to its cloned value.
        if (constraintSet != null) {
            constraintSet.setVisibility(itemInfoLayout.getId(), item == null ? View.GONE : View.VISIBLE);
            constraintSet.applyTo(parentLayout);
        }

        if (item != null) {
            if (!StringUtils.isEmpty(item.getKeyword())) {
                nameText.setText(item.getKeyword());
            }

            // Curious index scaled by 100 to fill the progress bar
            int progress = new BigDecimal(item.getCuriousIndex()).multiply(BigDecimal.TEN).multiply(BigDecimal.TEN).setScale(2, RoundingMode.HALF_UP).intValue();
            // Same scaling as the common-item dialog: 0.456 becomes 45.60 and then 45 on a 0 to
            // 100 bar.
            rareIndexBar.setProgress(progress);

            // A remote image URL takes priority; the local original file is decoded only without
            // one, and decoding errors are printed and leave the cover unchanged.
            if (item.getBaike_info() != null && !StringUtils.isEmpty(item.getBaike_info().getImage_url())) {
                ImageLoader.with(getContext())
                        .load(item.getBaike_info().getImage_url())
                        .into(cover);
            } else {
                try {
                    if (!StringUtils.isEmpty(item.getOriginFilePath())) {
                        Bitmap bitmap = ImageUtils.getBitmap(item.getOriginFilePath());
                        if (bitmap != null) {
                            cover.setImageBitmap(bitmap);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // For each animator, listeners are removed before cancel because cancel reports
        // onAnimationEnd; otherwise cancelling revealAnimator would call startPulseAnimation on a
        // destroyed dialog. The fields are nulled so no later path touches the old animators.
        if (pulseAnimator != null) {
            pulseAnimator.pause();
            pulseAnimator.removeAllListeners();
            pulseAnimator.cancel();
            pulseAnimator = null;
        }

        if (revealAnimator != null) {
            revealAnimator.pause();
            revealAnimator.removeAllListeners();
            revealAnimator.cancel();
            revealAnimator = null;
        }

        if (fadeAnimator != null) {
            fadeAnimator.pause();
            fadeAnimator.removeAllListeners();
            fadeAnimator.cancel();
            fadeAnimator = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Widens the dialog window to the full screen width; this is done in onStart, after super,
        // when the dialog and its window exist.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(params);
            }
        }
    }

    /**
     * The content is filled before the fade and reveal start; the reveal is posted, so it begins
     * after the fade has already started.
     */
    public void showItem(FragmentManager manager, String tag, GeneralData item) {
        super.show(manager, tag);
        this.item = item;
        updateContent();
        startFadeAnimation();
        scheduleReveal();
    }

    /**
     * A null or unset listener means the accept button only dismisses the dialog.
     */
    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    public void startFadeAnimation() {
        // Reuses one animator, and clearing its update listeners first stops repeated calls from
        // stacking callbacks that set the same alphas.
        if (fadeAnimator == null) {
            fadeAnimator = ValueAnimator.ofFloat(0f, 1f);
        }
        fadeAnimator.removeAllUpdateListeners();
        fadeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                if (animation != null) {
                    float value = (float) animation.getAnimatedValue();
                    titleImage.setAlpha(value);
                    descText.setAlpha(value);
                    acceptButton.setAlpha(value);
                }
            }
        });
        // The title, description and accept button go linearly from transparent to opaque over
        // 1670 ms.
        fadeAnimator.setInterpolator(new LinearInterpolator());
        fadeAnimator.setDuration(1670);
        fadeAnimator.start();
    }

    @Override
    public void initViews() {
        // Binding comes first because click wiring, clearing and the ConstraintSet clone all need
        // the views.
        bindViews();
        bindClickEvents();
        clearContent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_dialog_fragment_rare_item;
    }

    /**
     * Callback for the accept button, called once per tap before the dialog dismisses.
     */
    public interface OnConfirmListener {
        void onConfirm();
    }
}
