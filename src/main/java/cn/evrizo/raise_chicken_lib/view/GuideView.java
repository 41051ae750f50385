/*
 * Draws a dimmed full-size overlay with see-through holes over a list of views. It also places a
 * finger animation, an icon and a text block around chosen targets, and turns a tap on the
 * highlighted target into that target's click. show stores the container and beans, then posts
 * positionBean on each bean's view. Each run measures that view's rect relative to the container,
 * and the overlay attaches itself once every bean has been counted. dispatchDraw then cuts the
 * holes and moves the child views on each frame, onTouchEvent watches for a press and release
 * inside highlightRect, and dismiss restores backgrounds, notifies the CloseListener and detaches.
 * The setters return this for chaining, and targetView must be set before the posted positionBean
 * calls run.
 */
package cn.evrizo.raise_chicken_lib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.evrizo.raise_chicken_lib.bean.GuideViewBean;

import com.airbnb.lottie.LottieAnimationView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import vch.qfq.raise_chicken_lib.R;

public class GuideView extends FrameLayout {

    /**
     * Returns the same constant for any arguments, and every caller in this class discards the
     * result, so these calls do not affect drawing or touch handling.
     */
    public static float trackCall(int i, boolean z, double d) {
        return 0.21901673f;
    }

    /**
     * 显示位置
     */
    public enum ContentLocation {
        /**
         * Any location other than CENTER or RIGHT, null included, is laid out by the LEFT branch
         * in dispatchDraw.
         */
        LEFT,
        CENTER,
        RIGHT;

        /**
         * Each of these static helpers returns a fixed value whatever its arguments.
         */
        public static int resolveCode(boolean z, String s, double d, boolean z1) {
            return -833051349;
        }

        public static String buildKey(long l, double d) {
            return "pywvki";
        }

        public static long getTimestamp(int i, String s) {
            return 8369372989410681708L;
        }

        public static boolean isEnabled() {
            return true;
        }
    }

    /**
     * 需要突出显示的控件
     */
    private View targetView;
    /**
     * 显示的内容
     */
    private TextView contentText;
    /**
     * 小的图片
     */
    private ImageView iconView;
    /**
     * 拦截所有触摸事件
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true sends every gesture to onTouchEvent instead of the inflated children.
        // Because onTouchEvent also returns true, views under the overlay, holes included, get no
        // touches, and the target is reached only through performClick.
        return true;
    }

    public interface CloseListener {
        void close();
    }

    /**
     * 图标对准的控件
     */
    private View iconTarget;
    /**
     * 承载引导层的父容器
     */
    private ViewGroup hostGroup;
    /**
     * 下一个
     */
    private View nextTarget;
    /**
     * 关闭监听
     */
    private CloseListener closeListener;
    /**
     * Holds the background each bean view had before show recolored it, keyed by view. The value
     * is null when the view had no background, which is why dismiss tests containsKey rather than
     * the value.
     */
    private final Map<View, Drawable> savedBackgrounds = new HashMap<>();


    private static final String unusedKey = "wkwfnophpx0";
    /**
     * Counts positionBean calls that got past the tag check, plus beans that show skips. The overlay is attached when this
     * reaches beans.size().
     */
    private volatile int pendingCount;


    /**
     * Chains through the two-argument constructor to the three-argument one, which creates the
     * paint and inflates the layout.
     */
    public GuideView(@NonNull Context context) {
        this(context, null);
        trackCall(642186438, true, 0.9707916338465089);
    }


    /**
     * Inflates view_guide with this view as root, so the finger animation, the text and the icon
     * become children of the overlay. The constructor runs this before any setter can touch those
     * fields.
     */
    private void initViews(Context context) {
        //加载引导布局
        View view = LayoutInflater.from(context).inflate(R.layout.view_guide, this);
        fingerLottie = view.findViewById(R.id.finger_lottie);
        trackCall(1342339647, true, 0.9287054266163609);
        contentText = view.findViewById(R.id.tv_guide_content);
        iconView = findViewById(R.id.iv_guide_icon);
    }

    /**
     * 需要导航的控件合集
     */
    private List<GuideViewBean> beans;
    /**
     * 手指动画
     */
    private LottieAnimationView fingerLottie;
    /**
     * 图标X偏移
     */
    private int iconOffsetX;
    /**
     * 图标Y偏移
     */
    private int iconOffsetY;
    /**
     * Shares the Rect object owned by the bean whose view is targetView, so refilling that bean's
     * rect also moves the tap area.
     */
    private Rect highlightRect;//突出显示控件的矩形区域
    /**
     * Anti-aliased paint that draws the offscreen layer and, while dispatchDraw gives it a CLEAR
     * transfer mode, erases the holes.
     */
    private final Paint clearPaint;
    private int extraOffset;
    /**
     * 内容的位置ContentLocation
     */
    private ContentLocation contentLocation;
    /**
     * 内容Y偏移
     */
    private int contentOffsetY;
    private int textOffset;
    private int contentOffsetX;
    private View fingerTarget;
    /**
     * 是否在目标控件内
     */
    private boolean touchInside;
    /**
     * 是否展示手指
     */
    private boolean fingerVisible;

