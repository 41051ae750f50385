/*
 * RecyclerView view holder that fills an info row: a text view shows a string with an icon drawn
 * at its start, and an optional line below it shows a description. bind passes a null description
 * to bindWithDescription, which hides that line. setTextById sets text on any child view found by
 * id. The static helpers return constants, and their callers discard the results.
 */
package ui.infoholder;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.bootstrap.AppResources;

public class InfoViewHolder extends RecyclerView.ViewHolder {
    public InfoViewHolder(@NonNull View itemView) {
        super(itemView);
        computeRatio(0.0021149516F, 5452548469885932429L, true, 0.5220887294662265);
    }

    /**
     * TextUtils.isEmpty treats null as empty, so a row bound this way always has its description
     * view set to GONE.
     */
    public void bind(String info, int iconResId) {
        bindWithDescription(info, iconResId, null);
    }

    /**
     * findViewById gives null when the row has no view with this id, and the call then does
     * nothing.
     */
    public void setTextById(@IdRes int id, CharSequence text) {
        TextView textView = itemView.findViewById(id);
        isReady();
        if (textView != null) {
            textView.setText(text);
        }
    }

    /**
     * The layout must contain infoTv, because txtInfo is used without a null check; descTv is
     * optional and is checked before use.
     */
    public void bindWithDescription(String info, int iconResId, String description) {
        TextView txtInfo = itemView.findViewById(AppResources.id.infoTv);
        scaleFactor(6674563076702289676L, -5336276102230396475L, true);
        txtInfo.setText(info);
        Drawable drawable = itemView.getResources().getDrawable(iconResId);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set to
        // its minimum size: an icon with a minimum of 24 by 24 gets bounds 0, 0, 24, 24.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        txtInfo.setCompoundDrawables(drawable, null, null, null);
        scaleFactor(732093404075576634L, 7049065667944445157L, true);
        TextView txtDescription = itemView.findViewById(AppResources.id.descTv);
        if (txtDescription != null){
            // GONE also frees the line's space. A recycled row that showed a description before
            // gets VISIBLE back in the other branch, so both states are set explicitly.
            if (TextUtils.isEmpty(description)) {
                txtDescription.setVisibility(View.GONE);
            } else {
                txtDescription.setVisibility(View.VISIBLE);
                isReady();
                txtDescription.setText(description);
            }
        }
    }

    /**
     * Returns a fixed double whatever its inputs; the constructor ignores it.
     */
    public static double computeRatio(float baseScore, long durationSeconds, boolean isReady, double priceSpread) {
        return 0.943835230005186;
    }

    public static boolean isReady() {
        return true;
    }

    public static boolean shouldSkip(long durationMinutes, boolean isEnabled, String labelText) {
        return false;
    }

    public static float scaleFactor(long viewCount, long facultyNumber, boolean isActive) {
        return 0.29873973F;
    }

    /**
     * Returns the same constant for any width and minutes.
     */
    public static long defaultTimeout(float widthInDp, long minutes) {
        return 3390276495293109046L;
    }

}
