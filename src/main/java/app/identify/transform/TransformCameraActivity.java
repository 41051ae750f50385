/*
 * Lets the user take a face photo with the camera or pick one from the gallery, compresses it, and
 * sends it to a remote face-effect API in one of two modes: 9 for age change and 10 for cartoon
 * style. A horizontal strip shows the templates of the current mode. Two FaceSelectListBean models
 * track the selection through their current positions, and the radio group switches mode and
 * reloads the strip. A picture goes from the capture callback or onActivityResult into
 * handleImageFile, which may show an ad dialog first, then into compressImage. From there a
 * background task builds a JSON body, a signed request returns header info, and a second async
 * call yields a result URL that opens the result page. The loading dialog goes up before
 * compression and is dismissed by the failure callbacks and the final success callbacks. initView
 * must run bindViews, setupListeners and init in that order.
 */
package app.identify.transform;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.activity.BaseActivity;
import app.identify.core.R;
import app.api.model.bean.FaceSelectItemBean;
import app.api.model.bean.FaceSelectListBean;
import app.api.model.bean.request.AgeBean;
import app.api.model.bean.request.BaiduHeaderInfoBean;
import app.api.model.bean.request.ImageResultBean;
import app.idcard.camera.overlay.CameraView;
import gartabex.wdukvacgt7.rrxpqr1.error.ApiException;
import app.identify.pub.feature.pub.dialog.CommonAdTipDialog;
import gartabex.wdukvacgt7.rrxpqr1.rkwi8.rrxpqr1.punm0.permission.StoragePermissionDialog;
import app.sample.adapter.TransformCameraAdapter;
import app.identify.feature.ui.screen.dialog.TransformLoadingDialog;
import app.identify.feature.ui.screen.dialog.TransformSampleDialog;
import com.weather.identify.ui.widget.decoration.LinearSpaceDecoration;
import app.identify.core.ui.widget.layout.CenterLayoutManager;

import app.camera2.CameraController;

import app.toolkit.ImageCompressor;

import app.callback4.ParseCallback;

import app.history2.ApiRequester;
import app.history2.ImagePicker;
import app.history2.VipManager;

import app.api.RequestService;
import app.api.ServiceManager;

import callback.PermissionCallback;

import request.RequestHandle;

import vch.qqf.common.utils.QfqFunctionUtil;

public class TransformCameraActivity extends BaseActivity {
    private static final String TAG = TransformCameraActivity.class.getSimpleName();
    // 相机视图
    private CameraView cameraView;
    /**
     * Horizontal template strip; refreshAdapter replaces its adapter items whenever the mode
     * changes.
     */
    private RecyclerView contentView;
    //相机切换
    private ImageView switchCameraView;
    //拍照
    private ImageView takePicView;
    //从相册选取
    private ImageView albumView;
    //返回按钮
    private ImageView backView;
    /**
     * Radio group whose rb_cartoon and rb_age buttons set identifyType to 10 and 9 and reload the
     * strip.
     */
    private RadioGroup styleGroup;
    private CenterLayoutManager layoutManager;
    /**
     * Shows the items of whichever list refreshAdapter last passed, so the click listener must
     * consult the list of the same mode.
     */
    private TransformCameraAdapter adapter;
    /**
     * Cartoon templates built in init; the current position starts at 0, the item with id 1, and
     * only the strip's click listener moves it.
     */
    private FaceSelectListBean cartoonList;
    /**
     * Age templates; the current position starts at the last index, 5, so the 60 entry is
     * preselected, and submitAgeImage reads the current item's id as the target age.
     */
    private FaceSelectListBean ageList;
    //标识类型
    private int identifyType;
    /**
     * Set to the compressed file on each successful compression and read by openResultPage to pass
     * its absolute path as the local image; it stays null until the first compression succeeds.
     */
    private File pendingFile;
    private boolean processing = false;
    //加载弹窗
    private TransformLoadingDialog loadingDialog;

    //引导弹窗
    private TransformSampleDialog guideDialog;
    /**
     * Created once by showPermissionDialog together with its result listener, then reused.
     */
    private StoragePermissionDialog permissionDialog;
    /**
     * Created lazily by handleImageFile and reused; its listener is replaced on each use so it
     * compresses the latest file.
     */
    private CommonAdTipDialog adDialog;

