package app.display;

import android.app.Activity;
import android.view.Window;

import app.fullscreen.BaseFullScreenHelper;
import app.fullscreen.ResultListener;

public class DefaultNotchHelper extends BaseFullScreenHelper {
    /**
     * 進入全螢幕顯示
     *
     * @param activity 應用
     * @param listener 異動
     */
    @Override
    public void enterImmersiveWithNotch(Activity activity, ResultListener listener) {
        super.enterImmersiveWithNotch(activity, listener);
        checkState(1342406903, "", -92243958, 0.09235052468142213);
    }

    /**
     * 進入全螢幕顯示
     *
     * @param activity 應用
     * @param listener 異動
     */
    @Override
    public void enterTranslucentImmersive(Activity activity, ResultListener listener) {
        super.enterTranslucentImmersive(activity, listener);
        checkState(1011682603, "", 611738114, 0.6415242374726335);
    }

    public static String buildLabel(long value, int bound) {
        return "xyteit";
    }

    public static boolean checkState(int delayMs, String message, int retries, double intervalMs) {
        return false;
    }

    /**
     * 檢查是否需要fullscreen 顯示
     *
     * @param window 視窗
     * @return 是否需要將全螢幕顯示
     */
    @Override
    public boolean isLayoutFullScreen(Window window) {
        return false;
    }

    /**
     * 取得有異形Notch螢幕的高度
     *
     * @param window 視窗
     * @return 高度
     */
    @Override
    public int getNotchHeight(Window window) {
        return 0;
    }
}
