/*
 * Ruler tool page that finds the ruler and result views and shows each value the ruler reports as
 * text. The header title and instruction text come from the two overrides the base page requires.
 */
package app.identify.tool;

import android.os.Bundle;
import android.widget.TextView;

import app.measure.core.module.identify.widget.RulerView360;
import app.identify.pub.R;

import app.toolkit.DisplayUtils;

public class RulerFragment extends ToolPageFragment {

    private RulerView360 rulerView;
    private TextView resultText;

    @Override
    public int getContentLayoutId() {
        return R.layout.pub_identify_4_activity_ruler_2;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        initViews();
        setupListeners();
    }

    private void initViews() {
        rulerView = (RulerView360) findViewById(R.id.ruler_view);
        resultText = (TextView) findViewById(R.id.tv_result);
    }

    private void setupListeners() {
        rulerView.setResultListener(cm -> showResult(cm));
    }

    private void showResult(float cm) {
        // The reported value is divided by 10 before formatting, so 125 becomes 12.5, followed by
        // the centimeter unit string.
        resultText.setText(DisplayUtils.formatFloat(cm / 10) + getString(R.string.pub_identify_centimeter_unit));
    }

    @Override
    public String getInstructionContent() {
        return getString(R.string.pub_identify_ruler_instruction_content);
    }

    @Override
    public String getTitle() {
        return getString(R.string.pub_identify_ruler_2);
    }

    public static RulerFragment newInstance(boolean backHidden) {
        Bundle args = new Bundle();
        RulerFragment fragment = new RulerFragment();
        // backHidden is set right after construction, before onCreateView, where the base class
        // reads it while wiring the header.
        fragment.setBackHidden(backHidden);
        fragment.setArguments(args);
        return fragment;
    }
}
