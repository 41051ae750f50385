package vch.qqf.common.base;

import androidx.fragment.app.Fragment;

/**
 * Base fragment that tells its subclass when it becomes visible to the user or stops being so
 * (resume/pause, hide/show, the pager's user-visible hint).
 */
public class QfqBaseFragment extends Fragment {

    protected boolean isVisible;

    /**
     * Called on each change of visibility.
     */
    public void onFragmentVisible(boolean visible) {
    }

    private void updateVisible(boolean visible) {
        // Only a real change is forwarded.
        if (isVisible != visible) {
            isVisible = visible;
            onFragmentVisible(visible);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        updateVisible(!isHidden() && getUserVisibleHint());
    }

    @Override
    public void onPause() {
        super.onPause();
        updateVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateVisible(!hidden && isResumed() && getUserVisibleHint());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateVisible(isVisibleToUser && isResumed() && !isHidden());
    }
}
