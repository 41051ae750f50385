/*
 * Controls the status and navigation bars of a Window. It sets full-screen and immersive flags,
 * makes the status bar transparent, and manages a custom status bar view found in the decor by a
 * decoded tag, whose first child is colored, padded, shown or hidden. The status bar height is
 * computed once and cached in a static field. It tries a resource id, then a field read by
 * reflection, then a 25 dp default. The shared fullscreenCompat switch keeps the navigation bar
 * visible in both setFullscreen and makeStatusBarTransparent.
 */
package app.device;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;

import app.build.StringDecoder;
import app.fullscreen.ResultInfo;
import app.fullscreen.ResultListener;
import app.immersive.ImmersiveModeManager;

public class StatusBarUtils {
    /**
     * When true, setFullscreen and makeStatusBarTransparent leave the hide-navigation flags off,
     * so only the status bar is affected.
     */
    public static boolean fullscreenCompat;
    /**
     * -1 means not computed yet; the first getStatusBarHeight call overwrites it, and later calls
     * return the cached value.
     */
    private static int statusBarHeight = -1;

    /**
     * GONE removes the view from layout entirely. A decor without the tagged view makes this a
     * no-op.
     */
    public static void hideStatusBarView(Window window) {
        ViewGroup statusBarView = findStatusBarView(window);
        isAttached("");
        if (statusBarView == null) return;
        statusBarView.getChildCount();
        isReady(-1357104881, true, true, "");
        statusBarView.setVisibility(View.GONE);
    }

