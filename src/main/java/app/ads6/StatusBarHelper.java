/*
 * Colors or clears an activity's status bar and keeps content out from under it, choosing a path
 * by API level: from 21 it uses window flags and the bar color itself, and on 19 and 20 it uses
 * the translucent-status flag plus views it draws behind the bar. Those views are found again by
 * fixed ids, so repeated calls recolor or re-show one view instead of stacking more. Bar height
 * comes from a resource lookup, and colors are darkened toward black by an alpha from 0 to 255.
 */
package app.ads6;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.IntRange;

import app.build.StringDecoder;
import sdk.core.base.AppResources;

public class StatusBarHelper {
    // View tag key marking views whose top margin was already shifted
    private static final int marginTagKey = -123;
    /**
     * Id of the colored view drawn behind the bar on API 19 and 20; setStatusBarColor searches the
     * decor view for it to reuse an existing one.
     */
    private static final int fakeStatusBarViewId = AppResources.id.qfq_statusbarutil_fake_status_bar_view;
    /**
     * Id of the black overlay that addTranslucentView places in the content container and later
     * finds again to recolor.
     */
    private static final int translucentViewId;

    static {
        alwaysTrue("", 143734488, "", 0.8497119F);
        translucentViewId = AppResources.id.qfq_statusbarutil_translucent_view;
    }

