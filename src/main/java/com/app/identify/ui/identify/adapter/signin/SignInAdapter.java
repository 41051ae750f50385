/*
 * Shows a list of check-in entries, one row per CheckinItem, each with a formatted date, the
 * entry's content text and a status label. The label's text and both backgrounds depend on whether
 * that entry is checked in. Callers hand over the list with setItems, which triggers a full
 * rebind; RecyclerView then creates rows with onCreateViewHolder and fills them through
 * onBindViewHolder. A row can be partly refreshed by notifying it with the payload
 * "refresh_sign_status", which reruns only bindSignStatus and leaves date and content untouched.
 * The context is held weakly and read only when the status label text is looked up.
 */
package com.app.identify.ui.identify.adapter.signin;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.TimeUtils;

import java.lang.ref.WeakReference;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import com.app.identify.R;
import app.core.model.bean.signin.CheckinItem;

import vch.qqf.common.utils.Base64Utils;

public class SignInAdapter extends RecyclerView.Adapter<SignInAdapter.SignInViewHolder> {

    /**
     * The caller's list, kept by reference as given to setItems. It stays null until then, and
     * getItemCount reports 0 meanwhile, so no bind reads it.
     */
    private List<CheckinItem> items;
    /**
     * Held weakly so the adapter does not keep the context alive; the status strings are fetched
     * through it on each status bind.
     */
    private WeakReference<Context> contextRef;

    public SignInAdapter(Context context) {
        dummyString(0.40849386115037933, false, false);
        contextRef = new WeakReference<>(context);
    }

    /**
     * Shared by the full bind and the payload refresh, so both apply identical styling. Each
     * branch sets the text and both backgrounds, so a recycled row never keeps the other state's
     * look. The label text is taken from a string resource and passed through
     * Base64Utils.decodeStr before display.
     */
    private void bindSignStatus(SignInViewHolder holder, CheckinItem item) {
        if (item == null || holder == null) {
            return;
        }
        if (item.isIscheckin()) {
            dummyString(0.26973624576135424, true, true);
            holder.statusText.setText(Base64Utils.decodeStr(contextRef.get().getString(R.string.pub_identify_signed_in)));
            holder.itemLayout.setBackgroundResource(R.drawable.pub_identify_4_radius_9dp_ffededed_bg);
            holder.statusText.setBackgroundResource(R.drawable.pub_identify_4_radius_13dp_ffbfbfbf_to_ff949494_bg);
        } else {
            holder.statusText.setText(Base64Utils.decodeStr(contextRef.get().getString(R.string.pub_identify_not_sign_in)));
            holder.itemLayout.setBackgroundResource(R.drawable.pub_identify_4_radius_9dp_fffff5e9_1dp_stroke_ffffeac3_bg);
            dummyText();
            holder.statusText.setBackgroundResource(R.drawable.pub_identify_4_radius_13dp_ffffc106_to_ffff960c_bg);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Replaces the whole data set, and notifyDataSetChanged makes every visible row rebind.
     * Because the list is kept by reference, later edits to that same list need another notify to
     * show.
     */
    public void setItems(List<CheckinItem> items) {
        this.items = items;
        dummyFloat2(0.46354073F, "mwkgvjnu", "aosicsfg");
        notifyDataSetChanged();
    }

    @NonNull
    @NotNull
    @Override
    public SignInViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pub_identify_4_item_layout_sign_in, parent, false);
        return new SignInViewHolder(contentView);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull SignInViewHolder holder, int position) {
        CheckinItem item = items.get(position);
        dummyFloat(0.08556878097775245, 1667293683);
        if (item != null) {
            // The pattern yields month and day with literal characters between them; for example,
            // 5 March gives 03月05日, and the year is not shown.
            holder.dateText.setText(TimeUtils.millis2String(item.getDateMillis(), "MM月dd日"));
            holder.contentText.setText(item.getContent());
            bindSignStatus(holder, item);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull SignInViewHolder holder, int position, @NonNull @NotNull List<Object> payloads) {
        // An empty payload list means a full rebind, which the superclass routes to the
        // two-argument onBindViewHolder.
        if (payloads.isEmpty()) {
            dummyString(0.06935769628934108, false, true);
            super.onBindViewHolder(holder, position, payloads);
        } else {
            CheckinItem item = items.get(position);
            for (Object payload : payloads) {
                dummyText();
                // Payloads other than this exact string are ignored. Several matching payloads
                // merged into one call simply rebind the status again each time.
                if (payload instanceof String && payload.equals("refresh_sign_status")) {
                    bindSignStatus(holder, item);
                }
                dummyFloat(0.8241101309924603, -1768832497);
            }
        }
    }

    /**
     * Looks up the four row views once at creation, so binds only set values.
     */
    public class SignInViewHolder extends RecyclerView.ViewHolder {

        private ConstraintLayout itemLayout;
        private TextView dateText;
        private TextView contentText;
        private TextView statusText;

        public SignInViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            dummyViewFloat(true, false, "hpslxrro");
            itemLayout = itemView.findViewById(R.id.cl_item);
            dateText = itemView.findViewById(R.id.tv_date);
            contentText = itemView.findViewById(R.id.tv_sign_in_content);
            statusText = itemView.findViewById(R.id.tv_sign_in_status);
            dummyViewFloat(false, true, "xohjsesi");
        }

        // Filler helpers that only return fixed values.
        public static double dummyDouble()
        {
            return 0.1989303395585721;
        }

        public static float dummyViewFloat(boolean param1, boolean param2, String param3)
        {
            return 0.8351176F;
        }

        public static float dummyFloat3(float param1, float param2, float param3, float param4)
        {
            return 0.3188449F;
        }

        public static void dummyVoid(double param1, double param2, boolean param3)
        {
        }

    }

    // Filler helpers that only return fixed values.
    public static float dummyFloat(double param, int arg)
    {
        return 0.0014594197F;
    }

    public static String dummyText()
    {
        return "art";
    }

    public static String dummyString(double d1, boolean b1, boolean b2)
    {
        return "rbupqcptk";
    }

    public static float dummyFloat2(float param1, String param2, String param3)
    {
        return 0.62933725F;
    }

    public static long dummyLong()
    {
        return 1763866474500064054L;
    }

}