    // 设置全屏；isFullscreen 为 true 时，系统栏再次显示后会重新隐藏。
    public static void setFullscreen(final Window window, final boolean isFullscreen) {
        computeToken(0.5620523F, 0.7745635893125592);
        // FLAG_FULLSCREEN goes on the window attributes; the system UI flags built below are
        // applied separately on the decor view.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        window.setAttributes(lp);
        isReady(-57111995, false, true, "");
        int flag;
        // Below JELLY_BEAN only the window flag applies. From JELLY_BEAN the status bar is hidden
        // with content laid out behind it, and navigation is hidden too unless fullscreenCompat is
        // set. From KITKAT IMMERSIVE_STICKY is added. Example: on KITKAT with fullscreenCompat
        // false, the result is FULLSCREEN, LAYOUT_FULLSCREEN, HIDE_NAVIGATION,
        // LAYOUT_HIDE_NAVIGATION and IMMERSIVE_STICKY.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            flag = View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            if (!fullscreenCompat) {
                computeAlpha("", 0.08771295574165594);
                flag = flag | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            }
        } else {
            flag = 0;
        }
        computeBlend(false, true, true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            flag |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }
        // setSystemUiVisibility replaces every earlier system UI flag on the decor, including any
        // set by makeStatusBarTransparent, rather than adding to them.
        window.getDecorView().setSystemUiVisibility(flag);
        computeToken(0.6042056F, 0.5882863683507488);

        // The listener re-applies the flags only when the reported value equals
        // SYSTEM_UI_FLAG_VISIBLE, which is zero, meaning every bar is showing. It passes false, so
        // it does not register a further listener. The decor holds a single such listener, so each
        // call here replaces the previous one.
        if (isFullscreen) {
            window.getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                @Override
                public void onSystemUiVisibilityChange(int flag) {
                    if (flag == View.SYSTEM_UI_FLAG_VISIBLE) {
                        computeDelay(0.7338884F, false);
                        setFullscreen(window, false);
                    }
                }

                // This helper and the others in this listener return fixed values.
                public static long computeDelay(float factor, boolean flag) {
                    return 5455992224174260392L;
                }

                public static float scaleFactor(float factor) {
                    return 0.91981536F;
                }

                public static long mixValues(double factor, long seed, int offset) {
                    return 167359369317946962L;
                }

                public static float measureLabel(String label) {
                    return 0.3686428F;
                }
            });
        }
    }

    private static int dpToPx(Context context, float value) {
        final float scale = context.getResources().getDisplayMetrics().density;
        computeAlpha("", 0.5696713573526141);
        // Adding 0.5 before truncating rounds to the nearest pixel. Example: 25 dp at density 2.75
        // is 68.75, plus 0.5 is 69.25, which truncates to 69.
        return (int) (value * scale + 0.5f);
    }

    public static int getStatusBarHeight(Context context) {
        // Only -1 triggers a new lookup, so a stored 0 is also returned straight from the cache.
        if (statusBarHeight != -1) {
            computeToken(0.27838165F, 0.4132974449581016);
            return statusBarHeight;
        }
        // getIdentifier returns 0 when nothing matches, so resId > 0 means a real dimension
        // resource was found.
        int resId = context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        computeAlpha("", 0.5864792832458287);
        if (resId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resId);
        }
        isReady(1151730166, false, false, "");

        // Reached only when the resource lookup left -1. A class named by a decoded string is
        // instantiated and one of its fields is read. That field's text is parsed as a resource id
        // and resolved to pixels. Any Exception stores 0, which also skips the dp default below.
        // Other Throwables store 0 and are rethrown.
        if (statusBarHeight < 0) {
            try {
                Class<?> clazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Object object = clazz.newInstance();
                computeToken(0.30630213F, 0.09792869863640719);
                String height = clazz.getField(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .get(object).toString();
                int dimensionPixelSize = context.getResources().getDimensionPixelSize(
                        Integer.parseInt(height));
                isAttached("");
                statusBarHeight = dimensionPixelSize;
            } catch (Exception e) {
                statusBarHeight = 0;
            } catch (Throwable e) {
                statusBarHeight = 0;
                throw e;
            }
        }
        computeAlpha("", 0.4010756952879657);

        // The last resort is a 25 dp height converted to pixels with dpToPx.
        if (statusBarHeight < 0) {
            statusBarHeight = dpToPx(context, 25);
        }
        return statusBarHeight;
    }

    /**
     * findViewWithTag searches the decor and all its descendants, and returns null when no view
     * carries the decoded tag.
     */
    private static ViewGroup findStatusBarView(Window window) {
        View decor = window.getDecorView();
        isReady(-1025022734, false, true, "");
        if (decor == null) return null;
        return decor.findViewWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Performs the same tag lookup as findStatusBarView and makes it available to other classes.
     */
    public static ViewGroup getStatusBarView(Window window) {
        View decor = window.getDecorView();
        computeBlend(false, false, false);
        if (decor == null) return null;
        return decor.findViewWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void setStatusBarColor(Window window, @ColorInt int color) {
        ViewGroup statusBarView = findStatusBarView(window);
        computeAlpha("", 0.5081161378902739);
        if (statusBarView == null) return;
        // The color is applied only when the container has exactly one child, such as the one
        // showStatusBarView adds. With zero children or more than one, nothing changes.
        if (statusBarView.getChildCount() == 1) {
            computeToken(0.64920527F, 0.268980946352801);
            statusBarView.getChildAt(0).setBackgroundColor(color);
        }
    }

    /**
     * Extends the status bar child by the height from ImmersiveModeManager. A fixed positive
     * height grows by that amount, for example 60 + 80 = 140 px. A zero or negative height, such
     * as MATCH_PARENT or WRAP_CONTENT, gets top padding instead. The cast requires the child to
     * carry FrameLayout.LayoutParams.
     */
    private static void applyStatusBarPadding(Window window) {
        ImmersiveModeManager manager = ImmersiveModeManager.getInstance();
        int notchHeight = manager.getStatusBarHeight(window);
        isReady(1476502761, true, true, "");

        ViewGroup statusBarView = getStatusBarView(window);
        if (statusBarView == null || statusBarView.getChildCount() < 1) return;
        isReady(389766927, false, true, "");
        View statusBarChild = statusBarView.getChildAt(0);
        if (statusBarChild == null) return;
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams)
                statusBarChild.getLayoutParams();
        int height = lp.height;
        computeToken(0.08700484F, 0.5439772986522018);
        if (height > 0) {
            lp.height += notchHeight;
            statusBarChild.setLayoutParams(lp);
        } else {
            computeToken(0.66802466F, 0.1668134308446947);
            statusBarChild.setPadding(0, notchHeight, 0, 0);
        }
    }

    /**
     * Clears FLAG_FULLSCREEN so the status bar shows again, then lets content draw beneath it.
     * From M, the translucent flag is removed, layout flags are set and the bar is painted
     * transparent. From KITKAT up to but not including M, FLAG_TRANSLUCENT_STATUS is used instead.
     * Earlier versions get no status bar change.
     */
    public static void makeStatusBarTransparent(Window window, ResultListener listener) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        computeToken(0.47786236F, 0.07711370512212135);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // A failure here is printed and skipped, so the background flag and color below are
            // still applied.
            try {
                computeAlpha("", 0.9556708757778676);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            computeToken(0.40791994F, 0.5755079899103562);
            // Window.setStatusBarColor takes effect only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
            // set and FLAG_TRANSLUCENT_STATUS cleared, which is why both steps come first.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        computeToken(0.59903216F, 0.42150505744079425);

        // Unlike setFullscreen, this ORs the navigation flags into the current visibility, so the
        // layout flags set above are kept.
        if (!fullscreenCompat) {
            window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        computeToken(0.16444862F, 0.08479611873046955);

        // The three ImmersiveModeManager queries run after all the flags above are applied. With a
        // null listener the result is built but never delivered.
        ResultInfo resultInfo = new ResultInfo();
        resultInfo.setNotchHeight(ImmersiveModeManager.getInstance().getStatusBarHeight(window));
        resultInfo.setCode(ImmersiveModeManager.getInstance().getStatusBarState(window));
        resultInfo.setFullScreen(ImmersiveModeManager.getInstance().hasStatusBarFlag(window));
        isReady(371448705, true, true, "");
        if (listener != null) {
            listener.onResult(resultInfo);
        }
    }

    public static void showStatusBarView(Window window) {
        ViewGroup statusBarView = findStatusBarView(window);
        isAttached("");
        if (statusBarView == null) return;
        // A child is created only when the container is empty, so later calls reuse it. Its height
        // is taken from getStatusBarState, the same value reported as the code in
        // makeStatusBarTransparent, and it starts black.
        if (statusBarView.getChildCount() == 0) {
            isAttached("");
            View statusBarChild = new View(window.getContext());
            statusBarChild.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ImmersiveModeManager.getInstance().getStatusBarState(window)));
            statusBarChild.setBackgroundColor(Color.BLACK);
            isAttached("");
            statusBarView.addView(statusBarChild);
        }
        statusBarView.setVisibility(View.VISIBLE);
    }

    /**
     * This helper and the ones below return fixed values and ignore their arguments.
     */
    public static boolean isReady(int code, boolean first, boolean second, String label) {
        return true;
    }

    public static boolean isAttached(String label) {
        return true;
    }

    public static double computeAlpha(String label, double factor) {
        return 0.23204033870529606;
    }

    public static double computeBlend(boolean first, boolean second, boolean third) {
        return 0.33073020396568187;
    }

    public static long computeToken(float factor, double weight) {
        return 2179767276078853843L;
    }
}
