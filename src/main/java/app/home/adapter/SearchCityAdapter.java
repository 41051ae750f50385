/*
 * Lists city search results in a RecyclerView, one row per LocationBean in a single fixed layout
 * showing its name, and passes a tapped city to the OnCityClickListener. setCities swaps in a
 * result list and clearCities empties it; each is followed by a full refresh.
 */
package app.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;

import java.util.List;

import app.api.model.bean.LocationBean;
import com.obnevia.main.R;

import org.jetbrains.annotations.NotNull;

import listener.OnCityClickListener;

import vch.qqf.common.utils.QfqFunctionUtil;

public class SearchCityAdapter extends RecyclerView.Adapter<SearchCityAdapter.SearchCityViewHolder>{

    private OnCityClickListener listener;
    private List<LocationBean> cities;

    /**
     * Taps are ignored until setListener has supplied a listener.
     */
    private void onCityClick(LocationBean city){
        if(listener != null){
            listener.onCityClick(city);
        }
    }


    @Override
    public int getItemCount() {
        return cities == null ? 0 : cities.size();
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull SearchCityViewHolder holder, int position) {

        LocationBean city = cities.get(position);
        if(city != null){
            // isEmpty treats null and "" alike, and writing "" wipes text left from a recycled
            // row.
            if(StringUtils.isEmpty(city.getLocationName())){
                holder.cityNameView.setText("");
            }else{
                holder.cityNameView.setText(city.getLocationName());
            }
            // The lambda captures this row's city, replacing the recycled view's previous click
            // target.
            QfqFunctionUtil.setClickEvent(holder.itemView, () -> onCityClick(city));
        }
    }

    /**
     * 设置搜索结果集.
     */
    public void setCities(List<LocationBean> data) {
        // Kept by reference, so clearCities later empties the very list object the caller passed
        // in.
        this.cities = data;
        notifyDataSetChanged();
    }

    public void clearCities(){
        // With no list set there is nothing to clear and no refresh is issued.
        if(cities != null){
            cities.clear();
            notifyDataSetChanged();
        }
    }

    public void setListener(OnCityClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @NotNull
    @Override
    public SearchCityViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        // viewType is ignored; every row inflates the same search-city layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pub_identify_4_item_layout_search_city,parent,false);
        return new SearchCityViewHolder(view);
    }

    public class SearchCityViewHolder extends RecyclerView.ViewHolder{
        private TextView cityNameView;

        public SearchCityViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            cityNameView = itemView.findViewById(R.id.tv_city_name);
        }
    }
}
