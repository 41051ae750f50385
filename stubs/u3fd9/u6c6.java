// Stand-in for the vivo ad SDK (com.vivo.mobilead, whose splash classes are named u1b8a/u3fd9 in its build),
// which is not on Maven Central: not the real SDK. Only the members the app calls; the splash is a plain
// placeholder (standin.ads.PlaceholderAd).
package u3fd9;

import android.view.View;

import androidx.annotation.NonNull;

/** The splash listener: ۆ hands the splash view to lay out, Ṙ reports an error. */
public interface u6c6 {
    void ۆ(@NonNull View view);

    void onAdShow();

    void onAdClick();

    void onAdSkip();

    void onAdTimeOver();

    void Ṙ(@NonNull u1b8a.ue88 error);
}
