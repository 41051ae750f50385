/*
 * Confirms a switch of measuring mode. showWithMode stores the current mode before showing.
 * initViews then binds the views, wires both buttons and builds the tip text from that mode.
 * Cancel only closes the dialog; change calls the ChangeListener, if one is set, and then closes.
 */
package com.ixletra.app.identify.app.measure.dialog;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import app.dialog.BaseDialogFragment2;
import com.ixletra.app.AppResources;

import vch.qqf.common.utils.QfqFunctionUtil;

public class SwitchModeDialog extends BaseDialogFragment2 {

    /* 是否落地测量 */
    private boolean onGround;
    /* 确定切换模式回调 */
    private ChangeListener listener;

    private TextView tipView;
    private TextView cancelView;
    private TextView changeView;

    
    /**
     * 初始化提示文本
     * 根据当前测量模式显示不同的提示信息，并将从"【"开始的模式名称加上红色显示
     */
    private void updateTip() {
        // 确保Context不为空
        if (getContext() == null) {
            return;
        }
        // 获取原始提示文本
        // 通过资源文件获取"切换测量模式"提示文本，并根据当前测量模式(onGround)动态格式化文本内容
        String onGroundStr;
        // The tip names the mode being switched to, so on-ground mode fills in the not-on-ground
        // string, and the other way round.
        if(onGround){
            onGroundStr = getString(AppResources.string.pub_identify_not_on_the_ground);
        }else {
            onGroundStr = getString(AppResources.string.pub_identify_on_the_ground);
        }
        // The colouring below expects the mode name right after "【" and followed by one closing
        // character. With "【" at index 10 and a 4-character name, the span covers indices 10 to
        // 16, six characters. If the tip has no "【", setText is never called and the view keeps
        // the layout's text.
        String tips = String.format(
                this.getString(AppResources.string.pub_identify_switch_mode_tip),onGroundStr);
        // 查找"【"字符的位置索引
        int index = tips.indexOf("【");
        // 检查是否找到"【"字符
        if (index != -1) {
            // 创建可设置样式的SpannableString，用于给模式名称添加颜色
            SpannableString spannableString = new SpannableString(tips);
            // 设置从"【"起的这部分文本为红色前景色(fffc2912)
            spannableString.setSpan(
                    new ForegroundColorSpan(getResources().getColor(AppResources.color.pub_identify_fffc2912)),
                    // 颜色范围：从"【"开始，长度为模式名称长度加2
                    index, onGroundStr.length() + index + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // 将处理后的带样式文本设置给提示控件
            tipView.setText(spannableString);
        }
    }

    /**
     * 处理模式切换确认按钮点击事件
     * 
     * 逻辑：
     * 1. 调用监听器的onChange方法通知切换模式确认
     * 2. 关闭当前对话框
     */
    private void onChangeClick() {
        // 创建变量存储监听器对象
        final ChangeListener ear = listener;
        // 如果存在监听器则调用其onChange方法
        // 监听器用于通知外部组件用户确认了模式切换操作
        if (ear != null){
            // The listener is notified before the dialog closes; with no listener set, the change
            // button only closes the dialog.
            ear.onChange();
        }
        dismiss();
    }

    /**
     * 绑定对话框中的UI组件
     * 通过rootView查找并初始化各个TextView组件
     */
    private void bindViews() {
        // 查找并初始化提示文本视图
        tipView = rootView.findViewById(AppResources.id.tv_tip);
        // 查找并初始化取消按钮视图
        cancelView = rootView.findViewById(AppResources.id.tv_cancel);
        // 查找并初始化切换按钮视图
        changeView = rootView.findViewById(AppResources.id.tv_change);
    }

    private void onCancelClick() {
        dismiss();
    }

    private void setClickListeners() {
        QfqFunctionUtil.setClickEvent(cancelView, this::onCancelClick);
        QfqFunctionUtil.setClickEvent(changeView, this::onChangeClick);
    }

    public void setListener(ChangeListener listener) {
        this.listener = listener;
    }

    
    /**
     * 显示带测量模式的对话框
     * 
     * 逻辑：
     * 1. 设置是否落地测量标志
     * 2. 显示对话框
     * 
     * @param manager Fragment管理器，用于显示对话框
     * @param tag 对话框标识
     * @param onGround 是否为落地测量模式
     */
    public void showWithMode(@NonNull FragmentManager manager, @NonNull String tag, boolean onGround){
        // Must be set before show, because initViews reads it for the tip when the view is built.
        this.onGround = onGround;
        super.show(manager, tag);
    }

    @Override
    public void initViews() {
        bindViews();
        setClickListeners();
        updateTip();
    }

    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_identify_4_dialog_fragment_switch_measure_mode;
    }

    public interface ChangeListener {
        /**
         * 确认切换模式
         */
        void onChange();
    }
}