    /**
     * 漫画 id
     */
    private int[] cartoonIds = {1, 4, 3, 2, 5};
    /**
     * 漫画封面
     */
    private int[] cartoonCovers = {R.drawable.pub_identify_4_sample_1, R.drawable.pub_identify_4_sample_4,
            R.drawable.pub_identify_4_sample_3, R.drawable.pub_identify_4_sample_2, R.drawable.pub_identify_4_sample_5
    };
    /**
     * 年龄
     */
    private int[] ageValues = {10, 20, 30, 40, 50, 60};
    /**
     * 年龄封面
     */
    private int[] ageCovers = {R.drawable.pub_identify_4_10_years_old_cover,
            R.drawable.pub_identify_4_20_years_old_cover,
            R.drawable.pub_identify_4_30_years_old_cover,
            R.drawable.pub_identify_4_40_years_old_cover,
            R.drawable.pub_identify_4_50_years_old_cover,
            R.drawable.pub_identify_4_60_years_old_cover};


    /**
     * Clears the cache folder and wires the template strip. It then selects the radio button for
     * the starting mode and loads the gallery thumbnail if permitted. Finally it builds both
     * template lists and shows the one for the current mode.
     */
    private void init() {
        // Empties the transform cache folder so a saved photo or compressed output left from a
        // previous visit does not linger.
        clearCache();

        // The layout manager is kept in a field so the click listener and refreshAdapter can
        // smooth-scroll the chosen item into view.
        contentView.setLayoutManager(layoutManager = new CenterLayoutManager(TransformCameraActivity.this, LinearLayoutManager.HORIZONTAL, false));
        //添加间距
        contentView.addItemDecoration(new LinearSpaceDecoration(SizeUtils.dp2px(6), 0, false));
        adapter = new TransformCameraAdapter(TransformCameraActivity.this);
        // Moves the selection flag from the list's current position to the tapped index and
        // notifies both rows with a payload so only their state is redrawn. Example in cartoon
        // mode with position 0: tapping index 2 clears item 0 and selects item 2, whose id is 3.
        // It stores 2 as current and opens the loading dialog with type 3.
        adapter.setListener(index -> {
            //选择某一项
            if (identifyType == 10) {
                if (cartoonList != null && cartoonList.getTransformFaceSelectItemBeanList() != null) {
                    int position = cartoonList.getCurrentPosition();
                    // Both positions are checked against the list of the current mode so get never
                    // throws on a stale or out-of-range index; a rejected index changes no
                    // selection.
                    if (isValidPosition(position) && isValidPosition(index)) {
                        //去掉上次选中的状态，把这次选中的状态置为选中
                        cartoonList.getTransformFaceSelectItemBeanList().get(position).setSelect(false);
                        adapter.notifyItemChanged(position, "更新状态");
                        FaceSelectItemBean faceSelectItemBean = cartoonList.getTransformFaceSelectItemBeanList().get(index);
                        faceSelectItemBean.setSelect(true);
                        adapter.notifyItemChanged(index, "更新状态");
                        cartoonList.setCurrentPosition(index);
                        //展示选择
                        showSelectDialog(true, faceSelectItemBean.getId());
                    }
                }
            } else if (identifyType == 9) {
                // Age mode only moves the selection; the chosen age is read later by
                // submitAgeImage, not sent here.
                if (ageList != null && ageList.getTransformFaceSelectItemBeanList() != null) {
                    int position = ageList.getCurrentPosition();
                    if (isValidPosition(position) && isValidPosition(index)) {
                        ageList.getTransformFaceSelectItemBeanList().get(position).setSelect(false);
                        adapter.notifyItemChanged(position, "更新状态");
                        ageList.getTransformFaceSelectItemBeanList().get(index).setSelect(true);
                        adapter.notifyItemChanged(index, "更新状态");
                        ageList.setCurrentPosition(index);
                    }
                }
            }
            // Scrolls to the tapped index even when the selection was rejected, as long as both
            // views exist.
            if (layoutManager != null && contentView != null) {
                layoutManager.smoothScrollToPosition(contentView, new RecyclerView.State(), index);
            }

        });
        contentView.setAdapter(adapter);

        cameraView.setCameraType(1);
        //初始化选中的
        if (identifyType == 9) {
            // If this changes the checked button, the listener from setupListeners runs
            // refreshAdapter before the lists below exist, so that call only scrolls to 0. The
            // refreshAdapter at the end of init is what loads the items.
            styleGroup.check(R.id.rb_age);
        } else if (identifyType == 10) {
            styleGroup.check(R.id.rb_cartoon);
        }
        // Only shows the thumbnail when the permission is already granted; no prompt is raised
        // here.
        loadAlbumIfGranted();
        //初始化模板数据
        cartoonList = new FaceSelectListBean();
        cartoonList.setCurrentPosition(0);
        List<FaceSelectItemBean> list = new ArrayList<>();
        // cartoonIds and cartoonCovers are parallel arrays read with the same index, so they must
        // keep the same length; only index 0 starts selected, matching the current position 0 set
        // above.
        for (int i = 0; i < cartoonIds.length; i++) {
            FaceSelectItemBean item = new FaceSelectItemBean();
            item.setCoverResId(cartoonCovers[i]);
            item.setId(cartoonIds[i]);
            if (i == 0) {
                item.setSelect(true);
            }
            list.add(item);
        }
        cartoonList.setTransformFaceSelectItemBeanList(list);
        //初始化年龄转换数据
        ageList = new FaceSelectListBean();

        List<FaceSelectItemBean> list1 = new ArrayList<>();
        // Same pattern for ages: each item's id is the age, and its description fills that age
        // into the format string, for example 30 at index 2. Only the last item starts selected.
        for (int i = 0; i < ageValues.length; i++) {
            FaceSelectItemBean faceSelectItemBean = new FaceSelectItemBean();
            faceSelectItemBean.setCoverResId(ageCovers[i]);
            faceSelectItemBean.setId(ageValues[i]);
            faceSelectItemBean.setDesc(String.format(getString(R.string.pub_identify_which_years_old_of_you), ageValues[i]));
            if (i == ageValues.length - 1) {
                faceSelectItemBean.setSelect(true);
            }
            list1.add(faceSelectItemBean);
        }
        // Keeps the current position consistent with the selected flag: 6 items give position 5.
        ageList.setCurrentPosition(list1.size() - 1);
        ageList.setTransformFaceSelectItemBeanList(list1);
        // Shows the list of the starting mode and scrolls to its current position.
        refreshAdapter();
    }

