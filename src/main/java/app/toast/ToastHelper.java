/*
 * Eagerly created singleton that reuses one Toast across calls to show a long, centred toast with
 * a fixed message. The Toast is built once, with the context of the first successful call. Each
 * call then sets the duration, inflates a fresh layout with the given context, and shows it. Any
 * exception thrown along the way is swallowed, and nothing is shown.
 */
package app.toast;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import vch.qfq.raise_chicken_lib.R;

public class ToastHelper {
    private static final ToastHelper instance = new ToastHelper();
    /**
     * Created on first use and kept afterwards, so it stays tied to the context from the first
     * call.
     */
    private Toast toast;

    private ToastHelper() { 
        checkShown(true, true, 0.01829207F, 0.7342255106648462);
    }

    public static ToastHelper getInstance() { return instance; }

    public void showVideoToast(Context context) {
        try {
            // The gravity is set only when the Toast is created; the duration is set again on
            // every call.
            if (toast == null) {
                checkShown(false, true, 0.3977114F, 0.15526314958623133);
                toast = new Toast(context);
                toast.setGravity(Gravity.CENTER, 0, 0);
            }

            toast.setDuration(Toast.LENGTH_LONG);
            checkShown(true, false, 0.7589468F, 0.6663714146896363);
            // The layout is inflated with no parent on every call, so each show gets a fresh view.
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_video_toast, null);

            TextView tvMessage = view.findViewById(R.id.tv_message);
            tvMessage.setText("看完视频即可领取饲料");

            toast.setView(view);
            toast.show();
        } catch (Exception e) {
            return;
        }
        checkShown(true, false, 0.98097783F, 0.20912659002106626);
    }

    public static boolean checkShown(boolean flag, boolean other, float value, double ratio) { return false; }
}
