/*
 * Shared base for tool pages: a subclass supplies a title and instruction text, and this class
 * wires an optional header (back button, title, instructions button) around the subclass's layout.
 * onAttach keeps the activity as host when it implements Callback2, and the back button reports
 * completion to it. onCreateView lets the parent inflate the view, paints its background and then
 * wires the header, so header views are used only if the inflated layout contains them. Three
 * dialogs are created on first use, reused afterward, and shown only while the fragment is
 * attached and the dialog is not already showing.
 */
package app.identify.tool;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;

import app.ui.fragment.BaseFragment;
import org.jetbrains.annotations.NotNull;
import app.toolkit.DisplayUtils;
import common.util.Callback2;
import callback.PermissionCallback;
import com.app.core.feature.tools.ui.CameraPermissionDialog;
import com.app.core.feature.tools.ui.MicrophonePermissionDialog;
import com.app.core.feature.tools.ui.ToolInstructionsDialog;
import app.identify.pub.R;

public abstract class ToolPageFragment extends BaseFragment {

    /**
     * Built from ToolPageFragment.class, so the value is "ToolPageFragment" in every subclass too.
     */
    public String tag = ToolPageFragment.class.getSimpleName();
    private ImageView backButton;
    private TextView titleView;
    private ImageView instructionsButton;
    private ToolInstructionsDialog instructionDialog;
    private MicrophonePermissionDialog infoDialog;
    private CameraPermissionDialog callbackDialog;
    /**
     * Read by initViews during onCreateView, so it must be set beforehand, as
     * RulerFragment.newInstance does. isRefreshable returns its inverse.
     */
    public boolean backHidden = false;
    private Callback2 host;

    public abstract String getInstructionContent();

    public abstract String getTitle();

    public ToolPageFragment() {
    }

    private void initViews() {
        backButton = findViewById(R.id.iv_back);
        titleView = findViewById(R.id.tv_title);
        instructionsButton = findViewById(R.id.iv_instructions);
        // Each header view is optional, and a layout without one simply skips that wiring.
        if (backButton != null) {
            backButton.setVisibility(backHidden ? View.VISIBLE : View.INVISIBLE);
            backButton.setOnClickListener(v -> onBackClick(v));
        }
        if (titleView != null) {
            titleView.setText(getTitle());
        }
        if (instructionsButton != null) {
            instructionsButton.setOnClickListener(v -> onInstructionsClick(v));
        }
    }

    private void onInstructionsClick(View v) {
        showInstructions();
    }

    private void onBackClick(View v) {
        if (host != null) {
            // A back tap does nothing when the activity does not implement Callback2.
            host.onComplete();
        }
    }

    private void showInstructions() {
        // Empty or absent instruction text makes the button do nothing.
        if (StringUtils.isEmpty(getInstructionContent())) {
            return;
        }
        if (instructionDialog == null) {
            // The dialog keeps the text from its first creation, so later getInstructionContent
            // values are not picked up.
            instructionDialog = new ToolInstructionsDialog(getInstructionContent());
        }
        if (isAdded()) {
            if (!getChildFragmentManager().isDestroyed() && !instructionDialog.isAdded()) {
                instructionDialog.showWithClassName(getChildFragmentManager());
            }
        }
    }

    @Override
    public void onAttach(@NonNull @NotNull Context context) {
        super.onAttach(context);
        if (context instanceof Callback2) {
            host = (Callback2) context;
        }
    }

    @Nullable
    @org.jetbrains.annotations.Nullable
    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (view != null) {
            view.setBackgroundColor(getColorCompat(R.color.pub_identify_ff3883ff));
        }
        initViews();
        return view;
    }

    public void showInfoDialog(app.callback3.Callback2 callback) {
        if (infoDialog == null) {
            infoDialog = new MicrophonePermissionDialog();
        }
        // The callback is set before the show check, so a later call replaces the earlier caller's
        // callback even while the dialog is already up.
        infoDialog.setCallback(callback);
        if (isAdded()) {
            if (!getChildFragmentManager().isDestroyed() && !infoDialog.isAdded()) {
                infoDialog.showWithClassName(getChildFragmentManager());
            }
        }
    }

    public boolean hasPermission(int type) {
        // The result is whatever DisplayUtils.hasSensor reports for this context and the given
        // type.
        return DisplayUtils.hasSensor(getContext(), type);
    }

    @Override
    public boolean isRefreshable() {
        return !backHidden;
    }

    public void setBackHidden(boolean backHidden) {
        this.backHidden = backHidden;
    }

    public void showCallbackDialog(PermissionCallback callback) {
        if (callbackDialog == null) {
            callbackDialog = new CameraPermissionDialog();
        }
        callbackDialog.setResultCallback(callback);
        if (isAdded()) {
            if (!getChildFragmentManager().isDestroyed() && !callbackDialog.isAdded()) {
                callbackDialog.showWithClassName(getChildFragmentManager());
            }
        }
    }
}
