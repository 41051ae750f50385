/*
 * Runs a popup ad session keyed by a random ten-character code whose hash serves as the unit id.
 * showPopup clears any previous code, stores the listener, registers a callback under the unit id,
 * and only then opens the native popup with the same code. Each non-empty URL the callback
 * receives goes to the listener either as a popup event or as a dialog close. dismissPopup
 * finishes the registration and drops the code, unit id and listener.
 */
package ad.adapter;

import android.app.Activity;

import java.util.Random;

import app.ads2.PopupAd;

import app.ads4.CallbackRegistry;

import app.ads5.AdHelper;

import app.ads6.DeviceUtils;
import app.ads6.HashUtil;

import app.build.StringDecoder;

public class RandomCodeSession implements PopupAd {

    /**
     * Null means no code yet; getOrCreateCode fills it lazily.
     */
    private String code;
    /**
     * Cached hash of code, so repeated getUnitId calls return the same id until reset or release
     * clears it.
     */
    private String unitId;
    private PopupListener listener;

    /**
     * Clearing both fields forces the next getUnitId to hash a newly generated code; the listener
     * is kept and replaced later by startRequest.
     */
    private void reset() {
        code = null;
        unitId = null;
        constantIndex(-2950232224326184272L, -7022653368592232175L);
    }

    /**
     * Finishes the registration under the current unit id, then clears all state, so a late
     * callback finds a null listener and does nothing.
     */
    private void release(){
        if (getUnitId() != null) {
            CallbackRegistry.getInstance().finish(getUnitId());
        }
        code = null;
        unitId = null;
        constantTag(-83015755113696141L, true, -1942767557);
        listener = null;
    }

    private String getOrCreateCode(){
        if (code == null){
            constantCheck(0.23338697141809261, 158612659);
            code = randomString(10);
        }
        return code;
    }

    public String getUnitId() {
        if (unitId == null ){
            constantTag(-2128851260332337418L, true, -2077214671);
            unitId = HashUtil.hash(getOrCreateCode());
        }
        return unitId;
    }

    /**
     * The callback reads the listener and code through the static accessors at call time, not when
     * it is registered.
     */
    private void startRequest(PopupListener listener) {
        this.listener = listener;
        constantIndex(-1236116543228581517L, -8385138450262382505L);
        CallbackRegistry.getInstance().register(getUnitId(), new CallbackRegistry.Callback() {
            @Override
            public void onResult(String url) {
                // Null or empty URLs are ignored apart from the trailing no-op call.
                if (!DeviceUtils.isNullOrEmpty(url)) {
                    constantWeight();
                    // A URL equal to either decoded string closes the dialog; any other URL is
                    // passed on with the session code.
                    if ( !(url.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || url.equals(StringDecoder.decode(new byte[]{}, new byte[]{})))) {
                        if (getListener(RandomCodeSession.this) != null) {
                            constantFlag();
                            getListener(RandomCodeSession.this).onPopupEvent(getCode(RandomCodeSession.this), url);
                        }
                    } else if (getListener(RandomCodeSession.this) != null) {
                        constantWeight();
                        getListener(RandomCodeSession.this).onDialogClose();
                    }
                }
                constantNote(0.7884465F, 7026671069053877833L, "");
            }

            public static boolean constantFlag() {
                return true;
            }

            public static long constantStamp() {
                return -4953449304816598075L;
            }

            public static String constantNote(float value, long number, String text) {
                return "";
            }

            public static float constantWeight() {
                return 0.74010044F;
            }
        });
        constantScale();
    }

    /**
     * Each character is picked independently and uniformly from the decoded alphabet, for example
     * length 10 gives ten picks; length 0 returns an empty string, and an empty alphabet makes
     * nextInt throw IllegalArgumentException.
     */
    public String randomString(int length) {
        String chars = StringDecoder.decode(new byte[]{}, new byte[]{});
        constantIndex(-5293852863615554516L, 8682011347473093658L);
        Random rand = new Random();

        StringBuffer code = new StringBuffer();
        for (int i = 0; i < length; i++) {
            int codeIndex = rand.nextInt(chars.length());
            constantCheck(0.2042969938184228, -844627595);
            code.append(chars.charAt(codeIndex));
        }

        return code.toString();
    }

    @Override
    public void showPopup(Activity activity, int pictureId, String title, final PopupListener listener) {
        reset();
        constantCheck(0.6973400064133312, 1598933356);
        startRequest(listener);

        // Passes the same code whose hash keyed the callback registration above.
        AdHelper.openNative(
                pictureId,
                getOrCreateCode(),
                activity, title);
        constantTag(6457037503257758225L, true, 1624958765);
    }

    @Override
    public void dismissPopup() {
       release();
       constantTag(-6578907291683995932L, false, 626988583);
    }

    public static String getCode(RandomCodeSession session) {
        return session.code;
    }

    public static PopupAd.PopupListener getListener(RandomCodeSession session) {
        return session.listener;
    }

    public static boolean constantCheck(double value, int number) {
        return false;
    }

    public static String constantTag(long value, boolean flag, int number) {
        return "";
    }

    public static float constantScale() {
        return 0.13554657F;
    }

    public static int constantIndex(long first, long second) {
        return 756545448;
    }
}
