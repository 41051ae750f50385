/*
 * Renders a vertical list of remittance steps, each row showing a text and a status icon taken
 * from a RemitProcessBean. setItems supplies the list and triggers a full rebind. The two-argument
 * onBindViewHolder draws a row completely, while the payload overload redraws only part of a row
 * when notifyItemChanged is called with one of two string payloads. Status 0, 1 and 2 each pick an
 * icon, status 2 also darkens the text, and status 1 starts an endless rotation on the icon.
 */
package cn.evrizo.raise_chicken_lib.ui.chicken.new_comer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.evrizo.raise_chicken_lib.bean.new_comer.RemitProcessBean;

import com.blankj.utilcode.util.StringUtils;

import java.lang.ref.WeakReference;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import vch.qfq.raise_chicken_lib.R;

public class RemitProcessAdapter extends RecyclerView.Adapter<RemitProcessAdapter.RemitViewHolder> {

    /**
     * Held weakly so the adapter does not keep the Context alive; every bind reads it for colors
     * and for the animation.
     */
    private WeakReference<Context> contextRef;

    private int position = 0;

    private List<RemitProcessBean> beans;


    public RemitProcessAdapter(Context context) {
        contextRef = new WeakReference<>(context);
    }


    @Override
    public int getItemCount() {
        // Before any setItems call the list is null, so the adapter reports zero rows and no bind
        // runs.
        return beans == null ? 0 : beans.size();
    }

    /**
     * A null list is ignored and the previous rows stay. The caller's list object itself is
     * stored, so later changes the caller makes to it appear after the next notify call.
     */
    public void setItems(List<RemitProcessBean> beans) {
        if (beans == null) {
            return;
        }
        this.beans = beans;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull RemitViewHolder holder, int position, @NonNull @NotNull List<Object> payloads) {
        // With no payloads the base class falls through to the two-argument onBindViewHolder for a
        // full redraw.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            RemitProcessBean bean = beans.get(position);
            // Several payloads can be merged into one bind, so each is handled in turn; non-String
            // payloads and any other strings are ignored.
            for (Object payload : payloads) {
                if (payload instanceof String) {
                    // The "更新进度" payload repeats the full redraw of text, color, icon and
                    // animation, but spins the icon once per 500 ms instead of 750 ms.
                    if (payload.equals("更新进度")) {
                        if (StringUtils.isEmpty(bean.getContent())) {
                            holder.content.setText("");
                        } else {
                            holder.content.setText(bean.getContent());
                        }
                        if (bean.getStatus() == 2) {
                            holder.content.setTextColor(contextRef.get().getResources().getColor(R.color.ff2c2c2c));
                        } else {
                            holder.content.setTextColor(contextRef.get().getResources().getColor(R.color.ffc4c4c4));
                        }

                        // A status outside 0 to 2 leaves whatever icon the recycled view last
                        // showed.
                        if (bean.getStatus() == 0) {
                            holder.icon.setImageResource(R.drawable.process_unselect);
                        } else if (bean.getStatus() == 1) {
                            holder.icon.setImageResource(R.drawable.remit_loading);
                        } else if (bean.getStatus() == 2) {
                            holder.icon.setImageResource(R.drawable.process_select);
                        }

                        // Cancelling first stops a spin left over from an earlier bind, so a row
                        // that moved to status 0 or 2 stops rotating and a row still at status 1
                        // does not get a second animation on top.
                        if (holder.icon.getAnimation() != null) {
                            holder.icon.getAnimation().cancel();
                            holder.icon.clearAnimation();
                        }
                        if (bean.getStatus() == 1) {
                            Animation animation = AnimationUtils.loadAnimation(contextRef.get(), R.anim.rotation_0_to_360);
                            animation.setDuration(500);
                            animation.setRepeatCount(Animation.INFINITE);
                            animation.setInterpolator(new LinearInterpolator());
                            holder.icon.startAnimation(animation);
                        }

                    } else if (payload.equals("更新内容")) {
                        // The "更新内容" payload refreshes only the text; color, icon and any running
                        // animation are left as they are.
                        if (StringUtils.isEmpty(bean.getContent())) {
                            holder.content.setText("");
                        } else {
                            holder.content.setText(bean.getContent());
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull RemitViewHolder holder, int position) {
        // Used on first bind and when a recycled holder is reused for another position; position
        // indexes straight into beans, which setItems must have filled.
        RemitProcessBean bean = beans.get(position);
        if (StringUtils.isEmpty(bean.getContent())) {
            holder.content.setText("");
        } else {
            holder.content.setText(bean.getContent());
        }

        // Status 2 gets the R.color.ff2c2c2c text color; 0, 1 and any other value get
        // R.color.ffc4c4c4.
        if (bean.getStatus() == 2) {
            holder.content.setTextColor(contextRef.get().getResources().getColor(R.color.ff2c2c2c));
        } else {
            holder.content.setTextColor(contextRef.get().getResources().getColor(R.color.ffc4c4c4));
        }

        if (bean.getStatus() == 0) {
            holder.icon.setImageResource(R.drawable.process_unselect);
        } else if (bean.getStatus() == 1) {
            holder.icon.setImageResource(R.drawable.remit_loading);
        } else if (bean.getStatus() == 2) {
            holder.icon.setImageResource(R.drawable.process_select);
        }

        if (holder.icon.getAnimation() != null) {
            holder.icon.getAnimation().cancel();
            holder.icon.clearAnimation();
        }

        // Status 1 rotates the loading icon forever at constant speed, one turn per 750 ms.
        if (bean.getStatus() == 1) {
            Animation animation = AnimationUtils.loadAnimation(contextRef.get(), R.anim.rotation_0_to_360);
            animation.setDuration(750);
            animation.setRepeatCount(Animation.INFINITE);
            animation.setInterpolator(new LinearInterpolator());

            holder.icon.startAnimation(animation);
        }
    }

    @NonNull
    @NotNull
    @Override
    public RemitViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_remit_process, parent, false);
        return new RemitViewHolder(view);
    }

    /**
     * Inner holder that looks up the icon and text views once per inflated row so binds can reuse
     * them.
     */
    public class RemitViewHolder extends RecyclerView.ViewHolder {

        private ImageView icon;

        private TextView content;

        public RemitViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_icon);
            content = itemView.findViewById(R.id.tv_content);
        }

    }

}
