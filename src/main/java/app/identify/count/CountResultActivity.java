/*
 * Shows the outcome of an object count on a photo: the original image with the detected boxes
 * drawn over it, the number of boxes, and a unit chosen by count type. Inputs come from intent
 * extras, plus a box list read from a shared store under "COUNT_OBJECT_RESULT_LOCATION_LIST". init
 * renders everything from the fields count, locationList, countType and isError, and a successful
 * recount replaces locationList and runs init again. When isError is set, a recount dialog appears
 * after a delay; from it the flow is token check, image upload, count request, then re-render.
 * Saving writes one record plus one row per box to the history database on an IO thread.
 */
package app.identify.count;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import ad.tracking.AdCallbacks;

import app.ads3.AdClickHandler;

import app.dialog3.AdRequest;

import app.callback4.ResultCallback;
import app.callback4.SimpleCallback;

import com.app.identify.AppResources;
import app.dialog.LoadingDialogActivity;
import gartabex.wdukvacgt7.rrxpqr1.error.IdentifyException;
import app.api.model.bean.LocationBean2;
import app.api.model.bean.ocr.CountObjectResultBean;
import com.peltadex.app.module.app.count.identify.CountErrorReasonDialog;
import com.peltadex.app.module.app.count.identify.CountErrorResultDialog;
import com.peltadex.app.module.app.count.identify.RecountDialog;
import app.identify.pub.ui.widget.photo.LocationPhotoView;

import app.data.LocationBean;
import app.data.Portrait;

import event.MessageEvent;

import bus.EventBusManager;

import app.history2.AccessTokenManager;
import app.history2.CountApi;
import app.history2.HistoryDbManager;
import app.history2.EventTracker;

import app.parse.CountObjectResultParser;

import app.popup.ResultTipPopup;

import app.api.ServiceManager;

import app.toolkit.Base64Util;
import app.toolkit.CallbackDefaults;
import app.toolkit.RequestBuilder;
import app.toolkit.ChickenApi;

import vch.qqf.common.utils.QfqFunctionUtil;

public class CountResultActivity extends LoadingDialogActivity {
    private static final String logTag = CountResultActivity.class.getSimpleName();

