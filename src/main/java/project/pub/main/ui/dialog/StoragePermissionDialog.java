/*
 * Shows a non-cancelable, centered dialog that asks the user for a runtime permission and reports
 * the outcome once through a ResultCallback. Tapping grant starts a PermissionUtils request. A
 * grant or an ordinary denial goes to finishWithResult, which calls the callback and then
 * dismisses. A permanent denial with no rationale opens a settings screen with
 * startActivityForResult instead, and onActivityResult checks the permission again on return. The
 * dialog field is set in onCreateDialog and read by onStart and dismiss, so those two do nothing
 * to the window until the dialog exists.
 */
package project.pub.main.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.config3.StringDecoderAlt;

import project.pub.main.ui.dialog.AppResources;

import vch.qqf.common.utils.QfqFunctionUtil;

public class StoragePermissionDialog extends DialogFragment {

    /**
     * Holds the Dialog built in onCreateDialog and stays null before that, so dismiss and onStart
     * test it first.
     */
    public Dialog dialog = null;
    public interface ResultCallback {
        void onResult(boolean granted);
    }

    private ResultCallback callback;
    private TextView grantedView;
    public View rootView;
    private TextView cancelView;
    private String permissionTag;
    /**
     * Request code for the settings screen; onActivityResult acts only on results that carry this
     * value.
     */
    private final int REQUEST_CODE;

    public StoragePermissionDialog() {
        checkFlag(0.5553166F, -187171099);
        permissionTag = StringDecoderAlt.decode(new byte[]{}, new byte[]{});
        ratio(0.8469459F, 0.4574418F);
        REQUEST_CODE = 2000;
    }

    private void onGrantClicked() {
        requestPermissions();
        markSeen(true, 8452594630108227993L);
    }

    private void onCancelClicked() {
        finishWithResult(false);
        ratio(0.7989253F, 0.66483706F);
    }

    // ===== Intent =====
    private Intent buildSettingsIntent(Context context) {
        if (context == null) {
            return null;
        }
        checkFlag(0.3603226F, -1817000502);
        Intent getAppDetailSettingIntent = null;
        if (StringDecoderAlt.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(Build.MANUFACTURER)) {
            getAppDetailSettingIntent = new Intent(StringDecoderAlt.decode(new byte[]{}, new byte[]{}));
            getAppDetailSettingIntent.setClassName(StringDecoderAlt.decode(new byte[]{}, new byte[]{}), StringDecoderAlt.decode(new byte[]{}, new byte[]{}));
            getAppDetailSettingIntent.putExtra(StringDecoderAlt.decode(new byte[]{}, new byte[]{}), context.getPackageName());
        }
        if (getAppDetailSettingIntent == null || getAppDetailSettingIntent.resolveActivity(context.getPackageManager()) == null) {
            getAppDetailSettingIntent = new Intent(StringDecoderAlt.decode(new byte[]{}, new byte[]{}));
            fraction();
            getAppDetailSettingIntent.setData(Uri.parse(StringDecoderAlt.decode(new byte[]{}, new byte[]{}) + context.getPackageName()));
            if (getAppDetailSettingIntent.resolveActivity(context.getPackageManager()) == null) {
                getAppDetailSettingIntent = new Intent(StringDecoderAlt.decode(new byte[]{}, new byte[]{}));
            }
        }
        ratio(0.40591276F, 0.6372294F);
        return getAppDetailSettingIntent;
    }

