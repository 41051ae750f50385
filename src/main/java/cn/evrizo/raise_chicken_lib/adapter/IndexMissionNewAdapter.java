/*
 * Shows a list of home-screen mission rows in two layouts, picked by each item's type: progress
 * and answer missions (types 1 and 2) and red-packet group entries (types 3 to 5). One view holder
 * class serves both layouts, and each holder keeps a ConstraintSet cloned from its root layout
 * that the bind step edits and then applies. Status rendering sits in bindStatus, so a full bind
 * and a payload-only partial bind can both refresh the status button. Clicks on mission rows go
 * through handleAction, which branches on status, then type, to start dialog activities or show
 * toasts; clicks on group rows open a web page through the plugin provider.
 */
package cn.evrizo.raise_chicken_lib.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import cn.evrizo.raise_chicken_lib.activity_dialog.AnswerAwardActivityDialog;
import cn.evrizo.raise_chicken_lib.activity_dialog.ExtraRedPacketActivityDialog;
import cn.evrizo.raise_chicken_lib.activity_dialog.GetRPMissionTipActivityDialog;
import cn.evrizo.raise_chicken_lib.activity_dialog.WithDrawActivityDialog;
import cn.evrizo.raise_chicken_lib.bean.index.IndexMissionData;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mmkv.MMKV;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.common.TimeFormatter;

import app.checkin2.AppContext;

import app.webview.TitleBarConfig;

import app.api.ServiceManager;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * @description:首页任务适配器
 */
public class IndexMissionNewAdapter extends RecyclerView.Adapter<IndexMissionNewAdapter.IndexMissionNewViewHolder> {
    private static final String TAG = "IndexMissionNewAdapter";

    /**
     * Held by reference and replaced only through setData; null until then, which getItemCount
     * reports as zero rows.
     */
    private List<IndexMissionData> items;
    private Context context;

    public IndexMissionNewAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list rather than a copy and redraws every row, so later edits to that
     * list show only after another notify call.
     */
    public void setData(List<IndexMissionData> items) {
        this.items = items;
        notifyDataSetChanged();
    }



    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Returns a layout resource id as the view type, so onCreateViewHolder can inflate the type
     * directly; types 1 and 2 share one layout and types 3 to 5 share the other.
     */
    @Override
    public int getItemViewType(int position) {
        switch (items.get(position).getType()) {
            case 1:
            case 2:
                return R.layout.item_index_mission;
            case 3:
            case 4:
            case 5:
                return R.layout.item_index_red_packet_group_mission;
        }
        return super.getItemViewType(position);
    }

    @NonNull
    @NotNull
    @Override
    public IndexMissionNewViewHolder onCreateViewHolder(@NonNull @NotNull final ViewGroup parent, final int viewType) {
        // viewType is the layout id chosen in getItemViewType, so no second mapping is needed
        // here.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return new IndexMissionNewViewHolder(view);
    }

