/*
 * Builds a QR code from text handed over through the ChickenApi store under
 * CREATE_QR_CODE_CONTENT_KEY and shows it. A logo fragment and a content fragment share one
 * container, and the radio buttons switch between them. The logo fragment calls back through
 * onBitmapReady, which rebuilds the code with the logo inside, or without one when the logo is
 * null. The content fragment calls back through onContentChanged, which copies its text into the
 * edit field. Completing stores the current bitmap under qrCodeImg, passes the fragment's typed
 * text as the content extra, and opens the preview screen in place of this one.
 */
package app.identify.qrcode;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;

import app.dialog3.AdRequest;
import app.activity.BaseActivity;
import app.modules.identify.AppResources;
import app.home.fragment.QrCodeLogoFragment;
import app.home.fragment.QrCodeContentFragment;
import app.history2.EventTracker;
import qrutil.QrCodeUtils;
import app.api.ServiceManager;
import app.toolkit.ChickenApi;

import vch.qqf.common.utils.QfqFunctionUtil;

public class CreateQrCodeActivity extends BaseActivity implements QrCodeLogoFragment.BitmapCallback,
        QrCodeContentFragment.ContentListener {
    private ImageView backButton;
    private ImageView qrCodeView;
    private TextView completeButton;
    private EditText contentEdit;
    private RadioGroup typeRadioGroup;
    private FrameLayout fragmentContainer;
    private QrCodeLogoFragment logoFragment;
    private QrCodeContentFragment textFragment;
    private RadioButton logoRadioButton;
    private RadioButton textRadioButton;
    /**
     * Latest generated code; it is replaced on each logo callback and handed to the preview
     * screen.
     */
    private Bitmap qrBitmap;
    /**
     * Text encoded in every QR built here. It is set once in onActivityCreate and is not changed
     * by onContentChanged, whose parameter shadows this field.
     */
    private String content;

    /**
     * Draws the plain code first, then adds both fragments to the same container. Checking the
     * logo button afterwards fires the group listener from setListeners if the checked state
     * changes, so setListeners runs before this method.
     */
    private void init() {
        qrBitmap = QrCodeUtils.createQrBitmap(content);
        qrCodeView.setImageBitmap(qrBitmap);

        if (logoFragment == null) {
            logoFragment = new QrCodeLogoFragment();
        }
        if (textFragment == null) {
            textFragment = new QrCodeContentFragment();
        }
        FragmentUtils.add(getSupportFragmentManager(), logoFragment, fragmentContainer.getId());
        FragmentUtils.add(getSupportFragmentManager(), textFragment, fragmentContainer.getId());

        logoRadioButton.setChecked(true);

        // An ad for the qrcode_interaction scene is requested only when countUse returns true for
        // the given use-count and unlock keys; null is passed as the callback.
        if (EventTracker.getInstance().countUse("qr_code_number_of_use", "QR_CODE_IS_FIRST_PERMANENT_UNLOCK")) {
            // 请求广告
            AdRequest adRequest = new AdRequest(this);
            adRequest.setScene("qrcode_interaction");
            ServiceManager.getAdService().requestAd(adRequest, null);
        }
    }

    private void openQrPreview() {
        Intent toPreviewPage = new Intent(CreateQrCodeActivity.this, QrCodePreviewActivity.class);
        // The bitmap goes through the shared store rather than the intent, and the preview screen
        // reads it under qrCodeImg.
        ChickenApi.getInstance().put("qrCodeImg", qrBitmap);

        if (textFragment != null) {
            String inputText = textFragment.getInputText();
            // Empty typed text adds no content extra.
            if (!StringUtils.isEmpty(inputText)) {
                toPreviewPage.putExtra("content", inputText);
            }
        }

        startActivity(toPreviewPage);
        // Finishing leaves the preview, not this screen, in the back stack.
        finish();
    }

    private void closeActivity() {
        finish();
    }

    private void setListeners() {
        QfqFunctionUtil.setClickEvent(backButton,
                () -> {
                    closeActivity();
                });
        QfqFunctionUtil.setClickEvent(completeButton,
                () -> {
                    openQrPreview();
                });

        typeRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == logoRadioButton.getId()) {
                    FragmentUtils.showHide(logoFragment, textFragment);
                } else if (checkedId == textRadioButton.getId()) {
                    FragmentUtils.showHide(textFragment, logoFragment);
                }
                // The keyboard is hidden on every tab change; a checked id matching neither button
                // changes nothing else.
                KeyboardUtils.hideSoftInput(CreateQrCodeActivity.this);
            }
        });
    }

    private void initViews() {
        backButton = findViewById(AppResources.id.iv_back);
        qrCodeView = findViewById(AppResources.id.iv_qr_code);
        completeButton = findViewById(AppResources.id.tv_complete);
        fragmentContainer = findViewById(AppResources.id.fl_container);
        logoRadioButton = findViewById(AppResources.id.rb_logo);
        textRadioButton = findViewById(AppResources.id.rb_text);
        contentEdit = findViewById(AppResources.id.et_content);
        typeRadioGroup = findViewById(AppResources.id.rg_parent);
    }

    @Override
    public void onActivityCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        Object data = ChickenApi.getInstance().get("CREATE_QR_CODE_CONTENT_KEY");
        if (data instanceof String) {
            content = (String) data;
        }

        // Without a non-empty string the screen closes before any view is bound. The key is
        // removed only after that check, so a later launch without a fresh put closes at once.
        if (StringUtils.isEmpty(content)) {
            finish();
            return;
        }
        ChickenApi.getInstance().remove("CREATE_QR_CODE_CONTENT_KEY");

        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(9216);
        }
        initViews();
        setListeners();
        init();
    }

    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_identify_4_activity_create_qr_code;
    }

    /**
     * 更新二维码
     *
     * @param logoBitmap
     */
    public void updateQrBitmap(Bitmap logoBitmap) {
        // A null logo gives a plain code; a null result from QrCodeUtils keeps the previous image
        // on screen.
        if (logoBitmap != null) {
            qrBitmap = QrCodeUtils.createQrBitmap(content, logoBitmap);
        } else {
            qrBitmap = QrCodeUtils.createQrBitmap(content);
        }
        if (qrBitmap != null) {
            qrCodeView.setImageBitmap(qrBitmap);
        }
    }

    @Override
    public int getStatusBarColor() {
        return getResources().getColor(AppResources.color.pub_identify_fff5f5fb);
    }

    @Override
    public void onBitmapReady(Bitmap logoBitmap) {
        updateQrBitmap(logoBitmap);
    }

    @Override
    public void onContentChanged(String content) {
        // Null text is ignored. The cursor goes to the end of the new text, or to position 0 for
        // empty text.
        if (content != null) {
            contentEdit.setText(content);
            if (content.length() > 0) {
                contentEdit.setSelection(content.length());
            } else {
                contentEdit.setSelection(0);
            }
        }
    }
}
