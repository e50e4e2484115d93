/*
 * Caches one ImageRequestManager per androidx Lifecycle, building missing ones through the
 * supplied factory and dropping them when their lifecycle reports destroy. Each manager gets a
 * FragmentTree over the given FragmentManager, which finds descendants by walking nested fragments
 * and looking up their lifecycles in the same map. The map is a plain HashMap, and every lookup
 * first runs CallGuard.check().
 */
package o;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.bumptech.glide.manager.LifecycleLifecycle;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class LifecycleManagerRegistry {
    final Map<Lifecycle, ImageRequestManager> requestManagers = new HashMap<>();
    private final RequestQueue.Factory factory;

    LifecycleManagerRegistry(RequestQueue.Factory factory) {
        this.factory = factory;
    }

    ImageRequestManager getExisting(Lifecycle lifecycle) {
        CallGuard.check();
        return this.requestManagers.get(lifecycle);
    }

    ImageRequestManager getOrCreateRequestManager(Context context, com.bumptech.glide.Glide glide, Lifecycle lifecycle, FragmentManager fragmentManager, boolean z) {
        CallGuard.check();
        // Returns the cached manager for this lifecycle, so repeated calls for a live lifecycle
        // reuse it.
        ImageRequestManager existing = getExisting(lifecycle);
        if (existing != null) {
            return existing;
        }
        final LifecycleLifecycle lifecycleLifecycle = new LifecycleLifecycle(lifecycle);
        ImageRequestManager created = this.factory.build(glide, lifecycleLifecycle, new FragmentTree(fragmentManager), context);
        // Stored before the listener is registered, so an onDestroy callback finds the entry it
        // removes.
        this.requestManagers.put(lifecycle, created);
        lifecycleLifecycle.addListener(new ManagerLifecycleListener() {
            @Override // app.ManagerLifecycleListener
            public final void onDestroy() {
                // Removing the entry lets a later call for the same lifecycle build a fresh
                // manager instead of returning a destroyed one.
                LifecycleManagerRegistry.this.requestManagers.remove(lifecycle);
            }

            @Override // app.ManagerLifecycleListener
            public final void onStop() {
            }

            @Override // app.ManagerLifecycleListener
            public final void onStart() {
            }
        });
        // When z is false the caller receives the manager unstarted.
        if (z) {
            created.start();
        }
        return created;
    }

    final class FragmentTree implements RequestManagerTree {
        final LifecycleManagerRegistry outer = LifecycleManagerRegistry.this;
        private final FragmentManager fragmentManager;

        FragmentTree(FragmentManager fragmentManager2) {
            this.fragmentManager = fragmentManager2;
        }

        @Override // app.RequestManagerTree
        public final Set<ImageRequestManager> getDescendants() {
            // A new set is built per call, so callers may modify the result.
            Set<ImageRequestManager> hashSet = new HashSet<>();
            collectManagers(this.fragmentManager, hashSet);
            return hashSet;
        }

        // Walks the fragment tree depth-first, gathering each fragment's manager.
        private void collectManagers(FragmentManager fragmentManager2, Set<ImageRequestManager> set) {
            List<Fragment> fragments = fragmentManager2.getFragments();
            int size = fragments.size();
            for (int i = 0; i < size; i++) {
                Fragment fragment = fragments.get(i);
                // Children are visited before the fragment itself, and duplicate managers collapse
                // in the set.
                collectManagers(fragment.getChildFragmentManager(), set);
                // Fragments whose lifecycle has no registered manager contribute nothing.
                ImageRequestManager existing = this.outer.getExisting(fragment.getLifecycle());
                if (existing != null) {
                    set.add(existing);
                }
            }
        }
    }
}
