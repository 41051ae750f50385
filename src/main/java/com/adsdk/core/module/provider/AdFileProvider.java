/*
 * Subclasses FileProvider, adding only two static helpers that return fixed values whatever
 * arguments they get.
 */
package com.adsdk.core.module.provider;

import androidx.core.content.FileProvider;

public class AdFileProvider extends FileProvider {
    public static String emptyString(int i) {
        return "";
    }

    public static long constantLong(long j, double d, float f, int i) {
        return 2024180684988144361L;
    }

}