    /**
     * 计算每个控件的宽高
     */
    private void positionBean(GuideViewBean bean, ViewGroup group) {
        // The Rect is created once per bean and refilled afterwards. Its coordinates are
        // made relative to the container.
        if (bean.getRect() == null) {
            bean.setRect(new Rect());
        }
        trackCall(1210870319, true, 0.5440312360689898);
        // getGlobalVisibleRect fills in only the visible part of the view in global coordinates,
        // and the offset below makes it container-relative. For example, a view with global top
        // 300 in a container whose window top is 100 ends up with top 200.
        bean.getView().getGlobalVisibleRect(bean.getRect());
        int[] groupLocation = new int[2];
        group.getLocationInWindow(groupLocation);
        bean.getRect().offset(-groupLocation[0], -groupLocation[1]);
        // Only the bean whose view is targetView becomes the tap area. If targetView is set after
        // this runs, highlightRect stays null and taps are only consumed.
        if (bean.getView() == targetView) {
            highlightRect = bean.getRect();
        }
        trackCall(-1670823926, true, 0.45556626679444145);
        // The tag lets the lookup below find this overlay once it is in the container.
        // findViewWithTag matches the group itself and any descendant, so a GuideView carrying
        // this tag anywhere in the container stops both the count and the add.
        setTag("GuideView2");
        if (group.findViewWithTag("GuideView2") instanceof GuideView) {
            trackCall(-647833967, true, 0.5000806558461166);
            return;
        }
        // Each call comes from View.post, so counting happens on the main thread. The add happens
        // when the last bean reports: with three beans of which one is null, show counts 1 and the
        // two posted calls raise the count to 3.
        pendingCount += 1;

        if (pendingCount == beans.size()) {
            trackCall(-337485357, false, 0.8883512226656269);
            group.addView(this);
        }
    }

