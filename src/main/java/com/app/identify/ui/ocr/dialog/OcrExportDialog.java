/*
 * Shows a bottom dialog where the user picks PDF, DOCX or TXT and exports an OCR image or file
 * through a chain of calls. The chain runs: export click, optional VIP refresh, then an unlock
 * dialog or reward ad, a storage permission check, doExport, JPEG compression (bitmap mode only),
 * a signed request, the upload that returns a token, a conversion query, and finally a download
 * followed by the success dialog. The methods share selectedIndex, formatItems, fileMode and
 * filePath. A loading child dialog opened in doExport stays up across these async steps until a
 * later step dismisses it. Callers use showWithImage so the source is set before the dialog shows.
 */
package com.app.identify.ui.ocr.dialog;

import android.Manifest.permission;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Environment;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ad.tracking.AdCallbacks;
import app.dialog3.AdRequest;
import app.callback4.LoadCallback;
import app.toolkit.ImageCompressor;
import app.history2.DocConvertApi;
import app.history2.ScanFeatureManager;
import app.history2.PermissionSettingsHelper;
import app.history2.VipManager;
import app.http2.HttpHelper;
import app.http2.HttpRequester;
import app.http2.ImageLoader;
import app.api.RequestService;
import app.api.ServiceManager;

import com.scanner.identify.AppResources;
import app.dialog.BaseDialogFragment2;
import app.api.model.bean.media.ConvertProgressResult;
import app.api.model.bean.media.ConvertTokenResult;
import app.api.model.bean.media.ImageFormatBean;
import app.api.model.bean.media.SignResultBean;
import app.identify.pub.feature.pub.dialog.VipTipDialog;
import ocr.adapter.OCRExportFormatAdapter;
import com.weather.identify.ui.widget.decoration.LinearSpaceDecoration;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * ocr 弹框
 */
public class OcrExportDialog extends BaseDialogFragment2 {
    private static final String TAG = OcrExportDialog.class.getSimpleName();
    /**
     * Created lazily in showUnlockDialog and reused on later export clicks; its listener is
     * replaced each time.
     */
    private VipTipDialog unlockDialog;
    /**
     * Created lazily on the first successful download and reused afterwards.
     */
    private OcrExportSuccessDialog exportSuccessDialog;
    private TextView timeText;
    private RecyclerView formatRecycler;
    private TextView exportButton;
    private ImageView closeButton;

    /**
     * Source image for non-file mode; it is saved as JPEG and compressed before upload.
     */
    private Bitmap bitmap;
    private List<ImageFormatBean> formatItems;
    private OCRExportFormatAdapter formatAdapter;
    /**
     * Format ids, parallel with the name and icon arrays below: index i of each array describes
     * one format. setupFormatList loops over formatIds.length, so all three arrays must stay the
     * same length. uploadFile uses the id to pick the endpoint and type, and downloadFile uses it
     * to pick the suffix.
     */
    private int[] formatIds = new int[]{
            1,//pdf
            2,//doc
            3//txt
    };
    private int[] formatNameResIds = new int[]{
            AppResources.string.pub_identify_pdf_format,
            AppResources.string.pub_identify_doc_format,
            AppResources.string.pub_identify_txt_format
    };
    private int[] formatIconResIds = new int[]{
            AppResources.drawable.pub_identify_4_pdf_icon,
            AppResources.drawable.pub_identify_4_docx_icon,
            AppResources.drawable.pub_identify_4_txt_icon
    };
    /**
     * Index into formatItems, not a format id. It starts at 0, matching the first entry (id 1),
     * which setupFormatList marks selected.
     */
    private int selectedIndex = 0;
    /**
     * Path uploaded in file mode. After a successful compression it is replaced with the
     * compressed file's path.
     */
    private String filePath;
    //是否是文件模式
    private boolean fileMode;

