/*
 * Shows a name and a description passed in by the caller in a full-width window pinned to the
 * bottom of the screen, closed by a collapse icon. showWithContent stores both strings before
 * showing the dialog, and refreshViews copies them into the text views during view setup. onStart
 * then restyles the window each time the dialog starts.
 */
package app.identify.pub.feature.pub.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import app.identify.pub.AppResources;
import app.dialog.BaseDialogFragment2;

import vch.qqf.common.utils.QfqFunctionUtil;

public class ImgDescDialog extends BaseDialogFragment2 {
    private TextView nameView;
    private ImageView packUpView;
    private TextView descView;

    /**
     * Held in fields because the views do not exist yet when showWithContent is called.
     */
    private String nameText;

    private String descText;

    @Override
    public void initViews() {
        // 拿到控件
        findViews();

        setupClicks();

        // 刷新视图
        refreshViews();
    }

    private void findViews() {
        nameView = rootView.findViewById(AppResources.id.tv_name);
        packUpView = rootView.findViewById(AppResources.id.iv_pack_up);
        descView = rootView.findViewById(AppResources.id.tv_desc);
    }

    private void setupClicks() {
        // 收起
        QfqFunctionUtil.setClickEvent(packUpView, () -> onPackUpClick());
    }

    /**
     * 收起
     */
    private void onPackUpClick() {
        dismiss();
    }

    /**
     * 刷新视图
     */
    private void refreshViews() {
        // 设置名称
        nameView.setText(nameText);
        // 设置功能描述
        descView.setText(descText);

    }

    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_identify_4_dialog_fragment_identify_img_desc;
    }

    /**
     * content becomes the name line and desc the description; both are stored before super.show so
     * refreshViews has them.
     */
    public void showWithContent(FragmentManager fragmentManager, String tag, String content, String desc) {
        // 名称字符串
        nameText = content;
        // 描述描述
        descText = desc;
        super.show(fragmentManager, tag);
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Both the dialog and its window may be null here, so the restyle is guarded; the window
        // then spans the full width, takes the height of its content and sits at the bottom over a
        // transparent background.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                // 背景透明
                attributes.gravity = Gravity.BOTTOM;

                attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setAttributes(attributes);
            }
        }

    }
}
