/*
 * Hosts a swipeable editor for the pictures held by ItemRegistry, in one of two modes chosen by
 * the isCrop extra. In the normal mode, the bottom button compresses the current picture,
 * refreshes the access token if needed, uploads the picture for text recognition and opens
 * OcrResultActivity. In crop mode, the bottom button crops every picture to its frame rectangle on
 * an IO thread and finishes with result code 9021. The tool row replaces, crops (normal mode
 * only), rotates or deletes the current page. currentPosition follows the pager and is the index
 * every tool and the upload path act on.
 */
package app.identify.core.ui.ocr.edit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import app.identify.core.AppResources;
import app.dialog.LoadingDialogActivity;
import app.album.select.OcrResultActivity;
import app.scanner.core.ui.identify.capture.OcrTakePictureActivity;
import app.api.model.bean.media.PicBean;
import app.api.model.bean.ocr.GeneralResultBean;
import gartabex.wdukvacgt7.rrxpqr1.error.IdentifyException;
import app.identify.pub.feature.pub.dialog.CommonAdTipDialog;
import ocr.adapter.OCRPicAdapter;
import ocr.adapter.OCRToolAdapter;
import com.weather.identify.ui.widget.decoration.LinearSpaceDecoration;

import ad.tracking.AdCallbacks;

import bus.EventBusManager;
import org.greenrobot.eventbus.Subscribe;

import app.callback4.ResultCallback;
import app.callback4.SimpleCallback;

import event.MessageEvent;

import app.history2.AccessTokenManager;
import app.history2.ScanFeatureManager;
import app.history2.VipManager;

import bean.OCRToolItem;

import params.OcrParams;

import data.registry.ItemRegistry;

import app.api.ServiceManager;

import app.toolkit.Base64Util;
import app.toolkit.CallbackDefaults;
import app.toolkit.ImageCompressor;
import app.toolkit.ChickenApi;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 编辑照片页面
 */
public class OcrPicEditActivity extends LoadingDialogActivity {

    private static final String TAG = OcrPicEditActivity.class.getSimpleName();

    private ImageView backButton;
    private TextView titleText;
    private ViewPager2 contentPager;
    private ImageView lastButton;
    private ImageView nextButton;
    private TextView countText;
    private RecyclerView toolRecycler;
    private TextView operationText;

