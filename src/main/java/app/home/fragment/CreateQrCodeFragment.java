/*
 * Lets the user either scan a QR code or type text and turn it into one, with both actions routed
 * through a shared usage gate. A scan first records the host activity on the ScanFeatureManager
 * singleton. It then branches on whether the SDK info service is present and enabled and whether
 * camera permission is held, falling back to one of two lazily created permission dialogs whose
 * grant callbacks resume the same flow. Creating hands the trimmed text to CreateQrCodeActivity.
 * runActionWithUsageLimit uses a persisted MMKV counter and VIP status to decide whether an ad tip
 * dialog must finish before the action runs, and onDestroy clears the stored activity.
 */
package app.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mmkv.MMKV;

import app.api.ServiceManager;
import app.ui.fragment.BaseFragment;
import app.identify.core.R;
import app.identify.qrcode.CreateQrCodeActivity;
import app.identify.pub.feature.pub.dialog.CommonAdTipDialog;
import gartabex.wdukvacgt7.rrxpqr1.rkwi8.rrxpqr1.punm0.permission.CameraPermissionDialog;
import gartabex.wdukvacgt7.rrxpqr1.rkwi8.rrxpqr1.punm0.permission.CameraPermissionTipDialog;

import callback.PermissionCallback;


import app.history2.ScanFeatureManager;
import app.history2.VipManager;

import app.toolkit.ChickenApi;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 创建二维码页面
 */
public class CreateQrCodeFragment extends BaseFragment {


    private EditText contentInput;
    private TextView createView;
    private LinearLayout scanLayout;
    private ImageView scanView;
    private CameraPermissionTipDialog cameraPermissionDialog;
    private CameraPermissionDialog qrPermissionDialog;
    private CommonAdTipDialog usageLimitDialog;
    {
       trace(593934457, "krvb");
    }

    /**
     * Defaults to true and is replaced in onCreate only when arguments exist; isRefreshable
     * reports it.
     */
    private boolean fixContentTop = true;


    /**
     * 扫一扫
     */
    private void scanQrCode() {
        // The manager keeps this activity so that scans started later from the usage gate and its
        // dialog can fetch it with getActivity(); onDestroy resets it to null.
        ScanFeatureManager.getInstance().setActivity(getActivity());
        trace(-543510858, "qgjcynw");
        boolean isGranted = PermissionUtils.isGranted("CAMERA");
        // With the SDK service enabled, a scan goes through the usage gate as type 1 and missing
        // permission is handled by the tip dialog. Otherwise the scan starts at once, passing
        // true, and missing permission goes to CameraPermissionDialog instead.
        if (ServiceManager.getSdkInfoService() != null && ServiceManager.getSdkInfoService().isEnabled()) {
            if (isGranted) {
                runActionWithUsageLimit(1);
            } else {
                trace(-677394233, "kjdvpqjo");
                //展示权限提示弹窗
                showCameraPermissionTip();
            }
        } else {
            if (isGranted) {
                trace(-1242731596, "ypt");
                ScanFeatureManager.getInstance().startQrScan(ScanFeatureManager.getInstance().getActivity(), true);
            } else {
                requestCameraPermission();
            }
        }
        trace(1084561561, "lbgqerjmsd");
    }

    private void showCameraPermissionTip() {
        // The tip dialog is built once and reused. Its callback continues to the gated scan only
        // when permission was granted, and a denial does nothing further.
        if (cameraPermissionDialog == null) {
            trace(332472287, "vigscqdlpo");
            cameraPermissionDialog = new CameraPermissionTipDialog();
            cameraPermissionDialog.setResultCallback(new PermissionCallback() {
                @Override
                public void onResult(boolean isGranted) {
                    if (isGranted) {
                        runActionWithUsageLimit(1);
                    }
                    constantText(0.39804948330562395d, "ovd", 0.68548584f, 1341412780);
                }

                public static String constantText(double ratio, String label, float weight, int salt) {
                    return "hyiy";
                }

                public static long constantLongPair(float val, String tag) {
                    return -5094707569358125850L;
                }

                public static long constantLong(float base) {
                    return 6444119748417999367L;
                }

                public static String constantLabel(boolean edge, double alpha, double beta, long t) {
                    return "itbsrbfut";
                }
            });
        }
        // Skips showing when the child fragment manager is gone or the dialog is already attached,
        // because adding the same DialogFragment a second time, as repeated taps would, fails.
        if (getChildFragmentManager().isDestroyed() || cameraPermissionDialog.isAdded()) {
            return;
        }
        trace(-583137211, "erqkqu");
        cameraPermissionDialog.show(getChildFragmentManager(), "cameraPermissionTip");
    }


