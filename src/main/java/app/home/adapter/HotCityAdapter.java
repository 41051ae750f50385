/*
 * Shows LocationBean cities in a RecyclerView, one row per city with its name, and passes a tapped
 * city to the OnCityClickListener given through setListener. setCities replaces the whole list and
 * forces a full refresh. Each item's own view type doubles as the layout resource inflated for its
 * row, so the data decides which layout every city uses. Rows bound with a non-empty payload list
 * are left as they are.
 */
package app.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;

import java.util.List;

import com.obnevia.main.R;
import app.api.model.bean.LocationBean;

import org.jetbrains.annotations.NotNull;

import listener.OnCityClickListener;

import vch.qqf.common.utils.QfqFunctionUtil;

public class HotCityAdapter extends RecyclerView.Adapter<HotCityAdapter.HotCityViewHolder> {
    private List<LocationBean> cities;
    private OnCityClickListener listener;


    /**
     * Taps are dropped when no listener has been set.
     */
    private void onCityClick(LocationBean city){
        if(listener != null){
            listener.onCityClick(city);
        }
    }

    @NonNull
    @NotNull
    @Override
    public HotCityViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, which returns LocationBean.getViewType(), so that
        // value must be a valid layout resource id; attachToRoot false lets RecyclerView add the
        // view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType,parent,false);
        return new HotCityViewHolder(view);
    }

    public void setListener(OnCityClickListener listener) {
        this.listener = listener;
    }

    public void setCities(List<LocationBean> cities) {
        // The list is kept by reference, not copied, so later edits to the caller's list only show
        // after another notify call.
        this.cities = cities;
        notifyDataSetChanged();//刷新
    }

    @Override
    public int getItemViewType(int position) {
        //首先判断读取数据是否为空，然后根据位置得到城市的对象，
        // 从中取出类型。
        if(cities != null){
            return cities.get(position).getViewType();
        }
        // Only reached with a null list, when getItemCount is 0 and no row is bound.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull HotCityViewHolder holder, int position, @NonNull @NotNull List<Object> payloads) {
        //payloads为空时执行完整绑定，否则不做处理
        if(payloads.isEmpty()){
            // The base class forwards to the two-argument onBindViewHolder; with payloads present,
            // neither the name nor the click action is refreshed.
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull HotCityViewHolder holder, int position) {
        //获取具体的城市对象
        LocationBean city = cities.get(position);
        if(city != null){
            // isEmpty is true for both null and "", and writing "" clears text left over from a
            // recycled row.
            if(StringUtils.isEmpty(city.getLocationName())){
                holder.nameView.setText("");
            }else{
                holder.nameView.setText(city.getLocationName());
            }
            // The lambda captures this position's city, so every bind replaces the recycled view's
            // previous click target.
            QfqFunctionUtil.setClickEvent(holder.itemView, () -> onCityClick(city));
        }
    }

    @Override
    public int getItemCount() {
        return cities == null ? 0 : cities.size();
    }

    public class HotCityViewHolder extends RecyclerView.ViewHolder{
        public ConstraintLayout parentLayout;
        public TextView nameView;
        public ConstraintSet constraintSet;
        public HotCityViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            parentLayout = itemView.findViewById(R.id.cl_parent);
            nameView = itemView.findViewById(R.id.tv_name);
            constraintSet = new ConstraintSet();
            // Copies the inflated layout's constraints into this holder's own ConstraintSet once,
            // when the holder is created.
            constraintSet.clone(parentLayout);
        }
    }
}
