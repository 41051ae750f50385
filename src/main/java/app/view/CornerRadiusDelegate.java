/*
 * Contract through which a view forwards its layout bounds and the chosen corner radius to
 * rounded-corner support.
 */
package app.view;

public interface CornerRadiusDelegate {
    void onLayout(boolean z, int i, int i2, int i3, int i4);

    void setCornerRadius(float f);
}
