/*
 * Displays one local image file, whose path arrives in the filePath extra, in a zoomable
 * PhotoView, with a back button that closes the screen. onInit finishes at once when the path is
 * missing or empty; otherwise it binds views and click handling, then decodes the file.
 */
package app.identify;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;
import com.github.chrisbanes.photoview.PhotoView;

import app.activity.BaseActivity;
import com.app.identify.AppResources;

import vch.qqf.common.utils.QfqFunctionUtil;

public class PhotoViewActivity extends BaseActivity {

    private PhotoView photoView;
    private String filePath;
    private ImageView backButton;

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public boolean isStatusBarLightMode() {
        return true;
    }

    @Override
    public int getStatusBarColor() {
        // Opaque black in ARGB form.
        return 0xff000000;
    }

    /**
     * A file that cannot be decoded leaves the PhotoView empty; exceptions are printed, not
     * rethrown.
     */
    private void init(){
        try {
            Bitmap bitmap = ImageUtils.getBitmap(filePath);
            if (bitmap != null) {
                Drawable drawable = ImageUtils.bitmap2Drawable(bitmap);
                photoView.setImageDrawable(drawable);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    private void goBack() {
        finish();
    }

    private void bindViews() {
        photoView = findViewById(AppResources.id.photo_view);
        backButton = findViewById(AppResources.id.iv_back);
    }

    private void bindClickEvents() {
        QfqFunctionUtil.setClickEvent(backButton,this::goBack);
    }

    @Override
    public void onInit(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        if (getIntent() != null) {
            filePath = getIntent().getStringExtra("filePath");
        }

        // Covers both a missing extra (null) and an empty string.
        if (StringUtils.isEmpty(filePath)){
            finish();
            return;
        }

        bindViews();
        bindClickEvents();

        init();
    }

    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_identify_4_activity_photo_view;
    }
}