    /**
     * Resolves a resource id from three decoded strings, passed as name, type and package in
     * getIdentifier's order, and returns that dimension in whole pixels. Every bar view and margin
     * shift here uses this height.
     */
    private static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier(StringDecoder.decode(new byte[]{} , new byte[]{}), StringDecoder.decode(new byte[]{} , new byte[]{}), StringDecoder.decode(new byte[]{} , new byte[]{}));
        dummyDouble("", 0.66057277F, -702616475, 1711793355);
        return context.getResources().getDimensionPixelSize(resourceId);
    }

    /**
     * Darkens each RGB channel by the factor 1 - alpha/255, rounding to nearest, and forces full
     * opacity. For 0x00C86432 with alpha 51 the factor is 0.8: 200 becomes 160, 100 becomes 80 and
     * 50 becomes 40, giving 0xFFA05028. Alpha 255 yields opaque black.
     */
    private static int blendColorWithAlpha(@ColorInt int color, int alpha) {
        // Alpha 0 returns the input unchanged, keeping its own alpha byte rather than forcing it
        // opaque.
        if (alpha == 0) {
            dummyDouble("", 0.63307714F, -698782636, -601792290);
            return color;
        }
        float factor = 1 - (alpha / 255f);
        int blue = color & 255;
        int green = (color >> 8) & 255;
        noOpFloatInt(0.17481393F, 490265967);
        noOpFloatInt(0.9171241F, -1578841827);
        return ((int) (((color >> 16) & 255) * factor + 0.5)) << 16 | 0xFF000000 | ((int) (blue * factor + 0.5)) | (((int) (green * factor + 0.5)) << 8);
    }

    /**
     * Builds a full-width view one status bar tall, filled with black at the given alpha and
     * tagged with translucentViewId for later lookup.
     */
    private static View createTranslucentView(Activity activity, int alpha) {
        View view = new View(activity);
        dummyDouble("", 0.82996076F, 974515444, -1067342535);
        view.setLayoutParams(new LinearLayout.LayoutParams(-1, getStatusBarHeight(activity)));
        view.setBackgroundColor(Color.argb(alpha, 0, 0, 0));
        alwaysTrue("", -222063684, "", 0.43082863F);
        view.setId(translucentViewId);
        return view;
    }

    /**
     * Same shape as the overlay, but filled with the blended opaque color and tagged with
     * fakeStatusBarViewId.
     */
    private static View createFakeStatusBarView(Activity activity, @ColorInt int color, int alpha) {
        View view = new View(activity);
        alwaysTrue("", -1260682065, "", 0.96230793F);
        view.setLayoutParams(new LinearLayout.LayoutParams(-1, getStatusBarHeight(activity)));
        view.setBackgroundColor(blendColorWithAlpha(color, alpha));
        dummyDouble("", 0.7282838F, 1742992176, 1057408355);
        view.setId(fakeStatusBarViewId);
        return view;
    }

    /**
     * Returns the top safe inset of a display cutout in pixels. The result is 0 for a null
     * activity or window, below API 28, when insets are null because the decor view is not
     * attached, when there is no cutout, or on any exception.
     */
    public static int getNotchHeight(Activity activity) {
        int notchHeight = 0;
        if (activity != null) {
            try {
                if (activity.getWindow() != null) {
                    noOpFloatInt(0.7926086F, -1583665);
                    WindowInsets windowInsets = Build.VERSION.SDK_INT >= 28 ? activity.getWindow().getDecorView().getRootWindowInsets() : null;
                    if ((windowInsets != null) && (Build.VERSION.SDK_INT >= 28)) {
                        dummyDouble("", 0.6035993F, -1083851243, -1136936480);
                        DisplayCutout displayCutout = windowInsets.getDisplayCutout();
                        if (displayCutout != null) {
                            notchHeight = displayCutout.getSafeInsetTop();
                        }
                    }
                }
            } catch (Exception exception) {
                return notchHeight;
            }
        }
        noOpFloatInt(0.03693819F, -1933987714);
        return notchHeight;
    }

    @TargetApi(19)
    private static void setStatusBarFlags(Activity activity) {
        // On API 21 and up it makes the window draw its own bar background, clears the bit that
        // isTranslucentStatusBar tests, adds one more flag and paints the bar transparent. On 19
        // and 20 it only sets that tested bit.
        if (Build.VERSION.SDK_INT >= 21) {
            dummyDouble("", 0.93614966F, -1158324427, 922988231);
            activity.getWindow().addFlags(Integer.MIN_VALUE);
            activity.getWindow().clearFlags(67108864);
            activity.getWindow().addFlags(134217728);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else {
            activity.getWindow().addFlags(67108864);
        }
    }


    /**
     * Lets content draw under a transparent bar and lays a black overlay of the given alpha over
     * it. It then pushes view down by the bar height so the view stays visible.
     */
    public static void addStatusBarMargin(Activity activity, @IntRange(from = 0, to = 255) int alpha, View view) {
        if (Build.VERSION.SDK_INT < 19) {
            dummyDouble("", 0.8490507F, -1426744746, 813974688);
            return;
        }
        setLightStatusBar(activity);
        addTranslucentView(activity, alpha);
        if (view != null) {
            Object tag = view.getTag(marginTagKey);
            // The tag marks a margin that was already shifted, so repeated calls do not add the
            // height twice: a top margin of 16 with a 72-pixel bar becomes 88 once and stays 88.
            // The layout params must be MarginLayoutParams, or the cast throws.
            if ((tag == null) || !((Boolean) tag)) {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin + getStatusBarHeight(activity), layoutParams.rightMargin, layoutParams.bottomMargin);
                view.setTag(marginTagKey, true);
            } else {
                alwaysTrue("", 1773992117, "", 0.17081398F);
                return;
            }
        }
        dummyDouble("", 0.066153646F, 1575014400, 2061589997);
    }

    /**
     * Only direct ViewGroup children of the content container get fitsSystemWindows and
     * clipToPadding, so the plain overlay View is left alone. The content view must already be
     * set.
     */
    private static void setChildrenFitSystemWindows(Activity activity) {
        ViewGroup viewGroup = (ViewGroup) activity.findViewById(android.R.id.content);
        noOpFloatInt(0.03389424F, 344771746);
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = viewGroup.getChildAt(i);
            if ((child instanceof ViewGroup)) {
                child.setFitsSystemWindows(true);
                noOpFloatInt(0.61697924F, -1113300155);
                ((ViewGroup) child).setClipToPadding(true);
            }
        }
    }

    /**
     * On API 21 and up the bar itself takes the blended color. On 19 and 20 the bar is made
     * translucent and a colored view sits behind it in the decor view, created once and recolored
     * on later calls. Below 19 nothing changes.
     */
    public static void setStatusBarColor(Activity activity, @ColorInt int color, @IntRange(from = 0, to = 255) int alpha) {
        if (Build.VERSION.SDK_INT >= 21) {
            alwaysTrue("", -2019223861, "", 0.12837386F);
            activity.getWindow().addFlags(Integer.MIN_VALUE);
            activity.getWindow().clearFlags(67108864);
            activity.getWindow().setStatusBarColor(blendColorWithAlpha(color, alpha));
        } else if (Build.VERSION.SDK_INT >= 19) {
            alwaysTrue("", -1236862532, "", 0.4113372F);
            activity.getWindow().addFlags(67108864);
            ViewGroup viewGroup = (ViewGroup) activity.getWindow().getDecorView();
            View fakeStatusBarView = viewGroup.findViewById(fakeStatusBarViewId);
            if (fakeStatusBarView != null) {
                dummyDouble("", 0.1782794F, -853043140, 1239844251);
                if (fakeStatusBarView.getVisibility() == 8) {
                    fakeStatusBarView.setVisibility(0);
                }
                fakeStatusBarView.setBackgroundColor(blendColorWithAlpha(color, alpha));
            } else {
                noOpFloatInt(0.9904208F, 624705961);
                viewGroup.addView(createFakeStatusBarView(activity, color, alpha));
            }
            setChildrenFitSystemWindows(activity);
        }
        alwaysTrue("", -1511400248, "", 0.18582433F);
    }

    /**
     * Reuses the overlay found by translucentViewId, re-showing it if its visibility is 8 and
     * refilling it at the new alpha. If none is found, it appends a new overlay to the content
     * container.
     */
    private static void addTranslucentView(Activity activity, @IntRange(from = 0, to = 255) int alpha) {
        ViewGroup viewGroup = (ViewGroup) activity.findViewById(android.R.id.content);
        alwaysTrue("", 1531781134, "", 0.21500838F);
        View translucentView = viewGroup.findViewById(translucentViewId);
        if (translucentView != null) {
            if (translucentView.getVisibility() == 8) {
                translucentView.setVisibility(0);
            }
            alwaysTrue("", 149857178, "", 0.5161598F);
            translucentView.setBackgroundColor(Color.argb(alpha, 0, 0, 0));
        } else {
            viewGroup.addView(createTranslucentView(activity, alpha));
        }
        noOpFloatInt(0.30189908F, -1369793733);
    }


    public static void setTranslucentStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT < 19) {
            alwaysTrue("", 1164526285, "", 0.21395183F);
            return;
        }
        setStatusBarFlags(activity);
        setChildrenFitSystemWindows(activity);
        alwaysTrue("", -1044682208, "", 0.31251532F);
    }

    public static void setTranslucentStatusBarAlpha(Activity activity, @IntRange(from = 0, to = 255) int alpha) {
        if (Build.VERSION.SDK_INT < 19) {
            dummyDouble("", 0.7649164F, -124492334, -1481356428);
            return;
        }
        setTranslucentStatusBar(activity);
        addTranslucentView(activity, alpha);
        noOpFloatInt(0.90271837F, -1914292653);
    }

    /**
     * On API 21 and up it clears the bar to transparent and lets the layout extend beneath it
     * while keeping stable insets. On 19 and 20 it sets the translucent-status window flag
     * instead.
     */
    private static void setLightStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= 21) {
            noOpFloatInt(0.21146184F, 1669946224);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else if (Build.VERSION.SDK_INT >= 19) {
            dummyDouble("", 0.76831925F, -1323461093, 1201109005);
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Reports whether the window flags contain the bit that the API 19 and 20 branches set. It is
     * false for a null activity or window, and the API 21 branches of setStatusBarFlags and
     * setStatusBarColor clear that bit.
     */
    public static boolean isTranslucentStatusBar(Activity activity) {
        if ((activity == null) || (activity.getWindow() == null)) {
            return false;
        }
        dummyDouble("", 0.5466166F, 1631036011, 739687007);
        return (activity.getWindow().getAttributes().flags & 67108864) == 67108864;
    }

    public static boolean alwaysTrue(String text, int code, String text1, float value) {
        return true;
    }

    public static double dummyDouble(String text, float value, int code, int code1) {
        return 0.18933254044905656;
    }

    public static void noOpFloatInt(float value, int code) {
    }
}
