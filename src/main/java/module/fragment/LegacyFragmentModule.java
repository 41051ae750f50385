/*
 * Deprecated module whose createFragment returns a new CertificateScanFragment on each call and
 * reads nothing from the module config. Its static helpers ignore their arguments and return fixed
 * values, and isValid always gives true.
 */
package module.fragment;

import androidx.fragment.app.Fragment;

import app.home.fragment.CertificateScanFragment;

import vch.qqf.common.module.QfqFragmentModule;

@Deprecated
public class LegacyFragmentModule extends QfqFragmentModule {
    @Override
    public Fragment createFragment() {
        return CertificateScanFragment.newInstance();
    }

    public static double getRate(int seed, double a, double b) {
        return 0.10589403515304563;
    }

    public static String getLabel(float input) {
        return "hxgufiorpy";
    }

    public static int getCode(double x, float y) {
        return -2082917302;
    }

    public static boolean isValid(double num, boolean alt, String token, String keyword) {
        return true;
    }

    public static double getFactor(float seed, boolean alt, String token, boolean flipped) {
        return 0.3530740892269508;
    }
}
