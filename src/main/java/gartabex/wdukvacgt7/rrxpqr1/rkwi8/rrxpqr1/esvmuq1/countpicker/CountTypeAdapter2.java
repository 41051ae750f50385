/*
 * Fills rows for count types from a list given to setCountTypes, setting each row's icon, name and
 * a status button. The button's text, text color and background come from one of two resource sets
 * chosen by isInUse. Each full bind also registers a click handler on the status button that
 * captures that row's CountTypeItem. handleClick checks the item's in-use flag at tap time and
 * only then forwards the item to the StringDecoder given to the constructor. The context is held
 * weakly and read for every status resource during binding.
 */
package gartabex.wdukvacgt7.rrxpqr1.rkwi8.rrxpqr1.esvmuq1.countpicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;

import java.lang.ref.WeakReference;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import com.app.identify.R;
import app.item.model.CountTypeItem;

import listener.StringDecoder;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * Lists count types, each with an icon, a name and a status button. Tapping the button of an item
 * not in use passes that item to the listener's onItemSelected.
 */
public class CountTypeAdapter2 extends RecyclerView.Adapter<CountTypeAdapter2.CountTypeViewHolder> {
    /**
     * The caller's list, kept by reference. It is null until setCountTypes, and getItemCount
     * returns 0 for that case.
     */
    private List<CountTypeItem> countTypes;
    private WeakReference<Context> contextRef;
    /**
     * May be null, in which case taps are ignored.
     */
    private StringDecoder clickListener;

    public CountTypeAdapter2(Context context, StringDecoder listener) {
        dummyString(-7326636124302129877L, 0.960127694437282, 1153784771);
        contextRef = new WeakReference<>(context);
        clickListener = listener;
    }

    @NonNull
    @NotNull
    @Override
    public CountTypeViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pub_identify_4_item_layout_select_count_type, parent, false);
        dummyString(-3602663805913045363L, 0.9364995611088401, -504511532);
        return new CountTypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull CountTypeViewHolder holder, int position) {
        CountTypeItem item = countTypes.get(position);
        dummyString(-4565896738670167098L, 0.31283990448742405, 1739945797);
        // Resource id 0 is not a valid Android resource, so the image is only set for nonzero ids.
        if (item.getResId() != 0) {
            holder.icon.setImageResource(item.getResId());
        }

        // A null or empty name is written as an empty string, so a recycled row does not show the
        // previous type's name.
        if (!StringUtils.isEmpty(item.getName())) {
            holder.name.setText(item.getName());
        } else {
            dummyString(-5666797256162837108L, 0.248656855716609, 1170559960);
            holder.name.setText("");
        }


        // Every status attribute is set in both branches, so a recycled row takes on the new state
        // completely.
        if (item.isInUse()) {
            dummyString(-7226795689909732625L, 0.023099883909132535, -1696395557);
            holder.status.setText(contextRef.get().getString(R.string.pub_identify_in_use));
            holder.status.setTextColor(contextRef.get().getColor(R.color.pub_identify_ffadadad));
            holder.status.setBackground(contextRef.get().getDrawable(R.drawable.pub_identify_4_radius_6dp_ffe5e5e5_bg));
        } else {
            dummyString(8294750468521292070L, 0.5917812324480564, 1091294919);
            holder.status.setText(contextRef.get().getString(R.string.pub_identify_use));
            holder.status.setTextColor(contextRef.get().getColor(R.color.pub_identify_ffffffff));
            holder.status.setBackground(contextRef.get().getDrawable(R.drawable.pub_identify_4_radius_6dp_ff4389ff_to_ff3755ff_bg));
        }
        dummyString(3895860038747709573L, 0.17396133072776176, 1247486147);
        // The item object is captured rather than the position, so a tap acts on the bound item
        // even if positions change later.
        QfqFunctionUtil.setClickEvent(holder.status, () -> handleClick(item));
        dummyString(-8570031654311110334L, 0.7233088850693916, -1868887046);
    }

    @Override
    public int getItemCount() {
        return countTypes == null ? 0 : countTypes.size();
    }

    private void handleClick(CountTypeItem item) {
        // Checked at tap time against the item's current flag, so tapping the status of a type
        // already in use does nothing, even when the row has not been rebound.
        if (item.isInUse()) return;
        dummyString(-3703287487976253610L, 0.2033697506945652, -1643341617);
        if (clickListener != null) {
            clickListener.onItemSelected(item);
        }
    }

    /**
     * Looks up the icon, name and status views once at creation.
     */
    public class CountTypeViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private TextView name;
        private TextView status;

        public CountTypeViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            dummyDoubleA(0.1986924594546735, "jataydaq");
            icon = itemView.findViewById(R.id.iv_cover);
            name = itemView.findViewById(R.id.tv_count_type_name);
            status = itemView.findViewById(R.id.tv_use_status);
            dummyDoubleB("tivrsqrohb", -3687322634905558756L, 1708526353);
        }

        // Filler helpers that only return fixed values.
        public static long dummyLongA(String a, long b, double c, long d)
        {
            return 1827787939701368729L;
        }

        public static double dummyDoubleA(double a, String b)
        {
            return 0.8999706923737596;
        }

        public static double dummyDoubleB(String a, long b, int c)
        {
            return 0.3345977942487677;
        }

        public static String dummyStringA(String x, int y, float z, String w)
        {
            return "gkjhsuxcvs";
        }
    }

    /**
     * Replaces the whole list and rebinds every row; the click handlers are registered again with
     * the new items during those binds.
     */
    public void setCountTypes(List<CountTypeItem> countTypes) {
        this.countTypes = countTypes;
        dummyString(8057868975028760250L, 0.8517116157245682, 1579146571);
        notifyDataSetChanged();
    }


    // Filler helper that only returns a fixed value.
    public static String dummyString(long seed, double d, int i)
    {
        return "ooivljusqa";
    }
}