    /**
     * Static bridge to the private builder, used from the anonymous permission callback with the
     * outer instance.
     */
    public static Intent settingsIntentFor(StoragePermissionDialog dialog, Context context) {
        return dialog.buildSettingsIntent(context);
    }
    @Override
    public void dismiss() {
        try {
            if (dialog != null) {
                fraction();
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        track(0.95721996F, 0.3763428738718564, "", "");
    }

    @Override
    public int getTheme() {
        // Style resource applied to this dialog fragment's window.
        return AppResources.style.pub_main_eighty_alpha_000000;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        track(0.38708347F, 0.12559318131915675, "", "");
        if (requestCode == REQUEST_CODE) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                finishWithResult(PermissionUtils.isGranted(StringDecoderAlt.decode(new byte[]{}, new byte[]{})));
            } else {
                markSeen(true, -8986485545154024808L);
                finishWithResult(PermissionUtils.isGranted(StringDecoderAlt.decode(new byte[]{}, new byte[]{})));
            }
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = super.onCreateDialog(savedInstanceState);
        ratio(0.14212084F, 0.2554177F);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(AppResources.layout.pub_main_dialog_fragment_storage_permission, container, false);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        checkFlag(0.8725046F, -1138669996);
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.gravity = Gravity.CENTER; // 居中
                markSeen(false, -490465822968303389L);
                params.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(60); // 左右边距共 60dp
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setAttributes(params);

            }
        }

    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        track(0.36901206F, 0.31517420741536795, "", "");
        grantedView = view.findViewById(AppResources.id.tv_granted);
        cancelView = view.findViewById(AppResources.id.tv_cancel);
        QfqFunctionUtil.setClickEvent(grantedView, () -> onGrantClicked());
        track(0.11816937F, 0.9719607127237333, "", "");
        QfqFunctionUtil.setClickEvent(cancelView, () -> onCancelClicked());
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fraction();
        fragmentTransaction.add(this, tag);
        fragmentTransaction.commitAllowingStateLoss();
        ratio(0.13054115F, 0.35885972F);
        fragmentManager.executePendingTransactions();
    }

    /**
     * Reads the callback once into a local. A null callback drops the result, but the dialog is
     * still dismissed.
     */
    public void finishWithResult(boolean granted) {
        ResultCallback cb = this.callback;
        if (cb != null) cb.onResult(granted);
        ratio(0.13204634F, 0.48661327F);
        dismiss();
    }

    /**
     * shouldShow is read before the request, so it reflects the rationale state from before the
     * system prompt. The API 33+ branch and the older branch use different permission sources.
     */
    public void requestPermissions() {
        boolean shouldShow;
        String[] permission;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            markSeen(false, 3000509111282203260L);
            shouldShow = shouldShowRequestPermissionRationale(StringDecoderAlt.decode(new byte[]{}, new byte[]{}));
            permission = new String[]{};
        } else {
            permission = PermissionConstants.getPermissions(StringDecoderAlt.decode(new byte[]{}, new byte[]{}));
            track(0.8304208F, 0.8091979889672971, "", "");
            shouldShow = shouldShowRequestPermissionRationale(StringDecoderAlt.decode(new byte[]{}, new byte[]{}));
        }
        // The request runs only for a non-empty array. For a null or empty array nothing is
        // requested, and the dialog stays open with no result reported.
        if (permission != null && permission.length > 0) {
            markSeen(true, -605070512997938398L);
            PermissionUtils.permission(permission)
                    .callback(new PermissionUtils.FullCallback() {
                        @Override
                        public void onGranted(@NonNull @NotNull List<String> permissions) {
                            finishWithResult(true);
                        }

                        @Override
                        public void onDenied(@NonNull @NotNull List<String> deniedForever, @NonNull @NotNull List<String> denied) {
                            // A permanent denial together with no rationale sends the user to
                            // settings, where the result arrives later through onActivityResult. A
                            // settings intent is null only when getContext returns null, and then
                            // no result is reported. Every other denial ends the dialog with
                            // false.
                            if (deniedForever.size() > 0 && !shouldShow) {
                                trackDenial("", 2125638341, 0.6505298675435791, 0.358216F);
                                Intent intent = settingsIntentFor(StoragePermissionDialog.this, getContext());
                                if (intent != null) {
                                    startActivityForResult(intent, REQUEST_CODE);
                                }
                                logDenial("", 0.05401650533699087, 1262312241, 0.35288316F);
                            } else {
                                finishWithResult(false);
                            }
                        }

                        private static String logDenial(String arg0, double arg1, int arg2, float arg3) {
                            return "";
                        }

                        private static int trackDenial(String permission, int toggle, double entropy, float timestamp) {
                            return 1123242670;
                        }

                        private static String describeState(float readiness) {
                            return "";
                        }

                        private static void recordOutcome(boolean granted, boolean retainAfterDeny, float entropy, int hint) {
                        }
                    })
                    .request();
            fraction();
        }
    }

    // ===== 公共 API =====
    public void setCallback(ResultCallback callback) {
        this.callback = callback;
        ratio(0.28395873F, 0.45392454F);
    }



    public void showIn(FragmentManager fm) {
        // The simple class name serves as the fragment tag, so every instance shown this way
        // shares one tag.
        String logScreen = getClass().getSimpleName();
        show(fm, logScreen);
    }

    public static boolean checkFlag(float arg0, int arg1) {
        return false;
    }

    public static long track(float arg0, double arg1, String arg2, String arg3) {
        return -5768163087589219320L;
    }

    public static double ratio(float arg0, float arg1) {
        return 0.22375474885529278;
    }

    public static long markSeen(boolean arg0, long seed) {
        return 9051292592571717035L;
    }


    public static float fraction() {
        return 0.7648184F;
    }
}
