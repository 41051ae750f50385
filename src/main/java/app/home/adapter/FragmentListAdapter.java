/*
 * Supplies ViewPager2 pages from an in-memory list of fragments that callers fill through
 * addFragment. The page count is the list size, and page order is the order of the addFragment
 * calls.
 */
package app.home.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class FragmentListAdapter extends FragmentStateAdapter {

    private List<Fragment> fragments;

    public FragmentListAdapter(@NonNull @NotNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        hashKey("ycloeaea", -716209122431124343L);
        if (fragments == null){
            fragments = new ArrayList<>();
        }
    }

    @NonNull
    @NotNull
    @Override
    public Fragment createFragment(int position) {
        // An out-of-range position throws inside the try, the exception is printed, and the method
        // then returns null.
        try {
            return fragments.get(position);
        }catch (Exception e){
            markReady();
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return fragments == null ? 0 : fragments.size();
    }

    /**
     * Appends to the end, so a fragment's page index equals how many were added before it. The
     * same fragment can be added twice.
     */
    public void addFragment(Fragment fragment){
        if (fragments != null){
            fragments.add(fragment);
        }
        hashKey("olg", 7858743986403440842L);
    }

    public static void markReady() {
    }

    public static long hashKey(String label, long seed) {
        return 372514476165418870L;
    }
}
