/*
 * Lists similarity results, each with a cover image, a name and a similarity line built from a
 * localized label plus the score as a percentage. setResults replaces the results in whole; the
 * listener is optional and set separately. Tapping the cover reports the result's image URL, and
 * tapping the rest of the row reports its name and description. Neither tap does anything when the
 * result has no baike info or no listener is set.
 */
package app.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.List;

import app.identify.main.R;
import com.app.identify.ui.widget.RoundImageView;

import app.api.model.bean.CommonResultBean;

import org.jetbrains.annotations.NotNull;

import com.bumptech.glide.request.RequestOptions;

import app.factory.ImageLoader;

import vch.qqf.common.utils.QfqFunctionUtil;

public class SimilarImgAdapter extends RecyclerView.Adapter<SimilarImgAdapter.IdentifyImgSimilarViewHolder> {

    private List<CommonResultBean> results;
    /**
     * Weak, so the adapter does not keep the context alive; it is only used to read the similarity
     * label.
     */
    private WeakReference<Context> contextRef;
    private SimilarImgListener listener;

    public SimilarImgAdapter(Context context) {
        contextRef = new WeakReference<>(context);
    }

    public void setResults(List<CommonResultBean> results) {
        this.results = results;
        notifyDataSetChanged();
    }

    public void setListener(SimilarImgListener listener) {
        this.listener = listener;
    }

    @NonNull
    @NotNull
    @Override
    public IdentifyImgSimilarViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pub_identify_4_item_layout_identify_img_similar, parent, false);
        return new IdentifyImgSimilarViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull IdentifyImgSimilarViewHolder holder, int position) {
        CommonResultBean bean = results.get(position);
        // The default cover serves as the placeholder and as the fallback image, cropped to fill
        // the view.
        RequestOptions options = new RequestOptions().placeholder(R.drawable.pub_identify_4_img_default_cover_2).centerCrop();
        // Baike info with a non-empty URL loads that URL; an empty URL or missing baike info loads
        // the default cover, so every bind replaces the previous image.
        if (bean.getBaike_info() != null) {
            if (!StringUtils.isEmpty(bean.getBaike_info().getImage_url())) {
                ImageLoader.with(holder.cover.getContext()).applyDefaultRequestOptions(options).load(bean.getBaike_info().getImage_url()).into(holder.cover);
            } else {
                ImageLoader.with(holder.cover.getContext()).applyDefaultRequestOptions(options).load(R.drawable.pub_identify_4_img_default_cover_2).into(holder.cover);
            }
        } else {
            ImageLoader.with(holder.cover.getContext()).applyDefaultRequestOptions(options).load(R.drawable.pub_identify_4_img_default_cover_2).into(holder.cover);
        }
        holder.nameView.setText(bean.getName());
        StringBuilder sb = new StringBuilder();
        String desc = null;
        // If the context has been collected, desc stays null and the line shows only the
        // percentage.
        if (contextRef != null && contextRef.get() != null) {
            desc = contextRef.get().getString(R.string.pub_identify_similarity);
        }
        String per = formatScore(bean.getScore());
        if (!StringUtils.isEmpty(desc)) {
            sb.append(desc);
        }
        if (!StringUtils.isEmpty(per)) {
            sb.append(per);
        }
        // For example, a score of 0.5 gives the label followed by "50%".
        holder.similarityView.setText(sb);
        // The cover and the whole row each get a callback bound to this bean: the cover reports
        // the image, the row the description.
        QfqFunctionUtil.setClickEvent(holder.cover, () -> notifyImageClick(bean));
        QfqFunctionUtil.setClickEvent(holder.itemView, () -> notifyDescription(bean));
    }

    /**
     * Scales the fraction to a percentage with at most two decimals and no trailing zeros:
     * 0.123456 becomes "12.35%" and 1.0 becomes "100%".
     */
    private String formatScore(double score) {
        DecimalFormat decimalFormat = new DecimalFormat("0.##");
        double result = score * 100;
        return decimalFormat.format(result) + "%";
    }

    /**
     * Sends the stored image URL without checking that it is non-empty.
     */
    private void notifyImageClick(CommonResultBean result) {
        if (result.getBaike_info() != null) {
            if (listener != null) {
                listener.onImage(result.getBaike_info().getImage_url());
            }
        }
    }

    /**
     * Sends the result's own name as the title, paired with the baike description.
     */
    private void notifyDescription(CommonResultBean result) {
        if (result.getBaike_info() != null) {
            if (listener != null) {
                listener.onDescription(result.getName(), result.getBaike_info().getDescription());
            }
        }
    }

    @Override
    public int getItemCount() {
        return results == null ? 0 : results.size();
    }

    public class IdentifyImgSimilarViewHolder extends RecyclerView.ViewHolder {

        public RoundImageView cover;
        public TextView nameView;
        public TextView similarityView;

        public IdentifyImgSimilarViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.iv_cover);
            nameView = itemView.findViewById(R.id.tv_name);
            similarityView = itemView.findViewById(R.id.tv_similarity);
        }
    }

    public interface SimilarImgListener {
        void onImage(String url);
        void onDescription(String title, String desc);
    }
}