    /**
     * Launches the screen with the mode under IDENTIFY_TYPE; initView finishes at once unless the
     * value is 9 or 10.
     */
    public static void start(Context context, int identifyType) {
        Intent intent = new Intent(context, TransformCameraActivity.class);
        intent.putExtra("IDENTIFY_TYPE", identifyType);
        context.startActivity(intent);
    }


    /**
     * 隐藏loading
     */
    private void hideLoading() {
        // isAdded keeps this from dismissing a dialog that was never shown or was already removed.
        if (loadingDialog != null && loadingDialog.isAdded()) {
            loadingDialog.dismiss();
        }
    }

    // 拍照按钮点击：触发 CameraView 拍照
    private void onTakePicture() {
        // Both the take button and a tap on the camera view come here, so they share the take_pic
        // key and the 800 ms window passed to the throttle.
        QfqFunctionUtil.throttle("take_pic", () -> {
            // 使用 CameraView 的异步拍照 API，结果通过回调返回
            takePictureNow();
        }, 800);

    }

    /**
     * 卡通
     *
     * @param file
     */
    private void uploadCartoon(File file) {
        // Builds the request body off the main thread, then on the callback sends a signed
        // FaceCartoonPic request. The header info it returns goes with the same body to
        // requestCartoonResult. An empty body, as when file is null, only hides the loading
        // dialog.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public void onSuccess(String result) {
                if (!StringUtils.isEmpty(result)) {
                    String nowString = TimeUtils.getNowString();
                    // Arguments are service name, host, region, action, API version, current time
                    // string and JSON body; the signed header info comes back through the
                    // callback, typed by getClazz.
                    ApiRequester.getInstance().sendSignedRequest("ft", "ft.tencentcloudapi.com",
                            "ap-guangzhou", "FaceCartoonPic", "2020-03-04",
                            nowString, result, new RequestService.RequestCallback<BaiduHeaderInfoBean>() {

                                @Override
                                public Class getClazz() {
                                    return BaiduHeaderInfoBean.class;
                                }

                                @Override
                                public void onError(String message) {
                                    hideLoading();
                                    if (!StringUtils.isEmpty(message)) {
                                        ToastUtils.showShort(message);
                                    }
                                }

                                @Override
                                public void onSuccess(BaiduHeaderInfoBean info) {
                                    // Only a non-null header result continues to the second
                                    // request.
                                    if (info != null) {
                                        requestCartoonResult(info, result);
                                    }

                                }
                            });
                } else {
                    hideLoading();
                }
            }

