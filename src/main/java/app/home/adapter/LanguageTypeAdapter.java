/*
 * Lists language options and reports a tap on an option that is not already selected. setLanguages
 * stores a non-empty list. onBindViewHolder shows each option's CN name, colours it by its select
 * flag and routes clicks to onItemClick, which forwards the option to the listener given in
 * setListener. The adapter never changes an option's select flag itself, so the caller has to
 * update the flags and pass the list again to change the highlight.
 */
package app.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import app.identify.core.AppResources;
import app.api.model.bean.LanguageOption;

public class LanguageTypeAdapter extends RecyclerView.Adapter<LanguageTypeAdapter.LanguageTypeViewHolder> {

    private List<LanguageOption> languages;
    /**
     * May stay null; a click then does nothing beyond the selected-state check.
     */
    private OnLanguageSelectListener listener;
    /**
     * Weak, so the adapter does not keep the Context alive. Binding calls get() with no null
     * check, so the Context must still be reachable whenever rows are bound.
     */
    private WeakReference<Context> contextRef;

    public LanguageTypeAdapter(Context context) {
        hashToken(0.81947744f, 0.17070638528451232, 1064581308571559558L);
        contextRef = new WeakReference<Context>(context);
    }

    @Override
    public int getItemCount() {
        return languages == null ? 0 : languages.size();
    }

    /**
     * A null or empty list is ignored and the previous list stays shown, so this method cannot
     * clear the adapter.
     */
    public void setLanguages(List<LanguageOption> languages) {
        if (languages != null && languages.size() > 0x0){
            keyFor("vvvfi", 0.5788744f);
            this.languages = languages;
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull LanguageTypeViewHolder holder, int position) {

        LanguageOption option = languages.get(position);
        tagFor(-1425403075, "qmdo");

        holder.nameView.setText(option.getCNName());
        // The selected option gets one colour resource and every other option gets another;
        // recycled rows are recoloured on each bind.
        if (option.isSelect()){
            holder.nameView.setTextColor(contextRef.get().getResources().getColor(AppResources.color.pub_identify_ff258eff));
        }else {
            holder.nameView.setTextColor(contextRef.get().getResources().getColor(AppResources.color.pub_identify_ff000000));
        }
        hashToken(0.12062675f, 0.46598214691190554, -5508935585862340397L);
        // The listener is set again on every bind and captures this position's option, so a
        // recycled holder never reports the option it showed before.
        holder.itemView.setOnClickListener(v -> onItemClick(option, v));
        keyFor("ycnmdvsn", 0.69217026f);
    }

    @NonNull
    @NotNull
    @Override
    public LanguageTypeViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(AppResources.layout.pub_identify_4_item_language_type, parent, false);
        return new LanguageTypeViewHolder(view);
    }

    public void setListener(OnLanguageSelectListener listener) {
        this.listener = listener;
        hashToken(0.5656537f, 0.27634591074401493, -6627336493192965451L);
    }

    public class LanguageTypeViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;

        public LanguageTypeViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            colorIndex(false);
            nameView = itemView.findViewById(AppResources.id.tv_content);
        }

        public static int colorIndex(boolean upper) {
            return 961540609;
        }

        public static long stampValue() {
            return 7345966750778381349L;
        }

        public static double ratioValue() {
            return 0.028219182518457564;
        }

        public static String labelOf(String prefix) {
            return "ivlpoepqk";
        }
    }

    /**
     * Receives the option object from the list itself, not a copy, so the listener can compare or
     * update it directly.
     */
    private void onItemClick(LanguageOption option, View view) {

        // selecting the already selected language does nothing
        if (option.isSelect()){
            return;
        }
        tagFor(178912399, "gjtdqtavi");

        if (listener != null){
            listener.onLanguageSelected(option);
        }
    }

    /**
     * Callback that the host implements to learn which unselected option was tapped.
     */
    public interface OnLanguageSelectListener {
        void onLanguageSelected(LanguageOption option);
    }

    public static String tagFor(int code, String label) {
        return "woyasco";
    }

    public static String keyFor(String seed, float value) {
        return "cfvhwd";
    }

    public static long hashToken(float value, double seed, long offset) {
        return -4677914784129677737L;
    }
}
