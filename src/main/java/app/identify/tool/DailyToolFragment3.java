/*
 * Shows a two-column staggered grid of five daily tools and sends a tap on each tile to its
 * screen. On view creation the grid and adapter are set up first. loadItems then builds one
 * GridItem per index of the parallel arrays and hands the list to the adapter. A flashlight tap
 * opens its activity at once. Every other type goes through a camera permission check, a tip
 * dialog when the check fails, and openTool, where the ID card type is also gated by a daily scan
 * limit.
 */
package app.identify.tool;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SizeUtils;

import java.util.ArrayList;
import java.util.List;

import app.ui.fragment.BaseFragment;
import app.api.model.bean.GridItem;
import com.weather.identify.ui.widget.decoration.StaggeredSpaceDecoration;
import app.measuretool.ui.DailyTool3Adapter;
import app.measure.ui.FlashLightActivity;
import app.identify.IdentifyActivity;
import app.identify.certificatescan.CertificateScanActivity;
import app.temperature.TemperatureMeasureActivity;
import gartabex.wdukvacgt7.rrxpqr1.rkwi8.rrxpqr1.punm0.permission.CameraPermissionTipDialog;
import app.identify.pub.feature.pub.dialog.ReachedLimitDialog;
import app.identify.pub.R;

import callback.PermissionCallback;

import app.history2.AccessTokenManager;
import app.history2.ScanFeatureManager;

import listener.ToolClickListener;

public class DailyToolFragment3 extends BaseFragment {

    private RecyclerView recyclerView;
    private DailyTool3Adapter adapter;
    private ReachedLimitDialog limitDialog;
    private CameraPermissionTipDialog permissionTipDialog;
    /**
     * The title, background, icon and itemTypes arrays are read at the same index i in loadItems,
     * so entry 2 of each makes the car tile (type 6). An array shorter than itemTypes would throw
     * ArrayIndexOutOfBoundsException there, and the order here is the grid's order.
     */
    private int[] titleResIds = new int[] {
            R.string.pub_identify_ar_measure,
            R.string.pub_identify_temperature_measurement,
            R.string.pub_identify_car_identify,
            R.string.pub_identify_id_card_identify,
            R.string.pub_identify_flashlight
    };
    private int[] bgColorResIds = new int[] {
            R.drawable.pub_identify_4_radius_15dp_ffffbe4c_to_fff6922b_bg,
            R.drawable.pub_identify_4_radius_15dp_ffff7f72_to_ffff5747_bg,
            R.drawable.pub_identify_4_radius_15dp_ff70a9ff_to_ff3c8bff_bg,
            R.drawable.pub_identify_4_radius_15dp_ff58ccff_to_ff06adff_bg,
            R.drawable.pub_identify_4_radius_15dp_ffbd79ff_to_ffa64aff_bg
    };
    private int[] iconResIds = new int[] {
            R.drawable.pub_identify_4_daily_tool_measure_icon,
            R.drawable.pub_identify_4_daily_tool_temperature_measure_icon,
            R.drawable.pub_identify_4_daily_tool_car_icon,
            R.drawable.pub_identify_4_daily_tool_id_card_icon,
            R.drawable.pub_identify_4_daily_tool_flash_icon
    };
    // 7 AR measure, 11 temperature, 6 car, 100 ID card, 5 flashlight
    private int[] itemTypes = new int[] {
            7,
            11,
            6,
            100,
            5
    };

    @Override
    public int getContentLayoutId() {
        return R.layout.pub_identify_4_fragment_daily_tool_3;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // initRecyclerView must run first, because loadItems only hands its list over once adapter
        // is set.
        initRecyclerView();
        loadItems();
    }

    public static DailyToolFragment3 newInstance() {
        Bundle args = new Bundle();
        DailyToolFragment3 fragment = new DailyToolFragment3();
        fragment.setArguments(args);
        return fragment;
    }