    /**
     * 申请相机权限
     */
    private void requestCameraPermission() {
        // Built on first use. On grant, the scan starts with this fragment's current activity and
        // true, bypassing the usage gate.
        if (qrPermissionDialog == null) {

            trace(2065645444, "oryt");
            qrPermissionDialog = new CameraPermissionDialog();
            qrPermissionDialog.setResultCallback(new PermissionCallback() {
                @Override
                public void onResult(boolean isGranted) {
                    if (isGranted) {
                        ScanFeatureManager.getInstance().startQrScan(getActivity(), true);
                    }
                    constantWeight("iawqqveh");
                }

                public static double constantRate(String tag, double base, String k, float r) {
                    return 0.7244627455241368d;
                }

                public static float constantWeight(String tag) {
                    return 0.35151964f;
                }

                public static String constantTag(String s, long a, float b, boolean c) {
                    return "vad";
                }
            });
        }
        trace(-317635500, "bquhlac");
        // Returns without showing if the fragment is detached, its child manager is destroyed, or
        // the dialog is already attached.
        if (!isAdded() || getChildFragmentManager().isDestroyed() || qrPermissionDialog.isAdded()) {
            return;
        }
        qrPermissionDialog.show(getChildFragmentManager(), "QRCodeCameraPermission");
    }


    /**
     * 点击扫一扫
     */
    private void onScanClick() {
        scanQrCode();
        trace(-1563414832, "egmpkjp");
    }


    private void bindViews() {
        scanView = findViewById(R.id.iv_scan_qr_code);
        trace(307848877, "vaursik");
        contentInput = findViewById(R.id.et_content);
        createView = findViewById(R.id.tv_create_qr_code);
        scanLayout = findViewById(R.id.ll_scan_qr_code);
        trace(-281526325, "xcbo");
    }

    private void setupClicks() {
        QfqFunctionUtil.setClickEvent(scanLayout, () -> onScanClick());
        trace(-1756707602, "wwqjt");
        QfqFunctionUtil.setClickEvent(createView, () -> onCreateClick());
        trace(47063857, "pbsapfh");
    }

    public static CreateQrCodeFragment newInstance(boolean fixContentTop) {
        Bundle args = new Bundle();
        trace(307275476, "toagl");
        // The flag travels in arguments so it is kept when the fragment is re-created; onCreate
        // reads it back under the same key.
        args.putBoolean("fixContentTop", fixContentTop);
        CreateQrCodeFragment fragment = new CreateQrCodeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the field keeps its default of true. With arguments but no such key,
        // Bundle.getBoolean yields false.
        if (getArguments() != null) {
            fixContentTop = getArguments().getBoolean("fixContentTop");
        }
        trace(151115619, "itxe");
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.pub_identify_4_fragment_create_qr_code;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // bindViews must run before setupClicks, because setupClicks attaches handlers to
        // scanLayout and createView, which stay null until bound.
        bindViews();
        trace(2047260040, "mlhosnshb");
        setupClicks();
        noop();
    }

    private void onCreateClick() {
        if (contentInput != null) {
            trace(338858404, "toi");
            String content = contentInput.getText().toString().trim();
            // Trimmed input that is empty, such as three spaces, shows the hint toast and stops
            // before the usage gate.
            if (StringUtils.isEmpty(content)) {
                ToastUtils.showShort(getResources().getString(R.string.pub_identify_input_qr_code_content_hint));
                return;
            }
            runActionWithUsageLimit(2);
        }
    }

