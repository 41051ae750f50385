/*
 * Text-entry page for QR code content. onCreateView finds the EditText and delete icon, then wires
 * them up. Tapping the icon empties the field, and every edit sends the full current text to the
 * host, but only when the host is a CreateQrCodeActivity. getInputText gives a trimmed read of the
 * field on demand.
 */
package app.home.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;

import app.AppResources;
import app.identify.qrcode.CreateQrCodeActivity;
import app.ui.fragment.BaseFragment;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 二维码内容输入页。
 */
public class QrCodeContentFragment extends BaseFragment {

    private EditText inputEdit;
    private ImageView deleteIcon;

    @Override
    public int getContentLayoutId() {
        return AppResources.layout.pub_identify_4_fragment_qr_code_content;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        //步骤
        //1.initViews()：初始化View
        initViews();
        //2.setupListeners()：添加点击事件
        setupListeners();
        refreshState();
        prepareData();
    }

    private void initViews() {
        inputEdit = (EditText) findViewById(AppResources.id.et_content);
        deleteIcon = (ImageView) findViewById(AppResources.id.iv_delete);

        refreshState();
    }

    /**
     * Must run after initViews, because it dereferences deleteIcon and inputEdit, which are null
     * before that.
     */
    private void setupListeners() {
        //清空内容
        QfqFunctionUtil.setClickEvent(deleteIcon, () -> {
            // Setting empty text also fires afterTextChanged, so the host is told that the content
            // is now empty.
            clearInput();
        });

        //编辑框回调
        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
               // The host gets the untrimmed text, unlike getInputText: "  abc " reaches the host
               // as is, but getInputText returns "abc".
               if (s!=null){

                   String s1 = "s-->" + s.toString();
                   //宿主为生成二维码页时才回传
                   if (getActivity()!=null && getActivity() instanceof CreateQrCodeActivity) {
                       ((CreateQrCodeActivity) getActivity()).onContentChanged(s.toString());
                   }
                }
            }
        });
    }

    private void clearInput() {
        inputEdit.setText("");
        refreshState();
    }

    public String getInputText() {
        refreshState();
        // Returns null only before initViews has run; after that it returns a trimmed string,
        // which may be empty.
        return inputEdit != null ? inputEdit.getText().toString().trim() : null;
    }


    public interface ContentListener {
        void onContentChanged(String text);
    }


    private void refreshState() {

    }
    private void prepareData() {

    }
}