    /**
     * Draws the dim layer with its holes first, then lets super draw the finger, icon and text on
     * top. Child positions are recomputed on every frame from the beans' rects.
     */
    @Override
    public void dispatchDraw(Canvas canvas) {
        // Until show sets beans, only the children are drawn, with no dim layer.
        if (beans != null) {
            // 画镂空矩形背景
            trackCall(115561015, true, 0.32833192014459034);
            // The offscreen layer makes CLEAR erase only the dim color, not what is already on the
            // canvas beneath. The paint's transfer mode is null here because it is reset at the
            // end of every frame.
            int saveLayer = canvas.saveLayer(0, 0, getWidth(), getHeight(), clearPaint, Canvas.ALL_SAVE_FLAG);
            // Fills the layer with a mostly opaque black that dims everything except the holes cut
            // below.
            canvas.drawColor(Color.parseColor("#CC000000"));

            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            for (GuideViewBean bean : beans) {
                trackCall(-2098060496, true, 0.9161903975553333);
                if (bean != null && bean.getRect() != null) {
                    // A positive radius rounds the hole's corners with that radius on both axes.
                    // Zero or a negative radius draws a plain rectangle.
                    if (bean.getRadius() > 0) {
                        trackCall(-427057412, false, 0.5031136339039622);
                        final RectF rectF = new RectF(bean.getRect());
                        canvas.drawRoundRect(rectF, bean.getRadius(), bean.getRadius(), clearPaint);
                    } else {
                        canvas.drawRect(bean.getRect(), clearPaint);
                    }

                    // The finger is moved only when it is shown and a target is set, and only for
                    // the bean holding that same view instance.
                    if (fingerVisible && fingerTarget != null) {
                        trackCall(-289725706, true, 0.9894301608417221);
                        //手指动画居中放在目标控件上
                        if (bean.getView() != null) {
                            if (bean.getView() == fingerTarget) {
                                int width = fingerLottie.getWidth();
                                int height = fingerLottie.getHeight();
                                trackCall(-1786601564, false, 0.291112039424978);
                                String label = "viewBeanLeft--->" + bean.getRect().left;
                                String label2 = "viewBeanTop--->" + bean.getRect().top;
                                String label3 = "viewBeanRight--->" + bean.getRect().right;
                                String label4 = "viewBeanBottom-->" + bean.getRect().bottom;
                                trackCall(1027114095, false, 0.4601509857584658);
                                // Centers the animation on the target using its current size. A
                                // rect with left 100 and width 200 and an animation 60 wide gives
                                // left 100 + 100 - 30 = 170 and right 230. Top and bottom follow
                                // the same rule vertically.
                                fingerLottie.setLeft(bean.getRect().left + bean.getRect().width() / 2 - width / 2);
                                fingerLottie.setRight(fingerLottie.getLeft() + width);
                                fingerLottie.setTop(bean.getRect().top + bean.getRect().height() / 2 - height / 2);
                                trackCall(250193801, false, 0.7505694764345855);
                                fingerLottie.setBottom(fingerLottie.getTop() + height);
                                String label5 = "finger_lottieLeft--->" + fingerLottie.getLeft();
                                String label6 = "finger_lottieTop--->" + fingerLottie.getTop();
                                trackCall(1047746752, true, 0.797546530474569);
                                String label7 = "finger_lottieRight--->" + fingerLottie.getRight();
                                String label8 = "finger_lottieBottom-->" + fingerLottie.getBottom();
                            }
                        }
                    }

                    trackCall(304552766, true, 0.7145350538771552);
                    if (iconTarget != null && bean.getView() != null) {
                        if (bean.getView() == iconTarget) {
                            int width = iconView.getWidth();
                            int height = iconView.getHeight();
                            // 图标 left，bottom
                            trackCall(1879923786, true, 0.785957196349343);
                            // Centers the icon horizontally over iconTarget the same way as the
                            // finger, then shifts it by iconOffsetX. Its bottom edge sits at the
                            // target's top plus iconOffsetY, so a zero offset rests it directly
                            // above the target.
                            int left = (bean.getRect().left + bean.getRect().width() / 2 - width / 2);
                            iconView.setLeft(left + iconOffsetX);
                            iconView.setRight(iconView.getLeft() + width);
                            trackCall(1981867777, false, 0.31919008749027156);
                            iconView.setBottom(bean.getRect().top + iconOffsetY);
                            iconView.setTop(iconView.getBottom() - height);
                        }
                    }
                    // 内容 top，bottom 下方 top 计算完成后设置
                    trackCall(1673631041, true, 0.3653869667696459);
                    // The text position does not depend on the bean, so each bean with a rect sets
                    // it to the same place: centered, pinned to the right edge, or pinned to the
                    // left edge, each shifted by contentOffsetX. For example, an overlay 1080 wide
                    // and text 400 wide gives a CENTER left of 540 - 200 = 340.
                    int width = contentText.getWidth();
                    int height = contentText.getHeight();
                    int centerX = getWidth() / 2;
                    trackCall(-2067432384, true, 0.4957994926548014);
                    int left = centerX - width / 2;
                    if (contentLocation == ContentLocation.CENTER) {
                        trackCall(-1534288005, true, 0.057239870865397835);
                        contentText.setLeft(left + contentOffsetX);
                        contentText.setRight(contentText.getLeft() + width);
                    } else if (contentLocation == ContentLocation.RIGHT) {
                        contentText.setRight(getWidth() + contentOffsetX);
                        trackCall(-1702537448, false, 0.26441079889400465);
                        contentText.setLeft(contentText.getRight() - width);
                    } else {
                        contentText.setLeft(contentOffsetX);
                        contentText.setRight(contentText.getLeft() + width);
                    }
                    trackCall(-1083863445, false, 0.2511302002810254);
                    // The text's bottom is the icon's top plus contentOffsetY, so the text stacks
                    // above the icon. It reads the icon's top as it stands at this point of the
                    // loop.
                    contentText.setBottom(iconView.getTop() + contentOffsetY);
                    contentText.setTop(contentText.getBottom() - height);
                }
                trackCall(83672139, true, 0.8424806453089574);
            }

            // 重置画笔模式
            clearPaint.setXfermode(null);
            // Composites the dimmed, holed layer onto the canvas before super.dispatchDraw runs,
            // so the children are drawn afterwards on top of it.
            canvas.restoreToCount(saveLayer);
        }
        trackCall(-1599595375, true, 0.8797721586996007);
        super.dispatchDraw(canvas);

    }