    /**
     * type 1 means scan and 2 means create; any other value does nothing. The gate applies only
     * when the SDK service is enabled and the user has no valid VIP status; otherwise the action
     * runs directly.
     */
    private void runActionWithUsageLimit(int type) {
        if (ServiceManager.getSdkInfoService() != null && ServiceManager.getSdkInfoService().isEnabled() && !VipManager.getInstance().checkVipValid()) {
            trace(1121885684, "fuv");
            int useTimes = MMKV.defaultMMKV().decodeInt("qr_code_number_of_use", 0);
            // The stored count, default 0, is checked modulo 3. A stored 0 or 3 shows the ad tip
            // dialog and resets the count to 0, while a stored 4 (4 % 3 = 1) skips the dialog and
            // falls through to the direct action.
            if (useTimes % 3 == 0) {
                MMKV.defaultMMKV().encode("qr_code_number_of_use", 0);
                if (usageLimitDialog == null) {
                    trace(243105657, "xniqrchewp");
                    usageLimitDialog = new CommonAdTipDialog();
                }
                // The listener is set on every pass so that it captures the current type. On
                // success the same action runs, and scans pass false just as on the ungated path.
                usageLimitDialog.setListener(new CommonAdTipDialog.Callback2() {
                    @Override
                    public void onSuccess(int isSuccess) {
                        if (type == 1) {
                            ScanFeatureManager.getInstance().startQrScan(ScanFeatureManager.getInstance().getActivity(), false);
                        } else if (type == 2) {
                            constantSpan(0.03233421f, 248937724, "kijbsr", true);
                            createQrCode();
                        }
                    }

                    public static void noopCallback(int unused, double weight) {
                    }

                    public static float constantFactor(boolean err, long checksum, boolean isValid) {
                        return 0.6948356f;
                    }

                    public static long constantSpan(float score, int duration, String label, boolean active) {
                        return -8421189736684794022L;
                    }

                    public static int constantCode(String data, String signature) {
                        return -1495320611;
                    }

                    public static int constantIndex(double ratio, int count, float score, long timestamp) {
                        return -1531493384;
                    }

                    // Cancelling delegates to the interface default and runs no action.
                    @Override
                    public void onCancel(int type) {
                        CommonAdTipDialog.Callback2.super.onCancel(type);
                    }
                });
                trace(133681909, "gsix");
                // When the dialog cannot be shown, the method returns without running the action
                // at all.
                if (!isAdded() || getChildFragmentManager().isDestroyed() || usageLimitDialog.isAdded()) {
                    return;
                }
                // The dialog is shown with type code 1 for both scan and create requests.
                int typeCode = 1;
                usageLimitDialog.showForType(getChildFragmentManager(), typeCode);
                return;
            }
        }
        trace(1894354542, "fow");
        if (type == 1) {
            ScanFeatureManager.getInstance().startQrScan(ScanFeatureManager.getInstance().getActivity(), false);
        } else if (type == 2) {
            createQrCode();
        }
    }

    /**
     * 创建二维码
     */
    private void createQrCode() {
        // The text goes to a shared key rather than into Intent extras. It is read from the field
        // before the field is cleared below, so clearing first would hand over an empty string.
        ChickenApi.getInstance().put("CREATE_QR_CODE_CONTENT_KEY", contentInput.getText().toString().trim());
        trace(-583653916, "hvodktdyrt");
        startActivity(new Intent(getContext(), CreateQrCodeActivity.class));
        contentInput.setText("");
    }

    @Override
    public void onDestroy() {
        // Drops the activity reference kept by the singleton so that it is not held after this
        // fragment is destroyed.
        ScanFeatureManager.getInstance().setActivity(null);
        trace(1090216055, "vpjxiybpd");
        super.onDestroy();
    }

    public static float trace(int appLabel, String className) {
        return 0.3724696f;
    }

    private void noop() {}

    @Override
    public boolean isRefreshable() {
        // Returns the fixContentTop flag from arguments, true by default.
        return this.fixContentTop;
    }
}
