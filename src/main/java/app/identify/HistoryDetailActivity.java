/*
 * Shows one saved scan record, which it reads from ChickenApi under "HISTORY_DETAIL_DATA". The
 * screen has a cover image in a collapsing app bar and a ViewPager2 of result pages with a page
 * indicator. If there is no AlbumRecord, the screen finishes before any views are bound. Delete
 * writes the record through HistoryDbManager on an IO thread; on success it posts an AdMeta and a
 * MessageEvent on the event bus and closes the screen. Tapping the cover opens PhotoViewActivity,
 * and the status icon expands or collapses the app bar.
 */
package app.identify;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.activity.BaseActivity;
import app.api.model.bean.CommonResultBean;
import com.app.identify.ui.widget.AppBarStateListener;
import com.app.identify.ui.widget.IndicatorView;
import app.home.adapter.FragmentListAdapter;
import app.home.fragment.WordResultFragment;
import app.home.fragment.IdentifyResultFragment;
import app.scanner.identify.R;

import com.bumptech.glide.request.RequestOptions;

import app.data.AlbumRecord;
import app.data.PhotoInfo;

import app.factory.ImageLoader;

import app.model5.AdMeta;

import event.MessageEvent;

import bus.EventBusManager;

import app.toolkit.ChickenApi;

import app.history2.HistoryDbManager;

import vch.qqf.common.utils.QfqFunctionUtil;

public class HistoryDetailActivity extends BaseActivity {
    private ImageView coverImage;
    private FragmentListAdapter adapter;
    private AppBarLayout appBarLayout;
    private TextView screenStatusText;
    private ImageView scanStatusIcon;
    private CollapsingToolbarLayout collapsingToolbar;
    private ViewPager2 viewPager;
    private IndicatorView indicatorView;
    private ImageView backButton;
    private TextView deleteText;
    private AlbumRecord record;
    /**
     * This mirrors the app bar's last settled state, and toggleAppBar reads it. It changes only
     * when the bar is fully expanded or fully collapsed.
     */
    private AppBarStateListener.State currentState = AppBarStateListener.State.EXPANDED;

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public int getStatusBarMode() {
        return 0;
    }

