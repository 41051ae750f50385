/*
 * Shows a drawable resource in a dialog sized to the picture's own aspect ratio. Callers use
 * showWithImage, which stores the resource id before showing. initViews then binds the layout,
 * clones its constraints and applies a ratio built from the decoded bitmap. The id is saved in the
 * instance state and read back in onCreate, so a recreated dialog shows the same picture.
 */
package com.ixletra.app.identify.app.measure.dialog;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.ImageUtils;

import app.dialog.BaseDialogFragment2;
import com.ixletra.app.AppResources;

public class ErrorPicDialog extends BaseDialogFragment2 {

    private ImageView contentView;
    // 用约束布局包住图片，按图片宽高比例显示
    private ConstraintLayout parentLayout;
    private ConstraintSet constraintSet;
    /**
     * Drawable resource id; it stays 0 until showWithImage or a restored state sets it.
     */
    private int imageId;

    private void showImage(){
        // If decoding yields null, both the image and the constraints stay as the layout defines
        // them.
        Bitmap bitmap = ImageUtils.getBitmap(imageId);
        if (bitmap != null){
            String sizeMsg = "bitmap--->width:" + bitmap.getWidth() + ",height:" + bitmap.getHeight();
            final StringBuilder sb = new StringBuilder();
            // Builds a ConstraintLayout dimension ratio. A 300x600 bitmap gives "h,300:600", so
            // the image height is derived from its width, here at twice the width.
            sb.append("h").append(",").append(bitmap.getWidth()).append(":").append(bitmap.getHeight());
            String ratioMsg = "sb--->" + sb.toString();

            constraintSet.setDimensionRatio(contentView.getId(), sb.toString());
            constraintSet.applyTo(parentLayout);
            contentView.setImageBitmap(bitmap);
        }
    }

    private void bindViews() {
        parentLayout = rootView.findViewById(AppResources.id.cl_parent);
        contentView = rootView.findViewById(AppResources.id.iv_content);
        constraintSet = new ConstraintSet();
        // Cloning copies the layout's current constraints, so the later applyTo changes only the
        // ratio on the image.
        constraintSet.clone(parentLayout);
    }

    public void showWithImage(@NonNull FragmentManager manager, @NonNull String tag,@DrawableRes int imageId){
        // The id must be set before show because initViews reads it when the view is built.
        this.imageId = imageId;
        super.show(manager, tag);


    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A dialog recreated by its manager, after a rotation for example, shows the saved picture.
        if (savedInstanceState != null) {
            imageId = savedInstanceState.getInt("imageId");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("imageId", imageId);
    }

    @Override
    public void initViews(){

        bindViews();

        showImage();
    }

    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_identify_4_dialog_fragment_measure_error_pic;
    }

    @Override
    public boolean isCanceledOnTouchOutside(){
        return true;
    }

    @Override
    public boolean shouldSkipBackKey() {
        return true;
    }
}
