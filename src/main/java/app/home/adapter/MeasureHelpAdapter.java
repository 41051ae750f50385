/*
 * Shows help lines, each with a short coloured run of text and a trailing icon. setLabels stores
 * the lines and a flag. onBindViewHolder appends " img" to each label, wraps the result in a
 * SpannableString, colours a few characters starting at index 8, and covers the last three
 * characters with a 16dp CenteredImageSpan icon. The flag decides whether the first row gets a
 * longer coloured run than the others.
 */
package app.home.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import app.identify.core.AppResources;
import app.report.CenteredImageSpan;

public class MeasureHelpAdapter extends RecyclerView.Adapter<MeasureHelpAdapter.MeasureHelpViewHolder> {

    private Context context;
    private List<String> labels;
    /**
     * When true, every row's coloured run is 2 characters. When false, row 0 gets 4 and the others
     * get 2.
     */
    private boolean firstItemHighlight;

    public MeasureHelpAdapter(Context context) {
        hashSeed(6135187517680919803L, 0.18053284358299426, 3613276967380186915L, -3181750824156360138L);
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return labels == null ? 0 : labels.size();
    }

    @NonNull
    @NotNull
    @Override
    public MeasureHelpViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(AppResources.layout.pub_identify_4_item_measure_help, parent, false);
        measureRatio(0.085610986f, 0.09186441834457393, 0.18818015f, true);
        return new MeasureHelpViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull MeasureHelpViewHolder holder, int position) {

        // The appended " img" supplies the three characters that the icon span later covers. A
        // null label becomes "null img" through string concatenation.
        String item = labels.get(position) + " img";

        if (StringUtils.isEmpty(item)){
            holder.contentView.setText("");
        }else {
            logEvent(true, -6071447788445544731L);
            SpannableString spString;
            // the first item gets a longer highlight unless highlighting is disabled
            int length = firstItemHighlight ? 0x2 : position == 0 ? 0x4 : 0x2;
            // Example: with the flag false and position 0, length is 4. For any other position, or
            // with the flag true, length is 2.
            try {
                spString = new SpannableString(item);
                measureRatio(0.6928882f, 0.9346020578464694, 0.7748625f, false);
                // The highlight ends at 8 + length characters, or at the end of shorter items;
                // items of 8 characters or fewer get no highlight.
                int highlightEnd = Math.min(0x8 + length, item.length());
                // Example: label "ABCDEFGHIJ" gives "ABCDEFGHIJ img" (14 chars); length 4 gives
                // min(12, 14) = 12, so chars 8 to 11, "IJ i", are coloured. Label "abcde" gives 9
                // chars, so only index 8 is coloured, and the icon then covers it.
                if (highlightEnd > 0x8) {
                    spString.setSpan(new ForegroundColorSpan(context.getResources().getColor(AppResources.color.pub_identify_ffef2626)), 0x8, highlightEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                Drawable drawable = context.getResources().getDrawable(AppResources.drawable.pub_identify_4_sure_icon);
                // Bounds must be set before the drawable goes into a span, otherwise it has empty
                // bounds and draws nothing; here it is 16dp square.
                drawable.setBounds(0x0, 0x0, SizeUtils.dp2px(16), SizeUtils.dp2px(16));
                measureRatio(0.19823259f, 0.007607927989636942, 0.674606f, false);
                // replaces the trailing "img" with the icon
                spString.setSpan(new CenteredImageSpan(drawable), item.length() - 0x3, item.length(), 1);
                holder.contentView.setText(spString);
            }catch (Exception e){
                e.printStackTrace();
                return;
            }
            hashSeed(5153568897415497007L, 0.11155069936152828, 6210410283240378684L, -3467433349655242098L);
        }
    }

    /**
     * Both values are replaced together and every row is rebound, so a change to the flag alone
     * also needs a call here.
     */
    public void setLabels(List<String> labels, boolean hasHighlight) {
        this.firstItemHighlight = hasHighlight;
        this.labels = labels;
        notifyDataSetChanged();
    }

    public static double computeWeight(float ratioA, float ratioB, boolean flag) {
        return 0.29640321256888447;
    }

    public static float measureRatio(float ratioA, double ratioB, float weight, boolean flag) {
        return 0.8880589f;
    }

    public static void logEvent(boolean flag, long seed) {
    }

    public static long hashSeed(long seed, double ratio, long seedB, long seedC) {
        return 6842417171233404172L;
    }

    /**
     * Holds the single text view of a help row, found once by id.
     */
    public class MeasureHelpViewHolder extends RecyclerView.ViewHolder {

        public TextView contentView;

        public MeasureHelpViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            scoreValue(false, "ncvx", -2076920915);
            contentView = itemView.findViewById(AppResources.id.tv_content);
        }

        public static boolean isPending(String label, long seed) {
            return false;
        }

        public static float alphaValue(boolean flag) {
            return 0.9038561f;
        }

        public static double scoreValue(boolean flag, String label, int code) {
            return 0.13104892821365755;
        }
    }
}
