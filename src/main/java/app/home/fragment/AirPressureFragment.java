/*
 * Shows air-pressure data in an AirPressureView and holds back updates while the fragment is
 * hidden. onDataReceived always stores the latest string in pendingData. If the fragment is
 * visible it pushes the string to the view at once; otherwise it sets dataPending. onHiddenChanged
 * updates visible3, and when the fragment becomes visible with the flag set it clears the flag and
 * pushes pendingData, so only the newest reading received while hidden is shown.
 */
package app.home.fragment;

import android.os.Bundle;

import app.AppResources;
import app.ui.fragment.BaseFragment;
import app.widget.pressure.AirPressureView;

public class AirPressureFragment extends BaseFragment {

    private AirPressureView airPressureView;//气压表

    /**
     * Overwritten on every onDataReceived call, so several readings that arrive while hidden
     * collapse into the last one.
     */
    private String pendingData;
    private boolean dataPending = false;//是否有待更新的数据
    /**
     * Starts true and changes only in onHiddenChanged, so data received before the first
     * hide/show change is displayed directly.
     */
    private boolean visible3 = true;
    public AirPressureFragment() {
    }

    @Override
    public int getContentLayoutId() {
        return AppResources.layout.pub_identify_4_fragment_air_pressure;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        initViews();
        refreshView();
        loadData();

    }

    private void initViews() {
        // Runs in onCreateView; before that airPressureView is null, and both update paths skip
        // the view.
        airPressureView = (AirPressureView) findViewById(AppResources.id.air_pressure_view);
    }

    private void loadData() {

    }

    private void refreshView() {

    }

    /**
     * Fragment可见性改变时调用
     * @param isFragmentVisible 是否可见
     */
    @Override
    public void onFragmentVisible(boolean isFragmentVisible) {
        super.onFragmentVisible(isFragmentVisible);
        String s = "气压onFragmentVisible--->" + isFragmentVisible;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        String s = "气压onHiddenChanged--->" + hidden;
        //可见且有待更新的数据时才刷新
        visible3 = !hidden;
        if (visible3 && dataPending){
            dataPending = false;
            if (airPressureView != null) {
                airPressureView.setData(pendingData);
            }
        }
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 接收气压数据，不可见时先保存，等可见后再更新
     */
    public void onDataReceived(String  data) {
        pendingData = data;
        if (visible3) {
            if (airPressureView!= null) {
                airPressureView.setData(data);
            }
        }else {
            //不可见，保存数据，等待可见后再更新
            dataPending = true;
        }
    }
}
