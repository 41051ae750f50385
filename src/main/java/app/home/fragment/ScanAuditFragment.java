/*
 * Shows a vertical list of five recognition entries and gates the camera page behind a record
 * limit and a permission dialog. initRecycler creates the adapter with a click callback, fills the
 * list from parallel title and icon arrays, and requests a type-2 token when AccessTokenManager
 * reports it needs refreshing. A tap ends in a toast when HistoryDbManager reports enough records.
 * Otherwise one reused dialog is shown, and a granted result opens IdentifyCameraActivity.
 */
package app.home.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import app.AppResources;
import app.api.model.bean.GridItemBean;
import app.scanner.core.ui.core.audit.identify.IdentifyCameraActivity;
import gartabex.wdukvacgt7.rrxpqr1.rkwi8.rrxpqr1.punm0.permission.CameraPermissionTipDialog;
import app.history2.AccessTokenManager;
import app.history2.HistoryDbManager;
import app.identify.audit.AuditScanAdapter;
import app.ui.fragment.BaseFragment;
import com.weather.identify.ui.widget.decoration.LinearSpaceDecoration;
import callback.PermissionCallback;

/**
 * 扫描与审美首页。
 * 这里负责展示识物入口列表，并在点击入口时弹权限弹框。
 */
public class ScanAuditFragment extends BaseFragment {

    private RecyclerView recyclerView;

    private List<GridItemBean> scanItems;
    private AuditScanAdapter adapter;

    private CameraPermissionTipDialog auditDialog;

    /**
     * Parallel to iconIds: index i pairs a title with an icon. loadScanItems loops over
     * titleIds.length and uses that index in iconIds, so both arrays must keep the same length and
     * order.
     */
    private int[] titleIds = {
            AppResources.string.pub_identify_identify_goods,
            AppResources.string.pub_identify_identify_flowers_and_plants,
            AppResources.string.pub_identify_identify_building,
            AppResources.string.pub_identify_identify_landmark,
            AppResources.string.pub_identify_identify_dishes
    };
    private int[] iconIds = {
            AppResources.drawable.pub_identify_4_goods_icon,
            AppResources.drawable.pub_identify_4_flowers_plants_icon,
            AppResources.drawable.pub_identify_4_building_icon,
            AppResources.drawable.pub_identify_4_landmark_icon,
            AppResources.drawable.pub_identify_4_dishes_icon
    };

    public ScanAuditFragment() {
    }

    @Override
    public int getContentLayoutId() {
        return AppResources.layout.pub_identify_4_fragment_scan_audit;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        initViews();
        initExtras();
        initRecycler();
    }

    private void initExtras() {

    }

    private void initViews() {
        recyclerView = (RecyclerView) findViewById(AppResources.id.rv_content);
    }

    private void initRecycler() {
        // The callback receives no position, so every entry runs the same limit check and dialog.
        adapter = new AuditScanAdapter(new AuditScanAdapter.ScanClickListener() {
            @Override
            public void onClick() {//点击 识别宫格
                // When this is true, the tap stops after the toast, and neither the dialog nor the
                // camera page opens.
                boolean hasEnough = HistoryDbManager.getInstance().hasEnoughRecords(2, 15);

                if (hasEnough) {
                    ToastUtils.showShort(getString(AppResources.string.pub_identify_reached_limit_tip));
                    return;
                }

                showAuditDialog();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new LinearSpaceDecoration(SizeUtils.dp2px(13f), 1, false));
        recyclerView.setAdapter(adapter);

        // Runs after setAdapter so that the adapter != null branch in loadScanItems passes the
        // list on. If it ran earlier, the items would be built but never given to the adapter.
        loadScanItems();

        if (AccessTokenManager.getInstance().needsRefresh(2)) {
            AccessTokenManager.getInstance().requestToken(2, null);
        }
    }

    private void showAuditDialog() {
        // Created once and reused on later taps; the result callback is attached only at creation.
        if (auditDialog == null) {
            auditDialog = new CameraPermissionTipDialog();
            auditDialog.setResultCallback(new PermissionCallback() {
                @Override
                public void onResult(boolean granted) {
                    if (granted) {
                        openResultPage();
                    }
                }
            });
        }

        //判断当前Fragment是否需要弹窗
        if (!isAdded() || getChildFragmentManager().isDestroyed() || auditDialog.isAdded()) {
            return;
        }
        // Reached only when the fragment is attached, its child FragmentManager is not destroyed
        // and this dialog is not already added. This way repeated taps cannot add the same
        // instance twice.
        auditDialog.showWithClassName(getChildFragmentManager());
    }

    private void openResultPage() {
        Intent intent = new Intent(getContext(), IdentifyCameraActivity.class);
        startActivity(intent);
    }

    public static ScanAuditFragment newInstance() {
        Bundle args = new Bundle();
        ScanAuditFragment fragment = new ScanAuditFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 生成"识物，识花草，识建筑，识地标，识菜品"的集合
     */
    private void loadScanItems() {
        // The list is reused and cleared on each call, so a second load replaces the items instead
        // of appending. Each item gets -1 as its first constructor value.
        if (scanItems == null) {
            scanItems = new ArrayList<>();
        }
        scanItems.clear();
        for (int i = 0; i < titleIds.length; i++) {
            GridItemBean item = new GridItemBean(-1, getString(titleIds[i]), iconIds[i]);
            scanItems.add(item);
        }
        if (adapter != null) {
            adapter.setItems(scanItems);
        }
    }

}
