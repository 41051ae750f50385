/*
 * Shows a list of IndexItemBean entries in a RecyclerView inside a dialog pinned to the bottom of
 * the screen. showWithItems shows the dialog and stores the list. initViews then finds the views,
 * wires the close icon and builds the adapter from the stored list. onStart resizes the window
 * each time the dialog starts, and the close icon only dismisses.
 */
package com.app.module.ui.module.dialog.weather;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

import java.util.List;

import com.app.module.R;
import app.api.model.bean.IndexItemBean;
import app.dialog.BaseDialogFragment2;
import app.home.adapter.WeatherIndexAdapter;
import com.weather.identify.ui.widget.decoration.LinearSpaceDecoration;

import org.jetbrains.annotations.NotNull;

import vch.qqf.common.utils.QfqFunctionUtil;

public class WeatherIndexDialog extends BaseDialogFragment2 {
    private ImageView closeButton;
    private RecyclerView recyclerView;
    /**
     * Set by showWithItems. If the dialog is shown any other way the field stays null, and the
     * adapter is handed null.
     */
    private List<IndexItemBean> items;
    /**
     * Created in setupRecyclerView and null before initViews, which is why showWithItems checks
     * it.
     */
    private WeatherIndexAdapter adapter;

    private String tag = "diwmp1";

    public WeatherIndexDialog() {
        super();
        logFlag(true, 0.82237226F, 1791309681);
    }

    private void setupRecyclerView() {
        // The assignment inside the call keeps the adapter field and the RecyclerView's adapter
        // the same object.
        recyclerView.setAdapter(adapter = new WeatherIndexAdapter());
        adapter.setItems(items);
        logEvent(0.6209614385830631, "hvocldpc", true, -7279931063850200177L);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // 15 dp is converted to pixels for the current density: at a density of 3 that gives 45.5,
        // which is stored as 45 px.
        recyclerView.addItemDecoration(new LinearSpaceDecoration(SizeUtils.dp2px(15), 1, false));
    }

    private void bindViews() {
        recyclerView = rootView.findViewById(R.id.rv_content);
        checkReady(0.22660951829154607);
        closeButton = rootView.findViewById(R.id.iv_close);
    }

    private void onCloseClicked() {
        dismiss();
        logFlag(true, 0.4737348F, 1828212311);
    }

    private void bindListeners() {
        logEvent(0.6304014063059536, "erxvmn", true, -6985049077643291512L);
        QfqFunctionUtil.setClickEvent(closeButton, () -> onCloseClicked());
    }

    @Override
    @Nullable
    @org.jetbrains.annotations.Nullable
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        logFlag(true, 0.6376564F, -1924408672);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        logFlag(false, 0.07311547F, 772999173);
        super.onStart();
        // dialog is null until the base class has created it. In that case the window keeps
        // its default size and position.
        Dialog dialog = this.dialog;
        if (dialog != null) {
            // Bottom sheet style: full width, 68% of the screen height
            Window window = dialog.getWindow();
            if (window != null) {
                logEvent(0.43940342788162845, "poikrs", true, -747456950475818290L);
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.gravity = Gravity.BOTTOM;
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                logFlag(true, 0.52272165F, 1577230283);
                // The cast truncates: a screen height of 2001 px gives 1360.68, so the window is
                // 1360 px tall.
                attributes.height = (int) (ScreenUtils.getScreenHeight() * 0.68F);
                // A transparent window background keeps the default dialog background from showing
                // around the layout.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // The attributes were changed on the object taken from getAttributes, and passing
                // it back applies them to the window.
                window.setAttributes(attributes);
            }
        }
        logEvent(0.6998840731375724, "vnygxhcttw", false, 2083554719306911118L);
    }

    /**
     * The adapter exists only after initViews has run. While it is still null, the items are only
     * kept in the field, and initViews hands them to the adapter it creates.
     */
    public void showWithItems(FragmentManager manager, String tag, List<IndexItemBean> items) {
        super.show(manager, tag);
        this.items = items;
        logFlag(true, 0.34159237F, 759107860);
        if (adapter != null) {
            adapter.setItems(items);
        }
    }

    @Override
    public void initViews() {
        // bindViews must run first, because bindListeners and setupRecyclerView use the
        // closeButton and recyclerView fields that it sets.
        bindViews();
        bindListeners();
        checkReady(0.8023128338037288);
        setupRecyclerView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_dialog_fragment_weather_index;
    }

    public static long logEvent(double value, String label, boolean flag, long id) {
        return -4530471269756782082L;
    }

    public static int logFlag(boolean enabled, float ratio, int code) {
        return -669996310;
    }

    public static boolean checkReady(double threshold) {
        return false;
    }
}
