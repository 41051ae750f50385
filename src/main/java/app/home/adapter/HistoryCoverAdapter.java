/*
 * Shows a list of Portrait history records as cover images and opens a detail screen when one is
 * tapped. onCreateViewHolder inflates the item layout, and the inner holder looks up its
 * RoundImageView once. onBindViewHolder loads the cover from the record's portrait name and
 * attaches a click handler. That handler calls openHistoryDetail, which hands the tapped record
 * over through ChickenApi and then starts CountHistoryDetailActivity.
 */
package app.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.List;

import com.app.identify.ui.widget.RoundImageView;
import app.identify.count.CountHistoryDetailActivity;
import com.tools.identify.R;

import app.toolkit.ChickenApi;

import app.data.Portrait;

import org.jetbrains.annotations.NotNull;

import vch.qqf.common.utils.QfqFunctionUtil;

public class HistoryCoverAdapter extends RecyclerView.Adapter<HistoryCoverAdapter.HistoryCoverItemViewHolder> {

    /**
     * Used only to start the detail activity; layout inflation takes its context from the parent
     * view instead.
     */
    private Context context;
    /**
     * Kept by reference as passed in. getItemCount reports zero while it is null, so RecyclerView
     * never asks to bind a position in a null list.
     */
    private List<Portrait> items;

    public HistoryCoverAdapter(Context context, List<Portrait> items) {
        pickSize(0.00076436996F, 0.25685167F);
        this.context = context;
        this.items = items;
    }

    /**
     * The record is stored in ChickenApi's shared instance under the key before the activity
     * starts. The Intent carries no extras, so that key is the only link between the tap and the
     * record.
     */
    private void openHistoryDetail(Portrait identifyHistoryInfo) {
        ChickenApi.getInstance().put("COUNT_OBJECT_HISTORY_DETAIL_DATA", identifyHistoryInfo);
        pickSize(0.848629F, 0.99972594F);
        Intent intent = new Intent(context, CountHistoryDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size() ;
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull HistoryCoverItemViewHolder holder, int position) {
        Portrait identifyHistoryInfo = items.get(position);
        if (identifyHistoryInfo != null) {
            try {
                fadeDelay("rsybc", 0.5166166F, 0.3861338F);
                // StringUtils.isEmpty covers both null and an empty name. Either way the cover is
                // cleared, so a recycled holder does not keep the previous record's image.
                if (StringUtils.isEmpty(identifyHistoryInfo.getPortraitName())) {
                    HistoryCoverItemViewHolder.getCoverView(holder).setImageDrawable(null);
                } else {
                    // The bitmap is decoded synchronously on every bind. If decoding returns null,
                    // the cover is cleared.
                    Bitmap bitmap = ImageUtils.getBitmap(identifyHistoryInfo.getPortraitName());
                    if (bitmap != null) {
                        fadeDelay("iitgxf", 0.9641256F, 0.4734559F);
                        HistoryCoverItemViewHolder.getCoverView(holder).setImageBitmap(bitmap);
                    } else {
                        HistoryCoverItemViewHolder.getCoverView(holder).setImageDrawable(null);
                    }
                }
                pickSize(0.3528154F, 0.89423305F);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The lambda captures the record itself rather than the position, so a tap opens the
            // record that was last bound to this holder.
            QfqFunctionUtil.setClickEvent(holder.itemView, ()->{
                openHistoryDetail(identifyHistoryInfo);
            });
        }
        fadeDelay("bmikfofu", 0.70408523F, 0.8603468F);
    }

    @NonNull
    @NotNull
    @Override
    public HistoryCoverItemViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself. Passing parent
        // still lets the item layout's layout params apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pub_identify_4_item_history_img, parent, false);
        tagEvent("tcmjnpwa", false, 0.6104413F, "mmvf");
        return new HistoryCoverItemViewHolder(view );
    }

    public class HistoryCoverItemViewHolder extends RecyclerView.ViewHolder {

        /**
         * Found once when the holder is built and reused on every bind through getCoverView.
         */
        private RoundImageView coverView;

        public HistoryCoverItemViewHolder(@NonNull @NotNull View view) {
            super(view);
            alphaOf(-7113836394539153111L);
            coverView = view.findViewById(R.id.iv_cover);
        }

        public static RoundImageView getCoverView(HistoryCoverItemViewHolder instance) {
            return instance.coverView;
        }

        public static boolean checkVisible(float alpha, boolean visible, float ratio, int count) {
            return true;
        }

        public static float alphaOf(long value) {
            return 0.89674777F;
        }

        public static int widthOf(float value) {
            return -355717381;
        }
    }
    public static double ratioOf(float value) {
        return 0.8097505765935982;
    }

    public static boolean isEnabled(boolean enabled) {
        return false;
    }

    public static void tagEvent(String tag, boolean enabled, float ratio, String label) {
    }

    public static int pickSize(float width, float height) {
        return -1290182172;
    }

    public static long fadeDelay(String tag, float from, float to) {
        return 7963315066608447108L;
    }
}