    @Override
    public void initViews() {
        // Views must be bound first, because the click setup and the list setup both read the
        // fields filled here.
        bindViews();
        bindClickEvents();
        setupFormatList();
    }

    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_identify_4_dialog_fragment_ocr_export;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog field comes from the base class and may still be null here, so window styling
        // is skipped.
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }

        // Anchors the window to the bottom at full width and content height. The transparent
        // window background means only the layout's own drawing is visible.
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(params);
    }

    /**
     * 弹框内容
     *
     * @param manager        管理类
     * @param tag            fragment的tag
     * @param bitmap         bitmap
     * @param fileMode       是否使用文件模式
     * @param originFilePath 文件模式使用的文件路径
     */
    public void showWithImage(FragmentManager manager, String tag, Bitmap bitmap, boolean fileMode, String originFilePath) {
        // These fields are read later by doExport, so they are set before show. selectedIndex is
        // reset to 0 to match the first format, which setupFormatList marks selected.
        this.bitmap = bitmap;
        this.fileMode = fileMode;
        this.filePath = originFilePath;
        selectedIndex = 0;
        show(manager, tag);
    }

    private void bindViews() {
        timeText = rootView.findViewById(AppResources.id.tv_time);
        formatRecycler = rootView.findViewById(AppResources.id.rv_content);
        exportButton = rootView.findViewById(AppResources.id.tv_export);
        closeButton = rootView.findViewById(AppResources.id.iv_close);
    }

    private void bindClickEvents() {
        QfqFunctionUtil.setClickEvent(closeButton, this::onCloseClicked);
        QfqFunctionUtil.setClickEvent(exportButton, this::onExportClicked);
    }

    private void onCloseClicked() {
        dismiss();
    }

    private void setupFormatList() {
        // The label is the resource string followed by today's date in yyyy-MM-dd form.
        String now = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd"));
        timeText.setText(getResources().getString(AppResources.string.pub_identify_word_identify) + now);

        // The list survives view recreation. It is cleared and rebuilt so that a repeated
        // initViews does not duplicate entries, and only the id 1 entry starts selected.
        if (formatItems == null) {
            formatItems = new ArrayList<>();
        }
        formatItems.clear();
        for (int i = 0; i < formatIds.length; i++) {
            ImageFormatBean formatBean = new ImageFormatBean();
            formatBean.setId(formatIds[i]);
            if (formatIds[i] == 1) {
                formatBean.setSelect(true);
            }
            formatBean.setFormatName(getString(formatNameResIds[i]));
            formatBean.setIconResId(formatIconResIds[i]);
            formatItems.add(formatBean);
        }

        formatRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // Adds 40dp of spacing between the horizontal format items.
        formatRecycler.addItemDecoration(new LinearSpaceDecoration(SizeUtils.dp2px(40), 0, false));
        formatAdapter = new OCRExportFormatAdapter(formatListener);
        formatRecycler.setAdapter(formatAdapter);
        formatAdapter.setFormats(formatItems);
    }

    /**
     * Deselects the old index and selects the clicked one, notifying both with a payload so the
     * adapter can rebind only the state. Clicking the current item deselects it and then reselects
     * it. Any exception, such as a stale index, is caught and printed.
     */
    private OCRExportFormatAdapter.OCRFormatClickListener formatListener = new OCRExportFormatAdapter.OCRFormatClickListener() {
        @Override
        public void onFormatClick(ImageFormatBean item, int position) {
            try {
                //先恢复原样
                formatItems.get(selectedIndex).setSelect(false);
                formatAdapter.notifyItemChanged(selectedIndex, "更新状态");
                //更新当前选中的view
                selectedIndex = position;
                formatItems.get(selectedIndex).setSelect(true);
                formatAdapter.notifyItemChanged(selectedIndex, "更新状态");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private void onExportClicked() {
        ImageFormatBean bean;
        // This bounds check guards only the statistics event, which sends the selected format name
        // with the export operation.
        if (formatItems != null && selectedIndex >= 0 && selectedIndex < formatItems.size()) {
            bean = formatItems.get(selectedIndex);
            if (bean != null) {
                if (!StringUtils.isEmpty(bean.getFormatName())) {
                    QfqStatistics.create("export_function")
                            .params("filetype", bean.getFormatName())
                            .params("operate","export")
                            .send();
                }
            }
        }
        // When VIP gating is enabled, fresh VIP status is fetched asynchronously before deciding.
        // Otherwise export goes straight to the permission check.
        if (ServiceManager.getSdkInfoService().isVipEnabled()) {
            // 刷新最新的 vip 信息
            VipManager.getInstance().refreshVip(isVip -> {
                onUnlockResult(isVip);
            });
        } else {
            checkStoragePermission();
        }
    }

    /**
     * 会员直接导出，否则弹出解锁弹框
     */
    private void onUnlockResult(boolean vip) {
        // VIP users go straight to the permission check; others get the unlock dialog.
        if (vip) {
            checkStoragePermission();
        } else {
            showUnlockDialog();
        }
    }

    /**
     * 提升会员/看视频解锁功能
     */
    private void showUnlockDialog() {
        if (unlockDialog == null) {
            unlockDialog = new VipTipDialog();
        }
        // A success result continues to the permission check, choosing the trial plays a reward
        // video, and closing shows an interstitial ad.
        unlockDialog.setListener(new VipTipDialog.VipListener() {
            @Override
            public void onResult(boolean success) {
                if (success) {
                    OcrExportDialog.this.checkStoragePermission();
                }
            }

            @Override
            public void onExperience() {
                showRewardVideo();
            }

            @Override
            public void close() {
                showWordCancelAd();
            }
        });
        // Shows only while this fragment is attached, its child manager is alive and the dialog is
        // not already added, because adding an added fragment again throws IllegalStateException.
        if (isAdded() && !getChildFragmentManager().isDestroyed() && !unlockDialog.isAdded()) {
            unlockDialog.showForType(getChildFragmentManager(), 2);
        }
    }


    private void showWordCancelAd() {
        if (ServiceManager.getAdService() != null) {
            // Interstitial placement key for the cancel case; the completion result is ignored.
            AdRequest request = new AdRequest(this.getActivity(), "wordcancel_interaction");
            ServiceManager.getAdService().showInteractionAd(request, new AdCallbacks.AdListener2() {
                @Override
                public void onComplete(boolean complete) {

                }
            });
        }
    }

    /**
     * 激励视频
     */
    private void showRewardVideo() {
        // The loading dialog covers ad loading and is dismissed when the video shows or when the
        // response arrives.
        showDefaultChildDialog();
        ScanFeatureManager.getInstance().showRewardAd(99, getActivity(), new AdCallbacks.AdRewardListener() {
            @Override
            public void onVideoShow(String adsCode) {
                dismissChildDialog();
                ToastUtils.showShort(Base64Utils.decodeStr(getResources().getString(AppResources.string.pub_identify_watch_video_unlock_function_2)));
            }

            @Override
            public void onResponse(boolean success, String msg) {
                // Continues to the permission check whatever the success flag says.
                dismissChildDialog();
                checkStoragePermission();
            }
        });
    }

    /**
     * 检查是否已经授予权限
     */
    private void checkStoragePermission() {
        // From Android 10 (Q) on, no write permission is checked. downloadFile then passes a null
        // directory, so the download task chooses the location.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            doExport();
        } else {
            if (PermissionUtils.isGranted(permission.WRITE_EXTERNAL_STORAGE)) {
                doExport();
            } else {
                requestStoragePermission();
            }
        }
    }


    private void requestStoragePermission() {
        // Read before the request, because the request itself can change this state. Settings are
        // opened only when this was false beforehand and the permission then comes back
        // permanently denied.
        final boolean showRationale = shouldShowRequestPermissionRationale(permission.WRITE_EXTERNAL_STORAGE);
        PermissionUtils.permission(permission.WRITE_EXTERNAL_STORAGE)
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissionsGranted) {
                        doExport();
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissionsDeniedForever, @NonNull List<String> permissionsDenied) {
                        if (!showRationale && permissionsDeniedForever.size() > 0) {
                            //引导用户前往系统设置界面打开存储空间权限
                            PermissionSettingsHelper.getInstance().requestFromFragment(OcrExportDialog.this, 3000);
                        }
                    }
                })
                .request();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On return from the settings screen, export runs only if the permission is now granted.
        if (requestCode == 3000 && PermissionUtils.isGranted(permission.WRITE_EXTERNAL_STORAGE)) {
            doExport();
        }
    }

    /**
     * 执行导出逻辑
     */
    private void doExport() {
        // This loading dialog stays up through compression, signing, upload and query. It closes
        // when the download finishes or when a failure branch dismisses it.
        showDefaultChildDialog();
        if (fileMode) {
            // A missing or bad path is caught by the existence check at the start of uploadFile,
            // which dismisses the loading dialog.
            uploadFile(FileUtils.getFileByPath(filePath));
        } else {
            compressImage(bitmap);
        }
    }

    /**
     * 压缩图片后上传
     */
    private void compressImage(Bitmap bitmap) {
        if (bitmap == null) {
            dismissChildDialog();
            return;
        }
        // Fixed cache file name, so every export overwrites the previous temporary JPEG.
        File saveFile = new File(getContext().getCacheDir(), "pic.jpg");
        if (!ImageUtils.save(bitmap, saveFile, Bitmap.CompressFormat.JPEG)) {
            dismissChildDialog();
            return;
        }

        // Output folder for the compressor inside the app cache; it is created if absent.
        String basePath = getContext().getCacheDir().getAbsolutePath() + "/luban_cache";
        FileUtils.createOrExistsDir(basePath);

        ImageCompressor.compress(getContext(), saveFile, basePath, new ImageCompressor.CompressCallback() {
            @Override
            public void onSuccess(File file) {
                if (file != null) {
                    // Switching to file mode means later export clicks on this instance upload the
                    // compressed file without recompressing, until showWithImage resets the mode.
                    fileMode = true;
                    filePath = file.getAbsolutePath();
                    uploadFile(file);
                }
            }

            @Override
            public void error(Throwable e) {
                dismissChildDialog();
                ToastUtils.showShort(getResources().getString(AppResources.string.pub_identify_compress_pic_fail));
            }
        }, null);
    }

    /**
     * 获取签名后上传文件
     */
    private void uploadFile(File file) {
        if (!FileUtils.isFileExists(file)) {
            dismissChildDialog();
            return;
        }

        // The format is read from the current selection at upload time, not at click time.
        ImageFormatBean formatBean = formatItems.get(selectedIndex);
        int formatType = formatBean.getId();
        HashMap<String, String> params = new HashMap<>();
        String requestUrl = null;
        String reqUrl = null;
        // Id 1 (PDF) goes to the image OCR host with type img and the imageocr flag. Ids 2 and 3
        // go to the image-to-document host with type docx or txt. Both use the same path: reqUrl
        // (path only) is what gets signed, and requestUrl is where the upload is sent.
        if (formatType == 1) {
            params.put("type", "img");
            params.put("imageocr", "1");
            reqUrl = "/v1/convert_post";
            requestUrl = "https://ocr.convert.example" + reqUrl;
        }
        if (formatType == 2 || formatType == 3) {
            if (formatType == 2) {
                params.put("type", "docx");
            } else {
                params.put("type", "txt");
            }
            reqUrl = "/v1/convert_post";
            requestUrl = "https://img2doc.convert.example" + reqUrl;
        }
        // Any id other than 1, 2 or 3 leaves requestUrl null and stops here.
        if (StringUtils.isEmpty(requestUrl)) {
            return;
        }

        // The multipart boundary comes from HttpRequester.getBoundary().
        String contentType = "multipart/form-data; BOUNDARY=" + HttpRequester.getBoundary();
        String appId = "YOUR_APP_ID";
        // Final copies so the anonymous callback can capture them.
        final int formatId = formatType;
        final String url = requestUrl;
        // First network step: the server returns a signature over the content type, app id, path
        // and method. That signature is then passed to the upload.
        DocConvertApi.getInstance().submitSignedConvert(contentType, appId, reqUrl, "POST", new RequestService.RequestCallback<SignResultBean>() {
            @Override
            public Class<SignResultBean> getClazz() {
                return SignResultBean.class;
            }

            @Override
            public void onSuccess(SignResultBean data) {
                // A null bean or empty signature ends the chain and closes the loading dialog.
                if (data != null) {
                    if (!StringUtils.isEmpty(data.getSign())) {
                        requestUploadToken(formatId, url, file, params, data.getSign());
                        return;
                    }
                }
                dismissChildDialog();
            }
        });

    }

    /**
     * 上传文件接口
     */
    private void requestUploadToken(final int selectType, String requestUrl, File file, HashMap<String, String> params, String sign) {
        // Posts the file and params with the signature to the full URL. The returned token
        // identifies the conversion job that requestConversion queries.
        DocConvertApi.getInstance().uploadFile(requestUrl, file, params, sign, new LoadCallback<ConvertTokenResult.TokenBean>() {
            @Override
            public void onLoaded(ConvertTokenResult.TokenBean data) {
                if (data == null || StringUtils.isEmpty(data.getToken())) {
                    dismissChildDialog();
                    return;
                }
                //获取状态
                requestConversion(data.getToken(), selectType);
            }

            @Override
            public void onError(int code, String msg) {
                dismissChildDialog();
                ToastUtils.showShort("code:" + code + ",转换失败请稍后重试");
            }
        });
    }

    /**
     * 查询转化
     */
    private void requestConversion(String flowId, final int selectType) {
        if (StringUtils.isEmpty(flowId)) {
            return;
        }

        DocConvertApi.getInstance().query(flowId, 1000, new LoadCallback<ConvertProgressResult.ConvertProgressBean>() {
            @Override
            public void onLoaded(ConvertProgressResult.ConvertProgressBean data) {
                // The query can finish after this dialog is gone. Returning early avoids
                // getResources, which throws when the fragment is not attached.
                if (!isAdded()) {
                    return;
                }
                if (data != null) {
                    String url;
                    // A PDF result is read from the PDF URL field; DOCX and TXT results are read
                    // from the file URL field.
                    if (selectType == 1) {
                        url = data.getPdfurl();
                    } else {
                        url = data.getFileUrl();
                    }
                    String msg = "data--->" + data.toString();
                    // The loading text switches to the saving message while the download runs.
                    showChildDialog(getResources().getString(AppResources.string.pub_identify_saving_file));
                    downloadFile(url, selectType);
                }
            }

            @Override
            public void onError(int code, String msg) {
                dismissChildDialog();
                // Code -2 shows the server message, and only if it is non-empty; other codes show
                // the code with a generic failure text.
                if (code == -2) {
                    if (!StringUtils.isEmpty(msg)) {
                        ToastUtils.showShort("转换失败:" + msg);
                    }
                } else {
                    ToastUtils.showShort("code:" + code + ",转换失败请稍后重试");
                }
            }
        });
    }

    /**
     * 获取文件名称
     */
    private String getFileName(String url) {
        // Returns the text after the last slash, so "a/b/c.pdf" gives "c.pdf". An empty URL or one
        // without a slash gives null, and a trailing slash gives an empty string.
        String fileName = null;
        String separator = "/";
        if (!StringUtils.isEmpty(url)) {
            int lastSlash = url.lastIndexOf(separator);
            if (lastSlash != -1) {
                fileName = url.substring(lastSlash + 1, url.length());
            }
        }
        return fileName;
    }

    /**
     * 显示导出成功弹窗
     */
    private void showExportSuccess(String fileFullPath) {
        if (exportSuccessDialog == null) {
            exportSuccessDialog = new OcrExportSuccessDialog();
        }
        // Same guards as the unlock dialog: the fragment must be attached, its child manager
        // alive, and the dialog not already added.
        if (isAdded() && !getChildFragmentManager().isDestroyed() && !exportSuccessDialog.isAdded()) {
            exportSuccessDialog.showWithPath(getChildFragmentManager(), "exportSuccess", fileFullPath);
        }
    }

    /**
     * 下载文件到目标路径
     */
    private void downloadFile(String url, int selectType) {
        // An empty download URL ends the chain with a toast and closes the loading dialog.
        if (StringUtils.isEmpty(url)) {
            ToastUtils.showShort(getResources().getString(AppResources.string.pub_identify_download_url_no_exist));
            dismissChildDialog();
            return;
        }
        String mDirPath = null;
        // Below Android 10 the file goes into a package-named subfolder of the public Downloads
        // directory, which is why write permission was checked earlier.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            String folderPath = file.getAbsolutePath() + "/" + getContext().getPackageName();
            if (!FileUtils.isFileExists(folderPath)) {
                FileUtils.createOrExistsDir(folderPath);
            }
            mDirPath = folderPath;
        }
        // 文件后缀
        String suffix = null;
        // Suffix by format id: 1 gives .pdf, 2 gives .docx and 3 gives .txt.
        if (selectType == 1) {
            suffix = ".pdf";
        } else if (selectType == 2) {
            suffix = ".docx";
        } else if (selectType == 3) {
            suffix = ".txt";
        }

        // An unknown id has no suffix, so the export stops with a toast.
        if (StringUtils.isEmpty(suffix)) {
            ToastUtils.showShort(getString(AppResources.string.pub_identify_file_suffix_not_exist));
            dismissChildDialog();
            return;
        }

        // The name is the current time down to seconds. For example, a PDF saved at 14:05:09 ends
        // in _14_05_09.pdf, and two exports of the same type within one second get the same name.
        String nowString = TimeUtils.getNowString(new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss"));
        String fileName = nowString + suffix;
        HttpHelper.getWithListenerOnly(url, new ImageLoader.DownloadTask(getContext(), mDirPath, fileName) {
            @Override
            public void onSuccess(String path) {
                // The loading dialog closes first. An empty saved path counts as a failed
                // download; otherwise the success dialog shows the path.
                OcrExportDialog.this.dismissChildDialog();
                if (StringUtils.isEmpty(path)) {
                    ToastUtils.showShort(OcrExportDialog.this.getResources().getString(AppResources.string.pub_identify_download_fail));
                } else {
                    showExportSuccess(path);
                }
            }

            @Override
            public void onProgress(float progress, long total) {
                super.onProgress(progress, total);
            }

            @Override
            public void onError(int errCode, String errorMessage) {
                // Closes the loading dialog and shows the raw error code and message.
                OcrExportDialog.this.dismissChildDialog();
                ToastUtils.showShort("code:" + errCode + ",errorMessage:" + errorMessage);
            }
        });

    }
}
