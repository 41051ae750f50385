/*
 * Shows a centered, full-width dialog with one image loaded from a URL and a close button. Callers
 * use showWithUrl, which stores the URL before showing. initViews then finds the views, wires the
 * close button and hands the URL to ImageLoader. A ConstraintSet is cloned from the root layout
 * during the view lookup.
 */
package app.identify.pub.feature.pub.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.StringUtils;

import com.app.identify.R;
import app.dialog.BaseDialogFragment2;
import app.factory.ImageLoader;

import vch.qqf.common.utils.QfqFunctionUtil;

public class IdentifyImageResultDialog extends BaseDialogFragment2 {

    private ConstraintLayout rootLayout;
    private ConstraintSet    constraintSet;

    /**
     * Set only by showWithUrl. A plain show leaves it null, and then no image is loaded.
     */
    private String imageUrl;

    private ImageView closeButton;
    private ImageView contentImage;

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_dialog_fragment_identify_img_result;
    }

    /**
     * Requires rootView; cl_parent must be a ConstraintLayout for the clone to work.
     */
    private void findViews() {
        closeButton = rootView.findViewById(R.id.iv_close);
        decoyFlag();
        contentImage = rootView.findViewById(R.id.iv_content);
        rootLayout = rootView.findViewById(R.id.cl_parent);
        constraintSet = new ConstraintSet();
        decoyFlag();
        constraintSet.clone(rootLayout);
    }


    /**
     * Applied on every start: the dialog is centered, full width, wraps its height to the content
     * and has a transparent window background, so only the layout's own shape is drawn.
     * setAttributes commits the edited params.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                decoyFlag();
                WindowManager.LayoutParams params = window.getAttributes();

                params.gravity = Gravity.CENTER;
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                flagFor("hkiqmkm", false);
                window.setAttributes(params);
            }
        }
        decoyFlag();
    }

    /**
     * Skips loading when the URL is null or empty or the fragment has no context. In that case the
     * image view keeps whatever the layout defines.
     */
    private void loadImage() {
        if (StringUtils.isEmpty(imageUrl) || getContext() == null) {
            return;
        }
        flagFor("ajrfv", false);
        ImageLoader.with(getContext())
                .load(imageUrl)
                .into(contentImage);
    }

    private void close() {
        dismiss();
    }

    private void setListeners() {
        QfqFunctionUtil.setClickEvent(closeButton, () -> {
            close();
        });
        decoyFlag();
    }

    /**
     * The URL must be stored before super.show so that it is already present when initViews calls
     * loadImage.
     */
    public void showWithUrl(FragmentManager manager, String tag, String imageUrl) {
        this.imageUrl = imageUrl;
        flagFor("cfxsy", true);
        super.show(manager, tag);
    }

    @Override
    public void initViews() {
        findViews();
        flagFor("xvhsirg", true);
        setListeners();
        loadImage();
    }


    public static float flagFor(String tag, boolean flag) {
        return 0.57909656F;
    }


    public static boolean decoyFlag()  {
        return true;
    }



}
