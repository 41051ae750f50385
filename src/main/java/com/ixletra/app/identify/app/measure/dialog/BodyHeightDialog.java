/*
 * Shows a dialog for entering body height. initViews binds the input and confirm views and routes
 * confirm clicks through QfqFunctionUtil to onConfirmClick. On confirm, a statistics event may be
 * sent, and the trimmed text is parsed as an int. A positive value goes to the HeightListener and
 * the dialog closes. show pre-fills the input with a height stored in MMKV, but only when the
 * views already exist.
 */
package com.ixletra.app.identify.app.measure.dialog;

import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mmkv.MMKV;

import app.dialog.BaseDialogFragment2;
import com.ixletra.app.AppResources;

import app.history2.ScanFeatureManager;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * BodyHeightDialog类 - 身高输入对话框
 * 继承自BaseDialogFragment2，用于让用户输入身高信息
 * 主要功能：
 * 1. 显示身高输入界面
 * 2. 验证用户输入的身高是否有效
 * 3. 从本地存储读取身高值作为默认显示
 * 4. 将身高值回调给调用者
 * 5. 统计身高输入事件
 */
public class BodyHeightDialog  extends BaseDialogFragment2 {

    /* 身高输入框，用于用户输入身高数值 */
    private EditText heightEdit;
    /* 确认按钮，用于提交身高值 */
    private TextView confirmView;

    // 身高监听器，用于回调身高值
    private HeightListener heightListener;


    private void setClickListeners() {
        QfqFunctionUtil.setClickEvent(confirmView, this::onConfirmClick);
    }

    /**
     * Sends the statistics event before validating, so the event is recorded even when the entered
     * height is then rejected.
     */
    private void onConfirmClick() {

        // @QfqStatistics 统计行为 - scan_use_function (测量按钮)
        String feature = ScanFeatureManager.getInstance()
                .getIdentifyTitle(getContext(), 7);
        // The event is sent only when ScanFeatureManager returns a non-empty title; an empty or
        // null title skips it without any message.
        if (!StringUtils.isEmpty(feature)) {
            // 完成身高输入，记录数据埋点
            QfqStatistics.create("scan_use_function")
                    .params("use_function_category", feature)
                    .params("measure_desc", "determine")
                    .send();
        }

        String height = heightEdit.getText().toString().trim();
        // Empty input is replaced by a default string resource. With no Context the text stays
        // empty, parseInt throws, and the error toast appears.
        if (StringUtils.isEmpty(height)){
            if(getContext() != null){
                height = getContext().getString(AppResources.string.pub_identify_one_hundred_and_sixty);
            }

        }
        // Non-numeric or int-overflowing text throws here. It is caught below, the error toast is
        // shown, and the dialog stays open. Zero or negative values show the error toast
        // and also keep it open.
        try{
            // 尝试将字符串转换为整数
            if (Integer.parseInt(height) <= 0){
                // 如果身高值小于等于0，显示错误提示
                ToastUtils.showShort(getResources().getString(AppResources.string.pub_identify_height_error_tip));
                return;
            }
            // The listener is optional: with none set, a valid height still closes the dialog
            // without being delivered anywhere. The text is parsed a second time for the callback.
            if (heightListener != null){
                // 将身高值回调给监听器
                heightListener.setHeight(Integer.parseInt(height));
            }
            // 关闭对话框
            dismiss();
        } catch (NumberFormatException e){
            // 捕获并打印异常信息
            e.printStackTrace();
            ToastUtils.showShort(getResources().getString(AppResources.string.pub_identify_height_error_tip));
        }
    }

    private void bindViews() {
        heightEdit = rootView.findViewById(AppResources.id.et_height);
        confirmView = rootView.findViewById(AppResources.id.tv_confirm);
    }

    @Override
    public void show(@NonNull FragmentManager manager, @NonNull String tag) {
        super.show(manager, tag);
        // Reads the saved height with 160 as the fallback, so a missing key shows "160". A stored
        // 0 or negative value leaves the input unchanged. The text is written only if bindViews
        // has already run.
        int height = MMKV.defaultMMKV().decodeInt("BODY_HEIGHT_KEY", 160);
        if (height > 0 && heightEdit != null){
            heightEdit.setText("" + height);
        }
    }

    public void setHeightListener(HeightListener heightListener) {
        this.heightListener = heightListener;
    }

    @Override
    public void initViews() {
        bindViews();
        setClickListeners();

    }

    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_identify_4_dialog_fragment_body_height_2;
    }

    public interface HeightListener {
        /**
         * 设置身高
         * */
        void setHeight(int height);
    }
}
