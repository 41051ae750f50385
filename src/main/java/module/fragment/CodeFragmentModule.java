/*
 * Module that supplies a new CreateQrCodeFragment, always built with true, on each call. Its
 * static helper returns a fixed integer whatever its arguments.
 */
package module.fragment;

import androidx.fragment.app.Fragment;

import app.home.fragment.CreateQrCodeFragment;

import vch.qqf.common.module.QfqFragmentModule;

public class CodeFragmentModule extends QfqFragmentModule {
    @Override
    public Fragment createFragment() {
        return CreateQrCodeFragment.newInstance(true);
    }

    public static int pickCode(int offset, double factor, int rounds, String seed) {
        return -1313071054;
    }
}
