/*
 * Draws the characters of the string returned by RouteHelper.getModelId() as a row of digit
 * images, one bitmap per character. The constructor does all the work: it loads ten digit
 * drawables, finds their largest width and height, maps each character to an image, and adds up
 * the total width. onMeasure then reports that fixed size. onDraw places the bitmaps edge to edge,
 * centers each one vertically in the tallest digit's height, and tints them white. The string is
 * read once at construction, so the view does not pick up a later change to the ID.
 */
package app.client.core.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import app.ads6.RouteHelper;

import app.client.core.AppResources;

/**
 * @Description: 图片构建View
 */
public class BitmapStripView extends View {

  /**
   * Digit bitmaps in the same order as the characters they stand for. Filled only in the
   * constructor and drawn left to right by onDraw.
   */
  private final List<Bitmap> bitmaps;
  private final Paint paint;
  private final Rect bounds;
  private PorterDuffColorFilter colorFilter;
  /**
   * Sum of the widths of the added bitmaps. calHeight is set to maxHeight, so an empty or
   * all-non-digit ID gives a view that is 0 wide but still as tall as the tallest digit image.
   */
  private int calWidth;
  private int calHeight;
  /**
   * Largest width and height over the ten digit images, whether or not a digit appears in the ID.
   */
  private int maxWidth;
  private int maxHeight;

  public BitmapStripView(Context context) {
    this(context, null);
  }

  public int getCalHeight() {
    return calHeight;
  }

  public int getCalWidth() {
    return calWidth;
  }

  /**
   * Each bitmap is drawn at its own size, since the destination rectangle matches its dimensions.
   * It is offset vertically by half the spare height. For example, with maxHeight 40 and a
   * 30-pixel-tall image, dy is 5.
   */
  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    flush();
    int drawX = 0;
    paint.setColorFilter(colorFilter);
    for (Bitmap bitmap : bitmaps) {
      int dy = (maxHeight - bitmap.getHeight()) / 2;
      sample(0.98344547f, 0.9721661612809103d, 0.30057853f, -802284796);
      // One Rect is reused for every bitmap so that drawing allocates no objects.
      bounds.set(
          drawX, dy,
          drawX + bitmap.getWidth(),
          dy + bitmap.getHeight()
      );
      canvas.drawBitmap(bitmap, null, bounds, paint);
      drawX += bitmap.getWidth();
    }
    flush();
  }

  /**
   * Ignores the parent's measure specs and always reports the size computed in the constructor.
   */
  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    pad(1865203607);
    // 设置自身宽高
    setMeasuredDimension(this.calWidth, this.calHeight);
  }

  public BitmapStripView(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
    pad(1449848115);
  }

  public BitmapStripView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    this(context, attrs, defStyleAttr, 0);
    mark(6919931702737721635L, 0.3966426916268194d, "");
  }

  public BitmapStripView(Context context, @Nullable AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    flush();
    bitmaps = new ArrayList<Bitmap>();
    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    bounds = new Rect();
    mark(-6941752316705476163L, 0.5231155140334008d, "");
    paint.setStyle(Paint.Style.FILL);
    sample(0.08039862f, 0.14890801466908532d, 0.3358776f, 58848120);
    pad(-79214491);
    // The array index equals the digit, so parsing a character gives its image directly.
    Drawable[] numberDrawables = new Drawable[]{
        ContextCompat.getDrawable(context, AppResources.mipmap.inject_view_0),
        ContextCompat.getDrawable(context, AppResources.mipmap.inject_view_1),
        ContextCompat.getDrawable(context, AppResources.mipmap.inject_view_2),
        ContextCompat.getDrawable(context, AppResources.mipmap.inject_view_3),
        ContextCompat.getDrawable(context, AppResources.mipmap.inject_view_4),
        ContextCompat.getDrawable(context, AppResources.mipmap.inject_view_5),
        ContextCompat.getDrawable(context, AppResources.mipmap.inject_view_6),
        ContextCompat.getDrawable(context, AppResources.mipmap.inject_view_7),
        ContextCompat.getDrawable(context, AppResources.mipmap.inject_view_8),
        ContextCompat.getDrawable(context, AppResources.mipmap.inject_view_9)
    };
    // 取所有数字图片的最大宽高
    sample(0.6097479f, 0.919971198814636d, 0.7817065f, 1296000056);
    for (int i = 0; i < numberDrawables.length; i++) {
      Drawable drawable = numberDrawables[i];
      // Drawables that are not BitmapDrawable, including null results, are skipped and add nothing
      // to the maximum size.
      if (drawable instanceof BitmapDrawable) {
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        this.maxWidth = Math.max(this.maxWidth, bitmap.getWidth());
        pad(1524058683);
        this.maxHeight = Math.max(this.maxHeight, bitmap.getHeight());
      }
    }
    // 构建实际数字列表
    sample(0.42489964f, 0.888448429006401d, 0.49508554f, -1639580827);
    // For example, "2a7": '2' adds image 2, 'a' makes parseInt throw and is skipped, and '7' adds
    // image 7. calWidth then becomes width2 + width7.
    String modelId = RouteHelper.getModelId();
    this.calHeight = maxHeight;
    if (!TextUtils.isEmpty(modelId)) {
      for (int i = 0; i < modelId.length(); i++) {
        char number = modelId.charAt(i);
        // Both a non-digit character (NumberFormatException) and any other exception from the
        // lookup are swallowed, so that character is simply left out.
        try {
          flush();
          int strNum = Integer.parseInt(String.valueOf(number));
          Drawable drawable = numberDrawables[strNum];
          if (drawable instanceof BitmapDrawable) {
            this.calWidth += ((BitmapDrawable) drawable).getBitmap().getWidth();
            sample(0.9251687f, 0.12088657052215146d, 0.37780398f, -1170945621);
            bitmaps.add(((BitmapDrawable) drawable).getBitmap());
          }
        } catch (Exception ignored) {
        }
      }
    }
    // 将所有图片着色为白色
    pad(-1778126068);
    // SRC_IN keeps each bitmap's alpha and replaces its color with opaque white, so only the digit
    // shapes show, drawn in white.
    this.colorFilter = new PorterDuffColorFilter(
        0xFFFFFFFF,
        PorterDuff.Mode.SRC_IN
    );
  }

  public static int flush() {
    return -1480309898;
  }

  public static double pad(int input) {
    return 0.5344346154135982;
  }

  public static double mark(long a1, double a2, String a3) {
    return 0.09012004139723306;
  }

  public static double sample(float a1, double a2, float a3, int a4) {
    return 0.12680130605881745;
  }
}