    private ImageView tipImage;
    private ResultTipPopup cropper;
    private ConstraintLayout topLayout;
    private TextView closeView;
    private TextView countNumberView;
    private TextView countUnitView;
    private TextView recountView;
    private LinearLayout saveLayout;
    private LinearLayout reframeLayout;
    private LocationPhotoView resultImage;
    private CountErrorResultDialog errorResultDialog;
    private CountErrorReasonDialog errorReasonDialog;
    private RecountDialog reCountDialog;
    /**
     * Value shown in the number view. It is the box count when a list exists, a random 1..100 when
     * there is no list and isError is set, and 0 otherwise.
     */
    private int count;
    /**
     * From the "countTypeId" extra, or -1 when absent. It selects both the unit text and the count
     * endpoint, and on save it is stored in the record's width field.
     */
    private int countType;
    /**
     * When true, init schedules the recount dialog. A successful recount clears it.
     */
    private boolean isError;
    /**
     * A sample result skips the interstitial preload in init and is saved with orientation 1.
     */
    private boolean isSample = false;
    /**
     * Blocks a second save of the same result. A successful recount resets it so the new result
     * can be saved.
     */
    private boolean saved;
    private String originalFilePath;
    /**
     * Stays null when the shared store holds no List under the key.
     */
    private List<LocationBean2> locationList;



    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_identify_4_activity_new_count_result;
    }
    @Override
    public int getStatusBarColor() {
        return Color.WHITE;
    }
    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        // Lets the layout draw under the status bar with dark status icons on the white
        // background. These flags need API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        if (getIntent() != null) {
            originalFilePath = getIntent().getStringExtra("originalFilePath");
            countType = getIntent().getIntExtra("countTypeId", -1);
            isError = getIntent().getBooleanExtra("isError", false);
            isSample = getIntent().getBooleanExtra("isSample", false);
        }
        // The cast is unchecked, so the elements are taken to be LocationBean2 without checking.
        Object locationListObject = ChickenApi.getInstance().get("COUNT_OBJECT_RESULT_LOCATION_LIST");
        if (locationListObject instanceof List) {
            locationList = (List<LocationBean2>) locationListObject;
        }
        findViews();
        bindListeners();
        init();
    }

    private void findViews() {
        tipImage = findViewById(AppResources.id.iv_tip);
        topLayout = findViewById(AppResources.id.cl_top);
        closeView = findViewById(AppResources.id.tv_close);
        resultImage = findViewById(AppResources.id.iv_result);
        countNumberView = findViewById(AppResources.id.tv_count_number);
        reframeLayout = findViewById(AppResources.id.ll_reframe);
        saveLayout = findViewById(AppResources.id.ll_save);
        countUnitView = findViewById(AppResources.id.tv_count_unit);
        recountView = findViewById(AppResources.id.tv_recount);

        // Runs before init so the photo view has the type and sample flag before the image and
        // boxes are set.
        resultImage.setCountTypeAndSample(countType, isSample);
    }

    private void bindListeners() {
        QfqFunctionUtil.setClickEvent(tipImage, () -> {
            onTipClick();
        });
        QfqFunctionUtil.setClickEvent(recountView, () -> {
            onRecountClick();
        });
        QfqFunctionUtil.setClickEvent(closeView, () -> {
            onCloseClick();
        });
        QfqFunctionUtil.setClickEvent(reframeLayout, () -> {
            onBackClick();
        });
        QfqFunctionUtil.setClickEvent(saveLayout, () -> {
            saveResult();
        });
    }

    private void init() {
        // The image and boxes are drawn only when a path is given and the file decodes. Otherwise
        // the photo stays empty, but the count and unit are still shown.
        if (!StringUtils.isEmpty(originalFilePath)) {
            String originalFilePathLog = "originalFilePath--->" + originalFilePath;
            Bitmap bitmap = ImageUtils.getBitmap(originalFilePath);
            if (bitmap != null && resultImage != null) {
                String bitmapWidthLog = "bitmapWidth--->" + bitmap.getWidth();
                String bitmapHeightLog = "bitmapHeight--->" + bitmap.getHeight();
                resultImage.setImageBitmap(bitmap);
                resultImage.setLocationBeanList(locationList);
            }
        }

        // Example: a list of 37 boxes shows 37. A null list with isError shows nextInt(100) + 1,
        // so a value from 1 to 100. A null list without isError shows 0.
        if (locationList != null) {
            count = locationList.size();
        } else {
            if (isError) {
                count = new Random().nextInt(100) + 1;
            } else {
                count = 0;
            }
        }
        countNumberView.setText(count + "");
        String unit = null;

        // 1201/1202 and 1203/1204 pick one of two unit strings. Any other type leaves the unit
        // view with its layout text.
        switch (countType) {
            case 1201:
            case 1202:
                unit = getString(AppResources.string.pub_identify_unit_root);
                break;
            case 1203:
            case 1204:
                unit = getString(AppResources.string.pub_identify_a_unit);
                break;
            default:
                break;
        }
        if (!StringUtils.isEmpty(unit)) {
            countUnitView.setText(unit);
        }
        // handler is an inherited field and is created only on first need. The recount dialog
        // opens 1 s later. Because a successful recount clears isError before calling init again,
        // no second dialog is scheduled.
        if (isError) {
            if (handler == null) {
                handler = new Handler();
            }
            handler.postDelayed(() -> {
                onDelayedShow();
            }, 1000L);
        }

        // The interstitial is preloaded with no listener, and only when the tracker's countUse
        // call returns true and the result is not a sample.
        if (EventTracker.getInstance().countUse("count_number_of_use", "COUNT_IS_FIRST_PERMANENT_UNLOCK")
                && !isSample) {
            AdRequest adRequest = new AdRequest(this);
            adRequest.setSlotName("lcountcance_interaction");
            ServiceManager.getAdService().loadAd(adRequest, null);
        }

    }

    private void onCloseClick() {
        // The event also ends the crop page, so the user leaves both screens.
        EventBusManager.getInstance().post(new MessageEvent("FINISH_COUNT_CROP_ACTIVITY", null));
        finish();
    }

    private void onDelayedShow() {
        showHistoryDialog();
    }

    private void onTipClick() {
        showCropTip();
    }

    private void saveResult() {
        String filePathLog = "图片路径--->" + originalFilePath;
        // The order matters: the path check, then the already-saved check, and only then the
        // loading indicator, so the early returns never leave the loading shown.
        if (StringUtils.isEmpty(originalFilePath)) {
            ToastUtils.showShort("保存的结果图路径不存在");
            return;
        }

        if (saved) {
            ToastUtils.showShort(getString(AppResources.string.pub_identify_saved));
            return;
        }

        showDefaultLoading();
        // Portrait fields are reused for count data. The name holds the file path, width holds the
        // count type, orientation holds the sample flag and path holds the creation date as
        // yyyy-MM-dd.
        Portrait portrait = new Portrait();
        portrait.setPortraitName(originalFilePath);
        portrait.setWidth(countType);
        portrait.setOrientation(isSample ? 1 : 0);
        String createDate = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd");
        String createDateLog = "createDate--->" + createDate;
        portrait.setPortraitPath(createDate);

        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public Boolean doInBackground() throws Throwable {
                // Returns true only when every insert completes without an exception. An exception
                // in any insert returns false, even if the record row was already written. Box
                // rows are skipped when the sync DAO is null.
                if (HistoryDbManager.getInstance().getCountObjectDao() != null) {
                    try {
                        long id = HistoryDbManager.getInstance().getCountObjectDao().insert(portrait);
                        if (locationList != null) {
                            for (LocationBean2 item : locationList) {
                                LocationBean locationBean = new LocationBean();
                                // The row id returned for the record links each box to its parent
                                // record.
                                locationBean.setParentId(id);
                                locationBean.setLeft(item.getLeft());
                                locationBean.setTop(item.getTop());
                                locationBean.setWidth(item.getWidth());
                                locationBean.setHeight(item.getHeight());
                                if (HistoryDbManager.getInstance().getSyncDao() != null) {
                                    HistoryDbManager.getInstance().getSyncDao().insert(locationBean);
                                }
                            }
                        }
                        return true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return false;
            }

            @Override
            public void onSuccess(Boolean result) {
                dismissLoading();
                // A null result counts as a failure, and saved stays false so the user can retry.
                if (result != null && result) {
                    saved = true;
                    ToastUtils.showShort(getResources().getString(AppResources.string.pub_identify_save_success));
                } else {
                    ToastUtils.showShort(getResources().getString(AppResources.string.pub_identify_save_fail));
                }
            }

            @Override
            public void onFail(Throwable t) {
                // Reached when the task itself fails. Loading is dismissed and the same failure
                // toast is shown.
                super.onFail(t);
                dismissLoading();
                ToastUtils.showShort(getResources().getString(AppResources.string.pub_identify_save_fail));
            }
        });
    }

    /**
     * Shows or hides the loading of the count result page in front (its ad listener,
     * app.ads3.AdClickHandler, reports through here); no effect when another page is in front.
     */
    public static void setProgressVisible(boolean visible) {
        Activity top = ActivityUtils.getTopActivity();
        // The lookup goes through the top activity, so callers need no reference to this page.
        if (top instanceof CountResultActivity) {
            if (visible) {
                ((CountResultActivity) top).showDefaultLoading();
            } else {
                ((CountResultActivity) top).dismissLoading();
            }
        }
    }

    private void showRewardAdForCount() {
        AdRequest adRequest = new AdRequest(this, "lcountcance_interaction");
        // Unlike the preload in init, this load passes AdClickHandler.INSTANCE as its listener.
        // That handler reports back through setProgressVisible.
        ServiceManager.getAdService().loadAd(adRequest, AdClickHandler.INSTANCE);
    }

    /**
     * 检查并获取AccessToken
     */
    private void checkAndCount() {
        // Loading is shown here and dismissed on a token error, or later by uploadImage on every
        // path it takes.
        showDefaultLoading();
        // Token kind 3 is refreshed first when needed, and the upload starts only after the
        // refresh succeeds.
        if (AccessTokenManager.getInstance().needsRefresh(3)) {
            AccessTokenManager.getInstance().requestToken(3, new SimpleCallback() {
                @Override
                public void success() {
                    uploadImage();
                }

                @Override
                public void error() {
                    dismissLoading();
                }
            });
        } else {
            uploadImage();
        }
    }

    private void showHistoryDialog() {
        // The dialog and its listener are built once and reused. Close loads the history
        // interstitial, the text span opens the error-reason dialog, and recount starts the token
        // check and upload, but only when an image path exists.
        if (reCountDialog == null) {
            reCountDialog = new RecountDialog();
            reCountDialog.setListener(new RecountDialog.RecountListener() {
                @Override
                public void close() {
                    showRewardAd("historyCount_interaction");
                }

                @Override
                public void onSpanClicked() {
                    showErrorReasonDialog();
                }

                @Override
                public void onRecount() {
                    if (!StringUtils.isEmpty(originalFilePath)) {
                        checkAndCount();
                    }
                }
            });
        }

        // Skips showing after the fragment manager is destroyed or while the dialog is already
        // added, which would otherwise throw.
        if (!getSupportFragmentManager().isDestroyed() && !reCountDialog.isAdded()) {
            reCountDialog.show(getSupportFragmentManager(), "reCountDialogFragment");
        }
    }

    private void onRecountClick() {
        // Same effect as the close button: the crop page and this page both finish.
        EventBusManager.getInstance().post(new MessageEvent("FINISH_COUNT_CROP_ACTIVITY", null));
        finish();
    }


    /**
     * 上传图片
     */
    private void uploadImage() {
        // If reading or encoding the file throws, the loading is dismissed, the error dialog is
        // shown and no request is built.
        Map<String, String> paramsMap = new HashMap<>();
        try {
            // The raw file bytes are sent Base64-encoded under the key "image" in a JSON body.
            paramsMap.put("image", Base64Util.encode(CallbackDefaults.readFileBytes(originalFilePath)));
        } catch (Exception e) {
            e.printStackTrace();
            dismissLoading();
            showErrorDialog();
            return;
        }
        String body = RequestBuilder.toJson(paramsMap);
        String timeLog = "发起请求开始时间--->" + TimeUtils.getNowString();
        String url = null;
        // Types 1201–1204 map to an endpoint. For any other type no request is made.
        switch (countType) {
            case 1201:
            case 1202:
                url = "https://aip.baidubce.com/rpc/2.0/ai_custom/v1/detection/count-rebar";
                break;
            case 1203:
            case 1204:
                url = "https://aip.baidubce.com/rpc/2.0/ai_custom/v1/detection/count-legumes";
                break;
            default:
                break;
        }

        if (!StringUtils.isEmpty(url)) {
            CountApi.getInstance().requestCount(url, body, new CountObjectResultParser(), countType, false, new ResultCallback<CountObjectResultBean>() {
                @Override
                public void onSuccess(CountObjectResultBean data) {
                    // On success, the error and saved flags are cleared and init runs again,
                    // recomputing the count and unit and redrawing the boxes from the new list. If
                    // data is null, the previous result stays on screen.
                    showRewardAd("historyCount_interaction");
                    isError = false;
                    saved = false;
                    if (data != null) {
                        locationList = data.getLocationList();
                        init();
                    }
                    dismissLoading();
                }

                @Override
                public void onFailure(IdentifyException error) {
                    // Shows the service's error code and message, then the error-result dialog.
                    if (error != null) {
                        Log.e(logTag, "errorCode:" + error.getError_code() + ",errorMsg:" + error.getError_msg());
                        ToastUtils.showShort("errorCode:" + error.getError_code() + ",errorMsg:" + error.getError_msg());
                    }
                    dismissLoading();
                    showErrorDialog();
                }
            });
        } else {
            // No endpoint exists for this type, so the loading indicator is dismissed without any
            // message.
            dismissLoading();
        }
    }


    private void showRewardAd(String slotName) {
        if (StringUtils.isEmpty(slotName)) {
            return;
        }
        // Loads only when the SDK info service is ready and an ad service exists. The listener
        // ignores cache status.
        if (ServiceManager.getSdkInfoService() != null
                && ServiceManager.getSdkInfoService().isReady()) {
            if (ServiceManager.getAdService() != null) {
                AdRequest adRequest = new AdRequest(this);
                adRequest.setSlotName(slotName);
                ServiceManager.getAdService().loadAd(adRequest, new AdCallbacks.AdListener2() {
                    @Override
                    public void onStatusChanged(boolean isCached) {

                    }
                });
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void showCropTip() {
        try {
            if (cropper == null) {
                cropper = new ResultTipPopup(this);
            }
            // The popup is created once and anchored to the tip icon. Exceptions while showing it
            // are swallowed so a tap cannot crash the page.
            cropper.showAt(tipImage);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private void onBackClick() {
        // Finishes only this page, leaving the crop page open. The close button also ends the crop
        // page.
        finish();
    }

    private void showErrorDialog() {
        // Created once and reused, using the same guard as the other dialogs.
        if (errorResultDialog == null) {
            errorResultDialog = new CountErrorResultDialog();
        }
        if (!getSupportFragmentManager().isDestroyed() && !errorResultDialog.isAdded()) {
            errorResultDialog.show(getSupportFragmentManager(), "countErrorResult");
        }
    }

    private void showErrorReasonDialog() {
        if (errorReasonDialog == null) {
            errorReasonDialog = new CountErrorReasonDialog();
        }

        if (!getSupportFragmentManager().isDestroyed() && !errorReasonDialog.isAdded()) {
            errorReasonDialog.show(getSupportFragmentManager(), "countErrorReason");
        }
    }
}
