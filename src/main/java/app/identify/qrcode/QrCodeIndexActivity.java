/*
 * Hosts a CreateQrCodeFragment, built with newInstance(false), in the fl_container frame, and
 * closes when the back button is pressed. onActivityCreate binds the views, sets the listener and
 * then adds the fragment, since init needs the container already bound.
 */
package app.identify.qrcode;

import android.os.Build;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FragmentUtils;

import app.activity.BaseActivity;
import app.modules.identify.AppResources;
import app.home.fragment.CreateQrCodeFragment;

import vch.qqf.common.utils.QfqFunctionUtil;

public class QrCodeIndexActivity extends BaseActivity {
    private CreateQrCodeFragment scanFragment;
    private FrameLayout fragmentContainer;
    private ImageView backButton;

    /**
     * The fragment is created only if none is held yet, and it is added to the container each time
     * init runs.
     */
    private void init() {
        if (scanFragment == null) {
            scanFragment = CreateQrCodeFragment.newInstance(false);
        }
        FragmentUtils.add(getSupportFragmentManager(), scanFragment, fragmentContainer.getId());
    }

    private void closeActivity() {
        finish();
    }

    private void initViews() {
        backButton = findViewById(AppResources.id.iv_back);
        fragmentContainer = findViewById(AppResources.id.fl_container);
    }

    private void setListeners() {
        QfqFunctionUtil.setClickEvent(backButton,
                () -> {
                    closeActivity();
                });
    }

    @Override
    public void onActivityCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // System UI flags are set only on API 23 and up.
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(9216);
        }
        initViews();
        setListeners();
        init();
    }

    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_identify_4_activity_generate_qr_code_index;
    }

    @Override
    public int getStatusBarColor() {
        return -1;
    }
}
