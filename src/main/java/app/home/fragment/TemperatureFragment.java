/*
 * Shows a thermometer view and lets outside callers push a temperature string and a body-feeling
 * text into it. A temperature that arrives while the fragment is hidden is stored and marked
 * pending, then parsed and applied when onHiddenChanged reports it shown again. Body-feeling text
 * is never cached and is dropped if the view is not yet bound.
 */
package app.home.fragment;

import android.os.Bundle;

import app.AppResources;
import app.ui.fragment.BaseFragment;
import com.app.common.ui.widget.thermometer.ThermometerLayout;

public class TemperatureFragment extends BaseFragment {


    private ThermometerLayout thermometer;

    /**
     * Set only when a value arrives while hidden; cleared once that value is applied on reshow.
     */
    private boolean pendingUpdate = false;
    private String temperatureValue;

    private void bindListeners() {
    }

    @Override
    public int getContentLayoutId() {
        return AppResources.layout.pub_identify_4_fragment_temprature;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        initViews();
        bindListeners();
        prepareData();
    }

    private void prepareData(){
        //不做任何操作
    }

    private void initViews(){
        thermometer = (ThermometerLayout) findViewById(AppResources.id.thermometer_parent_view);
    }

    /**
     * Starts true, so values are applied at once until the fragment is first hidden;
     * onHiddenChanged keeps it equal to not hidden.
     */
    private boolean visible2 = true;

    /**
     * 对外开放的方法：页面不可见时先缓存数值，等页面显示后再设置
     * @param temperatureValue 空气温度的数值
     */
    public void updateTemperature(String temperatureValue){
        this.temperatureValue = temperatureValue;
        // The string must parse as a whole number: "25" sets 25, while "25.5" or null throws, is
        // logged, and leaves the view unchanged. A value that arrives while visible but before the
        // view is bound is stored without being marked pending, so a later reshow does not apply
        // it.
        if(visible2){
            if(thermometer != null){
                try{
                    thermometer.setTemperatureValue(Integer.parseInt(this.temperatureValue));
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }else {
            pendingUpdate = true;
        }
    }

    public void updateBodyFeeling(String feeling){
        if(thermometer != null){
            thermometer.setBodyFeelingTemperature(feeling);
        }
    }

    @Override
    public void onFragmentVisible(boolean visible) {
        super.onFragmentVisible(visible);
        String tempText = "温度计onFragmentVisible--->" + visible;
    }


    /*
     * 页面重新显示时，设置之前缓存的温度
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        String tempText = "气温onHiddenChanged--->" + hidden;
        // Reshowing applies only the latest stored value, and only when one arrived during the
        // hidden period.
        visible2 = !hidden;
        if(visible2){
            if(pendingUpdate){
                pendingUpdate = false;
                if(thermometer != null){
                    try{
                        thermometer.setTemperatureValue(Integer.parseInt(this.temperatureValue));
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        }
    }

}