    /**
     * Index of the page shown in contentPager, updated in onPageSelected; the tools, the upload
     * and the crop result all read it, so it must stay within pictures.
     */
    private int currentPosition;
    private OCRToolAdapter toolAdapter;
    private OCRPicAdapter pagerAdapter;
    /**
     * Pictures shown by the pager; tools mutate this list in place and then notify the adapter so
     * both stay aligned by index.
     */
    private List<PicBean> pictures;
    private List<OCRToolItem> operationItems;
    /**
     * Three index-aligned arrays built by setupToolList: entry i holds the tool type, its label
     * resource and its icon resource.
     */
    private int[] operationIds, operationNames, operationIcons;
    private CommonAdTipDialog videoUnlockDialog;
    /**
     * True when this screen was opened through launch with isCrop, which switches the tool set,
     * the button label and the bottom button's action.
     */
    private boolean isCrop = false;
    /**
     * Passed on to OcrResultActivity as the inverse of showSaveFunction, so entry from the daily
     * tool hides saving there.
     */
    private boolean isFromDailyTool = false;

    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_identify_4_activity_ocr_identify;
    }

    @Override
    public int getStatusBarColor() {
        return getResources().getColor(AppResources.color.pub_identify_ffffffff);
    }

    @Override
    public void initView(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // On API 23 and higher, asks for dark status bar icons so they stay visible over the white
        // color returned by getStatusBarColor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow()
                    .getDecorView()
                    .setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        // Registration is guarded so that a repeated initView does not subscribe twice; onDestroy
        // undoes it.
        if (!EventBusManager.getInstance().isRegistered(this)) {
            EventBusManager.getInstance().register(this);
        }
        // Extras must be read before init runs, because init uses isCrop and currentPosition to
        // build the tools and select the first page.
        if (getIntent() != null) {
            isCrop = getIntent().getBooleanExtra("isCrop", false);
            currentPosition = getIntent().getIntExtra("position", 0);
            isFromDailyTool = getIntent().getBooleanExtra("isFromDailyTool", false);
        }
        findViews();
        initListeners();
        init();
    }

    private void findViews() {
        backButton = findViewById(AppResources.id.iv_back);
        titleText = findViewById(AppResources.id.tv_title);
        contentPager = findViewById(AppResources.id.vp_content);
        lastButton = findViewById(AppResources.id.iv_last);
        countText = findViewById(AppResources.id.tv_count_number);
        nextButton = findViewById(AppResources.id.iv_next);
        toolRecycler = findViewById(AppResources.id.rv_tool);
        operationText = findViewById(AppResources.id.tv_operation);
    }

    private void init() {
        // The list comes from the shared registry; the activity keeps no copy of its own and edits
        // the list it receives.
        pictures = ItemRegistry.getInstance().getItems();
        // Crop mode clears each picture's stored rectangles on entry, so framing starts fresh for
        // every picture.
        if (isCrop && pictures != null) {
            for (PicBean pic : pictures) {
                pic.resetRectF();
            }
        }
        titleText.setText(getResources().getString(AppResources.string.pub_identify_word_identify));

        toolRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // 每个Item的间隔
        toolRecycler.addItemDecoration(new LinearSpaceDecoration(SizeUtils.dp2px(10), 0, false));
        toolAdapter = new OCRToolAdapter(toolListener);
        toolRecycler.setAdapter(toolAdapter);
        setupToolList();
        pagerAdapter = new OCRPicAdapter(isCrop);
        contentPager.setAdapter(pagerAdapter);
        pagerAdapter.setItems(pictures);
        // Shows page one of the total here; onPageSelected rewrites the text whenever the pager
        // settles on a page.
        countText.setText("1/" + pictures.size());

        operationText.setText(getString(isCrop ? AppResources.string.pub_identify_sure
                : AppResources.string.pub_identify_identify_word));
        // Only crop mode jumps to the requested page; the normal mode starts on the first page.
        if (isCrop) {
            contentPager.setCurrentItem(currentPosition, false);
        }
    }

    /**
     * Builds the tool row from the id, name and icon arrays; crop mode leaves out type 2, so
     * cropping cannot be started from inside a crop screen.
     */
    private void setupToolList() {
        if (isCrop) {
            operationIds = new int[] {1, 3, 4,};
            operationNames = new int[] {AppResources.string.pub_identify_replace, AppResources.string.pub_identify_rotate, AppResources.string.pub_identify_delete, };
            operationIcons = new int[] {AppResources.drawable.pub_identify_4_replace_icon, AppResources.drawable.pub_identify_4_rotate_icon, AppResources.drawable.pub_identify_4_delete_icon_4, };
        } else {
            operationIds = new int[] {1, 2, 3, 4,};
            operationNames = new int[] {AppResources.string.pub_identify_replace, AppResources.string.pub_identify_crop, AppResources.string.pub_identify_rotate, AppResources.string.pub_identify_delete, };
            operationIcons = new int[] {AppResources.drawable.pub_identify_4_replace_icon, AppResources.drawable.pub_identify_4_crop_icon, AppResources.drawable.pub_identify_4_rotate_icon, AppResources.drawable.pub_identify_4_delete_icon_4, };
        }
        // Reuses the same list across calls and clears it, so calling this twice does not
        // duplicate the tools.
        if (operationItems == null) {
            operationItems = new ArrayList<>();
        }
        operationItems.clear();
        for (int i = 0; i < operationIds.length; i++) {
            OCRToolItem item = new OCRToolItem();
            item.setType(operationIds[i]);
            item.setName(getString(operationNames[i]));
            item.setIconRes(operationIcons[i]);
            operationItems.add(item);
        }
        // The adapter is created before this method runs in init, so this null check only matters
        // when the method is called earlier.
        if (toolAdapter != null) {
            toolAdapter.setItems(operationItems);
        }
    }

    /**
     * 操作按钮的listener callback
     */
    private final OCRToolAdapter.OnToolClickListener toolListener = type -> {
        // Type values match operationIds: 1 replace, 2 crop, 3 rotate, 4 delete.
        switch (type) {
            case 1: { // 替换
                // Replacement runs in OcrTakePictureActivity; when it comes back with request 9010
                // and result 9011, onActivityResult redraws this page.
                OcrTakePictureActivity.startForReplace(this, currentPosition);
                break;
            }
            case 2: { // 裁剪
                // Opens a second instance of this activity in crop mode with
                // startActivityForResult 9020; its result is handled in onActivityResult.
                launch(this, true, currentPosition, false);
                break;
            }
            case 3: { // 旋转
                // 检查参数合法性
                if (!hasCurrentPicture()) {
                    return;
                }
                // 获取当前位置的图片
                PicBean sourcePic = pictures.get(currentPosition);
                // 获取图片
                Bitmap sourcePicBitmap = sourcePic.getBitmap();
                // A page without a bitmap is left alone, so rotate does nothing for it.
                if (sourcePicBitmap == null) {
                    return;
                }
                // 90度旋转
                Bitmap rotateBitmap = ImageUtils.rotate(sourcePicBitmap, 90, sourcePicBitmap.getWidth() / 2f, sourcePicBitmap.getHeight() / 2f);
                // 设置结果的bitmap
                sourcePic.setBitmap(rotateBitmap);
                // The old rectangles describe the image before rotation, so they are cleared after
                // the bitmap turns 90 degrees about its centre.
                sourcePic.resetRectF();
                // Passing a payload lets the adapter update just this page rather than rebind it
                // from scratch.
                contentPager.getAdapter().notifyItemChanged(currentPosition, "更新图片");

                break;
            }
            case 4: { // 删除
                // 检查参数合法性
                if (!hasCurrentPicture()) {
                    return;
                }
                // The removal goes into the list first and the adapter is told afterwards, so the
                // adapter sees the new size when it is notified.
                pictures.remove(currentPosition);
                contentPager.getAdapter().notifyItemRemoved(currentPosition);
                // The pager picks its own current page after the removal; that page is read back
                // and selected again so the count text follows it.
                int tempCurrent = contentPager.getCurrentItem();
                contentPager.setCurrentItem(tempCurrent, true);
                // The count text is rewritten only when the page index is not equal to the new
                // size; for example, deleting the second of three pictures gives index 1 and size
                // 2, so the text becomes 2/2.
                if (tempCurrent != pictures.size()) { // 最后一张不需要重置显示图片标识名称
                    countText.setText(tempCurrent + 1 + "/" + pictures.size());
                }
                // Deleting the last remaining picture closes the screen; in crop mode it first
                // returns the result so the caller refreshes.
                if (pictures.size() == 0) {
                    if (isCrop) {
                        setCropResult();
                    }
                    finish();
                }
                break;
            }
            default:
                break;
        }
    };

    /**
     * 初始化监听器
     */
    private void initListeners() {
        // Each click, including the bottom operation button, goes through
        // QfqFunctionUtil.setClickEvent, which routes it to its handler method.
        QfqFunctionUtil.setClickEvent(backButton, () -> onBackClick());
        QfqFunctionUtil.setClickEvent(lastButton, () -> showPreviousPage());
        QfqFunctionUtil.setClickEvent(nextButton, () -> showNextPicture());
        QfqFunctionUtil.setClickEvent(operationText, () -> onOperationClick());
        // Only onPageSelected does work; it is the single place where currentPosition and the
        // count text follow user swipes and programmatic setCurrentItem calls.
        contentPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                currentPosition = position;// 当前图片位置
                if (pictures != null) {
                    String tempNumberStr = (position + 1) + "/" + pictures.size();
                    countText.setText((position + 1) + "/" + pictures.size());
                }
            }
        });
    }

    /**
     * 点击顶部layout栏目的返回按钮，返回上一页
     */
    private void onBackClick() {
        // Crop mode returns code 9021 even on back, so the caller always redraws its pages and
        // restores the position.
        if (isCrop) {
            setCropResult();
        }
        finish();
    }

    /**
     * 展示上一张图片
     */
    private void showPreviousPage() {
        // 当前是第一张，则没有轮转
        if (currentPosition > 0) {
            // There is no wrap-around: on the first page the button does nothing.
            contentPager.setCurrentItem(currentPosition - 1, true);
        }
    }

    /**
     * 展示下一张图片
     */
    private void showNextPicture() {
        // 当前是最后一张，则没有轮转
        if (pictures != null && currentPosition < pictures.size() - 1) {
            // Stops at the last page; pictures.size() - 1 is the last valid index, so with 4
            // pictures the button works only up to position 3.
            contentPager.setCurrentItem(currentPosition + 1, true);
        }
    }

    /**
     * 点击底部的识别按钮
     */
    private void onOperationClick() {
        // In crop mode the button applies the frames; otherwise it starts recognition, possibly
        // behind an unlock dialog.
        if (isCrop) {
            cropAllPictures();
        } else {
            // The unlock check runs only when the SDK service is enabled and the user has no valid
            // VIP.
            if (ServiceManager.getSdkInfoService().isEnabled() && !VipManager.getInstance().checkVipValid()) {
                // Reads a stored usage counter that defaults to 0 and is not incremented in this
                // class.
                int usageNumber = MMKV.defaultMMKV().decodeInt("ocr_number_of_use", 0);
                // Any multiple of 3, including the default 0, resets the counter and shows the
                // unlock dialog in place of recognition; recognition then starts from the dialog's
                // success callback.
                if (usageNumber % 3 == 0) {
                    MMKV.defaultMMKV().encode("ocr_number_of_use", 0);
                    showVideoUnlockDialog();
                    return;
                }
            }
            // 不需要解锁，直接开始识别
            startCompress();
        }
    }

    /**
     * 裁剪所有图片
     */
    private void cropAllPictures() {
        // Cropping runs on an IO thread; onSuccess and onFail come back through
        // ThreadUtils.SimpleTask, which posts them to the main thread.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                if (pictures != null && pictures.size() > 0) {
                    for (PicBean originalPic : pictures) {
                        // A picture missing a bitmap or either rectangle keeps its current bitmap.
                        if (originalPic.getOriginalRectF() != null && originalPic.getFrameRectF() != null && originalPic.getBitmap() != null) {
                            // Maps the frame from on-screen coordinates to bitmap pixels by
                            // scaling its offset within the displayed image rectangle; for
                            // example, bitmap width 1000, image rectangle left 50 and width 500,
                            // frame left 150 give 1000 * 100 / 500 = 200.
                            float left = originalPic.getBitmap().getWidth() * (originalPic.getFrameRectF().left - originalPic.getOriginalRectF().left) / originalPic.getOriginalRectF().width();
                            float top = originalPic.getBitmap().getHeight() * (originalPic.getFrameRectF().top - originalPic.getOriginalRectF().top) / originalPic.getOriginalRectF().height();
                            float right = originalPic.getBitmap().getWidth() * (originalPic.getFrameRectF().right - originalPic.getOriginalRectF().left) / originalPic.getOriginalRectF().width();
                            float bottom = originalPic.getBitmap().getHeight() * (originalPic.getFrameRectF().bottom - originalPic.getOriginalRectF().top) / originalPic.getOriginalRectF().height();
                            RectF frameRectF = new RectF(
                                    left,
                                    top,
                                    right,
                                    bottom
                            );

                            // The float bounds are cut to int for createBitmap; with the example
                            // above and a frame right of 400, right maps to 700, so the crop is
                            // 500 pixels wide starting at x 200.
                            Bitmap resultBitmap =
                                    Bitmap.createBitmap(
                                            originalPic.getBitmap(),
                                            (int) left,
                                            (int) top,
                                            (int) frameRectF.width(),
                                            (int) frameRectF.height());
                            // The cropped bitmap replaces the picture's bitmap in the shared list,
                            // so the caller's pager shows it after the result.
                            if (resultBitmap != null) {
                                originalPic.setBitmap(resultBitmap);
                            }
                        }
                    }

                }
                return null;
            }

            @Override
            public void onSuccess(Object result) {
                // The result and finish happen only after every picture has been processed.
                setCropResult();
                finish();
            }

            @Override
            public void onFail(Throwable t) {
                // On failure the error is only logged; the screen stays open with any pictures
                // already cropped keeping their new bitmaps.
                super.onFail(t);
                Log.e(TAG, "ThrowMessage--->" + t.getMessage());
            }
        });

    }

    /**
     * The loading dialog shown here is dismissed by whichever step of compress, token or upload
     * ends the chain.
     */
    private void startCompress() {
        showLoading(getResources().getString(AppResources.string.pub_identify_processing));
        compressCurrentPicture();
    }

    /**
     * 显示视频解锁弹窗
     */
    private void showVideoUnlockDialog() {
        // One dialog instance is created lazily and reused; the listener is set again each time
        // before showing.
        if (videoUnlockDialog == null) {
            videoUnlockDialog = new CommonAdTipDialog();
        }

        // Only the success callback is overridden; recognition starts from it.
        videoUnlockDialog.setListener(new CommonAdTipDialog.Callback2() {
            @Override
            public void onSuccess(int type) {
                startCompress();
            }
        });
        // Showing is skipped when the fragment manager is destroyed or the dialog is already
        // added, which avoids adding the same fragment twice.
        if (!getSupportFragmentManager().isDestroyed() && !videoUnlockDialog.isAdded()) {
            videoUnlockDialog.showForType(getSupportFragmentManager(),2);
        }
    }

    /**
     * 观看激励视频，回调后开始识别
     */
    private void watchVideoUnlock() {
        // Shows rewarded video 2; onResponse starts compression whatever success value it
        // receives, and onVideoShow shows a toast whose text is stored Base64-encoded in
        // resources.
        ScanFeatureManager.getInstance().showRewardVideo(2, this, new AdCallbacks.RewardVideoListener() {
            @Override
            public void onResponse(boolean success, String message) {
                showLoading(getResources().getString(AppResources.string.pub_identify_processing));
                compressCurrentPicture();
            }

            @Override
            public void onVideoShow(String message) {
                ToastUtils.showShort(Base64Utils.decodeStr(getResources()
                        .getString(AppResources.string.pub_identify_watch_video_unlock_function_2)));
            }
        });
    }

    /**
     * 压缩当前选中的图片
     */
    private void compressCurrentPicture() {
        // Each early exit dismisses the loading dialog, since startCompress showed it before
        // calling here.
        if (!hasCurrentPicture()) {
            dismissLoading();
            return;
        }

        // Only the page at currentPosition is recognised, not the whole list.
        PicBean pic = pictures.get(currentPosition);
        if (pic == null || pic.getBitmap() == null) {
            dismissLoading();
            return;
        }
        Bitmap resultBitmap = pic.getBitmap();

        //Save the target image to a temporary storage location.
        File file = new File(getCacheDir(), "pic.jpg");
        // The bitmap is written to a fixed cache file, so each run overwrites the previous
        // pic.jpg.
        if (!ImageUtils.save(resultBitmap, file, Bitmap.CompressFormat.JPEG)) {
            dismissLoading();
            return;
        }

        // The compressor writes into luban_cache under the cache directory, created first if
        // absent.
        String targetDir = getCacheDir().getAbsolutePath() + "/luban_cache";
        FileUtils.createOrExistsDir(targetDir);

        ImageCompressor.compress(this, file, targetDir, new ImageCompressor.CompressCallback() {
            @Override
            public void onSuccess(File file) {
                // A null compressed file ends the chain here without going on to recognition.
                if (file != null) {
                    checkUnlockAndRecognize(file);
                }
            }

            @Override
            public void error(Throwable e) {
                dismissLoading();
                ToastUtils.showShort(getResources().getString(AppResources.string.pub_identify_compress_pic_fail));
            }
        }, null);
    }

    /**
     * 检查当前请求token是否过期，
     * 如果过期，刷新accessToken
     * 否则直接使用原来的token进行识别。
     */
    private void checkUnlockAndRecognize(File compressedFile) {
        // Token type 1 is checked before every upload; a refresh failure only dismisses loading,
        // with no upload.
        if (AccessTokenManager.getInstance().needsRefresh(1)) { // 校验当前的accessToken授权是否过期
            AccessTokenManager.getInstance().requestToken(1, new SimpleCallback() {
                @Override
                public void success() {
                    uploadForOcr(compressedFile);
                }

                @Override
                public void error() {
                    dismissLoading();
                }
            });
        } else {
            uploadForOcr(compressedFile);
        }
    }

    /**
     * 上传图片
     */
    private void uploadForOcr(File compressedFile) {
        OcrParams ocrParams = new OcrParams();
        // Clears guide flag 2 before the request is built.
        ScanFeatureManager.getInstance().clearGuideFlag(2);
        try {
            // The compressed file, not the original bitmap, is what gets sent.
            byte[] bytes = CallbackDefaults.readFileBytes(compressedFile.getAbsolutePath());
            // The image goes in a form body as Base64 text, URL-encoded so characters such as +
            // and / survive the encoding.
            String file_content = URLEncoder.encode(Base64Util.encode(bytes), "UTF-8");
            String params = "image=" + file_content;

            // detect_direction is added as a second form field after the image field.
            params = params + "&detect_direction=true";
            // Posts the form to the remote general text recognition endpoint; the callbacks arrive
            // through ResultCallback.
            ScanFeatureManager.getInstance().requestOcr(
                    "https://aip.baidubce.com/rest/2.0/ocr/v1/general_basic",
                    params,
                    ocrParams,
                    new ResultCallback<GeneralResultBean>() {
                        @Override
                        public void onSuccess(GeneralResultBean generalResultBean) {
                            dismissLoading();
                            if (generalResultBean != null) {
                                // Only a result with at least one recognised line opens the result
                                // page; zero lines shows a toast instead.
                                if (generalResultBean.getWords_result_num() > 0) {
                                    reportScanUsage();
                                    // The result travels through ChickenApi under this key rather
                                    // than through the Intent; OcrResultActivity is the page
                                    // opened next.
                                    ChickenApi.getInstance().put("IDENTIFY_WORD_DATA", generalResultBean);
                                    Intent intent = new Intent(OcrPicEditActivity.this, OcrResultActivity.class);
                                    // The compressed file path is passed on so the result page can
                                    // refer to the same picture.
                                    intent.putExtra("showSaveFunction", !isFromDailyTool);
                                    intent.putExtra("picFilePath", compressedFile.getAbsolutePath());
                                    startActivity(intent);
                                } else {
                                    ToastUtils.showShort(getResources().getString(AppResources.string.pub_identify_failed_to_identify_any_text));
                                }
                            }
                        }

                        @Override
                        public void onFailure(IdentifyException failError) {
                            dismissLoading();
                            // A server error shows its code and message; a null error falls back
                            // to the generic request-failed text.
                            if (failError != null) {
                                ToastUtils.showShort("errorCode:" + failError.getError_code() + ",errorMessage:" + failError.getError_msg());
                            } else {
                                ToastUtils.showShort(getResources().getString(AppResources.string.pub_identify_request_fail));
                            }

                        }
                    }
            );
        } catch (Exception e) {
            // Any exception while reading or encoding the file also dismisses loading and shows
            // the request-failed toast.
            e.printStackTrace();
            dismissLoading();
            ToastUtils.showShort(getResources().getString(AppResources.string.pub_identify_request_fail));
        }

    }

    /**
     * 上报OCR功能的使用记录
     */
    private void reportScanUsage() {
        // The usage event is sent only when feature 2 has a non-empty title.
        String useFunctionCategory = ScanFeatureManager.getInstance().getIdentifyTitle(this, 2);
        if (!StringUtils.isEmpty(useFunctionCategory)) {
            QfqStatistics.create("scan_use_function")
                    .params("use_function_category", useFunctionCategory)
                    .params("use_function_desc", "showResult")
                    .send();
        }
    }

    /**
     * 返回裁剪结果及当前位置
     */
    private void setCropResult() {
        // The current position is returned so the caller can reopen the pager on the same page.
        Intent intent = new Intent();
        intent.putExtra("currentPosition", currentPosition);
        // Code 9021 pairs with request 9020 from launch, which is the only combination
        // onActivityResult handles for crop.
        setResult(9021, intent);
    }

    /**
     * 当前位置是否有图片可用
     */
    private boolean hasCurrentPicture() {
        // Bounds check for the tools and upload; for example, with 2 pictures, positions 0 and 1
        // pass and 2 fails.
        return pictures != null && pictures.size() > 0 && currentPosition >= 0 && currentPosition < pictures.size();
    }

    /**
     * 当activity被销毁时，注销事件订阅
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only when registered, matching the guarded register in initView.
        if (EventBusManager.getInstance().isRegistered(this)) {
            EventBusManager.getInstance().unregister(this);
        }
    }

    /**
     * Runs on the main thread, so finish is called safely from here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEvent(MessageEvent message) {
        if (message == null || StringUtils.isEmpty(message.action)) {
            return;
        }
        // The exit action lets the result page close this editor as well.
        if (message.action.equals("OCR_RESULT_PAGE_EXIT")) {
            // 退出当前activity
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The replace round trip redraws only the current page.
        if (requestCode == 9010 && resultCode == 9011) {
            if (contentPager != null && contentPager.getAdapter() != null) {
                contentPager.getAdapter().notifyItemChanged(currentPosition);
            }
        } else if (requestCode == 9020 && resultCode == 9021) {
            // After a crop screen returns, an empty list closes this screen too, because no page
            // would remain.
            if (pictures != null) {
                // Zero pictures ends this screen at once; any other count redraws every page,
                // since the crop may have changed them all.
                if (pictures.size() == 0) {
                    finish();
                    return;
                }
                if (contentPager != null && contentPager.getAdapter() != null) {
                    contentPager.getAdapter().notifyDataSetChanged();
                    if (data != null) {
                        // The crop screen's position overrides the local one and falls back to 0
                        // when absent.
                        currentPosition = data.getIntExtra("currentPosition", 0);
                    }
                    contentPager.setCurrentItem(currentPosition, false);
                    countText.setText(currentPosition + 1 + "/" + pictures.size());
                }
            }
        }
    }

    /**
     * 从快捷工具启动
     */
    public static void launchFromTool(Activity activity, boolean isFromDailyTool) {
        // The quick-tool entry always opens the recognition mode on the first page.
        launch(activity, false, 0, isFromDailyTool);
    }

    /**
     * 启动当前Activity
     */
    public static void launch(Activity context, boolean isCrop, int position, boolean isFromDailyTool) {
        // A null activity is ignored without starting anything.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, OcrPicEditActivity.class);
        intent.putExtra("isCrop", isCrop);
        intent.putExtra("position", position);
        intent.putExtra("isFromDailyTool", isFromDailyTool);
        // Only crop mode waits for a result, under request 9020; recognition mode is started
        // without one.
        if (isCrop) {
            context.startActivityForResult(intent, 9020);
        } else {
            context.startActivity(intent);
        }
    }
}
