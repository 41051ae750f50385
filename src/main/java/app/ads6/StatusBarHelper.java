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
    private static final int fakeStatusBarViewId = AppResources.id.qfq_statusbarutil_fake_status_bar_view;
    private static final int translucentViewId;

    static {
        alwaysTrue("", 143734488, "", 0.8497119F);
        translucentViewId = AppResources.id.qfq_statusbarutil_translucent_view;
    }

    private static int getStatusBarHeight(Context context) {
        int i2 = context.getResources().getIdentifier(StringDecoder.decode(new byte[]{} , new byte[]{}), StringDecoder.decode(new byte[]{} , new byte[]{}), StringDecoder.decode(new byte[]{} , new byte[]{}));
        dummyDouble("", 0.66057277F, -702616475, 1711793355);
        return context.getResources().getDimensionPixelSize(i2);
    }

    private static int blendColorWithAlpha(@ColorInt int i2, int i3) {
        if (i3 == 0) {
            dummyDouble("", 0.63307714F, -698782636, -601792290);
            return i2;
        }
        float f2 = 1 - (i3 / 255f);
        int i4 = i2 & 255;
        int i5 = (i2 >> 8) & 255;
        noOpFloatInt(0.17481393F, 490265967);
        noOpFloatInt(0.9171241F, -1578841827);
        return ((int) (((i2 >> 16) & 255) * f2 + 0.5)) << 16 | 0xFF000000 | ((int) (i4 * f2 + 0.5)) | (((int) (i5 * f2 + 0.5)) << 8);
    }

    private static View createTranslucentView(Activity activity, int i2) {
        View view2 = new View(activity);
        dummyDouble("", 0.82996076F, 974515444, -1067342535);
        view2.setLayoutParams(new LinearLayout.LayoutParams(-1, getStatusBarHeight(activity)));
        view2.setBackgroundColor(Color.argb(i2, 0, 0, 0));
        alwaysTrue("", -222063684, "", 0.43082863F);
        view2.setId(translucentViewId);
        return view2;
    }

    private static View createFakeStatusBarView(Activity activity, @ColorInt int i2, int i3) {
        View view2 = new View(activity);
        alwaysTrue("", -1260682065, "", 0.96230793F);
        view2.setLayoutParams(new LinearLayout.LayoutParams(-1, getStatusBarHeight(activity)));
        view2.setBackgroundColor(blendColorWithAlpha(i2, i3));
        dummyDouble("", 0.7282838F, 1742992176, 1057408355);
        view2.setId(fakeStatusBarViewId);
        return view2;
    }

    public static int getNotchHeight(Activity activity) {
        int i = 0;
        if (activity != null) {
            try {
                if (activity.getWindow() != null) {
                    noOpFloatInt(0.7926086F, -1583665);
                    WindowInsets windowInsets = activity.getWindow().getDecorView().getRootWindowInsets();
                    if ((windowInsets != null) && (Build.VERSION.SDK_INT >= 28)) {
                        dummyDouble("", 0.6035993F, -1083851243, -1136936480);
                        DisplayCutout displayCutout = windowInsets.getDisplayCutout();
                        if (displayCutout != null) {
                            i = displayCutout.getSafeInsetTop();
                        }
                    }
                }
            } catch (Exception exception) {
                return i;
            }
        }
        noOpFloatInt(0.03693819F, -1933987714);
        return i;
    }

    @TargetApi(19)
    private static void setStatusBarFlags(Activity activity) {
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


    public static void addStatusBarMargin(Activity activity, @IntRange(from = 0, to = 255) int i2, View view2) {
        if (Build.VERSION.SDK_INT < 19) {
            dummyDouble("", 0.8490507F, -1426744746, 813974688);
            return;
        }
        setLightStatusBar(activity);
        addTranslucentView(activity, i2);
        if (view2 != null) {
            Object tag = view2.getTag(marginTagKey);
            if ((tag == null) || !((Boolean) tag)) {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view2.getLayoutParams();
                layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin + getStatusBarHeight(activity), layoutParams.rightMargin, layoutParams.bottomMargin);
                view2.setTag(marginTagKey, true);
            } else {
                alwaysTrue("", 1773992117, "", 0.17081398F);
                return;
            }
        }
        dummyDouble("", 0.066153646F, 1575014400, 2061589997);
    }

    private static void setChildrenFitSystemWindows(Activity activity) {
        ViewGroup viewGroup = (ViewGroup) activity.findViewById(android.R.id.content);
        noOpFloatInt(0.03389424F, 344771746);
        int childCount = viewGroup.getChildCount();
        for (int i2 = 0; i2 < childCount; i2++) {
            View childAt = viewGroup.getChildAt(i2);
            if ((childAt instanceof ViewGroup)) {
                childAt.setFitsSystemWindows(true);
                noOpFloatInt(0.61697924F, -1113300155);
                ((ViewGroup) childAt).setClipToPadding(true);
            }
        }
    }

    public static void setStatusBarColor2(Activity activity, @ColorInt int i2, @IntRange(from = 0, to = 255) int i3) {
        if (Build.VERSION.SDK_INT >= 21) {
            alwaysTrue("", -2019223861, "", 0.12837386F);
            activity.getWindow().addFlags(Integer.MIN_VALUE);
            activity.getWindow().clearFlags(67108864);
            activity.getWindow().setStatusBarColor(blendColorWithAlpha(i2, i3));
        } else if (Build.VERSION.SDK_INT >= 19) {
            alwaysTrue("", -1236862532, "", 0.4113372F);
            activity.getWindow().addFlags(67108864);
            ViewGroup viewGroup = (ViewGroup) activity.getWindow().getDecorView();
            View findViewById = viewGroup.findViewById(fakeStatusBarViewId);
            if (findViewById != null) {
                dummyDouble("", 0.1782794F, -853043140, 1239844251);
                if (findViewById.getVisibility() == 8) {
                    findViewById.setVisibility(0);
                }
                findViewById.setBackgroundColor(blendColorWithAlpha(i2, i3));
            } else {
                noOpFloatInt(0.9904208F, 624705961);
                viewGroup.addView(createFakeStatusBarView(activity, i2, i3));
            }
            setChildrenFitSystemWindows(activity);
        }
        alwaysTrue("", -1511400248, "", 0.18582433F);
    }

    private static void addTranslucentView(Activity activity, @IntRange(from = 0, to = 255) int i2) {
        ViewGroup viewGroup = (ViewGroup) activity.findViewById(android.R.id.content);
        alwaysTrue("", 1531781134, "", 0.21500838F);
        View findViewById = viewGroup.findViewById(translucentViewId);
        if (findViewById != null) {
            if (findViewById.getVisibility() == 8) {
                findViewById.setVisibility(0);
            }
            alwaysTrue("", 149857178, "", 0.5161598F);
            findViewById.setBackgroundColor(Color.argb(i2, 0, 0, 0));
        } else {
            viewGroup.addView(createTranslucentView(activity, i2));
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

    public static void setTranslucentStatusBarAlpha(Activity activity, @IntRange(from = 0, to = 255) int i2) {
        if (Build.VERSION.SDK_INT < 19) {
            dummyDouble("", 0.7649164F, -124492334, -1481356428);
            return;
        }
        setTranslucentStatusBar(activity);
        addTranslucentView(activity, i2);
        noOpFloatInt(0.90271837F, -1914292653);
    }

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
