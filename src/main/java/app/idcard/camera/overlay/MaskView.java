/*
 * Draws a translucent dark overlay with a clear rounded window that shows the camera preview
 * beneath it, plus an optional locator image and a hint line for ID or bank card capture.
 * onSizeChanged computes the window rectangle from the view size. onDraw rebuilds the rounded path
 * from that rectangle, cuts the window out, strokes its border, and then resolves the hint image
 * and text from the current mask type. setMaskType only stores the type and requests a redraw. The
 * rectangle must have been sized before any drawing, or the window and the hint collapse to zero.
 */
package app.idcard.camera.overlay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;

import app.R;

public class MaskView extends View {
    private static final String TAG = MaskView.class.getSimpleName();

    public static final int MASK_NONE = 0;  // 不显示提示文字和图片
    public static final int MASK_ID_CARD_FRONT = 1;  // 显示身份证识别框UI（正面）
    public static final int MASK_ID_CARD_BACK = 2;  // 显示身份证识别框UI（反面）
    public static final int MASK_BANK_CARD = 11;  // 显示银行卡识别框UI（正面）

    @IntDef(value = {
            MASK_NONE,
            MASK_ID_CARD_FRONT,
            MASK_ID_CARD_BACK,
            MASK_BANK_CARD,
    })
    @interface MaskType {
    }

    /**
     * 遮罩背景色
     */
    private int backgroundColor;
    /**
     * 中间识别框区域坐标
     */
    private Rect frameRect;
    /**
     * 遮罩的形状Path
     */
    private Path maskPath;
    /**
     * clearPaint erases the overlay inside the window and borderPaint strokes a white outline
     * around it.
     */
    private Paint clearPaint, borderPaint;
    private Paint textPaint;
    private Drawable hintDrawable;
    private String hintText;

    private int viewWidth, viewHeight;
    private @MaskType
    int maskType;

    public MaskView(Context context) {
        this(context, null);
    }

    public MaskView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaskView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A parsed ARGB value whose alpha byte 0x64 gives a partly transparent black.
        backgroundColor = Color.parseColor("#64000000");
        maskPath = new Path();
        maskType = MASK_NONE;

