/*
 * Bundles a View with a Rect, a corner radius and a flag for whether a background should be added,
 * plus a background color that is set separately.
 */
package cn.evrizo.raise_chicken_lib.bean;

import android.graphics.Rect;
import android.view.View;

import java.io.Serializable;

public class GuideViewBean implements Serializable {
    private View view;
    private int bgColor;
    private boolean needAddBg;//是否需要添加背景
    private int radius;
    private Rect rect;

    /**
     * bgColor is not taken here, so it stays 0 until setBgColor is called; view and rect are
     * stored by reference, not copied, so later changes to the passed Rect show through getRect.
     */
    public GuideViewBean(View view, boolean needAddBg, int radius, Rect rect) {
        this.view = view;
        this.needAddBg = needAddBg;
        this.radius = radius;
        this.rect = rect;
    }

    public int getBgColor() {
        return bgColor;
    }

    public int getRadius() {
        return radius;
    }

    public Rect getRect() {
        return rect;
    }

    public View getView() {
        return view;
    }


    public boolean isNeedAddBg() {
        return needAddBg;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public void setNeedAddBg(boolean needAddBg) {
        this.needAddBg = needAddBg;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setRect(Rect rect) {
        this.rect = rect;
    }

    public void setView(View view) {
        this.view = view;
    }
}
