/*
 * Lists local help pages, with each row showing a title, a short text and an icon from a
 * LocalHtmlBean. Tapping a row builds a web-page config for the bean's file under the app's assets
 * folder. It passes that config to the plugin provider from ServiceManager, which opens it with
 * the context given to the constructor. setHtmlBeans supplies the list and redraws all rows.
 */
package cn.evrizo.raise_chicken_lib.ui.chicken.record.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.evrizo.raise_chicken_lib.bean.chicken.record.LocalHtmlBean;

import com.blankj.utilcode.util.StringUtils;

import java.lang.ref.WeakReference;
import java.util.List;

import app.webview.TitleBarConfig;

import app.api.ServiceManager;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.QfqFunctionUtil;

public class LocalHtmlAdapter extends RecyclerView.Adapter<LocalHtmlAdapter.LocalHtmlViewHolder> {

    /**
     * Held weakly so the adapter does not keep the creating context alive. The page opener gets
     * whatever the reference holds when the row is tapped.
     */
    private WeakReference<Context> contextRef;
    private List<LocalHtmlBean> htmlBeans;

    public LocalHtmlAdapter(Context context) {
        contextRef = new WeakReference<>(context);
    }

    /**
     * Does nothing when no plugin provider is registered or no config is given.
     */
    private void openHtmlPage(TitleBarConfig titleBarConfig) {
        if (ServiceManager.getPluginProvider() == null || titleBarConfig == null) {
            return;
        }

        ServiceManager.getPluginProvider().openWebPage(contextRef.get(), titleBarConfig);
    }

    private void openLocalHtml(LocalHtmlBean localHtmlBean) {
        // A bean without a url does nothing when tapped.
        if (StringUtils.isEmpty(localHtmlBean.getUrl())) {
            return;
        }

        TitleBarConfig titleBarConfig = new TitleBarConfig()
                .setUrl("file:///android_asset/" + localHtmlBean.getUrl())
                .setHasBack(true)
                .setTitle("详情")
                .setHasPullToRefresh(false)
                .setPenetrable(false)
                .setHasRefresh(false);

        openHtmlPage(titleBarConfig);
    }

    @NonNull
    @Override
    public LocalHtmlViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_local_html, parent, false);

        return new LocalHtmlViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LocalHtmlViewHolder holder, int position) {
        LocalHtmlBean localHtmlBean = htmlBeans.get(position);
        if (localHtmlBean != null) {
            // Each missing field is reset to empty text or no image, so a recycled row keeps
            // nothing from its previous bean.
            if (!StringUtils.isEmpty(localHtmlBean.getTitle())) {
                holder.titleView.setText(localHtmlBean.getTitle());
            } else {
                holder.titleView.setText("");
            }

            if (!StringUtils.isEmpty(localHtmlBean.getContent())) {
                holder.contentView.setText(localHtmlBean.getContent());
            } else {
                holder.contentView.setText("");
            }

            if (localHtmlBean.getIconDrawable() != null) {
                holder.iconView.setImageDrawable(localHtmlBean.getIconDrawable());
            } else {
                holder.iconView.setImageDrawable(null);
            }

            // The click handler captures the bean at this position, so it is set again on every
            // bind.
            QfqFunctionUtil.setClickEvent(holder.itemView, () -> {
                openLocalHtml(localHtmlBean);
            });
        }
    }

    @Override
    public int getItemCount() {
        return htmlBeans == null ? 0 : htmlBeans.size();
    }

    /**
     * A null list is ignored and the current list is kept.
     */
    public void setHtmlBeans(List<LocalHtmlBean> htmlBeans) {
        if (htmlBeans == null) {
            return;
        }

        this.htmlBeans = htmlBeans;
        notifyDataSetChanged();
    }

    public class LocalHtmlViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private TextView contentView;
        private ImageView iconView;

        public LocalHtmlViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            contentView = itemView.findViewById(R.id.tv_content);
            iconView = itemView.findViewById(R.id.iv_icon);
        }
    }
}