    /**
     * With no payloads the full bind runs; otherwise only the matching string payload is handled,
     * re-running bindStatus alone so the status text and background change without rebinding the
     * icon, progress or click handlers. Other payloads are ignored.
     */
    @Override
    public void onBindViewHolder(@NonNull @NotNull IndexMissionNewViewHolder holder, int position, @NonNull @NotNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            for (Object payload : payloads) {
                if (payload instanceof String) {
                    if (payload.equals("更新时间")) {
                        IndexMissionData data = items.get(position);
                        bindStatus(data, holder);
                    }
                }
            }

        }
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull final IndexMissionNewViewHolder holder, int position) {
        final IndexMissionData data = items.get(position);
        holder.iconView.setImageResource(data.getIconRes());
        // Every visibility change below goes into the holder's own ConstraintSet and takes effect
        // only at applyTo. Each branch sets the progress group's visibility again, so a recycled
        // holder never keeps the previous row's state.
        if (holder.getItemViewType() == R.layout.item_index_mission) {
            if (data.getType() == 1) {
                holder.constraintSet.setVisibility(holder.progressGroup.getId(), View.VISIBLE);
                // Percent of progress, truncated to an int; values at or above 100 pin the bar to
                // its max and the label to 100%.
                int currentPercent = (int) (data.getCurrentProgress() / data.getTotalProgress() * 100F);
                holder.contentView.setText(Base64Utils.decodeStr(context.getString(R.string.one_hundred_percent_to_withdraw)));
                if (currentPercent >= 100) {
                    holder.progressBar.setProgress(holder.progressBar.getMax());
                    if (!data.isChickData()) {
                        // Converts the total to a two-decimal amount by dividing by 10000 with
                        // HALF_UP rounding, then drops one trailing zero. For example 15000 gives
                        // 1.50 and then 1.5, while 20000 gives 2.00 and then 2.0, since only one
                        // character is removed.
                        BigDecimal bigDecimal = new BigDecimal(data.getTotalProgress());
                        String money = bigDecimal.divide(new BigDecimal(10000), 2, RoundingMode.HALF_UP).toPlainString();
                        if (!StringUtils.isEmpty(money)) {
                            if (money.endsWith("0")) {
                                money = money.substring(0, money.length() - 1);
                            }
                        }
                        String str = String.format(Base64Utils.decodeStr(context.getString(R.string.can_withdraw_tip)), money);
                        SpannableString spannableString = new SpannableString(str);
                        if (!StringUtils.isEmpty(money)) {
                            // Colours the amount in the formatted text, from character 3 to 3 plus
                            // the amount's length, so the span assumes the amount is inserted at
                            // index 3 of the format string.
                            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.fffb323e)), 3, 3 + money.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        }
                        holder.contentView.setText(spannableString);
                    }
                    currentPercent = 100;
                } else {
                    holder.progressBar.setProgress(currentPercent);
                }
                holder.percentView.setText(currentPercent + "%");
                // Places the percent label along the bar: the fraction minus 0.2, clamped to the
                // range 0 to 0.8. For example 50% gives 0.3, 10% gives 0 and 100% gives 0.8.
                float bias = Math.min(Math.max(currentPercent / 100F - .2F, 0F), .8F);
                holder.constraintSet.setHorizontalBias(holder.percentView.getId(), bias);
            } else if (data.getType() == 2) {
                holder.constraintSet.setVisibility(holder.progressGroup.getId(), View.GONE);
                SpannableString spannableString = new SpannableString(Base64Utils.decodeStr(context.getString(R.string.answer_to_get_coin)));
                // Colours the fixed characters 3 to 5 of the decoded text, so this range depends
                // on that resource's wording.
                spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.fffb323e)), 3, 5, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                holder.contentView.setText(spannableString);
            }
            // Applies this bind's changes to the item layout; it must come after every
            // constraintSet edit above, or those edits are lost.
            holder.constraintSet.applyTo(holder.itemLayout);
            bindStatus(data, holder);
            QfqFunctionUtil.setClickEvent(holder.itemView, () -> onRootClick(data));
            QfqFunctionUtil.setClickEvent(holder.statusView, () -> onStatusClick(data));
        }else if(holder.getItemViewType() == R.layout.item_index_red_packet_group_mission){
            // The mark is hidden first and shown again only for type 3, so recycled holders from a
            // type 3 row do not keep it.
            holder.constraintSet.setVisibility(holder.markView.getId(),View.INVISIBLE);
            SpannableString desc = null;
            String title = null;
            switch (data.getType()){
                case 3:
                    title = Base64Utils.decodeStr(context.getString(R.string.newcomer_red_packet_group));
                    String descStr = Base64Utils.decodeStr(context.getString(R.string.newcomer_red_packet_group_desc));
                    desc = new SpannableString(descStr);
                    // Colours the three characters of the label when it is found; if the text
                    // lacks it, the description is shown unstyled.
                    int index = descStr.indexOf("群主：");
                    if(index!=-1){
                        desc.setSpan(new ForegroundColorSpan(context.getColor(R.color.ff938d88)),index,index+3,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    }
                    holder.constraintSet.setVisibility(holder.markView.getId(),View.VISIBLE);
                    break;
                case 4:
                    title = Base64Utils.decodeStr(context.getString(R.string.fight_speed_red_packet_group));
                    desc = new SpannableString(Base64Utils.decodeStr(context.getString(R.string.fight_speed_red_packet_group_desc)));
                    break;
                case 5:
                    title = Base64Utils.decodeStr(context.getString(R.string.alipay_red_envelope_group));
                    desc = new SpannableString(Base64Utils.decodeStr(context.getString(R.string.withdraw_to_alipay)));
                    break;
            }
            holder.titleView.setText(title);
            // desc stays null for a type outside 3 to 5, and the previous text is then left in
            // place.
            if(desc!=null){
                holder.descView.setText(desc);
            }
            holder.constraintSet.applyTo(holder.itemLayout);

            holder.itemLayout.setOnClickListener((v)->{
                onItemClick(data,v);
            });
        }
    }

    /**
     * Types 3 and 4 open the same page under the base URL with a different type query value and no
     * back button; type 5 opens a different page with a back button. Other types do nothing.
     */
    private void onItemClick(IndexMissionData data,View view){
        switch (data.getType()){
            case 4:
                String url = AppContext.getBaseUrl()+"luckygroup/envelope/home?type=1";
                openUrl(url,false);
                break;
            case 3:
                String url2 = AppContext.getBaseUrl()+"luckygroup/envelope/home?type=0";
                openUrl(url2,false);
                break;
            case 5:
                String url3 = AppContext.getBaseUrl()+"luckygroup/chat/list2";
                openUrl(url3,true);
                break;
        }
    }

    /**
     * Holders inflated from the group layout can have no status view, since findViewById returns
     * null there; the early return makes a payload update on such a row a no-op.
     */
    private void bindStatus(IndexMissionData data, IndexMissionNewViewHolder holder) {
        if (holder.statusView == null) {
            return;
        }
        // Status 1 and 4 use the active background and status 2 and 3 the grey one. Some status
        // and type pairs set nothing, such as status 2 with type 1, so the view keeps whatever it
        // showed before.
        if (data.getStatus() == 1) {
            if (data.getType() == 1) {
                holder.statusView.setText(Base64Utils.decodeStr(context.getString(R.string.to_with_draw)));
            } else if (data.getType() == 2) {
                holder.statusView.setText(Base64Utils.decodeStr(context.getString(R.string.to_get_money)));
            }
            holder.statusView.setBackground(context.getResources().getDrawable(R.drawable.radius_19dp_index_mission_active_bg, null));
        } else if (data.getStatus() == 2) {
            if (data.getType() == 2) {
                // Countdown text comes from the item's freeze seconds at bind time; it changes
                // only when the row is bound again, for example by the payload bind.
                String timeStr = TimeFormatter.formatSeconds(data.getFreezeseconds());
                holder.statusView.setText(timeStr + "\n" + "后可领");
                holder.statusView.setBackground(context.getResources().getDrawable(R.drawable.radius_19dp_ffbbb9b9_bg, null));
            }
        } else if (data.getStatus() == 3) {
            holder.statusView.setText("已完成");
            holder.statusView.setBackground(context.getResources().getDrawable(R.drawable.radius_19dp_ffbbb9b9_bg, null));
        } else if (data.getStatus() == 4) {
            if (data.getType() == 1) {
                holder.statusView.setText(Base64Utils.decodeStr(context.getString(R.string.immediate_withdrawal)));
                holder.statusView.setBackground(context.getResources().getDrawable(R.drawable.radius_19dp_index_mission_active_bg, null));
            }
        }
    }

    private void onRootClick(IndexMissionData data) {
        handleAction(data);
    }

    /*
     * @description：点击状态
     */
    private void onStatusClick(IndexMissionData data) {
        handleAction(data);
    }

    /**
     * Handles row and status-button taps the same way. Status 3 only shows a toast, status 1 opens
     * a dialog activity chosen by type, status 2 shows the remaining freeze time, and status 4
     * checks a stored counter before allowing withdrawal.
     */
    private void handleAction(IndexMissionData data) {
        if (data == null) {
            return;
        }
        if (data.getStatus() == 3) {
            ToastUtils.showShort("休息一下吧，明天可继续领");
            return;
        }
        if (data.getStatus() == 1) {//进行中
            if (data.getType() == 1) {//奖励红包
                Intent intent = new Intent(context, ExtraRedPacketActivityDialog.class);
                context.startActivity(intent);
            } else if (data.getType() == 2) {//答题红包
                Intent intent = new Intent(context, AnswerAwardActivityDialog.class);
                context.startActivity(intent);
            }
        } else {
            if (data.getStatus() == 2) {//不可领取
                ToastUtils.showShort(TimeFormatter.formatSeconds(data.getFreezeseconds()) + "后可领");
            } else if (data.getStatus() == 4) {
                // Reads a count stored in the default MMKV instance, with 0 when it is absent. At
                // 3 or more the withdraw dialog opens; otherwise the tip dialog gets the
                // shortfall, so a count of 1 passes 2.
                int count = MMKV.defaultMMKV().decodeInt("GET_RED_PACKET_RECORD_KEY", 0);
                if (count >= 3) {
                    Intent intent = new Intent(context, WithDrawActivityDialog.class);
                    context.startActivity(intent);
                } else {
                    GetRPMissionTipActivityDialog.startDialog(context, 3 - count, false);
                }
            }
        }
    }

    /**
     * Builds a page config with refresh turned off. When no plugin provider is registered the tap
     * does nothing and nothing is reported.
     */
    private void openUrl(String url, boolean hasBack) {
        TitleBarConfig titleBarConfig = new TitleBarConfig();
        titleBarConfig.setHasBack(hasBack);
        titleBarConfig.setHasRefresh(false);
        titleBarConfig.setUrl(url);
        if (ServiceManager.getPluginProvider() != null) {
            ServiceManager.getPluginProvider().open(context, titleBarConfig);
        }
    }

    /**
     * Serves both item layouts, so any view missing from the inflated layout is left null. Binding
     * code reads only the fields that belong to the layout for the holder's view type.
     */
    public class IndexMissionNewViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public TextView contentView;
        public ProgressBar progressBar;
        public TextView percentView;
        public ImageView redPacketIconView;
        public Group progressGroup;
        public TextView statusView;
        public ConstraintLayout itemLayout;
        private TextView titleView;
        private TextView descView;
        public ConstraintSet constraintSet;
        private TextView markView;


        public IndexMissionNewViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_icon);
            contentView = itemView.findViewById(R.id.tv_content);
            progressBar = itemView.findViewById(R.id.pb);
            percentView = itemView.findViewById(R.id.tv_percent);
            redPacketIconView = itemView.findViewById(R.id.iv_red_packet_icon);
            progressGroup = itemView.findViewById(R.id.pb_group);
            statusView = itemView.findViewById(R.id.tv_status);
            itemLayout = itemView.findViewById(R.id.cl_item);

            titleView = itemView.findViewById(R.id.tv_title);
            descView = itemView.findViewById(R.id.tv_desc);
            markView = itemView.findViewById(R.id.tv_mark);
            // Captures the layout's starting constraints once per holder; each bind edits this
            // copy and applies it, so R.id.cl_item must exist in both layouts.
            constraintSet = new ConstraintSet();
            constraintSet.clone(itemLayout);
        }
    }
}
