/*
 * Module that returns a new IndexFragment on each createFragment call and ignores the config. Its
 * static getWeight returns one fixed double.
 */
package module.fragment;

import androidx.fragment.app.Fragment;

import app.home.fragment.IndexFragment;

import vch.qqf.common.module.QfqFragmentModule;

public class WeightFragmentModule extends QfqFragmentModule {
    @Override
    public Fragment createFragment() {
        return IndexFragment.newInstance();
    }

    public static double getWeight() {
        return 0.1730137577961891;
    }
}
