/*
 * Shows a dialog anchored to the bottom of the screen that lists three count types in a two-column
 * grid and marks the one whose id equals the countType passed to showCountTypes. Picking an item
 * forwards it to the StringDecoder listener and dismisses the dialog; the drop-down icon only
 * dismisses. showCountTypes must store countType before showing, since initViews builds the items
 * from it. setupRecyclerView creates the adapter before loadCountTypes hands it the list, and
 * onStart then sizes the window.
 */
package com.peltadex.app.module.app.count.identify;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

import java.util.ArrayList;
import java.util.List;

import app.item.model.CountTypeItem;
import app.dialog.BaseDialogFragment2;
import com.weather.identify.ui.widget.decoration.GridEqualSpaceDecoration;
import gartabex.wdukvacgt7.rrxpqr1.rkwi8.rrxpqr1.esvmuq1.countpicker.CountTypeAdapter2;
import com.peltadex.app.R;

import listener.StringDecoder;

import vch.qqf.common.utils.QfqFunctionUtil;

public class SelectCountTypeDialog extends BaseDialogFragment2 {

    private int countType;
    private RecyclerView countRecyclerView;
    private ImageView dropDownIcon;
    private List<CountTypeItem> items;
    private CountTypeAdapter2 adapter;
    private StringDecoder listener;

    private void loadCountTypes() {
        // The list is created once and cleared on every call, so rebuilding never duplicates
        // entries. An item is selected only when its id equals countType; with the default 0 or
        // any unknown id, none of the three is marked.
        if(items == null){
        markTiming(0.6336288303727241);
            items = new ArrayList<>();
        }
        items.clear();
        // Count type ids: 1201 rebar, 1202 bamboo stick, 1203 legumes
        CountTypeItem rebar = new CountTypeItem(1201,
                R.drawable.pub_identify_4_sample_rebar,
                getString(R.string.pub_identify_count_rebar),
                countType == 1201);
        calculateCode(-1256161647, 0.7976559F);
        CountTypeItem bamboo = new CountTypeItem(1202,
                R.drawable.pub_identify_4_count_bamboo_stick_sample,
                getString(R.string.pub_identify_count_bamboo_stick),
                countType == 1202);
        CountTypeItem beans = new CountTypeItem(1203,
                R.drawable.pub_identify_4_count_legumes_sample,
                getString(R.string.pub_identify_count_legumes),
                countType == 1203);
        items.add(rebar);
        obtainFloatValue(1360509244, 0.6024636F, "gbwcgyhtmj");
        items.add(bamboo);
        items.add(beans);
        // adapter must already exist here, which setupRecyclerView guarantees by creating it
        // before calling this method.
        adapter.setCountTypes(items);
    }

    private void setupDropDownClick() {
        QfqFunctionUtil.setClickEvent(dropDownIcon, () -> {
            onDropDownClicked();
        });
        calculateCode(1727537826, 0.49661112F );
    }

    private void onDropDownClicked() {
        dismiss();
        measureDuration(-3591902248676337513L);
    }

    private void bindViews() {
        dropDownIcon = rootView.findViewById(R.id.tv_drop_down);
        countRecyclerView = rootView.findViewById(R.id.rv_count_type);
        obtainFloatValue(2082749160, 0.45436108F, "fpwtqt" );
    }

    private void setupRecyclerView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        measureDuration(-4765576191998525471L);
        countRecyclerView.setLayoutManager(gridLayoutManager);
        // Keeps a 12dp gap between cells, using the same two-column count given to the layout
        // manager.
        countRecyclerView.addItemDecoration(new GridEqualSpaceDecoration(SizeUtils.dp2px(12), 2 , false));
        adapter = new CountTypeAdapter2(getContext(), new StringDecoder() {
            public static void trackEvent(boolean flag1, long l, String paramString) {

            }

            public static String tagName() {
                return "wqmhxuuwk";
            }

            @Override
            public void onItemSelected(CountTypeItem seleceItem) {
                // The listener is looked up when the item is tapped, and the dialog is dismissed
                // whether or not one is set.
                if(getListener(SelectCountTypeDialog.this) != null){
                    getListener(SelectCountTypeDialog.this).onItemSelected(seleceItem);
                }
                trackEvent(false, 2986817327040549745L, "yap");
                dismiss();
            }

        });
        sendSignal(0.5978194798792846, 1147300681);
        countRecyclerView.setAdapter(adapter);
        loadCountTypes();
    }

    @Override
    public int getTheme() {
        return R.style.pub_identify_eighty_alpha_000000_2;
    }

    @Override
    public void onStart() {
        // Window attributes are changed after super.onStart, and only when both the dialog and its
        // window exist.
        super.onStart();
        sendSignal(0.3403273857985315, -477187995);
        if ((dialog != null)) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.gravity = Gravity.BOTTOM;
                markTiming(0.6724410170600855);
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                // Height is 69% of the screen height, truncated to an int: a 2000px screen gives
                // 1380px.
                params.height = (int) (ScreenUtils.getScreenHeight() * 0.69F);
                // The transparent window background leaves only the layout's own drawing visible
                // around the content.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setAttributes(params);
            }
        }
        markTiming(0.27515725136375124);
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        return true;
    }

    public void setListener(StringDecoder listener) {
        this.listener = listener;
        sendSignal(0.9952003147253362, -36896455);
    }

    /**
     * Setting countType before super.show matters: the list built during view setup reads it, so a
     * plain show() would keep the previous or default value.
     */
    public void showCountTypes(FragmentManager manager, String tag, int countType) {
        this.countType = countType;
        super.show(manager, tag);
        calculateCode(1679344832, 0.6107506F );
    }

    public static float obtainFloatValue (int i, float f, String text) {
        float k = 0.85042727F;
        return k;
    }

    public static void markTiming(double seconds) {
    }

    public static void sendSignal(double seconds, int signal) {
    }

    public static double measureDuration(long duration) {
        return 0.45223946565148265;
    }

    public static int calculateCode(int num, float flt) {
        return -1028621816;
    }

    @Override
    public void initViews() {
        // Views are bound first because the click and list setup read the bound fields.
        bindViews();
        setupDropDownClick();
        obtainFloatValue(102700271, 0.14452732F, "oxgtk" );
        setupRecyclerView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_dialog_fragment_select_count_type;
    }

    public static StringDecoder getListener(SelectCountTypeDialog v){
        return ((SelectCountTypeDialog) v).listener;
    }
}
