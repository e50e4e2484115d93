/*
 * Hosts one fragment per pager item inside each view holder's FrameLayout, with fragments keyed by
 * item id in a LongKeyedArray. bindFragment uses the fragment's added state and view to choose the
 * remaining step: attach its view, wait for the view to be created, or add the fragment capped at
 * STARTED. The nested enforcer then raises the current page's fragment to RESUMED and caps the
 * others at STARTED. Fragment state changes are skipped while isStateSaved is true.
 */
package o;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

public abstract class FragmentStatePagerAdapterBase extends RecyclerListView.Adapter<FragmentViewHolder>
        implements StatefulAdapter {
    FragmentManager fragmentManager;
    androidx.lifecycle.Lifecycle lifecycle;
    LongKeyedArray<Fragment> fragments;
    private FragmentMaxLifecycleEnforcer enforcer;

    /**
     * Keeps the fragment of the current page RESUMED and caps all other added fragments at STARTED.
     */
    public class FragmentMaxLifecycleEnforcer {
        FragmentStatePagerAdapterBase adapter;
        private long lastItemId;
        private PagerView pagerState;

        /**
         * invalidate forces a pass even when the current item id equals the one handled last time.
         */
        public void updateFragmentMaxLifecycle(boolean invalidate) {
            if (adapter.isStateSaved()) {
                return;
            }

            // only while the pager is idle
            if (pagerState.getState() != 0) {
                return;
            }

            if (adapter.fragments.isEmpty() || adapter.getItemCount() == 0) {
                return;
            }

            int currentItem = pagerState.getNextPosition();
            if (currentItem >= adapter.getItemCount()) {
                return;
            }

            long currentItemId = adapter.getItemId(currentItem);
            // Example: position 3 maps to id 3. If lastItemId is already 3 and invalidate is
            // false, nothing is done.
            if (currentItemId == lastItemId && !invalidate) {
                return;
            }

            Fragment currentFragment = adapter.fragments.get(currentItemId);
            // lastItemId is only updated once the current fragment is added, so a later call
            // retries the same item.
            if (currentFragment == null || !currentFragment.isAdded()) {
                return;
            }

            lastItemId = currentItemId;

            // All max-lifecycle changes go into this one PendingTransaction and are committed
            // together at the end.
            PendingTransaction trans = adapter.fragmentManager.IPackageStatsObserver();
            Fragment toStart = null;
            for (int ix = 0; ix < adapter.fragments.size(); ix++) {
                long itemId = adapter.fragments.keyAt(ix);
                Fragment fragment = adapter.fragments.valueAt(ix);

                if (!fragment.isAdded()) {
                    continue;
                }

                // Every other added fragment is capped at STARTED. The current one is remembered
                // and raised after the loop, so its RESUMED change is queued last.
                if (itemId != lastItemId) {
                    trans.setMaxLifecycle(fragment, androidx.lifecycle.Lifecycle.State.STARTED);
                } else {
                    toStart = fragment;
                }

                // Only the current page's fragment shows its options menu.
                fragment.setMenuVisibility(itemId == lastItemId);
            }

            if (toStart != null) {
                trans.setMaxLifecycle(toStart, androidx.lifecycle.Lifecycle.State.RESUMED);
            }

            if (!trans.isEmpty()) {
                trans.commitNow();
            }
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions. Position 2 keys its fragment as 2 in fragments and is tagged "f2"
        // by bindFragment.
        return position;
    }

    /**
     * Requires a fragment for the holder's item id to be stored already in fragments. An unadded
     * fragment that already has a view is also rejected.
     */
    public void bindFragment(final FragmentViewHolder holder) {
        Fragment fragment = fragments.get(holder.getItemId());

        if (fragment == null) {
            throw new IllegalStateException("Design assumption violated.");
        }

        FrameLayout container = holder.getContainer();
        final View view = fragment.getView();

        if (!fragment.isAdded() && view != null) {
            throw new IllegalStateException("Design assumption violated.");
        }

        if (fragment.isAdded() && view == null) {
            // fragment is added but has no view yet; attach it once the view is created
            registerCallback(fragment, container);
            return;
        }

        // When the view already has a parent, it is moved only if that parent is a different
        // container.
        if (fragment.isAdded() && view.getParent() != null) {
            if (view.getParent() != container) {
                attachView(view, container);
            }
            return;
        }

        // The fragment is added and its view is detached, so the view is attached directly.
        if (fragment.isAdded()) {
            attachView(view, container);
            return;
        }

        // The fragment is not added yet and state is not saved. The view callback is registered
        // before the add so onFragmentViewCreated cannot be missed. The fragment is then added,
        // tagged "f" plus the item id, capped at STARTED and committed synchronously. Afterwards
        // the enforcer picks the fragment to resume.
        if (!isStateSaved()) {
            registerCallback(fragment, container);

            fragmentManager.IPackageStatsObserver().add(fragment, "f" + holder.getItemId()).
                    setMaxLifecycle(fragment, androidx.lifecycle.Lifecycle.State.STARTED).commitNow();

            enforcer.updateFragmentMaxLifecycle(false);
            return;
        }

        if (fragmentManager.write()) {
            return;
        }

        // retry once the lifecycle allows fragment transactions again
        lifecycle.IPackageStatsObserver$Stub(new LifecycleEventListener() {
            @Override
            public void onStateChanged(LifecycleOwner owner, androidx.lifecycle.Lifecycle.Event event) {
                // Events that arrive while state is still saved return before anything else runs.
                if (isStateSaved()) {
                    return;
                }

                owner.getLifecycle().b006300630063c0063c(this);
                // The holder is rebound only if its container is still attached to a window.
                if (ViewSupport.isAttachedToWindow(holder.getContainer())) {
                    bindFragment(holder);
                }
            }
        });
    }

    /**
     * Listens non-recursively (false) and unregisters on the first view creation of the given
     * fragment, so the attach happens at most once per registration.
     */
    private void registerCallback(final Fragment fragment, final FrameLayout container) {
        fragmentManager.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
                if (f == fragment) {
                    fm.unregisterFragmentLifecycleCallbacks(this);
                    attachView(v, container);
                }
            }
        }, false);
    }

    /**
     * Keeps at most one child in the container. More than one child fails, and an already-attached
     * view is left alone. Otherwise the old child is cleared and the view is detached from its
     * previous parent first, since addView rejects a view that still has a parent.
     */
    void attachView(View view, FrameLayout container) {
        if (container.getChildCount() > 1) {
            throw new IllegalStateException("Design assumption violated.");
        }

        if (view.getParent() == container) {
            return;
        }

        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }

        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }

        container.addView(view);
    }

    /**
     * While true, this blocks bindFragment's add transaction and every enforcer pass.
     */
    public boolean isStateSaved() {
        return fragmentManager.MediaBrowserCompat$SearchResultReceiver();
    }
}
