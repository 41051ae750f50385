/*
 * Shows humidity data in a HumidityView and holds back updates while the fragment is hidden.
 * setHumidityData always stores the latest string; if visible4 is true it pushes it to the view
 * straight away, otherwise it sets dataPending. onHiddenChanged updates visible4 and, when the
 * fragment becomes visible with data pending, clears the flag and pushes the stored string.
 */
package app.home.fragment;

import android.os.Bundle;

import app.ui.fragment.BaseFragment;
import app.scanner.identify.R;
import com.obnevia.app.ui.widget.humidity.HumidityView;

public class HumidityFragment extends BaseFragment {
    private HumidityView humidityView;
    /**
     * Starts false, so data set before onCreateView is marked pending instead of being pushed to a
     * view that has not been found yet.
     */
    private boolean visible4 = false;
    private boolean dataPending = false;
    private String humidityData;

    @Override
    public int getContentLayoutId() {
        return R.layout.pub_identify_4_fragment_humidity;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        initViews();
        // Taken from the hidden state once the view exists; onHiddenChanged keeps it current
        // afterwards.
        visible4 = !isHidden();
        refreshView();
        prepareData();
    }

    private void prepareData() {

    }

    private void refreshView() {

    }

    private void initViews() {
        humidityView = findViewById(R.id.humidity_view);
    }

    @Override
    public void onFragmentVisible(boolean isVisibleToUser) {
        super.onFragmentVisible(isVisibleToUser);
        String message = "\u6e7f\u5ea6onFragmentVisible--->" + isVisibleToUser;

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        String message = "\u6e7f\u5ea6onHiddenChanged--->" + hidden;
        // visible4 takes the hidden state when the view is created and follows it here. Data set
        // while hidden is held as pending.
        visible4 = !hidden;
        // Apply data that arrived while the fragment was hidden
        if (visible4 && dataPending) {
            dataPending = false;
            if (humidityView != null) {
                humidityView.setHumidityData(humidityData);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void setHumidityData(String humidityData) {
        String message = "humidityData--->" + humidityData;
        // Stored even while hidden, so only the latest value is pushed on becoming visible; when
        // humidityView is null the push is skipped without marking anything pending.
        this.humidityData = humidityData;
        if (visible4) {
            if (humidityView != null) {
                humidityView.setHumidityData(humidityData);
            }
        } else {
            dataPending = true;
        }

    }

}
