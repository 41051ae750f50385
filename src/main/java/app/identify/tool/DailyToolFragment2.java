/*
 * Builds the list of five daily tools and turns a tap on one into a new Activity. On view creation
 * it binds the RecyclerView, attaches an adapter with a click listener and a vertical spacing
 * decoration, then fills the adapter from three parallel resource arrays. Item i gets tool type i
 * + 1, and the click switch uses that number to pick a destination. Types 2 and 3 first check
 * camera permission and show a tip dialog when it is missing, opening the tool only after the
 * dialog reports a grant; the other types start their Activity right away.
 */
package app.identify.tool;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SizeUtils;

import java.util.ArrayList;
import java.util.List;

import app.ui.fragment.BaseFragment;
import app.identify.tools.R;
import app.api.model.bean.GridItem;
import app.measure.ui.DailyCounterActivity;
import app.measure.ui.FlashLightActivity;
import app.measure.ui.MirrorActivity;
import app.measure.ui.ProtractorActivity;
import app.measure.ui.RuleActivity;
import app.measuretool.ui.DailyToolAdapter;
import gartabex.wdukvacgt7.rrxpqr1.rkwi8.rrxpqr1.punm0.permission.CameraPermissionTipDialog;
import com.weather.identify.ui.widget.decoration.LinearSpaceDecoration;
import callback.PermissionCallback;
import listener.ToolClickListener;

public class DailyToolFragment2 extends BaseFragment {
    private RecyclerView recyclerView;
    private DailyToolAdapter adapter;
    /**
     * Reused between loads; loadTools clears it before refilling.
     */
    private List<GridItem> tools;

    /**
     * 权限说明弹窗
     */
    private CameraPermissionTipDialog permissionTip;

    /**
     * 工具标题资源ID列表
     */
    private int[] titleResIds = {
        R.string.pub_identify_ruler,
        R.string.pub_identify_protractor,
        R.string.pub_identify_mirror,
        R.string.pub_identify_flashlight,
        R.string.pub_identify_counter
    };

    /**
     * 工具背景颜色资源ID列表
     */
    private int[] bgColorResIds = {
        R.drawable.pub_identify_4_radius_15dp_ff7779ff_bg,
        R.drawable.pub_identify_4_radius_15dp_ffff5a49_bg,
        R.drawable.pub_identify_4_radius_15dp_ff31c3c4_bg,
        R.drawable.pub_identify_4_radius_15dp_fffb6b87_bg,
        R.drawable.pub_identify_4_radius_15dp_ff3c9ffc_bg
    };

    /**
     * 工具图标资源ID列表
     */
    private int[] iconResIds = {
        R.drawable.pub_identify_4_rule,
        R.drawable.pub_identify_4_protractor,
        R.drawable.pub_identify_4_mirror,
        R.drawable.pub_identify_4_flashlight,
        R.drawable.pub_identify_4_counter
    };

    private void initViews() {
        recyclerView = (RecyclerView) findViewById(R.id.rv_content);
    }

    /**
     * 设置RecyclerView
     */
    private void setupRecyclerView() {
        // The listener is attached before the adapter is set and loaded, so the first items can
        // already react to taps.
        adapter = new DailyToolAdapter();
        adapter.setListener(new ToolClickListener() {
            @Override
            public void onToolClick(int toolType) {
                // 根据不同的工具类型跳转到对应的Activity
                // 5个功能：直尺、量角器、镜子、手电筒、计数器
                switch (toolType) {
                    // The case numbers match the type numbers loadTools assigns (array index + 1):
                    // 1 ruler, 2 protractor, 3 mirror, 4 flashlight, 5 counter. Reordering the
                    // arrays changes which Activity each item opens.
                    case 1:
                        // 直尺
                        Intent rulerIntent = new Intent(getContext(), RuleActivity.class);
                        startActivity(rulerIntent);
                        break;
                    case 2:
                        // 量角器，需要相机权限
                        onToolSelected(2);
                        break;
                    case 3:
                        // 镜子，需要相机权限
                        onToolSelected(3);
                        break;
                    case 4:
                        // 手电筒
                        Intent toolIntent = new Intent(getContext(), FlashLightActivity.class);
                        startActivity(toolIntent);
                        break;
                    case 5:
                        // 计数器
                        Intent counterIntent = new Intent(getContext(), DailyCounterActivity.class);
                        startActivity(counterIntent);
                        break;
                }
            }
        });
        
        // 设置布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // 添加间距
        recyclerView.addItemDecoration(new LinearSpaceDecoration(SizeUtils.dp2px(13), LinearLayoutManager.VERTICAL, false));
        
        // Set before loadTools runs, so the adapter != null check there passes on this path and
        // the items reach the adapter.
        recyclerView.setAdapter(adapter);
        
        // 加载工具列表
        loadTools();
    }

    /**
     * Called only for types 2 and 3. When permission is already granted it skips the dialog and
     * opens the tool directly.
     */
    private void onToolSelected(int toolType) {
        // 检查相机权限
        if (PermissionUtils.isGranted("CAMERA")) {
            // 已授权，跳转到对应的Activity
            openTool(toolType);
        } else {
            // 未授权，弹出权限说明弹窗
            showPermissionTip(toolType);
        }
    }

    private void showPermissionTip(int toolType) {
        if (permissionTip == null) {
            permissionTip = new CameraPermissionTipDialog();
        }

        // The callback is replaced on every call, so a reused dialog opens the tool type from the
        // most recent tap. A denial does nothing, and the user stays on the list.
        permissionTip.setResultCallback(new PermissionCallback() {
            @Override
            public void onResult(boolean granted) {
                if (granted) {
                    // 权限已授予，跳转到对应的Activity
                    openTool(toolType);
                }
            }
        });

        // Shows the dialog only while this fragment is attached, its child FragmentManager is
        // alive, and the dialog is not already added. This prevents a state exception and a
        // duplicate dialog on double taps.
        if (isAdded() && !getChildFragmentManager().isDestroyed() &&
            !permissionTip.isAdded()) {
            permissionTip.show(getChildFragmentManager(), "permissionTip");
        }
    }

    /**
     * Maps only the camera-gated types 2 and 3; any other value leaves intent null and nothing
     * starts.
     */
    private void openTool(int toolType) {
        Intent intent = null;
        switch (toolType) {
            case 2:
                // 量角器
                intent = new Intent(getContext(), ProtractorActivity.class);
                break;
            case 3:
                // 镜子
                intent = new Intent(getContext(), MirrorActivity.class);
                break;
        }
        
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * 加载工具列表
     */
    private void loadTools() {
        if (tools == null) {
            tools = new ArrayList<>();
        }
        
        // 清空现有数据
        tools.clear();
        
        // 逐个创建GridItem
        for (int i = 0; i < titleResIds.length; i++) {
            // IDs run from 1, matching the click switch. For example, index 2 (mirror) becomes
            // type 3.
            GridItem item = new GridItem(i + 1);
            item.setTitle(getString(titleResIds[i]));
            item.setBgColorResId(bgColorResIds[i]);
            item.setIconResId(iconResIds[i]);
            tools.add(item);
        }
        
        // 设置数据到适配器
        if (adapter != null) {
            // Passes the same list instance on every load.
            adapter.setItems(tools);
        }
    }

    public static DailyToolFragment2 newInstance() {
        Bundle args = new Bundle();
        DailyToolFragment2 fragment = new DailyToolFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.pub_identify_4_fragment_daily_tool;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        initViews();
        setupRecyclerView();
    }
}
