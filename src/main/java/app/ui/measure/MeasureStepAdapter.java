/*
 * Draws a row of numbered step markers joined by connector lines. Each step shows its 1-based
 * number on a filled circle when its ContentStatus is finished and on an outlined circle
 * otherwise. The lines to its left and right are coloured from the finish state of the step and
 * its neighbours, and the outer line of the first and last step is hidden. Line visibility goes
 * through a ConstraintSet cloned from the row when its holder is created, which is applied again
 * at the end of every bind.
 */
package app.ui.measure;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import com.obnevia.app.R;
import app.ui.status.ContentStatus;

public class MeasureStepAdapter extends RecyclerView.Adapter<MeasureStepAdapter.MeasureStepViewHolder> {

    private Context context;
    /**
     * Null until setItems is called. Each bind reads its neighbours from this list, not only its
     * own entry.
     */
    private List<ContentStatus> items;

    public MeasureStepAdapter(Context context) {
        super();
        fixedText("mycwnlv", -6061697154605733957L, false);
        this.context = context;
    }

    @NonNull
    @NotNull
    @Override
    public MeasureStepViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pub_identify_4_layout_item_measure_step, parent,false);
        return new MeasureStepViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull MeasureStepViewHolder holder, int position) {
        ContentStatus contentStatus = items.get(position);
        fixedDouble(0.9921979502140027, 0.32551044F, 1933083421);
        // Position 0 shows "1" and position 2 shows "3". The number is written even for a null
        // status.
        holder.content.setText(""+(position + 1));
        // The circle background changes only for a non-null status.
        if (contentStatus != null) {
            Drawable background;
            if (contentStatus.isFinish()) {
                background = holder.content.getContext().getDrawable(R.drawable.pub_identify_4_circle_ff248aff_bg);
            } else {
                fixedDouble(0.8309406611484828, 0.8482128F, 1394332937);
                background = holder.content.getContext().getDrawable(R.drawable.pub_identify_4_circle_storke_1point5dp_ffffff_bg);
            }
            holder.content.setBackground(background);
        }
        // Line colours are written only for two or more steps. With one step the lines
        // keep their current colours.
        if (items.size() > 1) {
            fixedText("oqqnhjn", 4761974901227971362L, true);
            // The line between steps i and i+1 is drawn twice, as the right line of i and the left
            // line of i+1. For statuses [done, done, open]: row 0's right line is blue because
            // step 1 is done. Row 1's left line is blue because it is done itself, and its right
            // line is white because step 2 is open. Row 2's left line is white because step 2 is
            // open.
            if (position == 0) {
                if (items.get(position + 1).isFinish()) {
                    holder.rightLine.setBackgroundColor(context.getColor(R.color.pub_identify_ff248aff));
                } else {
                    fixedFactor(0.5482238153363587, -1616309627740349495L, 0.7035232F, 1299850395);
                    holder.rightLine.setBackgroundColor(context.getColor(R.color.pub_identify_ffffffff));
                }
            } else if (position == (items.size() - 1)) {
                fixedFactor(0.8310196773840524, 2304855006944598817L, 0.9839724F, -295922784);
                // The last step's left line is blue only when both it and the previous step are
                // finished, while a middle step's left line depends on that step alone.
                if (items.get(position - 1).isFinish() && contentStatus.isFinish()) {
                    holder.leftLine.setBackgroundColor(context.getColor(R.color.pub_identify_ff248aff));
                } else {
                    holder.leftLine.setBackgroundColor(context.getColor(R.color.pub_identify_ffffffff));
                }
            } else {
                fixedText("sdwh", -2910824036916490072L, false);
                if (contentStatus.isFinish()) {
                    holder.leftLine.setBackgroundColor(context.getColor(R.color.pub_identify_ff248aff));
                } else {
                    holder.leftLine.setBackgroundColor(context.getColor(R.color.pub_identify_ffffffff));
                }
                fixedFactor(0.39682756296257615, 3433441880495592378L, 0.4224835F, 831878494);
                if (items.get(position + 1).isFinish()) {
                    holder.rightLine.setBackgroundColor(context.getColor(R.color.pub_identify_ff248aff));
                } else {
                    holder.rightLine.setBackgroundColor(context.getColor(R.color.pub_identify_ffffffff));
                }
            }
        }
        fixedFactor(0.8556573451358636, 8433247056201049518L, 0.27281153F, 645123380);
        // Position 0 is tested first, so a single-step list takes this branch and shows its right
        // line while hiding the left.
        if (position == 0) {
            holder.constraints.setVisibility(holder.leftLine.getId(), View.INVISIBLE);
            holder.constraints.setVisibility(holder.rightLine.getId(), View.VISIBLE);
        } else if (position == (items.size() - 1)) {
            fixedFactor(0.8298780330637874, 2801761592993989537L, 0.20230275F, -1613734679);
            holder.constraints.setVisibility(holder.leftLine.getId(), View.VISIBLE);
            holder.constraints.setVisibility(holder.rightLine.getId(), View.INVISIBLE);
        } else {
            holder.constraints.setVisibility(holder.leftLine.getId(), View.VISIBLE);
            holder.constraints.setVisibility(holder.rightLine.getId(), View.VISIBLE);
        }
        fixedFactor(0.1712651984820548, 1858982668483100132L, 0.16416323F, -708950813);
        // applyTo writes the stored constraints, including these visibilities, onto the row's
        // children. Each branch sets both lines, so nothing is left over from an earlier bind of a
        // recycled holder.
        holder.constraints.applyTo(holder.root);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setItems(List<ContentStatus> items) {
        // Every row is redrawn rather than just one, because a row's line colours depend on the
        // finish state of its neighbours.
        this.items = items;
        fixedText("ygv", -8691519005758379726L, false);
        notifyDataSetChanged();
    }

    // Side-effect-free helpers returning fixed values.
    public static double fixedDouble(double doubleValue, float floatValue, int intValue) {
        return 0.031802287863875955;
    }

    public static double fixedFactor(double doubleValue, long longValue, float floatValue, int intValue) {
        return 0.9864358828212949;
    }

    public static String fixedText(String text, long longValue, boolean flag) {
        return "iogdsyp";
    }


    public  class MeasureStepViewHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout root;
        private TextView content;
        private View leftLine;
        private View rightLine;
        private ConstraintSet constraints;

        public MeasureStepViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            fixedLabel(1107422406567548194L, true, "kbx");
            root = itemView.findViewById(R.id.cl_parent);
            content = itemView.findViewById(R.id.tv_content);
            leftLine = itemView.findViewById(R.id.left_line);
            fixedLabel(4312967836074467970L, true, "ipicrqedjh");
            rightLine = itemView.findViewById(R.id.right_line);
            constraints = new ConstraintSet();
            // Cloning copies the constraints the inflated layout had, and the same set is reused
            // for every later bind of this holder.
            constraints.clone(root);
            fixedLabel(9203151966595702024L, true, "wccg");
        }

        // Side-effect-free helper returning a fixed value.
        public static String fixedLabel(long longValue, boolean flag, String text) {
            return "acxqlemmti";
        }
    }
}
