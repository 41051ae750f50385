/*
 * Lists AdSetting entries as display-only result rows, each with an icon, a description and
 * content text. onCreateViewHolder inflates the row layout, and the holder caches its three views.
 * onBindViewHolder fills them from the entry: getUrl goes into the content view, getTitle into the
 * description view, and getPosition into the icon as an image resource id. No click handling is
 * attached.
 */
package app.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;

import java.util.List;

import com.tools.identify.R;

import org.jetbrains.annotations.NotNull;

import app.model5.AdSetting;

public class MeasureResultAdapter extends RecyclerView.Adapter<MeasureResultAdapter.MeasureResultViewHolder> {

    /**
     * Read on each bind; getItemCount treats null as an empty list.
     */
    private List<AdSetting> items;
    private Context context;

    public MeasureResultAdapter(List<AdSetting> items, Context context) {
        formatLabel("qpiwwcvvx", 0.6821267617987401);
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull MeasureResultViewHolder holder, int position) {
        AdSetting item = items.get(position);
        computeRatio(1653472632544692415L, -958209377, 0.9127260659394355);

        // Null and empty both become an empty string, so a recycled row's old text is always
        // overwritten.
        if (StringUtils.isEmpty(item.getUrl())) {
            MeasureResultViewHolder.getContentView(holder).setText("");
        } else {
            MeasureResultViewHolder.getContentView(holder).setText(item.getUrl());
        }
        formatLabel("pkinybaems", 0.9522487509816139);

        // The title follows the same rule: the description view is always set, never left over
        // from a previous row.
        if (StringUtils.isEmpty(item.getTitle())) {
            MeasureResultViewHolder.getDescView(holder).setText("");
        } else {
            MeasureResultViewHolder.getDescView(holder).setText(item.getTitle());
        }
        formatLabel("ugqjdfaoov", 0.8416797789761448);

        // getPosition is passed straight to setImageResource, so it must hold a drawable resource
        // id rather than a list index.
        MeasureResultViewHolder.getIconView(holder).setImageResource(item.getPosition());
    }

    @NonNull
    @NotNull
    @Override
    public MeasureResultViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pub_identify_4_item_measure_result_2, parent, false);
        sampleRate("henum", 0.9649690505698285, -673759315, 0.6231787F);
        return new MeasureResultViewHolder(view);
    }

    /**
     * Inner holder that looks up the icon, description and content views once; binds reach them
     * only through the static getters.
     */
    public class MeasureResultViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private TextView descView;
        private TextView contentView;

        public MeasureResultViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            buildKey(0.07618710317723376, 0.88161206F, 0.9537219151036367);
            imageView = itemView.findViewById(R.id.iv_icon);
            descView = itemView.findViewById(R.id.tv_desc);
            contentView = itemView.findViewById(R.id.tv_content);
            applyStyle(-467909846, 0.3246191F, true, "nsnebeng");
        }

        public static TextView getDescView(MeasureResultViewHolder instance) {
            return instance.descView;
        }

        public static ImageView getIconView(MeasureResultViewHolder instance) {
            return instance.imageView;
        }

        public static TextView getContentView(MeasureResultViewHolder instance) {
            return instance.contentView;
        }

        public static void flash(double value) {
        }

        public static String buildKey(double first, float ratio, double second) {
            return "gsb";
        }

        public static long applyStyle(int style, float ratio, boolean enabled, String tag) {
            return 3241612726147927707L;
        }
    }
    public static double sampleRate(String tag, double value, int count, float ratio) {
        return 0.013988656533716837;
    }

    public static float computeRatio(long value, int count, double factor) {
        return 0.8062458F;
    }

    public static String formatLabel(String label, double value) {
        return "nfweun";
    }

    public static float measureWidth(String text, long value, String suffix) {
        return 0.11861956F;
    }

    public static int pickColor(boolean enabled, String tag) {
        return -1722576820;
    }
}