    private void initRecyclerView() {
        recyclerView = (RecyclerView) findViewById(R.id.rv_content);
        // Two columns scroll vertically, and GAP_HANDLING_NONE stops the layout manager from
        // moving tiles afterward to close gaps left by unequal heights.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(layoutManager);
        // 12dp is converted to pixels for the spacing, and the decoration is given the same span
        // count and orientation as the layout manager.
        recyclerView.addItemDecoration(new StaggeredSpaceDecoration(SizeUtils.dp2px(12f), 2, StaggeredGridLayoutManager.VERTICAL));
        adapter = new DailyTool3Adapter();
        adapter.setListener(new ToolClickListener() {
            @Override
            public void onToolClick(int type) {
                // The flashlight (type 5) skips the camera check, and openTool has no case for it.
                if (type == 5) {
                    Intent intent = new Intent(getContext(), FlashLightActivity.class);
                    startActivity(intent);
                } else {
                    handleToolClick(type);
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void loadItems() {
        // Before the list is built, ids 1 and 2 each get a token request only when needsRefresh
        // reports so, with null passed as the second argument.
        if (AccessTokenManager.getInstance().needsRefresh(1)) {
            AccessTokenManager.getInstance().requestToken(1, null);
        }
        if (AccessTokenManager.getInstance().needsRefresh(2)) {
            AccessTokenManager.getInstance().requestToken(2, null);
        }

        List<GridItem> items = new ArrayList<>();
        for (int i = 0; i < itemTypes.length; i++) {
            GridItem item = new GridItem(itemTypes[i]);
            item.setTitle(getString(titleResIds[i]));
            item.setBgColorResId(bgColorResIds[i]);
            item.setIconResId(iconResIds[i]);
            // The layout resource id doubles as the view type: 6 and 11 share the basic tile, 7
            // gets the measure tile, and anything else (here 100 and 5) falls to the v2 tile.
            switch (itemTypes[i]) {
                case 6:
                case 11:
                    item.setViewType(R.layout.pub_identify_4_item_layout_daily_tool_3);
                    break;
                case 7:
                    item.setViewType(R.layout.pub_identify_4_item_layout_daily_tool_3_measure);
                    break;
                default:
                    item.setViewType(R.layout.pub_identify_4_item_layout_daily_tool_3_v2);
                    break;
            }
            items.add(item);
        }

        if (adapter != null) {
            adapter.setItems(items);
        }
    }

    /**
     * Reached only after camera permission is held or granted. Type 6 opens IdentifyActivity with
     * the type in three extras, and 7 delegates to ScanFeatureManager. Type 100 opens certificate
     * scanning only while canScanToday(100) allows it. Any other type does nothing.
     */
    private void openTool(int type) {
        switch (type) {
            case 6:
                Intent identifyIntent = new Intent(getContext(), IdentifyActivity.class);
                identifyIntent.putExtra("typeIds", new int[] { 6 });
                identifyIntent.putExtra("isFromDailyTool", true);
                identifyIntent.putExtra("IDENTIFY_TYPE", 6);
                startActivity(identifyIntent);
                break;
            case 7:
                ScanFeatureManager.getInstance().openScanActivity(getContext(), true);
                break;
            case 11:
                Intent intent = new Intent(getContext(), TemperatureMeasureActivity.class);
                getContext().startActivity(intent);
                break;
            case 100:
                if (ScanFeatureManager.getInstance().canScanToday(100)) {
                    Intent cardIntent = new Intent(getContext(), CertificateScanActivity.class);
                    cardIntent.putExtra("certificate_type", 100);
                    cardIntent.putExtra("isDailyTool", true);
                    startActivity(cardIntent);
                } else {
                    showLimitDialog();
                }
                break;
            default:
                break;
        }
    }

    private void showLimitDialog() {
        // One dialog is created lazily and reused. The isAdded check stops a second show while it
        // is already up, and the destroyed check avoids showing through a torn-down child manager.
        if (limitDialog == null) {
            limitDialog = new ReachedLimitDialog();
        }
        if (!getChildFragmentManager().isDestroyed() && !limitDialog.isAdded()) {
            limitDialog.show(getChildFragmentManager(), "reachedLimit");
        }
    }

    private void handleToolClick(int type) {
        if (PermissionUtils.isGranted("CAMERA")) {
            openTool(type);
        } else {
            showPermissionTip(type);
        }
    }

    private void showPermissionTip(int type) {
        if (permissionTipDialog == null) {
            permissionTipDialog = new CameraPermissionTipDialog();
        }
        // The callback is replaced on every call, so the latest tap's type is the one opened. A
        // false result leaves the tap with no effect.
        permissionTipDialog.setResultCallback(new PermissionCallback() {
            @Override
            public void onResult(boolean enabled) {
                if (enabled) {
                    openTool(type);
                }
            }
        });
        // getChildFragmentManager throws when the fragment is not attached, so isAdded is checked
        // first.
        if (isAdded()) {
            if (!getChildFragmentManager().isDestroyed() && !permissionTipDialog.isAdded()) {
                permissionTipDialog.show(getChildFragmentManager(), "permissionTip");
            }
        }
    }
}
