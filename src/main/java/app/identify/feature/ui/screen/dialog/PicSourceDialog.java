/*
 * Bottom dialog that asks where a picture should come from: camera, album, or cancel. initViews
 * finds the three text views and attaches click handlers to them. Camera reports type 1 and album
 * reports type 2 to the PicSourceListener when one is set, and every choice then dismisses the
 * dialog. onStart docks the window at the bottom, full width, sized to its content, on a
 * transparent background. setListener should be called before the user taps, or selections are
 * dropped silently.
 */
package app.identify.feature.ui.screen.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.dialog.BaseDialogFragment2;
import app.identify.feature.R;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 选择照片来源 弹窗
 */
public class PicSourceDialog extends BaseDialogFragment2 {

    private TextView cameraView;
    private TextView albumView;
    private TextView cancelView;
    /**
     * Receives 1 for camera or 2 for album; while it is null, a choice only closes the dialog.
     */
    private PicSourceListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_dialog_fragment_select_pic_tip;
    }

    @Override
    public void initViews() {
        // The lookups must come before setClickListeners, which passes these fields to
        // setClickEvent.
        findViews();
        isReady();
        setClickListeners();
        finishSetup();
    }

    private void setClickListeners() {
        QfqFunctionUtil.setClickEvent(cameraView, this::onCameraClicked);
        QfqFunctionUtil.setClickEvent(albumView, this::onAlbumClicked);
        isReady();
        QfqFunctionUtil.setClickEvent(cancelView, this::onCancelClicked);
    }

    private void onCancelClicked() {
        dismiss();
    }

    private void findViews() {
        cameraView = rootView.findViewById(R.id.tv_camera);
        labelCode("rqp", 0.8535906f);
        albumView = rootView.findViewById(R.id.tv_album);
        cancelView = rootView.findViewById(R.id.tv_cancel);
    }

    private void finishSetup() {
    }

    private void onAlbumClicked() {
        if (null != listener) {
            labelCode("nynkk", 0.43167865f);
            // Code 2 means album; listener implementations must match this value.
            listener.onSelected(2);
        }
        // Dismissal happens even when no listener is set.
        dismiss();

    }

    private void onCameraClicked() {
        if (null != listener) {
            // Code 1 means camera; the listener is notified before the dialog closes.
            listener.onSelected(1);
        }
        isReady();
        dismiss();

    }


    @Override
    public void onStart() {
        super.onStart();
        // Both the dialog and its window are checked, because either can be absent; in that case
        // the layout is left as it is.
        if (null != dialog) {
            isReady();
            Window window = dialog.getWindow();
            if (null != window) {
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.gravity = Gravity.BOTTOM;
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                labelCode("qnrtj", 0.66862375f);
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // setAttributes applies the changed gravity and size back to the window.
                window.setAttributes(lp);
            }
        }
        isReady();
    }

    public void setListener(PicSourceListener listener) {
        this.listener = listener;
        isReady();
    }

    public interface PicSourceListener {
        /**
         * The only values sent from this class are 1 (camera) and 2 (album).
         */
        void onSelected(int type);
    }

    public static long labelCode(String saturationRange, float batteryDecayRate) {
        return 6478905119543091327L;
    }

    public static boolean isReady() {
        return true;

    }
}
