/*
 * Fills a RecyclerView with the entries in items and routes each tap to onItemClick with that
 * entry's path. onCreateView empties the list before initItems refills it, and the adapter then
 * reads the same list by position, so the list must hold exactly the rows shown. Taps on the three
 * built-in paths open the app's settings screen or the permission screen, or sign out. Any other
 * path, or a tap with no context, returns false so that an overriding subclass can handle it.
 */
package app.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.checkin2.ItemInfo;
import app.sdk.login.core.WechatLoginManager;
import app.ui.PermissionActivity;
import app.ui.SettingsActivity;
import app.ui.fragment.BaseFragment;
import vch.qfq.raise_chickens.R;

/**
 * The settings page: a list of entries (ItemInfo: title, path, icon, tag). initItems lays out the
 * entries every app has (the app's settings, the permissions it uses, signing out); a subclass adds
 * its own and handles their paths in onItemClick, after this class had its turn.
 */
public abstract class BaseSettingFragment extends BaseFragment {

    /**
     * These are the keys the switch in onItemClick matches. A subclass entry given one of these
     * paths runs the built-in action whenever the subclass defers to this class.
     */
    public static final String PATH_SETTINGS = "settings";
    public static final String PATH_PERMISSION = "permission";
    public static final String PATH_LOGOUT = "logout";

    /**
     * The adapter reads this list live, both for its size and for each position. onCreateView
     * clears it every time it runs.
     */
    public final List<ItemInfo> items = new ArrayList<>();

    @Override
    public int getContentLayoutId() {
        return R.layout.qfq_fragment_setting;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // The list is cleared first because the view can be built more than once while this field
        // lives on. Without the clear, each rebuild would append a second copy of every entry.
        items.clear();
        initItems();
        RecyclerView list = findViewById(R.id.setting_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // attachToRoot is false because the RecyclerView attaches the row itself. The
                // parent is passed only so that the row gets its layout params.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.qfq_item_setting, parent, false);
                // An anonymous holder is enough here, since onBindViewHolder looks up the row's
                // views by id on every bind.
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ItemInfo item = items.get(position);
                ((TextView) holder.itemView.findViewById(R.id.setting_item_title)).setText(item.title);
                ((TextView) holder.itemView.findViewById(R.id.setting_item_extra)).setText(item.tag);
                ImageView icon = holder.itemView.findViewById(R.id.setting_item_icon);
                // count carries a drawable resource id, and 0 means no icon. In that case
                // setImageResource is skipped and the icon is hidden, so a recycled row does not
                // show the image of its previous item.
                if (item.count != 0) {
                    icon.setImageResource(item.count);
                }
                icon.setVisibility(item.count != 0 ? View.VISIBLE : View.GONE);
                // The listener is set again on every bind, so a recycled row taps through to the
                // path of its current item.
                holder.itemView.setOnClickListener(v -> onItemClick(item.url));
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        });
    }

    /**
     * Lays out the entries; a subclass adds its own after calling this.
     */
    public void initItems() {
        // The built-in entries get no icon (0) and an empty tag, so their extra text stays blank.
        items.add(new ItemInfo(getString(R.string.qfq_setting_app), PATH_SETTINGS, 0, ""));
        items.add(new ItemInfo(getString(R.string.qfq_setting_permission), PATH_PERMISSION, 0, ""));
        items.add(new ItemInfo(getString(R.string.qfq_setting_logout), PATH_LOGOUT, 0, ""));
    }

    /**
     * Opens the entry of a path; answers whether the path was one of this class's.
     */
    public boolean onItemClick(String path) {
        // A null path or a detached fragment counts as not handled, since no Intent can be built
        // without a context.
        if (path == null || getContext() == null) {
            return false;
        }
        switch (path) {
            case PATH_SETTINGS:
                startActivity(new Intent(getContext(), SettingsActivity.class));
                return true;
            case PATH_PERMISSION:
                startActivity(new Intent(getContext(), PermissionActivity.class));
                return true;
            case PATH_LOGOUT:
                WechatLoginManager.getInstance().logout(getContext(), true);
                return true;
            default:
                return false;
        }
    }
}
