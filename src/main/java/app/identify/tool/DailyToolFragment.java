/*
 * Shows five tool cards in a vertical list and opens the matching screen when one is tapped. Each
 * card is built from one entry of three parallel resource arrays and gets its index plus one as
 * its id; the tap listener's cases 1 to 5 line up with those ids. The ruler opens at once. The
 * other four first check the camera permission, and when it is missing a tip dialog is shown whose
 * result callback opens the chosen tool only on success. Before the list is filled, two access
 * tokens are requested if they need refreshing.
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
import app.api.model.bean.GridItem;
import com.weather.identify.ui.widget.decoration.LinearSpaceDecoration;
import app.scanner.core.ui.identify.capture.OcrTakePictureActivity;
import app.measuretool.ui.DailyToolAdapter;
import app.measure.ui.ProtractorActivity;
import app.measure.ui.RuleActivity;
import app.identify.IdentifyActivity;
import gartabex.wdukvacgt7.rrxpqr1.rkwi8.rrxpqr1.punm0.permission.CameraPermissionTipDialog;
import app.tools.identify.R;

import callback.PermissionCallback;

import app.history2.AccessTokenManager;

import listener.ToolClickListener;

/**
 * Daily Tool Fragment
 */
public class DailyToolFragment extends BaseFragment {

    private RecyclerView recyclerView;
    private DailyToolAdapter adapter;
    /**
     * Created on the first permission tip and kept for later taps; null until then.
     */
    private CameraPermissionTipDialog permissionTipDialog;

    /**
     * Read in step with iconResIds and bgResIds: entry i of each builds card i + 1. The three
     * arrays must list the tools in the same order, and the other two need at least as many
     * entries as this one, because loadItems loops over its length.
     */
    private int[] titleResIds = new int[]{
            R.string.pub_identify_ruler,
            R.string.pub_identify_protractor,
            R.string.pub_identify_plant_identify,
            R.string.pub_identify_animal_identify,
            R.string.pub_identify_word_identify
    };

    private int[] iconResIds = new int[]{
            R.drawable.pub_identify_4_rule,
            R.drawable.pub_identify_4_protractor,
            R.drawable.pub_identify_4_plant_icon_daily_tool,
            R.drawable.pub_identify_4_animal_icon_daily_tool,
            R.drawable.pub_identify_4_word_icon_daily_tool
    };

    private int[] bgResIds = new int[]{
            R.drawable.pub_identify_4_radius_15dp_7776ff_to_9f8cfc_stoke_1dp_817eff_bg,
            R.drawable.pub_identify_4_radius_15dp_ff8733_to_ffab5c_stoke_1dp_ff9a53_bg,
            R.drawable.pub_identify_4_radius_15dp_ff25b75c_to_ff5bf085_stoke_1dp_ff52de80_bg,
            R.drawable.pub_identify_4_radius_15dp_ffff514c_to_ffffa292_stoke_1dp_ffff837c_bg,
            R.drawable.pub_identify_4_radius_15dp_ff5d91ff_to_ff89beff_stoke_1dp_ff6a9ff_bg
    };

    public DailyToolFragment() {}

    @Override
    public int getContentLayoutId() {
        return R.layout.pub_identify_4_fragment_daily_tool_2;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        bindViews();
        loadItems();
    }

    private void bindViews() {
        recyclerView = (RecyclerView) findViewById(R.id.rv_content);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new LinearSpaceDecoration(SizeUtils.dp2px(12f), RecyclerView.VERTICAL, false));
        adapter = new DailyToolAdapter();

        adapter.setListener(new ToolClickListener() {
            @Override
            public void onToolClick(int position) {
                // Value 1 is the ruler, which needs no camera and starts RuleActivity directly.
                // Values 2 to 5 go through the permission check, and any other value is ignored.
                switch (position) {
                    case 1:
                        Intent intent = new Intent(getContext(), RuleActivity.class);
                        startActivity(intent);
                        break;
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                        dispatchPermissionItem(position);
                        break;
                }
            }
        });

        recyclerView.setAdapter(adapter);
    }

    private void loadItems() {
        // Token kinds 2 and 1 are each requested only when needsRefresh reports them due. No
        // result callback is passed, and the list is built without waiting.
        if (AccessTokenManager.getInstance().needsRefresh(2)) {
            AccessTokenManager.getInstance().requestToken(2, null);
        }
        if (AccessTokenManager.getInstance().needsRefresh(1)) {
            AccessTokenManager.getInstance().requestToken(1, null);
        }

        List<GridItem> items = new ArrayList<GridItem>();

        for (int index = 0; index < titleResIds.length; index++) {
            // Ids start at 1, so the ruler card gets id 1 and the word card gets id 5.
            GridItem gridItem = new GridItem(index + 1);
            gridItem.setTitle(getString(titleResIds[index]));
            gridItem.setIconResId(iconResIds[index]);
            gridItem.setBgColorResId(bgResIds[index]);
            items.add(gridItem);
        }

        // bindViews runs just before this in onCreateView, so the adapter is normally already set
        // here.
        if (adapter != null) {
            adapter.setItems(items);
        }
    }

    /**
     * Opens the item directly when the camera permission is granted,
     * otherwise shows the permission tip first.
     *
     * @param position
     */
    private void dispatchPermissionItem(final int position) {
        if (PermissionUtils.isGranted("CAMERA")) {
            openItem(position);
        } else {
            showPermissionTip(position);
        }
    }

    private void openItem(int position) {
        // This is reached only once the camera permission is held, either directly or after the
        // tip dialog reports success.
        switch (position) {
            case 2:
                Intent protractor = new Intent(getContext(), ProtractorActivity.class);
                startActivity(protractor);
                break;
            case 3:
            case 4:
                Intent identify = new Intent(getContext(), IdentifyActivity.class);
                // Plant and animal both open IdentifyActivity with the type list {4, 5}, and only
                // IDENTIFY_TYPE differs: position 3 (plant) sends 4 and position 4 (animal) sends
                // 5.
                identify.putExtra("typeIds", new int[]{4, 5});
                identify.putExtra("isFromDailyTool", true);
                identify.putExtra("IDENTIFY_TYPE", position == 3 ? 4 : 5);
                startActivity(identify);
                break;
            case 5:
                OcrTakePictureActivity.startFromDailyTool(getContext());
                break;
        }
    }

    private void showPermissionTip(final int position) {
        // The dialog is built on the first call and reused on later taps; its callback takes each
        // tap's position.
        if (permissionTipDialog == null) {
            permissionTipDialog = new CameraPermissionTipDialog();
        }
        // The callback is replaced on every call, so the position captured here is the one that
        // opens. A failed result opens nothing.
        permissionTipDialog.setResultCallback(new PermissionCallback() {
            @Override
            public void onResult(boolean isSuccess) {
                if (isSuccess) {
                    openItem(position);
                }
            }
        });
        // Showing is skipped when the fragment is detached, the child manager is destroyed or the
        // dialog is already on screen. In the last case the callback set above still applies, so
        // the latest tap's tool is the one that opens.
        if (!isAdded() || getChildFragmentManager().isDestroyed() || permissionTipDialog.isAdded()) {
            return;
        }
        permissionTipDialog.show(getChildFragmentManager(), "permissionTip");
    }

    public static DailyToolFragment newInstance() {
        Bundle args = new Bundle();
        DailyToolFragment fragment = new DailyToolFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
