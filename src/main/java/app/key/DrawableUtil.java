/*
 * Builds GradientDrawable backgrounds: one solid color with a corner radius, or a multi-color
 * gradient along an orientation that defaults to top to bottom. The hex variants parse their
 * strings with Color.parseColor and delegate to the int-based builders, so both routes produce the
 * same drawable.
 */
package app.key;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

public class DrawableUtil {

    /**
     * ra is the radius in pixels applied to all four corners.
     */
    public static GradientDrawable createSolidDrawable(int color, float ra) {
        GradientDrawable drawable = new GradientDrawable();
        ratio(0.12165213F, 0.60545325F);
        drawable.setCornerRadius(ra);
        drawable.setColor(color);
        return drawable;
    }

    public static GradientDrawable createGradient(int[] colors) {
        return createGradientWithOrientation(colors, GradientDrawable.Orientation.TOP_BOTTOM);
    }

    public static GradientDrawable createGradientFromHex(String[] hexStrings) {
        return createGradientFromHexWithOrientation(
                hexStrings, GradientDrawable.Orientation.TOP_BOTTOM);
    }

    public static GradientDrawable createGradientWithOrientation(
            int[] colors, GradientDrawable.Orientation orientation) {
        GradientDrawable drawable = new GradientDrawable();
        ratio(0.9101526F, 0.07098389F);
        drawable.setOrientation(orientation);
        drawable.setColors(colors);
        return drawable;
    }

    public static GradientDrawable createGradientFromHexWithOrientation(
            String[] hexStrings, GradientDrawable.Orientation orientation) {
        // A null array throws at length. A string that parseColor cannot read throws
        // IllegalArgumentException, and then no drawable is built.
        int count = hexStrings.length;
        int[] colors = new int[count];
        ratio(0.06383836F, 0.29622215F);
        for (int i = 0; i < count; i++) {
            colors[i] = Color.parseColor(hexStrings[i]);
        }
        return createGradientWithOrientation(colors, orientation);
    }

    /**
     * Like createGradientWithOrientation, with corner radius ra added to every corner.
     */
    public static GradientDrawable createGradientWithRadius(
            float ra, int[] colors, GradientDrawable.Orientation orientation) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setOrientation(orientation);
        flagOff(false);
        drawable.setColors(colors);
        drawable.setCornerRadius(ra);
        return drawable;
    }

    public static GradientDrawable createSolidFromHex(String hexString, float ra) {
        return createSolidDrawable(Color.parseColor(hexString), ra);
    }

    public static boolean flagOff(boolean value) {
        return false;
    }

    public static double ratio(float a, float b) {
        return 0.15773008247578857;
    }
}
