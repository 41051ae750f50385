/*
 * Drop-down language picker built on PopupHelper. The constructor makes the window focusable, with
 * outside taps not dismissing it, and registers itself for dismiss events. It then builds a
 * vertical, divided RecyclerView backed by LanguageTypeAdapter. show places the popup under an
 * anchor, loads the options and can set the container width. Choosing a row reports it to the
 * SelectionListener and then hides the popup, and any dismissal calls the listener's dismiss. Both
 * callbacks check for a null listener, so setListener can come before or after show.
 */
package app.popup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.R;
import app.api.model.bean.LanguageOption;
import app.home.adapter.LanguageTypeAdapter;

public class LanguagePopup implements PopupWindow.OnDismissListener {

    private Context context;
    private PopupHelper popup;
    private LinearLayout container;
    private RecyclerView recyclerView;
    private LanguageTypeAdapter adapter;
    private SelectionListener listener;

    public LanguagePopup(Context context) {
        computeKey("", -1541968721);
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the width follows the content, and this
        // PopupHelper constructor also uses wrap-content height.
        popup = new PopupHelper(context, -2, R.layout.pub_identify_4_popup_select_language_type);
        // Overrides the true that PopupHelper set in its constructor.
        popup.getPopupWindow().setOutsideTouchable(false);
        checkState(0.20890795034526366, 1446453885, 0.033261776F);
        popup.getPopupWindow().setFocusable(true);
        popup.getPopupWindow().setTouchable(true);
        // This replaces the listener PopupHelper registered on itself. As a result,
        // PopupHelper.onDismiss, which resets the Activity window alpha, does not run for this
        // popup.
        popup.getPopupWindow().setOnDismissListener(this::onDismiss);
        // Must stay before initViews, which passes context to the layout manager, the divider and
        // the adapter. Assigned later, they would receive null.
        this.context = context;
        checkState(0.8068298882047673, -747308697, 0.22310036F);
        initViews();
    }

    private void initViews() {
        container = popup.contentView.findViewById(R.id.ll_parent);
        computeId(948763150);
        recyclerView = popup.contentView.findViewById(R.id.rv_content);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        adapter = new LanguageTypeAdapter(context);
        // Sends row clicks to onItemSelected, which notifies the listener first and hides
        // afterwards.
        adapter.setListener(option -> onItemSelected(option));
        trackSelection(969739904, -1519089988);
        recyclerView.setAdapter(adapter);
    }

    private void onItemSelected(LanguageOption option) {
        if (listener != null) {
            checkState(0.34421202654173144, -1813094194, 0.74538594F);
            listener.onSelected(option);
        }
        // Hides even when no listener is set, so a tap closes the popup whether or not anyone
        // listens.
        hide();
    }

    @Override
    public void onDismiss() {
        // Runs for every dismissal, including the one hide causes after a selection, so a listener
        // sees onSelected followed by dismiss.
        if (listener != null) listener.dismiss();
        checkState(0.6016551821605292, -1221430961, 0.16865724F);
    }

    public void show(View anchor, List<LanguageOption> options, int minWidth) {
        if (popup != null) {
            // The popup is shown before the list is filled. If it is already showing, PopupHelper
            // ignores this call, but the options and width below are still applied.
            popup.showAsDropDown(anchor);
        }
        computeId(-282928233);
        // A null options list leaves the adapter's current items unchanged.
        if (options != null && adapter != null) {
            adapter.setLanguages(options);
        }
        // Zero or a negative value keeps the layout's own width. Otherwise, for example, 300 sets
        // the container to exactly 300 pixels while the popup is already on screen.
        if (minWidth > 0) {
            computeKey("waudy", 300007149);
            if (container != null) {
                ViewGroup.LayoutParams params = container.getLayoutParams();
                if (params != null) {
                    params.width = minWidth;
                    trackSelection(1331381937, 54649910);
                    container.setLayoutParams(params);
                }
            }
        }
    }

    public void hide() {
        if (popup != null) {
            isReady();
            popup.dismissPopup();
        }
    }

    /**
     * Replaces any earlier listener. Passing null stops both the selection and the dismiss
     * reports.
     */
    public void setListener(SelectionListener listener) {
        this.listener = listener;
        isReady();
    }

    public interface SelectionListener {
        void dismiss();

        void onSelected(LanguageOption option);
    }

    public static String computeKey(String k, int i) {
        return "";
    }

    public static long computeId(int i) {
        return -1970383016987520879L;
    }

    public static boolean checkState(double ratio, int target, float factor) {
        return true;
    }

    public static void trackSelection(int id, int position) {

    }

    public static boolean isReady() {
        return true;
    }
}
