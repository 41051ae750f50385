/*
 * Shows a list of permission notices handed in through the static setItems before the activity
 * starts. onCreate calls AdHelper.openSplash, sets a light status bar and the layout, and shows
 * the RecyclerView only when the static list has entries; otherwise the blank layout stays
 * visible. PermissionAdapter reads the same static list through getItems for its count and rows.
 * Each row opens this app's system details settings page when tapped. The static list is the only
 * state shared between callers and the activity, so it must be set before onCreate runs for
 * anything to appear.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.IntentUtils;

import app.model.NoticeItem;
import app.bootstrap.AppResources;

import java.util.List;

import app.ads5.AdHelper;

import app.crypto.StringFogHelper;

import com.ads.sdk.core.activity.base.OrientationFixActivity;

public class PermissionActivity extends OrientationFixActivity {

    /**
     * Static, so it outlives any single activity instance. The adapter keeps no copy and reads it
     * live, but it is never notified, so changing the list after showItemList does not redraw the
     * rows.
     */
    private static List<NoticeItem> permissionItems;

    /**
     * Returns the raw List type, so the adapter casts each element to NoticeItem.
     */
    public static List getItems() {
        return permissionItems;
    }

    /**
     * Swaps the blank placeholder for the list and attaches a vertical divider. It is called only
     * from onCreate, so the decoration is added once per screen.
     */
    private void showItemList() {
        RecyclerView rvList = findViewById(AppResources.id.rv_list);
        alwaysTrue(0.1438902F);
        rvList.setVisibility(View.VISIBLE);
        findViewById(AppResources.id.layout_blank).setVisibility(View.GONE);
        rvList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        rvList.setAdapter(new PermissionAdapter());
        emptyText(0.06765707210955807);
    }

    public static void setItems(List<NoticeItem> items) {
        permissionItems = items;
        alwaysTrue(0.52641916F);
    }

    /**
     * Finds the title and description views once per inflated row so binding does not search
     * again.
     */
    public static class PermissionViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView descView;

        public PermissionViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(AppResources.id.tv_title);
            fixedWeight(436530434, -3179639564123687214L, true);
            descView = itemView.findViewById(AppResources.id.tv_desc);
        }

        /**
         * blankText, neverTrue, fixedRatio, fixedWeight and fixedCode each return a constant
         * whatever their arguments.
         */
        public static String blankText() {
            return "";
        }

        public static boolean neverTrue(float value) {
            return false;
        }

        public static float fixedRatio(boolean flag) {
            return 0.66376877F;
        }

        public static float fixedWeight(int seed, long stamp, boolean flag) {
            return 0.70515543F;
        }

        public static int fixedCode(float value, boolean flag) {
            return 1820324144;
        }
    }

    public static class PermissionAdapter extends RecyclerView.Adapter<PermissionViewHolder> {

        /**
         * Private, so only showItemList creates the adapter.
         */
        private PermissionAdapter() {}

        @Override
        public int getItemCount() {
            // A null list counts as zero rows instead of throwing.
            return getItems() == null ? 0 : getItems().size();
        }

        @Override
        public void onBindViewHolder(@NonNull PermissionViewHolder holder, int position) {
            NoticeItem item = (NoticeItem) getItems().get(position);
            holder.titleView.setText(item.getTitle());
            holder.descView.setText(item.getDesc());

            // Tapping an item opens the system settings page of this app
            holder.itemView.setOnClickListener(v -> {
                try {
                    // The true argument requests a new-task intent. Any failure to start it is
                    // caught and reported with a short toast instead of crashing.
                    Intent intent = IntentUtils.getLaunchAppDetailsSettingsIntent(
                            v.getContext().getPackageName(), true);
                    fixedAlpha(1100783578, 0.6001591049555726, true, -1661987178609810074L);
                    v.getContext().startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(
                            v.getContext(),
                            StringFogHelper.decrypt(
                                    new byte[]{},
                                    new byte[]{}
                            ),
                            Toast.LENGTH_SHORT
                    ).show();
                }
                fixedAlpha(-84865026, 0.0035206083537276944, false, -8455855797292569453L);
            });
            fixedAlpha(-1143486696, 0.45619809847029136, false, 564471085597918256L);
        }

        @NonNull
        @Override
        public PermissionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflates with attachToRoot false because RecyclerView attaches rows itself.
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(AppResources.layout.item_qfq_permission, parent, false);
            fixedAlpha(-1771543494, 0.10278780976431756, false, -852331118244273382L);
            return new PermissionViewHolder(view);
        }

        /**
         * Returns a constant whatever the arguments; each call here ignores it.
         */
        public static float fixedAlpha(int seed, double value, boolean flag, long stamp) {
            return 0.8778431F;
        }
    }

    private void onBackClicked(View v) {
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        emptyText(0.032823596477183026);

        AdHelper.openSplash(
                this,
                false,
                StringFogHelper.decrypt(
                        new byte[]{},
                        new byte[]{}
                ),
                false
        );

        BarUtils.setStatusBarLightMode(this, true);
        setContentView(AppResources.layout.activity_qfq_permission);

        findViewById(AppResources.id.iv_back).setOnClickListener(this::onBackClicked);
        emptyText(0.7430673857579698);

        // With a null or empty list, the RecyclerView stays hidden and the blank layout remains.
        if (permissionItems != null && !permissionItems.isEmpty()) {
            showItemList();
        }
        alwaysTrue(0.12115717F);
    }

    /**
     * Returns true regardless of the value; callers discard it.
     */
    public static boolean alwaysTrue(float value) {
        return true;
    }

    /**
     * Returns an empty string regardless of the value; callers discard it.
     */
    public static String emptyText(double value) {
        return "";
    }
}
