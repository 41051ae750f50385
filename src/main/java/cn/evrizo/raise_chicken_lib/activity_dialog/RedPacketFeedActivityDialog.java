/*
 * Shows a mission list in an activity styled as a dialog. onInit builds the views and adapter,
 * wires the close button, then loads missions. While the mission request runs a loading fragment
 * is shown, and a successful reply is filtered into the shared missions list and handed to the
 * adapter. A mission action opens a chat list web page through the plugin provider and finishes
 * this screen. The close button is revealed later by editing a ConstraintSet cloned from the
 * content layout.
 */
package cn.evrizo.raise_chicken_lib.activity_dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ServiceManager;
import app.checkin2.AppContext;
import app.activity.BaseActivity;
import app.webview.TitleBarConfig;
import quaranex.AwardCallback;
import quaranex.QuaraNexApi;

import cn.evrizo.raise_chicken_lib.adapter.MissionAdapter;
import cn.evrizo.raise_chicken_lib.bean.MissionBean;
import cn.evrizo.raise_chicken_lib.decoration.MLinearDecoration;
import cn.evrizo.raise_chicken_lib.dialog_fragment.LoadingDialogFragment;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqFunctionUtil;

public class RedPacketFeedActivityDialog extends BaseActivity {

    /**
     * Snapshot of contentLayout's constraints taken in initViews; showCloseButton edits it and
     * applies it back to the layout.
     */
    private ConstraintSet constraintSet;
    private ImageView closeButton;
    private ConstraintLayout contentLayout;

    private RecyclerView recyclerView;
    private MissionAdapter missionAdapter;
    /**
     * Created on the first successful load, then cleared and refilled on each later one, so the
     * same list object is passed to the adapter every time.
     */
    private List<MissionBean.DaymissionlistBean> missions;

    /**
     * Reused across loads: showLoading creates it once and shows it again only when it is not
     * already added.
     */
    private LoadingDialogFragment loadingDialog;

    /**
     * Runs last in onInit, so the adapter and its listener are in place before any mission data
     * can arrive.
     */
    private void init() {
        loadMissions();
    }

    private void bindClickEvents() {
        QfqFunctionUtil.setClickEvent(closeButton, () -> {
            closeDialog();
        });
    }

    private void loadMissions() {
        showLoading();
        QuaraNexApi.getInstance().getHongBaoMission(new AwardCallback<MissionBean>() {
            @Override
            public void error(int code, String message) {
                // Both outcomes dismiss the loading fragment first; an error with an empty or null
                // message shows no toast at all.
                dismissLoading();
                if (!StringUtils.isEmpty(message)) {
                    ToastUtils.showShort(message);
                }
            }

            @Override
            public void onSuccess(MissionBean data) {
                dismissLoading();
                // A null reply or null mission list leaves the current missions and adapter
                // contents unchanged.
                if (data != null && data.getDaymissionlist() != null) {
                    if (missions == null) {
                        missions = new ArrayList<>();
                    }
                    missions.clear();
                    for (MissionBean.DaymissionlistBean s : data.getDaymissionlist()) {
                        // Only types 1 and 2 are kept; for example, a reply with types 1, 3, 2
                        // leaves a list of two entries.
                        if (s.getType() != 1 && s.getType() != 2) {
                            continue;
                        }
                        missions.add(s);
                    }
                    if (missionAdapter != null) {
                        missionAdapter.setMissions(missions);
                    }
                }
            }
        });
    }

    /**
     * The isAdded check skips dismissing when showLoading never managed to show the fragment, for
     * example because the fragment manager was already destroyed.
     */
    private void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isAdded()) {
            loadingDialog.dismiss();
        }
    }

    private void initViews() {
        recyclerView = findViewById(R.id.rv_content);
        closeButton = findViewById(R.id.iv_close);
        contentLayout = findViewById(R.id.cl_content);
        // The adapter is assigned to the field and to the RecyclerView in one expression, before
        // its listener is set.
        recyclerView.setAdapter(missionAdapter = new MissionAdapter(this, getSupportFragmentManager()));
        missionAdapter.setListener(new MissionAdapter.MissionActionListener() {
            @Override
            public void onMissionAction() {
                TitleBarConfig config = new TitleBarConfig();
                config.setHasRefresh(false);
                config.setUrl(AppContext.getBaseUrl() + "luckygroup/chat/list?type=4&title=" + Base64Utils.decodeStr("5pys5Zyw57qi5YyF576k"));
                ServiceManager.getPluginProvider().openPage(RedPacketFeedActivityDialog.this, config);
                finish();
            }

            @Override
            public void onMissionStart() {

            }

            @Override
            public void onMissionEnd() {

            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Spacing between items is 10 dp, converted to pixels for the device density.
        recyclerView.addItemDecoration(new MLinearDecoration(SizeUtils.dp2px(10), 1, false));
        constraintSet = new ConstraintSet();
        // The clone must follow the findViewById calls, since it copies the constraints of the
        // found contentLayout.
        constraintSet.clone(contentLayout);
        // The close button only appears 2000 ms after the views are built.
        if (handler != null) {
            // When handler is null nothing schedules showCloseButton, so the button keeps whatever
            // visibility the layout gives it.
            handler.postDelayed(this::showCloseButton, 2000);
        }
    }

    private void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialogFragment();
        }
        // The destroyed check avoids showing on a fragment manager that has been torn down; the
        // isAdded check stops a second show of the same instance.
        if (!loadingDialog.isAdded() && !getSupportFragmentManager().isDestroyed()) {
            loadingDialog.show(getSupportFragmentManager(), "loading");
        }
    }

    /**
     * Prefers the ConstraintSet so the set and the layout stay in step on the button's visibility;
     * otherwise sets the view directly.
     */
    private void showCloseButton() {
        if (constraintSet != null) {
            constraintSet.setVisibility(closeButton.getId(), View.VISIBLE);
            constraintSet.applyTo(contentLayout);
        } else {
            closeButton.setVisibility(View.VISIBLE);
        }
    }

    private void closeDialog() {
        finish();
    }

    @Override
    public void onInit(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        initViews();
        bindClickEvents();
        init();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_activity_red_packet_feed;
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        return true;
    }

    @Override
    public int getBackgroundColor() {
        return Color.BLACK;
    }
}
