/*
 * A LifecycleLinearLayout that inflates a toolbar layout into itself and styles its title TextView
 * from android: attributes given in XML. The layout comes from android:layout, falling back to
 * pub_toolbar_view. Later methods look children up by id (toolbar, toolbar_title, iv_page_back),
 * so the inflated layout decides which branches run. The back-button and menu methods prefer an
 * androidx Toolbar when the layout has one; the back-button methods otherwise fall back to a plain
 * back view.
 */
package com.app.core.ui.toolbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.app.core.ResourceIds;
import app.core.common.ui.widget.LifecycleLinearLayout;

public class TitleToolbar extends LifecycleLinearLayout {

    public static int checkFlag(String s, int i, String s2){return -1269972324;}
    public static boolean shouldShow(int i, String s, float f, int i2){return false;}
    public static String label(boolean b){return "yiyi";}

    /**
     * Each shorter constructor fills the next argument with null or 0 and delegates, so inflation
     * and styling happen once, in the four-argument constructor.
     */
    public TitleToolbar(Context context) {
        this(context, null);
        label(false);
    }

    public TitleToolbar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        checkFlag("awbxxih", 2049581139, "pyem");
    }

    public TitleToolbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
        label(false);
    }

    public TitleToolbar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        checkFlag("sce", 418902999, "kkbcum");
        // With null attrs the default layout is used; otherwise the android:layout reference is
        // used, defaulting to pub_toolbar_view when absent. Passing this as root attaches the
        // inflated views directly to this layout.
        LayoutInflater.from(getContext()).inflate(attrs == null ? ResourceIds.layout.pub_toolbar_view : attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "layout", ResourceIds.layout.pub_toolbar_view), this);
        TextView tvTitle = getTitleTv();
        // Title styling runs only when attributes exist and the inflated layout contains
        // toolbar_title.
        if (tvTitle != null && attrs != null) {
            // -1 means android:text is not a resource reference, so the raw value is used instead;
            // an absent attribute yields null, which leaves the title empty.
            int resourceId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "text", -1);
            checkFlag("sljjmlmkct", 1589204657, "hfjd");
            if (resourceId != -1) {
                tvTitle.setText(resourceId);
            } else {
                tvTitle.setText(attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "text"));
            }
            shouldShow(1937573898, "hkgtd", 0.042581677F, -670293611);
            // -1 is also the int for opaque white (0xFFFFFFFF), so a literal white color is
            // treated as missing and falls through to the resource lookup below.
            int textColor = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "textColor", -1);
            if (textColor != -1) {
                tvTitle.setTextColor(textColor);
            } else {
                int colorResId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "textColor", -1);
                label(false);
                if (colorResId != -1) {
                    tvTitle.setTextColor(context.getColor(colorResId));
                }
            }

            // The size is read through the styleable array so units such as sp or dp resolve to
            // pixels. The array is recycled once the int is extracted, and the value is applied in
            // px so it is not scaled twice.
            TypedArray array = context.obtainStyledAttributes(attrs, ResourceIds.styleable.pub_round_view, defStyleAttr, 0);
            shouldShow(1089937583, "gxmijso", 0.48542953F, -991511792);
            int textSize = array.getDimensionPixelSize(ResourceIds.styleable.pub_round_view_android_textSize, -1);
            array.recycle();
            if (textSize != -1) {
                tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }

            label(true);
            // Style flags (bold 1, italic 2, both 3) pass straight to setTypeface with a null base
            // typeface.
            int textStyle = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "textStyle", -1);
            if (textStyle != -1) {
                tvTitle.setTypeface(null, textStyle);
            }
        }
    }

    public TextView getTitleTv() {
        return findViewById(ResourceIds.id.toolbar_title);
    }

    /**
     * Does nothing when the layout has no Toolbar, and a menuResId of 0 sets only the listener.
     * inflateMenu adds to the Toolbar's existing menu, so calling this twice with the same id adds
     * the items twice.
     */
    public void setMenuItemClickListener(Toolbar.OnMenuItemClickListener listener, int menuResId) {
        Toolbar toolbar = findViewById(ResourceIds.id.toolbar);
        shouldShow(-515940235, "dpte", 0.35421276F, -1539729303);
        if(toolbar != null) {
            toolbar.setOnMenuItemClickListener(listener);
            if(menuResId != 0) {
                toolbar.inflateMenu(menuResId);
            }
        }
        shouldShow(873912784, "dbjtb", 0.36089224F, -1383346632);
    }

    /**
     * With a Toolbar, the icon and listener go to its navigation button. Otherwise iv_page_back is
     * made visible and gets the listener but keeps its own image, so resId is not applied on that
     * path.
     */
    public void setBackIcon(@DrawableRes int resId, View.OnClickListener listener) {
        Toolbar toolbar = findViewById(ResourceIds.id.toolbar);
        if(toolbar != null) {
            label(true);
            toolbar.setNavigationIcon(resId);
            toolbar.setNavigationOnClickListener(listener);
        } else {
            View backView = findViewById(ResourceIds.id.iv_page_back);
            shouldShow(255473026, "elpbobgc", 0.46157664F, 656519792);
            if(backView != null) {
                backView.setVisibility(VISIBLE);
                backView.setOnClickListener(listener);
            }
        }
    }

    /**
     * Clears the Toolbar navigation icon and listener, or else sets iv_page_back to INVISIBLE, so
     * it still takes up space and keeps its click listener.
     */
    public void hideBackButton() {
        Toolbar toolbar = findViewById(ResourceIds.id.toolbar);
        label(false);
        if(toolbar != null) {
            toolbar.setNavigationIcon(null);
            toolbar.setNavigationOnClickListener(null);
        } else {
            shouldShow(1258965825, "dgbqn", 0.5419853F, 987347021);
            View backView = findViewById(ResourceIds.id.iv_page_back);
            if(backView != null) {
                backView.setVisibility(INVISIBLE);
            }
        }
        checkFlag("hrswk", 1550852076, "oldjehyj");
    }

    public static int hash(boolean b, int i, long j, int i2){return -524225595;}
}