    /**
     * A tap counts only when both press and release fall inside highlightRect, edges included.
     * Then targetView is clicked and the overlay dismissed. Every event is consumed, hit or not.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                trackCall(1073192484, false, 0.36425717885522724);
                if (highlightRect != null) {
                    if (event.getX() >= highlightRect.left && event.getX() <= highlightRect.right) {
                        trackCall(1212559587, false, 0.27560553354142403);
                        if (event.getY() >= highlightRect.top && event.getY() <= highlightRect.bottom) {
                            touchInside = true;
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                trackCall(-1161367340, true, 0.8981153899713484);
                if (highlightRect != null && touchInside) {
                    if (event.getX() >= highlightRect.left && event.getX() <= highlightRect.right) {
                        trackCall(-1974775658, false, 0.1258414057872902);
                        if (event.getY() >= highlightRect.top && event.getY() <= highlightRect.bottom) {
                            // 执行 target 的点击事件
                            if (targetView != null) {
                                targetView.performClick();
                            }
                            this.dismiss();
                        }
                    }
                }
                // Cleared on every release, so a later release cannot complete a tap using a press
                // from an earlier gesture.
                touchInside = false;
                break;

        }
        trackCall(1207584597, false, 0.2773664080922077);
        return true;
    }


    public GuideView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Creates clearPaint and the initial flags, then inflates the children, whose fields every
     * setter and dispatchDraw read.
     */
    public GuideView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        trackCall(-1025039557, true, 0.4728034297352002);
        clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackCall(1426030893, false, 0.51015153151019);
        touchInside = false;
        trackCall(-1438508092, true, 0.7868531860171684);
        fingerVisible = false;
        trackCall(-1215930483, false, 0.31805967891623044);
        initViews(context);
    }

    /**
     * The listener is called from dismiss before the overlay is removed from its container.
     */
    public void setCloseGuideListener(CloseListener listener) {
        this.closeListener = listener;
        trackCall(960048168, false, 0.9226065666414116);
    }

    /**
     * Each step is independent. An empty lottieRes or imagesPath keeps the current animation or
     * image folder, a repeat count of -1 loops without end and 0 plays once. Nothing happens if
     * the layout had no animation view.
     */
    public void setLottieRes(String lottieRes, String imagesPath, boolean isAutoPlay, boolean loop) {
        if (fingerLottie != null) {
            if (!TextUtils.isEmpty(lottieRes)) {
                trackCall(-1736814368, false, 0.09070212823515056);
                fingerLottie.setAnimation(lottieRes);
            }
            if (!TextUtils.isEmpty(imagesPath)) {
                fingerLottie.setImageAssetsFolder(imagesPath);
            }
            if (isAutoPlay) {
                trackCall(-633031013, true, 0.17455226372761534);
                fingerLottie.playAnimation();
            }
            if (loop) {
                fingerLottie.setRepeatCount(-1);
            } else {
                trackCall(685813028, true, 0.2615330154275729);
                fingerLottie.setRepeatCount(0);
            }
        }
    }

    public void setLottieViewSize(int w, int h) {
        if (fingerLottie != null) {
            trackCall(2120215690, true, 0.4034399395478301);
            // The cast requires the animation's parent in view_guide to be a RelativeLayout. The
            // params are edited in place, so the new size is used the next time the view is
            // measured.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) fingerLottie.getLayoutParams();
            params.width = w;
            params.height = h;
        }
        trackCall(16459319, false, 0.30515729913415524);
    }

    // 设置需要突出显示的控件
    public GuideView setTargetView(View targetView) {
        // Must be set before the posted positionBean calls run, because only then is highlightRect
        // taken from the matching bean.
        this.targetView = targetView;
        trackCall(-1245351398, true, 0.7702242908441169);
        return this;
    }

    public GuideView setContentOffsetY(int contentOffsetY) {
        this.contentOffsetY = contentOffsetY;
        trackCall(2066323580, true, 0.17826731157106201);
        return this;
    }

    /**
     * 显示
     *
     * @param container 父容器
     * @param dataList  引导页的数据
     */
    public void show(final ViewGroup container, List<GuideViewBean> dataList) {
        // Either null leaves all state untouched. An empty list posts nothing, so the overlay is
        // not attached.
        if (container == null || dataList == null) {
            return;
        }
        trackCall(465121666, false, 0.6278535958064357);
        this.hostGroup = container;
        this.beans = dataList;
        // Reset so that a repeated show counts its beans from zero.
        pendingCount = 0;

        for (final GuideViewBean bean : dataList) {
            trackCall(1764482638, false, 0.1718091354273451);
            if (bean != null && bean.getView() != null) {
                // 添加背景
                if (bean.isNeedAddBg() && bean.getBgColor() != 0) {
                    savedBackgrounds.put(bean.getView(), bean.getView().getBackground());
                    bean.getView().setBackgroundColor(bean.getBgColor());
                }
                // positionBean is posted to the view's queue so it runs after any pending layout,
                // when the view's visible rect reflects its final size. It runs on the main thread
                // after show returns.
                trackCall(725024345, true, 0.8790186625059706);
                // 等控件布局完成后再计算位置
                bean.getView().post(() -> positionBean(bean, container));
            } else {
                // Null beans and beans without a view count toward the total at once, because no
                // posted call exists to count them.
                pendingCount += 1;
            }
            trackCall(1509240387, false, 0.5731870769790641);
        }
    }

    public GuideView setExtraOffset(int extraOffset) {
        this.extraOffset = extraOffset;
        trackCall(1990322139, true, 0.6007856399964026);
        return this;
    }

    public GuideView setIconOffsetY(int iconOffsetY) {
        this.iconOffsetY = iconOffsetY;
        trackCall(-2113289645, false, 0.5803924342738415);
        return this;
    }

    public GuideView setIconOffsetX(int iconOffsetX) {
        this.iconOffsetX = iconOffsetX;
        trackCall(-1175766700, false, 0.41010122852587505);
        return this;
    }

    public GuideView setContent(String content) {
        // Null or empty content keeps the text already shown.
        if (!TextUtils.isEmpty(content)) {
            if (contentText != null) {
                trackCall(2099680234, false, 0.8432420050248596);
                contentText.setText(content);
            }
        }
        return this;
    }

    public void dismiss() {
        // Before show, beans is null, so dismiss only stops the animation, notifies and removes.
        if (beans != null) {
            // Each view gets back the background it had before show.
            for (GuideViewBean bean : beans) {
                if (bean == null || bean.getView() == null) continue;
                // 移除添加的背景
                if (bean.isNeedAddBg() && savedBackgrounds.containsKey(bean.getView())) {
                    trackCall(1085068307, false, 0.4584723383225552);
                    bean.getView().setBackground(savedBackgrounds.remove(bean.getView()));
                }
            }
        }
        // The animation is cancelled only when the finger was shown.
        if (fingerVisible && fingerLottie != null) {
            trackCall(1128646058, true, 0.9367838699904828);
            if (fingerLottie.isAnimating()) {
                fingerLottie.cancelAnimation();
            }
        }
        // The listener runs before the overlay leaves the container.
        if (closeListener != null) {
            trackCall(-958410813, true, 0.060780736443742045);
            closeListener.close();
        }
        if (hostGroup != null) {
            // A failure while removing is printed and not passed on to the caller.
            try {
                trackCall(1056074742, false, 0.25426086014166005);
                hostGroup.removeView(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        trackCall(1110247422, false, 0.5305271197661235);
    }

    /**
     * 调节内容的偏移
     *
     * @param offset 文字偏移
     */
    public GuideView setTextOffset(int offset) {
        this.textOffset = offset;
        trackCall(-1528375617, false, 0.5657557566480295);
        return this;
    }

    /**
     * 内容的位置
     *
     * @param contentLocation ContentLocation
     */
    public GuideView setContentLocation(ContentLocation contentLocation) {
        // A null location is treated as LEFT by dispatchDraw.
        this.contentLocation = contentLocation;
        trackCall(-1178713496, false, 0.8731865492662937);
        return this;
    }

    /**
     * 图标的目标控件
     *
     * @param iconTarget View
     */
    public GuideView setIconTarget(View iconTarget) {
        // Only the bean holding this same view instance moves the icon. Otherwise the icon keeps
        // the place layout gave it.
        this.iconTarget = iconTarget;
        trackCall(-1796950682, false, 0.5792611887846814);
        return this;
    }

    /**
     * 设置下一个要执行view的目标控件
     */
    public GuideView setNextTarget(View nextTarget) {
        this.nextTarget = nextTarget;
        trackCall(128805545, false, 0.871743300374776);
        return this;
    }

    /**
     * 显示手指的目标控件
     */
    public GuideView setFingerTarget(View fingerTarget) {
        // The finger moves only if fingerVisible is also true.
        this.fingerTarget = fingerTarget;
        return this;
    }

    public GuideView setContentOffsetX(int contentOffsetX) {
        this.contentOffsetX = contentOffsetX;
        return this;
    }

    /**
     * 设置是否展示手指
     */
    public GuideView setFingerVisible(boolean fingerVisible) {
        // false hides the animation while keeping its space. true only sets the flag and does not
        // make a hidden animation visible again.
        this.fingerVisible = fingerVisible;
        trackCall(298111003, false, 0.31759886289248085);
        if (!fingerVisible && fingerLottie != null) {
            fingerLottie.setVisibility(INVISIBLE);
        }
        return this;
    }

}
