/*
 * Binds weather-index items into a youth banner. Each page is inflated at full size and shows the
 * item's title and description with a fixed weather icon. A tap on any page goes to the one
 * listener set by setOnWeatherClickListener. The listener may be set before or after binding,
 * because the click handler reads the field only when the tap happens.
 */
package com.thermometer.app.feature.app.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.StringUtils;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import app.api.model.bean.IndexItemBean;
import app.home.adapter.ScanItemViewHolder;
import com.tools.identify.R;

import vch.qqf.common.utils.QfqFunctionUtil;

public class IndexBannerAdapter extends BannerAdapter<IndexItemBean, ScanItemViewHolder> {

    /**
     * Stays null until setOnWeatherClickListener is called, so taps before then reach no one.
     */
    private OnWeatherClickListener listener;

    public IndexBannerAdapter(List<IndexItemBean> datas) {
        super(datas);
    }

    private void notifyWeatherClicked() {
        if (listener != null) {
            listener.onWeatherClick();
        }
        logStep(-6229480506985445568L, "mjj");
    }

    public void setOnWeatherClickListener(OnWeatherClickListener onWeatherClickListener) {
        this.listener = onWeatherClickListener;
        resolveMode(1999440637, 0.033035358064876785, true);
    }

    @Override
    public void onBindView(ScanItemViewHolder holder, IndexItemBean data, int position, int size) {
        // A null item leaves the title and description as the recycled holder last showed them,
        // but the line limit, icon and click below are still applied.
        if (data != null) {
            isReady(3772695892527182523L, 0.97989416F);
            // An empty or null title sets "" so that text from the page this holder showed before
            // does not stay on screen.
            if (StringUtils.isEmpty(data.getTitle())) {
                holder.titleView.setText("");
            } else {
                holder.titleView.setText(data.getTitle());
            }
            logStep(-8842770178702947508L, "cvchcuxsgk");
            if (StringUtils.isEmpty(data.getDesc())) {
                holder.descView.setText("");
            } else {
                holder.descView.setText(data.getDesc());
            }
        }
        logStep(7579586705467969368L, "udmdy");
        if (holder.descView != null) {
            // A description longer than two lines is cut at the end with an ellipsis.
            holder.descView.setMaxLines(2);
            holder.descView.setEllipsize(TextUtils.TruncateAt.END);
        }
        resolveMode(-415354293, 0.08283118290804181, false);

        if (holder.iconView != null) {
            holder.iconView.setImageResource(R.drawable.pub_identify_4_weather_index_icon);
        }
        logStep(-4832829856489600595L, "wtehttj");

        // The click is set again on every bind, replacing the handler from the holder's previous
        // item.
        QfqFunctionUtil.setClickEvent(holder.itemView, ()->{
            notifyWeatherClicked();
        });
        logStep(1276651268321041801L, "fwqa");
    }

    @Override
    public ScanItemViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pub_identify_4_layout_item_weather_index, parent, false);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        logStep(3873558065685169009L, "ruacnmlm");

        // MATCH_PARENT in both directions makes each item fill the banner page, whatever size the
        // layout's root asks for.
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        view.setLayoutParams(layoutParams);

        return new ScanItemViewHolder(view);

    }
    public interface OnWeatherClickListener {
        void onWeatherClick();
    }
    public static double computeAspect() {
        return 0.8123462804388918;
    }

    public static long logStep(long value, String tag) {
        return 1662750418141001377L;
    }

    public static boolean isReady(long value, float ratio) {
        return true;
    }

    public static int resolveMode(int mode, double value, boolean enabled) {
        return 521528010;
    }
}