    @Override
    public void onCreateLayout(@Nullable @org.jetbrains.annotations.Nullable Bundle bundle) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        // The record arrives through the ChickenApi store, not as Intent extras. A missing value,
        // or a value of another type, leaves record null.
        Object dataObj = ChickenApi.getInstance().get("HISTORY_DETAIL_DATA");
        if (dataObj instanceof AlbumRecord) {
            record = (AlbumRecord) dataObj;
        }
        if (record == null) {
            finish();
            return;
        }
        // bindViews creates the adapter and finds indicatorView, which init fills, and
        // setListeners needs the bound views. That is why the three run in this order.
        bindViews();
        setListeners();
        init();
    }

    private void init() {
        if (record != null) {
            if (!StringUtils.isEmpty(record.getCoverPath())) {
                try {
                    // The cover path is decoded at full size. A null
                    // bitmap, meaning the file is missing or unreadable, takes the same path as a
                    // thrown exception.
                    Bitmap compressBitmap = BitmapFactory.decodeFile(record.getCoverPath());
                    if (compressBitmap != null) {
                        // Type 2 keeps the layout's own scale type, and so does a null type. Every
                        // other type is centre-cropped.
                        if (record.getType() != null && record.getType() != 2) {
                            coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        }
                        RequestOptions options = new RequestOptions();
                        // The already-decoded bitmap is passed to ImageLoader with default
                        // RequestOptions.
                        ImageLoader.with(this).load(compressBitmap).apply(options).into(coverImage);
                    } else {
                        handleNotFoundImage();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    handleNotFoundImage();
                }
            }
            if (record.getType() != null) {
                // Type 2 gets a single WordResultFragment built from the remark. Other types get
                // one IdentifyResultFragment per photo. A null type adds no pages and leaves the
                // indicator unchanged.
                if (record.getType() == 2) {
                    adapter.addFragment(WordResultFragment.newInstance(record.getRemark()));
                } else {
                    try {
                        if (record.getPhotos() != null && record.getPhotos().size() > 0) {
                            for (PhotoInfo photoInfo : record.getPhotos()) {
                                // Each PhotoInfo is mapped onto a CommonResultBean. Title becomes
                                // name, owner becomes year, photo path becomes image_url, thumb
                                // path becomes baike_url and tag becomes description. Empty
                                // strings and a null score are left unset.
                                CommonResultBean resultBean = new CommonResultBean();
                                if (!StringUtils.isEmpty(photoInfo.getPhotoTitle())) {
                                    resultBean.setName(photoInfo.getPhotoTitle());
                                }
                                if (photoInfo.getScore() != null) {
                                    resultBean.setScore(photoInfo.getScore());
                                }
                                if (!StringUtils.isEmpty(photoInfo.getPhotoOwner())) {
                                    resultBean.setYear(photoInfo.getPhotoOwner());
                                }
                                CommonResultBean.BaikeInfoBean baikeInfoBean = new CommonResultBean.BaikeInfoBean();
                                if (!StringUtils.isEmpty(photoInfo.getPhotoPath())) {
                                    baikeInfoBean.setImage_url(photoInfo.getPhotoPath());
                                }
                                if (!StringUtils.isEmpty(photoInfo.getThumbPath())) {
                                    baikeInfoBean.setBaike_url(photoInfo.getThumbPath());
                                }
                                if (!StringUtils.isEmpty(photoInfo.getPhotoTag())) {
                                    baikeInfoBean.setDescription(photoInfo.getPhotoTag());
                                }
                                resultBean.setBaike_info(baikeInfoBean);
                                adapter.addFragment(IdentifyResultFragment.newInstance(record.getType(), resultBean, photoInfo.getPhotoSource()));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // For example, a record with 3 photos gives the indicator 3 pages, and a type 2
                // record gives 1.
                indicatorView.pageCount = adapter.getItemCount();
                indicatorView.refresh();
            }
        }
    }

    private void handleNotFoundImage() {

    }

    private void setListeners() {
        QfqFunctionUtil.setClickEvent(backButton, () -> closeActivity());
        QfqFunctionUtil.setClickEvent(deleteText, () -> deleteRecord());
        QfqFunctionUtil.setClickEvent(scanStatusIcon, () -> toggleAppBar());
        appBarLayout.addOnOffsetChangedListener(new AppBarStateListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, AppBarStateListener.State state) {
                // In-between states during a drag or animation are ignored, so the label and icon
                // change only at a settled state. Expanded offers "full screen", and collapsed
                // offers "half screen".
                if (state == AppBarStateListener.State.EXPANDED || state == AppBarStateListener.State.COLLAPSED) {
                    currentState = state;
                    if (currentState == AppBarStateListener.State.EXPANDED) {
                        screenStatusText.setText(getResources().getString(R.string.pub_identify_full_screen));
                        scanStatusIcon.setImageResource(R.drawable.pub_identify_4_full_screen_icon);
                    } else {
                        screenStatusText.setText(getResources().getString(R.string.pub_identify_half_screen));
                        scanStatusIcon.setImageResource(R.drawable.pub_identify_4_close_icon_2);
                    }
                }
            }

            @Override
            public void onOffsetUpdated(AppBarLayout appBarLayout, int verticalOffset) {

            }
        });
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // The indicator highlights the dot whose index matches the selected page, then
                // redraws.
                indicatorView.currentIndex = position;
                indicatorView.invalidate();
            }
        });
        QfqFunctionUtil.setClickEvent(coverImage, () -> openFilePreview());
    }

    private void toggleAppBar() {
        // This decides from the last settled state. A tap during an animation acts on the state
        // the bar is leaving.
        if (currentState == AppBarStateListener.State.EXPANDED) {
            appBarLayout.setExpanded(false); // 关闭 AppBar
        } else {
            appBarLayout.setExpanded(true); // 开启 AppBar
        }
    }

    private void openFilePreview() {
        // A preview opens only when the cover path is non-empty. The path is passed as the
        // "filePath" extra.
        if (record != null && !StringUtils.isEmpty(record.getCoverPath())) {
            Intent intent = new Intent(this, PhotoViewActivity.class);
            intent.putExtra("filePath", record.getCoverPath());
            startActivity(intent);
        }
    }

    private void deleteRecord() {
        if (record != null) {
            // flag the record as deleted before it is saved
            record.setSortOrder(1);
            // The database write runs on the IO pool, and onSuccess then runs on the main thread
            // to show the toast and post events.
            ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Boolean>() {
                @Override
                public Boolean doInBackground() throws Throwable {
                    try {
                        HistoryDbManager.getInstance().updateHistory(record);
                        return true;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return false;
                    }
                }

                @Override
                public void onSuccess(Boolean result) {
                    if (result) {
                        ToastUtils.showShort(getResources().getString(R.string.pub_identify_delete_success));
                        // HistoryActivity drops a list item only for an AdMeta of type 1, with the
                        // album name (the save date) as name and the album id as expire time.
                        // These three values must stay in step with that handler.
                        AdMeta meta = new AdMeta();
                        meta.setName(record.getAlbumName());
                        meta.setExpireTime(record.getAlbumId());
                        meta.setType(1);
                        EventBusManager.getInstance().post(meta);
                        // A second, separate event with the key "REFRESH_RECORD_DATA" and a null
                        // payload goes to other subscribers.
                        MessageEvent event = new MessageEvent("REFRESH_RECORD_DATA", null);
                        EventBusManager.getInstance().post(event);
                        // The screen closes only after a successful write. On failure it stays
                        // open.
                        finish();
                    } else {
                        ToastUtils.showShort(getResources().getString(R.string.pub_identify_delete_fail));
                    }
                }
            });
        }
    }

    private void bindViews() {
        coverImage = findViewById(R.id.iv_cover);
        backButton = findViewById(R.id.iv_back);
        deleteText = findViewById(R.id.tv_delete);
        appBarLayout = findViewById(R.id.app_bar_layout);
        collapsingToolbar = findViewById(R.id.collapsing_toolbar_layout);
        screenStatusText = findViewById(R.id.tv_screen_status);
        scanStatusIcon = findViewById(R.id.iv_scan_status);
        viewPager = findViewById(R.id.vp2);
        indicatorView = findViewById(R.id.indicator_view);
        // The cast needs backButton's parent to be a RelativeLayout. The margin pushes the button
        // below the status bar, since the layout draws underneath it: status bar height plus 14dp.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) backButton.getLayoutParams();
        params.topMargin = BarUtils.getStatusBarHeight() + SizeUtils.dp2px(14);
        backButton.setLayoutParams(params);
        // The toolbar's minimum height is the status bar height, so the collapsed bar still fills
        // the status bar area.
        collapsingToolbar.setMinimumHeight(BarUtils.getStatusBarHeight());
        // The adapter is attached empty here, and init adds the fragments afterwards.
        adapter = new FragmentListAdapter(this);
        viewPager.setAdapter(adapter);
    }

    private void closeActivity() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_activity_history_deatail_2;
    }
}