        initRect();

    }

    private void initRect() {
        frameRect = new Rect();
        initPaints();
    }

    private void initPaints() {
        // The CLEAR mode below erases pixels of this view's own drawing, so the view renders
        // through a software layer.
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        clearPaint = new Paint();
        clearPaint.setAntiAlias(true);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(SizeUtils.dp2px(2));

        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(SizeUtils.sp2px(14));
    }

    /**
     * 创建有圆角的Path
     *
     * @param rect    区域
     * @param radiusX 水平圆角半径
     * @param radiusY 垂直圆角半径
     */
    private void buildCornerPath(Rect rect, float radiusX, float radiusY) {
        // Radii are clamped to the range from zero to half the matching side, so opposite corners
        // can meet but never overlap.
        if (rect == null) {
            return;
        }
        maskPath.reset();
        if (radiusX < 0) {
            radiusX = 0;
        }
        if (radiusY < 0) {
            radiusY = 0;
        }
        int width = rect.width();
        int height = rect.height();
        if (radiusX > width / 2f) {
            radiusX = width / 2f;
        }
        if (radiusY > height / 2f) {
            radiusY = height / 2f;
        }
        // These are the lengths of the straight edges. For example, with a width of 972 and a
        // radiusX of 45, the top and bottom edges are 882 long.
        float widthMinusCorners = (width - (2 * radiusX));
        float heightMinusCorners = (height - (2 * radiusY));

        // 第1步 起点
        maskPath.moveTo(rect.right, rect.top + radiusY);
        // The path runs counter-clockwise from the right edge just below the top-right corner.
        // Each corner is a relative quadratic curve whose control point lies on the sharp corner.
        maskPath.rQuadTo(0, -radiusY, -radiusX, -radiusY);// 第2步 右上角圆角
        maskPath.rLineTo(-widthMinusCorners, 0);// 第3步
        maskPath.rQuadTo(-radiusX, 0, -radiusX, radiusY);// 第4步
        maskPath.rLineTo(0, heightMinusCorners);// 第5步

        maskPath.rQuadTo(0, radiusY, radiusX, radiusY);// 第6步
        maskPath.rLineTo(widthMinusCorners, 0);// 第7步
        maskPath.rQuadTo(radiusX, 0, radiusX, -radiusY);// 第8步
        maskPath.rLineTo(0, -heightMinusCorners);// 第9步

        maskPath.close();// 第10步
    }

    public Rect getRect() {
        return frameRect;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The mask fills the whole view first, and the window is then erased out of it.
        canvas.drawColor(backgroundColor);

        buildCornerPath(frameRect, SizeUtils.dp2px(15), SizeUtils.dp2px(15));
        // Drawing with the clear paint first and the border second leaves the outline sitting on
        // top of the transparent window.
        canvas.drawPath(maskPath, clearPaint);
        canvas.drawPath(maskPath, borderPaint);

        // draw hint drawable

        getDrawable();
        // getDrawable runs on every draw, so the image and text always follow the current mask
        // type and rectangle.
        if (hintDrawable != null) {
            hintDrawable.draw(canvas);
        }

        // draw text
        if (!StringUtils.isEmpty(hintText)) {
            Rect textRect = measureText(hintText);
            int baselineOffset = textBaselineOffset(textRect);
            // Centred horizontally across the view, not across the frame.
            float textX = viewWidth/2f - textRect.width()/2f;
            // The baseline sits 10dp below the frame plus the offset from textBaselineOffset, so
            // the glyphs hang below that gap.
            canvas.drawText(hintText, textX,  frameRect.bottom + SizeUtils.dp2px(10) + baselineOffset, textPaint);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        // Portrait views use 90% of the width for the frame and landscape views use 72%.
        float ratio = h > w ? 0.9f : 0.72f;
        int rectWidth = (int) ((float) w * ratio);
        // The height keeps a 620:400 aspect ratio. For example, with w=1080 and h=1920, the frame
        // is 972×627 at left 54 and top 646, using integer division.
        int rectHeight = rectWidth * 400 / 620;
        int left = (w - rectWidth) / 2;
        int top = (h - rectHeight) / 2;
        frameRect.left = left;
        frameRect.top = top;
        frameRect.right = left + rectWidth;
        frameRect.bottom = top + rectHeight;
    }

    public void setMaskType(@MaskType int type) {
        maskType = type;
        // postInvalidate can be called from a thread other than the UI thread. The new type takes
        // effect on the next onDraw.
        postInvalidate();
    }

    /**
     * Despite its name, this returns nothing. It sets hintText and hintDrawable as a side effect.
     */
    private void getDrawable() {
        switch (maskType) {
            case MASK_BANK_CARD:
                hintText = getResources().getString(R.string.pub_identify_take_bank_card_front);
                hintDrawable = null;
                break;
            case MASK_ID_CARD_FRONT:
                hintText = getResources().getString(R.string.pub_identify_take_id_card_front);
                hintDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.pub_identify_4_id_card_locator_front, null);
                if (hintDrawable != null) {
                    // The bounds are fixed fractions of the frame's width and height, so the image
                    // scales with the frame.
                    hintDrawable.setBounds(
                            (int) (frameRect.left + frameRect.width() * 0.5974155f),
                            (int) (frameRect.top + frameRect.height() * 0.17405063f),
                            (int) (frameRect.left + frameRect.width() * 0.95725644f),
                            (int) (frameRect.top + frameRect.height() * 0.7531645f));
                }
                break;
            case MASK_ID_CARD_BACK:
                hintText = getResources().getString(R.string.pub_identify_take_id_card_back);
                hintDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.pub_identify_4_id_card_locator_front, null);
                if (hintDrawable != null) {
                    hintDrawable.setBounds(
                            (int) (frameRect.left + frameRect.width() * 0.050695825f),
                            (int) (frameRect.top + frameRect.height() * 0.07594936f),
                            (int) (frameRect.left + frameRect.width() * 0.24850895f),
                            (int) (frameRect.top + frameRect.height() * 0.41455695f));
                }
                break;
            case MASK_NONE:
            default:
                // An empty string makes onDraw skip the text step.
                hintText = "";
                hintDrawable = null;
                break;
        }
    }

    private Rect measureText(String msg) {
        Rect rect = new Rect();
        // For an empty message, the rect stays at 0×0.
        if (!StringUtils.isEmpty(msg)) {
            textPaint.getTextBounds(msg, 0, msg.length(), rect);
        }
        return rect;
    }

    private int textBaselineOffset(Rect rect) {
        int offset = 0;
        if (rect != null) {
            // 水平居左、垂直居中文本baseline的偏移量
            Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
            // This is half the full font height minus its descent, which moves a baseline from a
            // line's vertical centre. For example, top=-40 and bottom=10 gives 25-10=15.
            offset = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
            // Adding half the measured glyph height gives, for a 30px-tall text, an offset of
            // 15+15=30 below the target line.
            offset += rect.height()/2;
        }
        return offset;
    }
}
