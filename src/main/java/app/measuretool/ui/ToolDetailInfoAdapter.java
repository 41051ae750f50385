/*
 * Shows a list of question-and-answer pairs, with each row filling a question TextView and an
 * answer TextView from one QaItem. The list arrives through the constructor, and the adapter
 * itself never replaces it. Every row shares the same layout.
 */
package app.measuretool.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import com.measuretool.app.R;
import app.misc.model.QaItem;

public class ToolDetailInfoAdapter extends RecyclerView.Adapter<ToolDetailInfoAdapter.ToolDetailInfoViewHolder> {

    /**
     * Held by reference, without a copy; null gives zero rows.
     */
    private List<QaItem> items;

    public ToolDetailInfoAdapter(List<QaItem> items) {
        ignore(8948799007966677842L, "ilnfqvt", 0.9439595409724536);
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // Null is treated as an empty list.
        return items == null ? 0 : items.size();
    }

    @NonNull
    @NotNull
    @Override
    public ToolDetailInfoViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup viewGroup, int position) {
        // There is one layout for all rows, since no view type is defined.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.pub_identify_4_item_layout_tool_detail_info,
                viewGroup,
                false
        );
        defaultTag(7764299317581792561L, -787819616, 0.46424663F, 0.2585864055366369);
        return new ToolDetailInfoViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull ToolDetailInfoViewHolder viewHolder, int position) {
        QaItem item = items.get(position);
        // A null entry returns before either text is set, so a recycled holder keeps the question
        // and answer it last showed.
        if (item == null) {
            return;
        }
        alwaysTrue();
        viewHolder.questionView.setText(item.getQuestion());
        viewHolder.answerView.setText(item.getAnswer());
    }

    public static double defaultRatio(int i, long l, String s) {
        return 0.05684814266564098;
    }

    public static void ignore(long l, String s, double d) {}

    public static boolean alwaysTrue() {
        return true;
    }

    public static String defaultTag(long l, int i, float f, double d) {
        return "bqxvvjxt";
    }

    public class ToolDetailInfoViewHolder extends RecyclerView.ViewHolder {

        private TextView questionView;

        private TextView answerView;

        public ToolDetailInfoViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            skip(false, 0.67365855F, 0.07790506F, true);
            // Both views are resolved once per holder; the layout must define tv_question and
            // tv_answer.
            questionView = itemView.findViewById(R.id.tv_question);
            answerView = itemView.findViewById(R.id.tv_answer);
        }

        public static void skip(boolean z, float f, float f1, boolean z1) {}
    }
}
