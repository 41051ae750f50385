/*
 * Routes the user from menu titles and feature ids to the matching capture, recognition,
 * membership or web pages, and trims banner lists before they are shown. handleMenuClick maps a
 * title to a feature id, and startFeature checks camera permission before openFeature switches on
 * that id. When permission is missing, a tip dialog appears, and its grant result re-enters
 * startFeature. The single instance keeps one permission dialog and reuses it across calls.
 */
package app.history2;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.tencent.mmkv.MMKV;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;

import app.home.model.BannerData;
import app.identify.transform.TransformCameraActivity;
import app.scanner.core.ui.identify.capture.OcrTakePictureActivity;
import app.identify.qrcode.QrCodeIndexActivity;
import vip.member.pay.VipMemberActivity;
import app.identify.takepicture.TakePictureIdentifyActivity;
import app.core.identify.feature.scan.dialog.thermal.GuideDialog;
import gartabex.wdukvacgt7.rrxpqr1.rkwi8.rrxpqr1.punm0.permission.CameraPermissionTipDialog;
import app.identify.main.R;

import app.webview.TitleBarConfig;

import app.api.ServiceManager;

import toolkit.UrlValidator;

import callback.PermissionCallback;

import vch.qqf.common.utils.Base64Utils;

public class FeatureNavigator {

    /**
     * Created lazily on first need and reused afterwards, so a repeat request while the dialog is
     * open is dropped by the isAdded check.
     */
    private CameraPermissionTipDialog permissionDialog;

    private boolean isCameraGranted() {
        return PermissionUtils.isGranted("CAMERA");
    }

    private void showCameraTip(FragmentActivity activity, int featureId) {
        if (permissionDialog == null) {
            permissionDialog = new CameraPermissionTipDialog();
        }
        // Held weakly so the pending dialog callback does not keep the activity alive. If the
        // activity has been collected, a grant does nothing.
        final WeakReference<FragmentActivity> activityRef = new WeakReference<>(activity);
        // Replaced on every call, so the latest requested featureId wins even if the dialog is
        // already showing.
        permissionDialog.setResultCallback(new PermissionCallback() {
            @Override
            public void onResult(boolean isGranted) {
                FragmentActivity target = activityRef.get();
                if (isGranted && target != null) {
                    // Goes back through startFeature, which checks the permission again before
                    // openFeature runs.
                    startFeature(target, featureId);
                }
            }
        });
        // The callback is set before this check, so an already-added dialog still picks up the new
        // feature id.
        if (activity.getSupportFragmentManager().isDestroyed() || permissionDialog.isAdded()) {
            return;
        }
        permissionDialog.show(activity.getSupportFragmentManager(), "cameraPermissionTip");
    }

    private FeatureNavigator() {
    }

    public static class SingletonHolder {
        private static FeatureNavigator instance = new FeatureNavigator();

        public static FeatureNavigator getInstance() {
            return instance;
        }
    }

    public static FeatureNavigator getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * 打开对应理图类型的识图页面
     */
    public void openFeature(FragmentActivity activity, int type) {
        // Ids not listed here fall to default and do nothing. Ids 3 to 6 share one identify page,
        // ordered by ScanFeatureManager.identifyTypeOrder.
        switch (type) {
            case 9:
            case 10:
                TransformCameraActivity.start(activity, type);
                break;
            case 2:
                // 文字识别
                OcrTakePictureActivity.startOcrCapture(activity);
                break;
            case 3:
            case 4:
            case 5:
            case 6:
                ScanFeatureManager.getInstance().openIdentifyPageIfValid(activity, type, ScanFeatureManager.identifyTypeOrder);
                break;
            case 1:
                // 二维码识别
                activity.startActivity(new Intent(activity, QrCodeIndexActivity.class));
                break;
            case 7:
                // 测高测距
                ScanFeatureManager.getInstance().openScanActivity(activity, true);
                break;
            case 13:
                // 拍照带红包
                Intent intent = new Intent(activity, TakePictureIdentifyActivity.class);
                activity.startActivity(intent);
                break;
            case 14:
                // 热成像识别
                boolean showThermalImageGuide = ThermalGuideHelper.getInstance().shouldShowGuide();
                // When the helper says the guide is due, only the guide dialog is shown and the
                // guide activity is not started.
                if (showThermalImageGuide) {
                    GuideDialog guideDialog = new GuideDialog();
                    if (!activity.getSupportFragmentManager().isDestroyed() && !guideDialog.isAdded()) {
                        guideDialog.show(activity.getSupportFragmentManager(), "thermalImageGuide");
                    }
                } else {
                    ThermalGuideHelper.getInstance().startGuideActivity(activity, true);
                }
                break;
            case 1201:
            case 1202:
            case 1203:
            case 12:
                // 拍照计数（12）及其他计数类型，非 12 时记下计数类型
                if (type != 12) {
                    MMKV.defaultMMKV().encode("COUNT_TYPE", type);
                }
                ScanFeatureManager.getInstance().openHelpPage(activity);
                break;
            default:
        }
    }