            @Override
            public String doInBackground() throws Throwable {
                if (file != null) {
                    // The whole file is read into memory and Base64-encoded as the Image field;
                    // RspImgType is set to url, and the result callback reads a URL through
                    // getResultUrl.
                    byte[] source = FileIOUtils.readFile2BytesByChannel(file);
                    String base64 = new String(Base64.encode(source, Base64.DEFAULT));
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("Image", base64);
                    jsonObject.put("RspImgType", "url");
                    return jsonObject.toString();
                }
                return null;
            }
        });
    }

    /**
     * 更新数据
     */
    private void refreshAdapter() {
        // Replaces the adapter items with the list of the current mode and scrolls to its saved
        // position. With any other mode, or a null list, the items stay as they are and the strip
        // scrolls to 0.
        int position = 0;
        if (identifyType == 10) {
            if (cartoonList != null) {
                adapter.setItems(cartoonList.getTransformFaceSelectItemBeanList());
                position = cartoonList.getCurrentPosition();
            }
        } else if (identifyType == 9) {
            if (ageList != null) {
                adapter.setItems(ageList.getTransformFaceSelectItemBeanList());
                position = ageList.getCurrentPosition();
            }
        }
        if (layoutManager != null && contentView != null) {
            layoutManager.smoothScrollToPosition(contentView, new RecyclerView.State(), position);
        }

    }

    /**
     * 验证位置的有效性
     *
     * @param position 要验证的位置
     * @return 如果位置有效返回true，否则false
     */
    private boolean isValidPosition(int position) {
        // Bounds-checks against whichever list matches identifyType, so the same index can be
        // valid in one mode and not the other. Example: 5 is valid for the six age items but not
        // for the five cartoon items. Any mode other than 9 or 10 gives false.
        boolean validPosition = false;

        // 检查卡通模板列表
        if (identifyType == 10) {
            validPosition = cartoonList != null
                    && cartoonList.getTransformFaceSelectItemBeanList() != null
                    && position >= 0
                    && position < cartoonList.getTransformFaceSelectItemBeanList().size();
        }

        // 检查年龄模板列表
        else if (identifyType == 9) {
            validPosition = ageList != null
                    && ageList.getTransformFaceSelectItemBeanList() != null
                    && position >= 0
                    && position < ageList.getTransformFaceSelectItemBeanList().size();
        }

        return validPosition;
    }


    /**
     * 更改年龄
     *
     * @param result
     */
    private void changeAge(String result) {
        // Sends the signed ChangeAgePic request with the body built by submitAgeImage. On success
        // the returned header info and the same body go to requestAgeResult; on error the dialog
        // is hidden and any non-empty message is shown.
        String nowString = TimeUtils.getNowString();
        ApiRequester.getInstance().sendSignedRequest("ft", "ft.tencentcloudapi.com",
                "ap-guangzhou", "ChangeAgePic", "2020-03-04",
                nowString, result, new RequestService.RequestCallback<BaiduHeaderInfoBean>() {

                    @Override
                    public Class<BaiduHeaderInfoBean> getClazz() {
                        return BaiduHeaderInfoBean.class;
                    }

                    @Override
                    public void onError(String message) {
                        hideLoading();
                        if (!StringUtils.isEmpty(message)) {
                            ToastUtils.showShort(message);
                        }
                    }

                    @Override
                    public void onSuccess(BaiduHeaderInfoBean info) {
                        if (info != null) {
                            String msg = "result--->" + info;
                            requestAgeResult(info, result);
                        }
                    }


                });

    }

    /**
     * 使用默认的展示样式展示加载过程
     */
    private void showSelectDialogDefault() {
        // Used before compression: shows the loading dialog with transfer false and type -1.
        showSelectDialog(false, -1);
    }

    /**
     * 加载系统相册中最近一张图片并展示到 albumView
     */
    private void loadAlbumIfGranted() {
        if (checkPermission()) {
            // 已有权限：异步加载相册图片
            loadLatestAlbumImage();
        }
    }

    /**
     * 处理拍照或相册返回的图片文件
     *
     * @param file 原始图片文件
     */
    private void handleImageFile(final File file) {
        // 检查VIP状态和使用次数，决定是否显示广告
        final boolean needShowAd = ServiceManager.getSdkInfoService().isAdEnabled()
                && !VipManager.getInstance().checkVipValid();

        // Ads are considered only when the SDK has ads enabled and the user has no valid VIP.
        if (needShowAd) {
            // A stored count divisible by 3 triggers the ad: the default 0 gives 0 % 3 == 0 and
            // shows it, while 4 gives 1 and goes straight to compression. When the ad branch is
            // taken the count is reset to 0.
            int count = MMKV.defaultMMKV().decodeInt("special_effects_number_of_use", 0);
            if ((count % 3) == 0) {
                // 需要显示广告，重置计数
                MMKV.defaultMMKV().encode("special_effects_number_of_use", 0);

                // 创建广告对话框（如果还没有创建）
                if (adDialog == null) {
                    adDialog = new CommonAdTipDialog();
                }
                // The listener is set on every call so the ad's success callback compresses this
                // file, not one captured by an earlier call.
                adDialog.setListener(new CommonAdTipDialog.Callback2() {
                    @Override
                    public void onSuccess(int type) {
                        compressImage(file);
                    }
                });

                // 显示广告对话框
                if (!getSupportFragmentManager().isDestroyed() && !adDialog.isAdded()) {
                    // Showing is skipped when the fragment manager is destroyed or the dialog is
                    // already added. The method returns either way, so compression starts only
                    // from the ad's success callback.
                    adDialog.showForType(getSupportFragmentManager(), identifyType);
                }
                return;
            }
        }

        // 不需要显示广告，直接压缩图片
        compressImage(file);
    }



    /**
     * 跳转到结果页面
     *
     * @param imgUrl 结果图片URL
     */
    private void openResultPage(String imgUrl) {
        // Passes the remote result URL together with the local path of the last compressed file,
        // or null if there is none, plus the current mode.
        File imgFile = pendingFile != null ? pendingFile : null;
        String localPath = imgFile != null ? imgFile.getAbsolutePath() : null;
        SampleResultActivity.startResult(this, imgUrl, localPath, identifyType);
    }

    /**
     * Compresses into cache/transform and routes the result by identifyType as read when
     * compression finishes, so switching mode during compression changes which request is sent. A
     * null file returns before any loading dialog is shown.
     */
    private void compressImage(File file) {
        if (file == null) {
            return;
        }

        String outPath = getCacheDir().getAbsolutePath() + "/transform";
        FileUtils.createOrExistsDir(outPath);
        // The loading dialog goes up before compression starts; the error and null-output
        // callbacks below dismiss it.
        showSelectDialogDefault();
        ImageCompressor.compress(this, file, outPath, new ImageCompressor.CompressCallback() {
            @Override
            public void error(Throwable e) {
                ToastUtils.showShort("图片压缩失败");
                hideLoading();
            }

            @Override
            public void onSuccess(File compressedFile) {
                if (compressedFile != null) {
                    //压缩成功后，把本地路径传递过去
                    pendingFile = compressedFile;
                    // 提交识别请求
                    if (identifyType == 9) {
                        //年龄转换
                        submitAgeImage(compressedFile);
                    } else if (identifyType == 10) {
                        //卡通动漫
                        uploadCartoon(compressedFile);
                    }
                } else {
                    // A null output is handled like a failure: the dialog is hidden and no request
                    // is sent.
                    hideLoading();
                }
            }
        }, null);
    }


    /**
     * 卡通返回结果
     *
     * @param info
     * @param result
     */
    private void requestCartoonResult(BaiduHeaderInfoBean info, String result) {
        processing = false;
        RequestHandle handle = new RequestHandle();
        // Second step with the signed header info and the body. On success it hides the dialog and
        // opens the result page only if a result URL is present. On failure it shows the code and
        // message, then hides the dialog.
        ApiRequester.getInstance().executeAsync(info, result, handle, new ParseCallback<ImageResultBean>() {

            @Override
            public void onSuccess(ImageResultBean data) {
                hideLoading();
                if (data != null && !StringUtils.isEmpty(data.getResultUrl())) {
                    openResultPage(data.getResultUrl());
                }
            }

            @Override
            public void onFailure(ApiException e) {
                if (e != null) {
                    ToastUtils.showShort("code:" + e.getCode() + ",message:" + e.getMessage());
                }
                hideLoading();
            }
        });
    }


    /**
     * Only triggers the capture; the bitmap arrives through the callback set in setupListeners.
     */
    private void takePictureNow() {
        // 使用 CameraView 的异步拍照 API，在回调中处理 bitmap
        if (cameraView != null) {
            cameraView.takePicture();
        }
    }

    /**
     * 展示 loading 对话框并在完成后打开结果页面
     */
    private void showSelectDialog(boolean transfer, int type) {
        // One dialog instance is reused, but its callback is replaced on each call so it carries
        // this call's type. identifyType is read when the callback runs, and transfer is passed to
        // showLoading unchanged.
        if (loadingDialog == null) {
            loadingDialog = new TransformLoadingDialog();
        }
        loadingDialog.setCallback(() -> {
            SampleResultActivity.start(TransformCameraActivity.this, identifyType, type);
        });

        // Skipped when the fragment manager is destroyed or the dialog is already added, so
        // repeated calls while loading do not stack dialogs.
        if (!getSupportFragmentManager().isDestroyed() && !loadingDialog.isAdded()) {
            loadingDialog.showLoading(getSupportFragmentManager(),transfer);
        }
    }

    /**
     * Keeps a flag per mode in MMKV so the guide opens only the first time for each mode: an unset
     * flag reads false, is stored as true, and the guide is shown. A mode with no key gets value
     * true and shows nothing.
     */
    private void showGuideOnce() {
        String key = "";
        if (identifyType == 10) {
            key = "AI_CARTOON_SAMPLE_IS_SHOW";
        } else if (identifyType == 9) {
            key = "CHANGE_AGE_SAMPLE_IS_SHOW";
        }
        boolean value;
        if (!StringUtils.isEmpty(key)) {
            value = MMKV.defaultMMKV().decodeBool(key, false);
        } else {
            value = true;
        }
        if (!value) {
            MMKV.defaultMMKV().encode(key, true);
            showGuideDialog();
        }

    }

    /**
     * 从系统相册选择图片
     */
    private void chooseFromAlbum() {
        // With permission the picker opens at once; otherwise the explanation dialog asks first
        // and opens the picker itself once all permissions are granted.
        if (checkPermission()) {
            // 已授权，打开相册
            ImagePicker.getInstance().pickImage(this);
        } else {
            // 未授权，显示权限说明对话框
            showPermissionDialog();
        }
    }


    // 设置点击监听的方法
    private void setupListeners() {
        // 监听拍照回调，SDK返回bitmap，将其写入缓存文件并复用已有的识别流程
        cameraView.setTakePictureCallBack(new CameraController.PictureCallback() {
            @Override
            public void onPictureTaken(Bitmap bitmap, int rotation) {
                // Saves each capture as JPEG to the fixed file cache/transform/pic.jpeg,
                // overwriting the previous one. Only a non-null bitmap that saves successfully
                // enters handleImageFile; otherwise the capture is dropped without a message.
                String outPath = getCacheDir().getAbsolutePath() + "/transform";
                FileUtils.createOrExistsDir(outPath);
                File outFile = new File(outPath, "pic.jpeg");
                boolean ok = false;
                if (bitmap != null) {
                    ok = ImageUtils.save(bitmap, outFile, Bitmap.CompressFormat.JPEG);
                }
                if (ok) {
                    handleImageFile(outFile);
                }
            }
        });

        //返回按钮
        QfqFunctionUtil.setClickEvent(backView, () -> onBackClick());
        //相机切换
        QfqFunctionUtil.setClickEvent(switchCameraView, () -> switchCamera());
        //相册选择
        QfqFunctionUtil.setClickEvent(albumView, () -> onAlbumClick());
        //拍照
        QfqFunctionUtil.setClickEvent(takePicView, () -> onTakePictureClick());

        // A tap on the preview itself also takes a picture.
        QfqFunctionUtil.setClickEvent(cameraView, () -> onCameraTakePicture());

        // Switching the radio button changes the mode and reloads the strip; each list keeps its
        // own selection because both models live in fields.
        styleGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_cartoon) {
                identifyType = 10;
            } else if (checkedId == R.id.rb_age) {
                identifyType = 9;
            }
            refreshAdapter();
        });
    }

    private void onTakePictureClick() {
        onTakePicture();
    }

    private void onAlbumClick() {

        chooseFromAlbum();

    }

    /**
     * The guide dialog and its loader are created once. The loader opens the loading dialog with
     * transfer true and type 1 in cartoon mode, or -1 otherwise, reading identifyType when it
     * runs.
     */
    private void showGuideDialog() {
        if (guideDialog == null) {
            guideDialog = new TransformSampleDialog();
            guideDialog.setSampleLoader(() -> {
                int type = -1;
                if (identifyType == 10) {
                    type = 1;
                }
                //打开首次默认加载的弹窗
                showSelectDialog(true, type);
            });

        }
        if (!getSupportFragmentManager().isDestroyed() && !guideDialog.isAdded()) {
            guideDialog.showSample(getSupportFragmentManager(), identifyType);
        }
    }

    private void requestAgeResult(BaiduHeaderInfoBean info, String result) {
        processing = false;
        RequestHandle handle = new RequestHandle();
        // Same second step as the cartoon path, except that here the dialog is hidden before the
        // failure toast.
        ApiRequester.getInstance().executeAsync(info, result, handle, new ParseCallback<ImageResultBean>() {

            @Override
            public void onSuccess(ImageResultBean data) {
                hideLoading();
                if (data != null && !StringUtils.isEmpty(data.getResultUrl())) {
                    openResultPage(data.getResultUrl());
                }
            }

            @Override
            public void onFailure(ApiException e) {
                hideLoading();
                if (e != null) {
                    String msg = "code:" + e.getCode() + ",message:" + e.getMessage();
                    ToastUtils.showShort("code:" + e.getCode() + ",message:" + e.getMessage());

                }
            }
        });
    }

    // 退出按钮点击：关闭当前页面
    private void onBackClick() {
        finish();
    }

    /**
     * 检查存储权限
     *
     * @return 如果有权限返回true，否则返回false
     */
    private boolean checkPermission() {
        // From API 33 (TIRAMISU) the check is READ_MEDIA_IMAGES; below that it is the storage
        // group from PermissionConstants. All entries must be granted, and a null or empty array
        // counts as not granted.
        String[] permissions;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13 及以上版本
            permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES};
        } else {
            // Android 12 及以下版本
            permissions = PermissionConstants.getPermissions("STORAGE");
        }

        return permissions != null && permissions.length != 0 && PermissionUtils.isGranted(permissions);
    }

    /**
     * 上传年龄
     *
     * @param compressedFile
     */
    private void submitAgeImage(File compressedFile) {
        // Needs the age list, because the target age comes from its current item.
        if (compressedFile == null || ageList == null) {
            return;
        }

        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() throws Throwable {
                byte[] source = FileIOUtils.readFile2BytesByChannel(compressedFile);
                String base64 = new String(Base64.encode(source, Base64.DEFAULT));
                // Falls back to age 20 when the current position is out of range; with the initial
                // position 5 the id is 60.
                long id = 20;
                if (isValidPosition(ageList.getCurrentPosition())) {
                    id = ageList.getTransformFaceSelectItemBeanList().get(ageList.getCurrentPosition()).getId();
                }
                AgeBean ageBean = new AgeBean();
                ageBean.setAge(id);
                JSONObject jsonObject = new JSONObject();
                // Body shape: Image, then AgeInfos as an array holding one object with Age, then
                // RspImgType url. A JSONException is only printed, and whatever was added so far
                // is still returned.
                try {
                    // 添加图片数据
                    jsonObject.put("Image", base64);

                    // 创建年龄信息对象
                    AgeBean[] ageBeanArray = {ageBean};

                    // 创建年龄信息数组
                    JSONArray ageInfosArray = new JSONArray();

                    // 遍历数组，构建每个年龄信息的JSON对象
                    for (AgeBean bean : ageBeanArray) {
                        JSONObject ageInfoObject = new JSONObject();
                        ageInfoObject.put("Age", bean.getAge());
                        ageInfosArray.put(ageInfoObject);
                    }

                    // 将年龄信息数组添加到主对象
                    jsonObject.put("AgeInfos", ageInfosArray);

                    // 添加图片类型
                    jsonObject.put("RspImgType", "url");

                } catch (JSONException e) {
                    // 处理JSON异常
                    e.printStackTrace();
                }
                return jsonObject.toString();
            }

            @Override
            public void onSuccess(String result) {
                // The body goes to changeAge for the signed request; a failure while reading or
                // encoding lands in onFail, which hides the dialog.
                changeAge(result);
            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
                hideLoading();
            }
        });
    }


    // 切换前后置摄像头
    private void switchCamera() {
        if (cameraView != null) {
            cameraView.switchCamera();
        }
    }

    // 点击相机视图拍照
    private void onCameraTakePicture() {

        onTakePicture();
    }


    /**
     * 绑定视图
     */
    private void bindViews() {
        // 相机视图
        cameraView = findViewById(R.id.camera_view);
        contentView = findViewById(R.id.rv_content);

        // 控制按钮
        switchCameraView = findViewById(R.id.iv_switch_camera);
        takePicView = findViewById(R.id.iv_take_pic);
        albumView = findViewById(R.id.iv_album);
        backView = findViewById(R.id.iv_back);

        styleGroup = findViewById(R.id.rg_group);


    }

    /**
     * 异步加载系统最新相册图片
     */
    private void loadLatestAlbumImage() {
        // Queries MediaStore on an IO thread for the newest image by DATE_ADDED and returns its
        // DATA file path. The callback then decodes that path and shows it in the album button.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() {
                ContentResolver resolver = getContentResolver();
                if (resolver == null) return null;

                // RELATIVE_PATH exists only from API 29 (Q), so older devices use the shorter
                // projection; only DATA is read below.
                String[] projection = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? new String[]{
                        MediaStore.Images.Media._ID,
                        MediaStore.Images.Media.DATA,
                        MediaStore.Images.Media.DISPLAY_NAME,
                        MediaStore.Images.Media.RELATIVE_PATH
                } : new String[]{
                        MediaStore.Images.Media._ID,
                        MediaStore.Images.Media.DATA,
                        MediaStore.Images.Media.DISPLAY_NAME
                };
                Cursor cursor;
                // From API 26 the limit and sort go through a query Bundle; older versions append
                // limit 1 to the sort-order string.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Bundle queryArgs = new Bundle();
                    queryArgs.putInt(ContentResolver.QUERY_ARG_LIMIT, 1);
                    queryArgs.putInt(ContentResolver.QUERY_ARG_SORT_DIRECTION, ContentResolver.QUERY_SORT_DIRECTION_DESCENDING);
                    queryArgs.putStringArray(ContentResolver.QUERY_ARG_SORT_COLUMNS, new String[]{MediaStore.MediaColumns.DATE_ADDED});
                    cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, queryArgs, null);
                } else {
                    cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            projection, null, null,
                            MediaStore.Images.Media.DATE_ADDED + " desc limit 1");
                }

                String path = null;
                // Only the first row is used; every column is read, but only the DATA value is
                // kept.
                if (cursor != null && cursor.moveToNext()) {
                    String[] columnNames = cursor.getColumnNames();
                    for (String columnName : columnNames) {
                        String columnValue = cursor.getString(cursor.getColumnIndex(columnName));
                        if (columnName.equals(MediaStore.Images.Media.DATA)) {
                            path = columnValue;
                        }
                    }
                }
                // Closed after reading, including when the query returned no rows.
                if (cursor != null) {
                    cursor.close();
                }
                return path;
            }

            @Override
            public void onSuccess(String path) {
                if (!TextUtils.isEmpty(path)) {
                    Bitmap bitmap = ImageUtils.getBitmap(path);
                    if (bitmap != null) {
                        // Padding is cleared so the thumbnail fills the whole button.
                        albumView.setPadding(0, 0, 0, 0);
                        albumView.setImageBitmap(bitmap);
                    }
                }
            }
        });
    }

    /**
     * 显示权限说明对话框
     */
    private void showPermissionDialog() {
        // The dialog and its listener are created once. When all permissions are granted, the
        // picker opens and the album thumbnail is reloaded; a denial does nothing further.
        if (permissionDialog == null) {
            permissionDialog = new StoragePermissionDialog();
            permissionDialog.setListener(new PermissionCallback() {

                @Override
                public void onResult(boolean allGranted) {
                    if (allGranted) {
                        // 用户同意授权，打开相册
                        ImagePicker.getInstance().pickImage(TransformCameraActivity.this);
                        // 同时加载相册图片
                        loadLatestAlbumImage();
                    }
                }
            });
        }

        if (!getSupportFragmentManager().isDestroyed() && !permissionDialog.isAdded()) {
            permissionDialog.showWithClassName(getSupportFragmentManager());
        }
    }

    //清理目录
    private void clearCache() {
        // Deletes the files inside cache/transform, which holds both the saved camera photo and
        // the compression output.
        FileUtils.deleteAllInDir(getCacheDir().getAbsolutePath() + "/transform");
    }

    /**
     * Only requestCode 4000 with RESULT_OK and non-null data is handled. The returned Uri is
     * converted to a File and goes through the same ad and compression flow as a camera photo; a
     * null File stops in compressImage.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 处理图片选择结果
        if (requestCode == 4000 && resultCode == RESULT_OK && data != null) {
            // 获取基于Uri的图片文件
            File imageFile = UriUtils.uri2File(data.getData());

            // 使用handleImageFile进行图片处理
            handleImageFile(imageFile);
        }

    }

    // 生命周期：恢复相机
    @Override
    public void onResume() {
        // Preview runs only while the screen is visible: started here and stopped in onStop.
        super.onResume();
        if (cameraView != null) {
            cameraView.startPreview();
        }
    }

    // 生命周期：停止相机
    @Override
    public void onStop() {
        super.onStop();
        if (cameraView != null) {
            cameraView.stopPreview();
        }
    }

    @Override
    public void initView(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        if (getIntent() != null) {
            // A missing extra gives -1, which fails the check below and closes the screen.
            identifyType = getIntent().getIntExtra("IDENTIFY_TYPE", -1);
        }
        if (identifyType != 10 && identifyType != 9) {
            // return keeps the setup below from running on a screen that is already finishing.
            finish();
            return;
        }
        // 初始化内部组件
        bindViews();  // 绑定视图
        // setupListeners must run before init so the radio listener and capture callback exist
        // when init checks the starting button; both rely on the views found by bindViews.
        setupListeners(); // 绑定回调
        init();

    }


    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_activity_transform_camera;
    }

    @Override
    public int getStatusBarColor() {
        return Color.BLACK;
    }
}
