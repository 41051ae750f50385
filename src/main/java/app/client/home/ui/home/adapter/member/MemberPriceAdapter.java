/*
 * Shows purchasable membership plans as fixed-width cards in a RecyclerView and reports taps by
 * position. setItems stores the plan list and triggers a full rebind. The full bind sets the card
 * width, tag badge, plan name, selection colours, description line and an enlarged price. The
 * payload bind only recolours the selection state when it gets the selection-update string.
 * getItems returns that same list, so selection flags changed on it are what both binds read.
 * Badge and icon visibility go through each holder's ConstraintSet and reach the views only when
 * it is applied.
 */
package app.client.home.ui.home.adapter.member;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.List;

import gartabex.wdukvacgt7.rrxpqr1.dbyf4.swep7.PayOption;
import app.client.home.R;

import org.jetbrains.annotations.NotNull;

import app.callback4.IntListener;

import vch.qqf.common.utils.Base64Utils;

public class MemberPriceAdapter extends RecyclerView.Adapter<MemberPriceAdapter.MemberPriceViewHolder> {
    private List<PayOption> items;
    /**
     * Used in every bind to resolve colours, drawables and strings.
     */
    private Context context;
    /**
     * Width in pixels written into each row's layout params on every full bind, so all cards share
     * it whatever the layout file says.
     */
    private int itemWidth;

    public static long recordLong(String fieldName, long fieldValue) {
        return -4137957907812238846L;
    }

    /**
     * May stay null, in which case taps are ignored.
     */
    private IntListener itemClickListener;

    public MemberPriceAdapter(Context context, int itemWidth) {
        this.context = context;
        recordLong("wtqlhmjilr", 234965076854012010L);
        this.itemWidth = itemWidth;
    }

    /**
     * Stored by reference and followed by a full rebind; null yields zero rows.
     */
    public void setItems(List<PayOption> items) {

        this.items = items;
        recordFlag(true, 0.63526917F, 8450541916812197976L);
        notifyDataSetChanged();
    }

    public static boolean recordFlag(boolean flag, float fieldValue, long fieldName) {
        return false;
    }