    /**
     * 按菜单标题打开对应功能，无匹配且为可打开的链接时用网页打开
     */
    public void handleMenuClick(FragmentActivity activity, String bannerTitle) {
        // A null or empty title, or a null activity, returns without doing anything.
        if (StringUtils.isEmpty(bannerTitle)) {
            return;
        }

        if (activity == null) {
            return;
        }

        // The fixed titles map to feature ids 2, 5, 7 and 12 through startFeature, so the camera
        // check applies to them. The member entry opens directly without that check.
        switch (bannerTitle) {
            case "\u6587\u5b57\u8bc6\u522b":
                // 文字识别
                startFeature(activity, 2);
                break;
            case "\u52a8\u7269\u8bc6\u522b":
                // 动物识别
                startFeature(activity, 5);
                break;
            case "\u6d4b\u9ad8\u6d4b\u8ddd":
                // 测高测距
                startFeature(activity, 7);
                break;
            case "\u62cd\u7167\u8ba1\u6570":
                // 拍照计数
                startFeature(activity, 12);
                break;
            case "\u4f1a\u5458\u4e2d\u5fc3":
                // 会员中心
                VipMemberActivity.start(activity);
                break;
            default:
                // The title is compared with a string resource that is first Base64-decoded, and a
                // match opens feature 13. Otherwise, a title that UrlValidator allows opens in a
                // web view with refresh turned off. Any other title is ignored.
                String redEnvelopeTitle = Base64Utils.decodeStr(activity.getString(R.string.pub_identify_take_photos_brought_a_red_envelope));
                if (redEnvelopeTitle.equals(bannerTitle)) {
                    // 拍照带红包
                    startFeature(activity, 13);
                } else if (UrlValidator.isAllowed(bannerTitle)) {
                    // H5链接
                    TitleBarConfig titleBarConfig = new TitleBarConfig();
                    titleBarConfig.setUrl(bannerTitle);
                    titleBarConfig.setHasRefresh(false);
                    ServiceManager.getPluginProvider().openWebView(activity, titleBarConfig);
                }
                break;
        }
    }

    /**
     * Edits the list in place through its iterator, which allows removal during the loop. Null or
     * empty lists and a null context are returned untouched.
     */
    public void filterBanners(Context context, List<BannerData.BannerItemData> list) {
        if (list == null || list.isEmpty()) {
            return;
        }

        if (context == null) {
            return;
        }

        // When the SDK info service exists and reports initialized, no item is removed.
        if (ServiceManager.getSdkInfoService() != null && ServiceManager.getSdkInfoService().isInitialized()) {
            // SDK 已初始化时不过滤
            return;
        }

        // 移除会员中心和拍照带红包，SDK 未初始化时移除AI绘画
        Iterator<BannerData.BannerItemData> iterator = list.iterator();
        while (iterator.hasNext()) {
            BannerData.BannerItemData itemData = iterator.next();
            // Items with an empty url are always kept.
            if (StringUtils.isEmpty(itemData.getUrl())) {
                continue;
            }

            // 会员中心在配置未开启会员按钮时移除
            if (context.getString(R.string.pub_identify_member_center).equals(itemData.getUrl()) && !IdentifyConfig.getInstance().isOpenMemberButton()) {
                iterator.remove();
                continue;
            }

            // 关闭”拍照带红包“按钮
            String redEnvelopeTitle = Base64Utils.decodeStr(context.getString(R.string.pub_identify_take_photos_brought_a_red_envelope));
            if (redEnvelopeTitle.equals(itemData.getUrl())) {
                iterator.remove();
                continue;
            }

            // SDK 未初始化时关闭AI绘画
            if ("AI\u7ed8\u753b".equals(itemData.getUrl())
                    && !(ServiceManager.getSdkInfoService() != null && ServiceManager.getSdkInfoService().isInitialized())) {
                iterator.remove();
            }
        }
    }

    /**
     * 检查相机权限后打开功能，未授权时先展示权限提示
     */
    public void startFeature(FragmentActivity activity, int type) {
        // A null activity is ignored.
        if (activity == null) {
            return;
        }

        // Id 1 skips the camera check entirely.
        if (type == 1) {
            // 扫一扫不需要处理相机权限
            openFeature(activity, type);
            return;
        }

        if (!isCameraGranted()) {
            showCameraTip(activity, type);
        } else {
            openFeature(activity, type);
        }
    }


}
