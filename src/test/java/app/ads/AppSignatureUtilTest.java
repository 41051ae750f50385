package app.ads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start checks its signing certificate against the fingerprint its config expects
 * (RaiseChickenApplication.createConfig); a certificate that is not that one is refused and the
 * app ends its pages.
 */
@RunWith(RobolectricTestRunner.class)
public class AppSignatureUtilTest {

    private static final String EXPECTED = "4E:93:C2:B3:B5:86:2E:88:E0:71:40:FE:DB:0C:A7:5E";

    @Test
    public void anotherCertificateIsRefusedAndThePagesEnd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PackageInfo info = shadowOf(activity.getPackageManager())
                .getInternalMutablePackageInfo(activity.getPackageName());
        info.signatures = new Signature[]{new Signature(new byte[]{0x30, 0x01, 0x02, 0x03})};

        assertFalse(AppSignatureUtil.verifySignature(activity, EXPECTED));
        assertTrue(activity.isFinishing());
    }
}
