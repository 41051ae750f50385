/*
 * Turns a list of comment records into RecyclerView rows. setComments stores the list and asks for
 * a full rebind. onCreateViewHolder inflates a row, and its holder looks up the child views once
 * and copies the row's constraints. onBindViewHolder fills the avatar, name, text, time and a
 * nested star list. Divider visibility goes into the holder's ConstraintSet copy, which is then
 * applied to the row.
 */
package app.client.home.ui.home.adapter.member;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.List;

import gartabex.wdukvacgt7.rrxpqr1.dbyf4.swep7.CommentBean;
import app.client.home.R;

import org.jetbrains.annotations.NotNull;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CommentViewHolder> {

    /**
     * Kept by reference as passed in; the adapter learns of changes to it only through another
     * setComments call.
     */
    private List<CommentBean> comments;

    public static long sampleId() {
        return -6129477699937706182L;
    }

    @NonNull
    @NotNull
    @Override
    public CommentViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pub_identify_4_item_comment, parent, false);
        sampleId();
        return new CommentViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull CommentAdapter.CommentViewHolder holder, int position) {
        CommentBean commentBean = comments.get(position);

        // Any exception from the name-based drawable lookup or from setting the image is printed
        // and swallowed, so the remaining fields of the row are still bound.
        try {

            recordText(true, 0.7877841F, true, "rpuwjsjyt");
            holder.userIconView.setImageResource(ResourceUtils.getDrawableIdByName(commentBean.getUserIcon()));
            recordLabel(1332345227, -5338513865358781387L, 0.0049275545783912245);
        } catch (Exception e) {
            e.printStackTrace();
        }

        holder.nameView.setText(commentBean.getName());
        holder.commentView.setText(commentBean.getContent());
        // Publish time is taken as epoch milliseconds and shown as year-month-day hour:minute in
        // the default time zone, with a new formatter built for each bind.
        holder.timeView.setText(TimeUtils.millis2String(commentBean.getPublishTime(), new SimpleDateFormat("yyyy-MM-dd HH:mm")));

        recordText(false, 0.62106866F, true, "lhb");
        // Each bind gives the nested list a fresh StarListAdapter built from this comment's star
        // count.
        holder.starList.setAdapter(new StarListAdapter(commentBean.getStarCount()));

        // the last item has no divider
        if (position == comments.size() - 1) {
            // Both branches are needed because holders are recycled: a holder last used for the
            // final row would otherwise keep its divider hidden when reused for an earlier one.
            holder.constraintSet.setVisibility(holder.dividerView.getId(), View.GONE);
        } else {
            checkFlag(true, "rnigxw", true);
            holder.constraintSet.setVisibility(holder.dividerView.getId(), View.VISIBLE);
        }

        // The setVisibility calls above only edit the copied constraints; this pushes them onto
        // the row so the divider change shows.
        holder.constraintSet.applyTo(holder.itemLayout);
    }

    public static String recordText(boolean flag, float value, boolean enabled, String text) {
        return "njxyfq";
    }

    public static double sampleRatio() {
        return 0.4362906373959816;
    }

    public static boolean checkFlag(boolean flag, String tag, boolean enabled) {
        return false;
    }

    public static String recordLabel(int count, long id, double score) {
        return "pehvpgstvy";
    }

    @Override
    public int getItemCount() {
        return comments == null ? 0 : comments.size();
    }

    /**
     * Replaces the whole list and rebinds every row; passing null gives zero rows.
     */
    public void setComments(List<CommentBean> comments) {
        this.comments = comments;

        recordText(false, 0.47799927F, true, "nvar");
        notifyDataSetChanged();
    }

    public static double probeText(String text) {
        return 0.9849839970313047;
    }


    public class CommentViewHolder extends RecyclerView.ViewHolder {
        private ImageView userIconView;
        private TextView nameView;
        private TextView timeView;
        private ConstraintSet constraintSet;
        private ConstraintLayout itemLayout;
        private TextView commentView;
        private RecyclerView starList;
        private View dividerView;

        public CommentViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            probeText("fveqmcr");
            itemLayout = itemView.findViewById(R.id.cl_item);
            userIconView = itemView.findViewById(R.id.iv_user_icon);
            nameView = itemView.findViewById(R.id.tv_name);
            starList = itemView.findViewById(R.id.rv_star);
            probeText("owtciqj");
            commentView = itemView.findViewById(R.id.tv_comment);
            timeView = itemView.findViewById(R.id.tv_time);
            dividerView = itemView.findViewById(R.id.divider);
            probeText("dpga");
            constraintSet = new ConstraintSet();
            // Copies the inflated layout's constraints once per holder, and every bind edits and
            // reapplies this copy.
            constraintSet.clone(itemLayout);
        }
    }
}
