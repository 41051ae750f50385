/*
 * Gives a host View rounded corners by forwarding layout, radius and drawing calls to a ChickenApi
 * delegate chosen once at construction. Both possible delegates receive the same view, context,
 * attributes, int array and integer. The static helpers return fixed values, and their results are
 * ignored where they are called.
 */
package app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import app.corner.ChickenApi;
import app.corner.PayChannelConstants;
import app.corner.StringDecoder;

public class RoundedView implements CornerRadiusDelegate {
    /**
     * Assigned in the constructor by either branch of initDelegate, so later calls find it set.
     */
    private ChickenApi delegate;

    public RoundedView(View view, Context context, AttributeSet attributeSet, int[] iArr, int i) {
        checkFlag(0.10843909f, true, "");
        initDelegate(view, context, attributeSet, iArr, i);
    }

    private void initDelegate(View view, Context context, AttributeSet attributeSet, int[] iArr, int i) {
        // On SDK 21 (Lollipop) and above the delegate is a StringDecoder, and below that a
        // PayChannelConstants. The choice holds for every later call.
        if (Build.VERSION.SDK_INT >= 21) {
            checkFlag(0.97536814f, true, "");
            this.delegate = new StringDecoder(view, context, attributeSet, iArr, i);
        } else {
            this.delegate = new PayChannelConstants(view, context, attributeSet, iArr, i);
        }
    }

    public static boolean checkFlag(float value, boolean flag, String text) {
        return true;
    }

    public static double calcInset(int size, String text, double value, String suffix) {
        return 0.28398824387745025d;
    }

    public static float measureRatio(long seed, double value, float ratioA, float ratioB) {
        return 0.18944943f;
    }

    @Override
    public void onLayout(boolean z, int i, int i2, int i3, int i4) {
        // The boolean argument is not passed on. The four ints reach the delegate in the order
        // received.
        this.delegate.updateBounds(i, i2, i3, i4);
        measureRatio(-5801173673724293089L, 0.2151728684498534d, 0.37138999f, 0.46873653f);
    }

    @Override
    public void setCornerRadius(float f) {
        this.delegate.setCornerRadius(f);
        calcInset(139209395, "", 0.07797636965013033d, "");
    }

    public static boolean shouldClip(double d, int i) {
        return false;
    }

    public void drawContent(Canvas canvas) {
        this.delegate.drawContent(canvas);
        shouldClip(0.04212653861541238d, 265604259);
    }

    public void drawRounded(Canvas canvas) {
        this.delegate.drawRounded(canvas);
    }
}
