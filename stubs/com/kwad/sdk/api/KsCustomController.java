// Stand-in for the Kuaishou ad SDK (com.kwad.sdk), which is not on Maven Central: not the real SDK. Only the
// members the app calls.
package com.kwad.sdk.api;

import android.location.Location;

import java.util.ArrayList;
import java.util.List;

/** What the Kuaishou SDK may read of the device; the app says no to most of it. */
public abstract class KsCustomController {
    public boolean canReadLocation() {
        return true;
    }

    public Location getLocation() {
        return null;
    }

    public boolean canUsePhoneState() {
        return true;
    }

    public String getImei() {
        return null;
    }

    public String[] getImeis() {
        return null;
    }

    public boolean canUseOaid() {
        return true;
    }

    public String getOaid() {
        return null;
    }

    public boolean canUseMacAddress() {
        return true;
    }

    public String getMacAddress() {
        return null;
    }

    public String getAndroidId() {
        return null;
    }

    public boolean canUseNetworkState() {
        return true;
    }

    public boolean canUseStoragePermission() {
        return true;
    }

    public boolean canReadInstalledPackages() {
        return true;
    }

    public List<String> getInstalledPackages() {
        return new ArrayList<>();
    }
}
