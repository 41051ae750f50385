/*
 * Shows a tip dialog whose text is a decoded format string filled with a mission count, with the
 * count's digits highlighted. Tapping tvOperation opens an envelope web page through the plugin
 * provider. startDialog passes the count and a flag as Intent extras, and onInitialize reads them
 * before building the views and text. A back press closes the dialog and, when the flag is set,
 * sets IndexViewModel's visible to false.
 */
package cn.evrizo.raise_chicken_lib.activity_dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;

import app.activity.BaseActivity;

import app.chicken.IndexViewModel;

import app.checkin2.AppContext;

import app.webview.TitleBarConfig;

import app.api.ServiceManager;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqFunctionUtil;

public class GetRPMissionTipActivityDialog extends BaseActivity {

    private TextView tvContent;
    private TextView tvOperation;
    /**
     * Taken from the "count" extra, defaulting to 3; updateTimer comes from the flag extra,
     * defaulting to false.
     */
    private int missionCount;
    private boolean updateTimer;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_fragment_get_rp_mission_tip;
    }

    @Override
    public int getBackgroundColor() {
        return Color.BLACK;
    }

    private void init() {
        String strContent = String.format(Base64Utils.decodeStr(getResources().getString(R.string.enter_the_group_to_get_red_packet_tip)), missionCount);

        String strCount = String.valueOf(missionCount);
        // indexOf finds the first occurrence of the digits, so if they also appear earlier in the
        // text, that earlier spot is highlighted instead. If they are not found, plain text is
        // shown.
        int start = strContent.indexOf(strCount);
        if (start != -1) {
            SpannableString spannableString = new SpannableString(strContent);
            // 突出显示次数
            spannableString.setSpan(new ForegroundColorSpan(getColor(R.color.fffa3a30)), start, start + strCount.length(), 0);
            // The count is drawn in red at 24sp; spans are used only when the digits were found.
            spannableString.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(24)), start, start + strCount.length(), 0);
            tvContent.setText(spannableString);
        }else {
            tvContent.setText(strContent);
        }
    }

    /**
     * The context is only checked for null; the Intent adds no flags, so a non-activity context
     * depends on the caller.
     */
    public static void startDialog(Context context, int count, boolean isUpdateExtraDrawMissionTimer) {
        if (context == null) {
            return;
        }

        Intent intent = new Intent(context, GetRPMissionTipActivityDialog.class);
        intent.putExtra("count", count);
        intent.putExtra("isUpdateExtraDrawMissionTimer", isUpdateExtraDrawMissionTimer);
        context.startActivity(intent);
    }

    private void initViews() {
        tvContent = findViewById(R.id.tv_content);
        tvOperation = findViewById(R.id.tv_operation);
    }

    private void openEnvelopePage() {
        TitleBarConfig titleBarConfig = new TitleBarConfig();
        titleBarConfig.setHasBack(false);
        titleBarConfig.setHasRefresh(false);
        // The page URL is the app base URL plus a fixed path with type=0; the title bar has no
        // back or refresh button.
        titleBarConfig.setUrl(AppContext.getBaseUrl() + "luckygroup/envelope/home?type=0");
        // If there is no plugin provider, no page opens, but the dialog still finishes.
        if (ServiceManager.getPluginProvider() != null) {
            ServiceManager.getPluginProvider().openPage(this, titleBarConfig);
        }
        finish();
    }

    private void bindClickListener() {
        QfqFunctionUtil.setClickEvent(tvOperation, () -> {
            openEnvelopePage();
        });
    }

    /**
     * Only a back press reaches this method; closing through tvOperation leaves the visible flag
     * unchanged.
     */
    private void dismissAndResetFlag() {
        if (updateTimer) {
            IndexViewModel.getInstance().visible.setValue(false);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        dismissAndResetFlag();
    }

    @Override
    public void onInitialize(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        if (getIntent() != null) {
            missionCount = getIntent().getIntExtra("count", 3);
            updateTimer = getIntent().getBooleanExtra("isUpdateExtraDrawMissionTimer", false);
        }
        initViews();
        bindClickListener();
        init();
    }
}