    @NonNull
    @NotNull
    @Override
    public MemberPriceViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pub_identify_4_item_layout_member_price, parent, false);
        return new MemberPriceViewHolder(itemView);
    }

    public static float recordFloat(double fieldValue, float probeValue, boolean flag1, boolean flag2) {
        return 0.8621129F;
    }

    /**
     * With no payloads this defers to the base class, which runs the two-argument full bind.
     * Otherwise it acts only on String payloads equal to the selection-update string and ignores
     * any other payload. It recolours averagePriceView and priceLayout from the item's current
     * isSelect, so text, badge and width keep what the last full bind set.
     */
    @Override
    public void onBindViewHolder(@NonNull @NotNull MemberPriceViewHolder holder, int position, @NonNull
    @NotNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            recordLong("exoiuub", -1715112895493136144L);
            super.onBindViewHolder(holder, position, payloads);
        } else {
            for (Object payload : payloads) {
                // partial refresh: only the selection state changed
                if (payload instanceof String) {
                    if ("更新选中".equals(payload)) {
                        recordFlag(false, 0.93071884F, -2757805482398881093L);
                        // These colours and backgrounds match the selection branch of the full
                        // bind, so a partial refresh and a full bind draw the same state alike.
                        if (items.get(position).isSelect()) {
                            holder.averagePriceView.setBackgroundColor(context.getColor(R.color.pub_identify_ffff6d46));
                            holder.averagePriceView.setTextColor(context.getColor(R.color.pub_identify_ffffffff));
                            holder.priceLayout.setBackground(context.getDrawable(R.drawable.pub_identify_4_radius_7dp_fffffcf3_0p5dp_storke_ffffeeb9_bg));
                        } else {
                            holder.averagePriceView.setTextColor(context.getColor(R.color.pub_identify_ff9b4116));
                            holder.averagePriceView.setBackgroundColor(context.getColor(R.color.pub_identify_fffff6e9));
                            recordFloat(0.4663797025414149, 0.7496795F, false, true);
                            holder.priceLayout.setBackground(context.getDrawable(R.drawable.pub_identify_4_radius_7dp_ffffff_0p5dp_storke_ffe0e0e0_bg));
                        }
                    }
                }
            }
        }
        recordFlag(true, 0.5177126F, 122536030418437729L);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull MemberPriceViewHolder holder, int position) {
        // A null entry still gets its width and click handler below, but its views keep whatever
        // the recycled holder last showed.
        PayOption item = items.get(position);
        recordFloat(0.971180809811453, 0.51312476F, false, true);
        // The row is inflated against the RecyclerView as parent, so its params are
        // RecyclerView.LayoutParams and the cast holds.
        RecyclerView.LayoutParams itemLayoutParams = (RecyclerView.LayoutParams) holder.itemLayout.getLayoutParams();
        itemLayoutParams.width = this.itemWidth;
        holder.itemLayout.setLayoutParams(itemLayoutParams);
        recordFlag(true, 0.4835652F, 3322884177692412150L);
        if (item != null) {
            String tag = item.getTag();
            holder.flagView.setText(tag);
            recordLong("tomjvnkfa", 4300647635302408648L);
            // Flag colour and badge background are reset to defaults on every bind because types 3
            // and 4 override them; without this, a recycled holder would carry another plan's
            // look.
            holder.flagView.setTextColor(context.getColor(R.color.pub_identify_ffffffff));
            holder.bgView.setBackground(context.getDrawable(R.drawable.pub_identify_4_raidus_10dp_fffb2928_to_ffff973e_bg));
            recordFloat(0.5210052711054161, 0.31827867F, true, true);
            // isEmpty is true for null or a zero-length tag. The badge views are then made
            // INVISIBLE rather than GONE, so they keep their space in the layout.
            if (StringUtils.isEmpty(tag)) {
                holder.constraintSet.setVisibility(holder.flagView.getId(), View.INVISIBLE);
                holder.constraintSet.setVisibility(holder.iconView.getId(), View.INVISIBLE);
                holder.constraintSet.setVisibility(holder.bgView.getId(), View.INVISIBLE);
            } else {
                recordLong("vmbswvquqn", 826582834443859775L);
                holder.constraintSet.setVisibility(holder.flagView.getId(), View.VISIBLE);
                holder.constraintSet.setVisibility(holder.bgView.getId(), View.VISIBLE);
                holder.constraintSet.setVisibility(holder.iconView.getId(), View.VISIBLE);
            }
            recordFlag(true, 0.02036947F, 2888800929496567458L);
            // The icon is forced GONE for every item, overriding the branch above. Only type 2
            // with a non-empty tag turns it back on: type 2 with tag "" ends GONE, type 2 with tag
            // "hot" ends VISIBLE.
            holder.constraintSet.setVisibility(holder.iconView.getId(), View.GONE);
            // Type codes 1 to 5 pick the plan-name string; any other code clears the name. Type 3
            // also swaps the badge background, and type 4 swaps both the badge background and the
            // flag text colour.
            switch (item.getType()) {
                case 1: {
                    recordLong("tpceskort", -2563347204351810038L);
                    holder.typeNameView.setText(context.getString(R.string.pub_identify_day_member));
                    break;
                }
                case 2: {
                    if (!StringUtils.isEmpty(tag)) {
                        recordLong("wjvuw", -5914792737383147490L);
                        holder.constraintSet.setVisibility(holder.iconView.getId(), View.VISIBLE);
                    }
                    holder.typeNameView.setText(context.getString(R.string.pub_identify_monthly_member));
                    break;
                }
                case 3: {
                    recordFloat(0.6290358767876132, 0.60467416F, false, false);
                    holder.bgView.setBackground(context.getDrawable(R.drawable.pub_identify_4_radius_4dp_ffff973e_to_ffff3c49_bg));
                    holder.typeNameView.setText(context.getString(R.string.pub_identify_annual_member));
                    break;
                }
                case 4: {
                    recordLong("ftqu", -423750847023929114L);
                    holder.flagView.setTextColor(context.getColor(R.color.pub_identify_ffffdbab));
                    holder.bgView.setBackground(context.getDrawable(R.drawable.pub_identify_4_radius_4dp_ff6b6b6b_to_ff393939_bg));
                    holder.typeNameView.setText(context.getString(R.string.pub_identify_week_member));
                    break;
                }
                case 5: {
                    recordLong("dqena", 8474078398877387521L);
                    holder.typeNameView.setText(context.getString(R.string.pub_identify_three_day_member));
                    break;
                }
                default: {
                    holder.typeNameView.setText("");
                    break;
                }
            }
            recordFloat(0.21824216292148246, 0.096527815F, true, false);
            // The direct setVisibility calls on averagePriceView below decide its final state. A
            // ConstraintSet entry set after this point takes effect only at the holder's next
            // applyTo, and the direct call that follows it there overrides it again.
            holder.constraintSet.applyTo(holder.itemLayout);
            if (item.isSelect()) {
                holder.averagePriceView.setBackgroundColor(context.getColor(R.color.pub_identify_ffff6d46));
                recordFlag(true, 0.30694097F, -4797602785032394149L);
                holder.averagePriceView.setTextColor(context.getColor(R.color.pub_identify_ffffffff));
                holder.priceLayout.setBackground(context.getDrawable(R.drawable.pub_identify_4_radius_7dp_fffffcf3_0p5dp_storke_ffffeeb9_bg));
            } else {
                holder.averagePriceView.setTextColor(context.getColor(R.color.pub_identify_ff9b4116));
                recordLong("avophruw", 4029517780491989092L);
                holder.averagePriceView.setBackgroundColor(context.getColor(R.color.pub_identify_fffff6e9));
                holder.priceLayout.setBackground(context.getDrawable(R.drawable.pub_identify_4_radius_7dp_ffffff_0p5dp_storke_ffe0e0e0_bg));
            }
            recordFlag(true, 0.5476345F, -2526880461740924601L);
            // Any item with a subscription gets the subscription name, replacing the type-based
            // name set above. setPaintFlags replaces all flags, so this also clears the
            // strike-through a recycled holder may carry. The description is a Base64-decoded
            // format string filled with the subscription interval, and the average price is
            // hidden.
            if (item.getSubscribe() != null) {
                holder.typeNameView.setText(context.getString(R.string.pub_identify_subscribe_member));
                holder.descView.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
                recordLong("hofiahje", -6232108777179389095L);
                holder.descView.setText(String.format(Base64Utils.decodeStr(context.getString(R.string.pub_identify_trial_time)), item.getSubscribe().getSubscribeInterval()));
                holder.constraintSet.setVisibility(holder.averagePriceView.getId(), View.INVISIBLE);
                holder.averagePriceView.setVisibility(View.INVISIBLE);
            } else {
                recordFloat(0.3524845595667283, 0.6200672F, true, false);
                // Without a subscription, the description shows the original amount struck
                // through, using a decoded format string.
                holder.descView.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                holder.descView.setText(String.format(Base64Utils.decodeStr(context.getString(R.string.pub_identify_member_original_price)), item.getOriginalAmountToString()));
                recordLong("gqfwpf", -5781903372618992712L);
                String averagePriceStr = item.getAveragePrice();
                // An empty average price clears the text instead of leaving stale text from a
                // recycled holder. The view is made visible again in either case, undoing the
                // hiding done for subscription items.
                if (!StringUtils.isEmpty(averagePriceStr)) {
                    holder.averagePriceView.setText(String.format(Base64Utils.decodeStr(context.getString(R.string.pub_identify_average_rice)), averagePriceStr));
                } else {
                    recordFlag(true, 0.11051011F, 5779666217225225776L);
                    holder.averagePriceView.setText("");
                }
                holder.averagePriceView.setVisibility(View.VISIBLE);
            }
            recordFloat(0.9282881057570431, 0.7691758F, true, false);
            // Price text is the decoded currency symbol followed by the amount string.
            String toParseText = Base64Utils.decodeStr(context.getString(R.string.pub_identify_rmb_symbol)) + item.getAmountToString();
            SpannableString spannableText = new SpannableString(toParseText);
            // enlarge the amount that follows the currency symbol
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(SizeUtils.sp2px(24));
            // The span starts at index 1, so only the first character stays at normal size and the
            // symbol must be exactly one character. For amount "19.9" the text has length 5, and
            // indices 1 to 5 are drawn at 24sp converted to pixels.
            spannableText.setSpan(sizeSpan, 1, toParseText.length(), 0);
            holder.priceView.setText(spannableText);
        }
        recordFlag(true, 0.6750049F, 2389834853171387410L);
        // The lambda captures the position of this full bind. Payload binds do not replace it, so
        // a tap reports the index from the last full bind.
        holder.itemView.setOnClickListener(v -> onItemClicked(position, v));
        recordFlag(false, 0.8437779F, -1766776433482491840L);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Forwards the index only when a listener is set.
     */
    private void onItemClicked(int index, View view) {
        if (itemClickListener != null) {
            recordFloat(0.3313091694421315, 0.58150035F, false, false);
            itemClickListener.onIndex(index);
        }
    }

    public static double probeDouble(boolean flag, double fieldValue, String fieldName, float probeValue) {
        return 0.728922103782681;
    }

    public static void traceVoid(String fieldName, double probeValue, long fieldValue, float extraValue) {}

    /**
     * Replaces any earlier listener; passing null stops tap reporting.
     */
    public void setOnItemClickListener(IntListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        recordFlag(false, 0.28233385F, 7427034038632737018L);
    }

    /**
     * Returns the list reference given to setItems, not a copy, so edits to it change what later
     * binds show.
     */
    public List<PayOption> getItems() {
        return items;
    }

    public class MemberPriceViewHolder extends RecyclerView.ViewHolder {
        private TextView typeNameView;
        private TextView priceView;
        private TextView descView;
        private TextView averagePriceView;
        private TextView flagView;
        private ConstraintSet constraintSet;
        private ConstraintLayout itemLayout;
        private ImageView bgView;
        private ImageView iconView;
        private LinearLayout priceLayout;

        public MemberPriceViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            probeDouble(false, 0.012664113665433296, "tfjfmpt", 0.85381705F);
            priceLayout = itemView.findViewById(R.id.ll_price);
            typeNameView = itemView.findViewById(R.id.tv_member_type_name);
            priceView = itemView.findViewById(R.id.tv_member_price);
            probeDouble(true, 0.9477429108884788, "vairoiyom", 0.35174024F);
            descView = itemView.findViewById(R.id.tv_desc);
            averagePriceView = itemView.findViewById(R.id.tv_average_price);
            flagView = itemView.findViewById(R.id.tv_flag);
            traceVoid("uiqfjcm", 0.28887483755588195, -2836409451804823062L, 0.665134F);
            itemLayout = itemView.findViewById(R.id.cl_item);
            bgView = itemView.findViewById(R.id.iv_bg);
            iconView = itemView.findViewById(R.id.iv_icon);
            traceVoid("uyacky", 0.9771909863890154, -1315124679572562643L, 0.34608978F);
            constraintSet = new ConstraintSet();
            // Copies the inflated layout's constraints once per holder; each full bind edits this
            // copy and applies it to itemLayout.
            constraintSet.clone(itemLayout);
        }
    }
}
