package app.ads6.oaid;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;

/**
 * The device's advertising id (OAID), which the phone maker's identifier service hands out
 * (MSA; on Huawei phones the service behind "com.uodis.opendevice.OPENIDS_SERVICE"). The
 * vendor SDK that talks to those services is not part of this build: a device with such a
 * service is reported as supported, and every request answers with an error.
 */
public class OaidHelper {

    static final String OPENIDS_ACTION = "com.uodis.opendevice.OPENIDS_SERVICE";

    /**
     * Whether the device has an identifier service to ask.
     */
    public static boolean isSupported(Context context) {
        if (context == null) {
            return false;
        }
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(new Intent(OPENIDS_ACTION), 0);
        return services != null && !services.isEmpty();
    }

    public static void requestOaid(Context context, OaidListener listener) {
        if (listener != null) {
            listener.onOAIDGetError(new UnsupportedOperationException("no OAID client in this build"));
        }
    }
}
