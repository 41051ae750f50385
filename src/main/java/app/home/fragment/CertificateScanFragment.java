/*
 * Lets the user choose a bank card or ID card scan, checks a daily scan allowance and the camera
 * permission, then opens CertificateScanActivity with the chosen type. A click stores the type in
 * certificateType and passes it to checkLimitAndScan, which asks ScanFeatureManager whether a scan
 * is allowed today. If not, a ReachedLimitDialog is shown; otherwise checkCameraPermission either
 * starts the activity at once or shows a permission dialog whose success callback starts it. The
 * intent reads the type from the field, so it must be set before the checks run.
 */
package app.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.PermissionUtils;

import app.ui.fragment.BaseFragment;
import app.scanner.identify.R;
import app.identify.certificatescan.CertificateScanActivity;
import app.identify.pub.feature.pub.dialog.ReachedLimitDialog;
import gartabex.wdukvacgt7.rrxpqr1.rkwi8.rrxpqr1.punm0.permission.CertificationPermissionDialog;

import callback.PermissionCallback;

import app.history2.AccessTokenManager;
import app.history2.ScanFeatureManager;

public class CertificateScanFragment extends BaseFragment {

    private LinearLayout bankCardView;
    private LinearLayout idCardView;
    /**
     * Set by each click handler before the checks; startCertificateActivity reads it, so a launch
     * from the permission callback uses the last card chosen.
     */
    private int certificateType;
    private CertificationPermissionDialog permissionTipDialog;
    private ReachedLimitDialog reachedLimitDialog;

    public static CertificateScanFragment newInstance() {
        Bundle data = new Bundle();
        CertificateScanFragment fragment = new CertificateScanFragment();
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.pub_identify_4_fragment_certificate_scan;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        bankCardView = findViewById(R.id.ll_bank_card);
        idCardView = findViewById(R.id.ll_id_card);
        bankCardView.setOnClickListener(this::onBankCardClick);
        idCardView.setOnClickListener(this::onIdCardClick);
        // Requests a token for key 1 with no callback, and only when the manager reports that a
        // refresh is needed.
        if (AccessTokenManager.getInstance().needsRefresh(1)) {
            AccessTokenManager.getInstance().requestToken(1, null);
        }
    }

    private void onBankCardClick(View v) {
        // Stored before the check so a later launch from the permission callback carries 101.
        certificateType = 101;
        checkLimitAndScan(101);
    }

    private void onIdCardClick(View v) {
        certificateType = 100;
        checkLimitAndScan(100);
    }

    private void checkLimitAndScan(int type) {
        boolean isAllow = ScanFeatureManager.getInstance().canScanToday(type);
        if (isAllow) {
            checkCameraPermission();
        } else {
            if (reachedLimitDialog == null) {
                reachedLimitDialog = new ReachedLimitDialog();
            }
            // Showing needs a live child manager, and the isAdded check keeps a second tap from
            // adding the same dialog instance again.
            if (!getChildFragmentManager().isDestroyed() && !reachedLimitDialog.isAdded()) {
                reachedLimitDialog.show(getChildFragmentManager(), "reachedLimit");
            }
        }
    }

    private void checkCameraPermission() {
        if (PermissionUtils.isGranted("CAMERA")) {
            startCertificateActivity();
        } else {
            showPermissionTip();
        }
    }

    private void showPermissionTip() {
        if (permissionTipDialog == null) {
            permissionTipDialog = new CertificationPermissionDialog();
            // The callback is attached once, when the dialog is first built; it starts the
            // activity only on success and does nothing otherwise.
            permissionTipDialog.setResultCallback(new PermissionCallback() {
                @Override
                public void onResult(boolean success) {
                    if (success) {
                        launchCertificateFrom(CertificateScanFragment.this);
                    }
                }
            });
        }
        // Skips showing when the fragment is detached or its child fragment manager is destroyed;
        // the dialog object is still kept for the next try.
        if (!isAdded() || getChildFragmentManager().isDestroyed()) {
            return;
        }
        if (!permissionTipDialog.isAdded()) {
            permissionTipDialog.show(getChildFragmentManager(),
                    "permissionTip");
        }
    }

    /**
     * Static entry used by the permission callback to start the activity on the given fragment.
     */
    public static void launchCertificateFrom(CertificateScanFragment certificateFragment) {
        certificateFragment.startCertificateActivity();
    }

    private void startCertificateActivity() {
        Intent i = new Intent(getContext(), CertificateScanActivity.class);
        // Passes the stored type, 100 after an ID card click or 101 after a bank card click, under
        // the certificate_type key.
        i.putExtra("certificate_type", certificateType);
        startActivity(i);
    }

}
