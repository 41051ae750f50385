package span;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

/**
 * Paints the spanned text with a vertical gradient from the start colour at the top of the glyphs
 * to the end colour at their baseline.
 */
public class GradientTextSpan extends CharacterStyle implements UpdateAppearance {
    private final int startColor;
    private final int endColor;

    public GradientTextSpan(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setShader(new LinearGradient(0, paint.ascent(), 0, 0, startColor, endColor, Shader.TileMode.CLAMP));
    }
}
