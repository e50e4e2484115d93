package o;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.LifecycleOwner;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A helper class to enable integration of {@link MenuProvider} instances into the Android
 * framework's {@link Menu} logic.
 */
public class MenuProviderHelper {
    /**
     * Copy-on-write, so a provider may add or remove providers during a callback. The running loop
     * keeps seeing the list as it was when iteration began.
     */
    private final CopyOnWriteArrayList<MenuProvider> providers = new CopyOnWriteArrayList<>();
    private final Runnable invalidateCallback;
    /**
     * Pairs a lifecycle with its observer. The constructor and remove() each make one call on the
     * lifecycle with that observer, and remove() then drops the reference.
     */
    static class LifecycleEntry {
        @NonNull
        final androidx.lifecycle.Lifecycle lifecycle;
        private LifecycleEventCallback
                observer;
        LifecycleEntry(@NonNull androidx.lifecycle.Lifecycle lifecycle,
                @NonNull
                LifecycleEventCallback observer) {
            this.lifecycle = lifecycle;
            this.observer = observer;
            lifecycle.IPackageStatsObserver$Stub(observer);
        }
        void remove() {
            lifecycle.b006300630063c0063c(observer);
            observer = null;
        }
    }
    /**
     * Holds at most one entry per provider; registering the provider again replaces the old entry.
     */
    private final Map<MenuProvider, LifecycleEntry> observers = new HashMap<>();
    /**
     * Constructs a menu host
     * @param invalidateCallback A callback that is invoked whenever a provider is added or
     *                           removed.
     */
    public MenuProviderHelper(@NonNull Runnable invalidateCallback) {
        this.invalidateCallback = invalidateCallback;
    }
    /**
     * Calls {@link MenuProvider#asInterface(Menu)} on all the attached
     * {@link MenuProvider} instances.
     * @param menu the menu being prepared
     */
    public void prepareMenu(@NonNull Menu menu) {
        for (MenuProvider provider : providers) {
            provider.asInterface(menu);
        }
    }
    /**
     * Calls {@link MenuProvider#onCreateMenu(Menu, MenuInflater)} on all the attached
     * {@link MenuProvider} instances.
     * @param menu the menu being created
     * @param menuInflater the MenuInflater to use to inflate the menu.
     */
    public void createMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
        for (MenuProvider provider : providers) {
            provider.onCreateMenu(menu, menuInflater);
        }
    }
    /**
     * Calls {@link MenuProvider#onMenuItemSelected(MenuItem)} on the attached
     * {@link MenuProvider} instances until one of them handles the item.
     * @param menuItem the item being activated
     * @return whether a {@link MenuProvider} handled the selected item
     */
    public boolean selectMenuItem(@NonNull MenuItem menuItem) {
        // Providers are asked in insertion order, and the first to return true wins; later ones
        // are not called.
        for (MenuProvider provider : providers) {
            if (provider.onMenuItemSelected(menuItem)) {
                return true;
            }
        }
        return false;
    }
    /**
     * Calls {@link MenuProvider#onGetStatsCompleted(Menu)} on all the attached
     * {@link MenuProvider} instances.
     * @param menu the menu being closed
     */
    public void closeMenu(@NonNull Menu menu) {
        for (MenuProvider provider : providers) {
            provider.onGetStatsCompleted(menu);
        }
    }
    /**
     * Adds a {@link MenuProvider} to this host and runs the invalidate callback.
     *
     * @param provider menu provider to add
     */
    public void addMenuProvider(@NonNull MenuProvider provider) {
        // Duplicates are not checked, so adding the same provider twice makes it receive every
        // callback twice.
        providers.add(provider);
        invalidateCallback.run();
    }
    /**
     * Add a {@link MenuProvider} to this host and automatically remove it when the lifecycle
     * of the owner is destroyed.
     *
     * @param provider menu provider to add
     * @param owner the lifecycle owner for the this menu provider
     */
    public void addMenuProviderWithOwner(@NonNull final MenuProvider provider,
            @NonNull LifecycleOwner owner) {
        // The provider is attached at once; the observer below only takes it out on ON_DESTROY.
        addMenuProvider(provider);
        final androidx.lifecycle.Lifecycle lifecycle = owner.getLifecycle();
        // Any entry from an earlier call for this provider is dropped first, so only the newest
        // lifecycle can remove it.
        LifecycleEntry entry = observers.remove(provider);
        if (entry != null) {
            entry.remove();
        }
        final LifecycleEventCallback observer = (lifecycleOwner, event) -> {
            if (event == androidx.lifecycle.Lifecycle.Event.ON_DESTROY) {
                removeMenuProvider(provider);
            }
        };
        observers.put(provider, new LifecycleEntry(lifecycle, observer));
    }
    /**
     * Add a {@link MenuProvider} to this host once the lifecycle moves up to the passed in
     * state, take it out again when the lifecycle moves down from that state and remove it
     * for good when the lifecycle is destroyed.
     *
     * @param provider menu provider to add
     * @param owner the lifecycle owner for the this menu provider
     * @param state the state in which this MenuProvider is attached
     */
    public void addMenuProviderWithState(@NonNull final MenuProvider provider,
            @NonNull LifecycleOwner owner, @NonNull final androidx.lifecycle.Lifecycle.State state) {
        final androidx.lifecycle.Lifecycle lifecycle = owner.getLifecycle();
        // Any entry from an earlier call for this provider is dropped first, so only the newest
        // lifecycle drives it.
        LifecycleEntry entry = observers.remove(provider);
        if (entry != null) {
            entry.remove();
        }
        final LifecycleEventCallback observer = (lifecycleOwner, event) -> {
            // upTo(state) is the event that enters the state, for example ON_START for STARTED.
            // downFrom(state) is the event that leaves it, for example ON_STOP.
            if (event == androidx.lifecycle.Lifecycle.Event.upTo(state)) {
                addMenuProvider(provider);
            } else if (event == androidx.lifecycle.Lifecycle.Event.ON_DESTROY) {
                removeMenuProvider(provider);
            } else if (event == androidx.lifecycle.Lifecycle.Event.downFrom(state)) {
                // Leaving the state only detaches the provider. The observer stays registered, so
                // the provider is added back when the state is reached again.
                providers.remove(provider);
                invalidateCallback.run();
            }
        };
        observers.put(provider, new LifecycleEntry(lifecycle, observer));
    }
    /**
     * Removes a {@link MenuProvider} from this host, stops observing its lifecycle and runs
     * the invalidate callback.
     *
     * @param provider menu provider to remove
     */
    public void removeMenuProvider(@NonNull MenuProvider provider) {
        // This also ends lifecycle observation, so a provider removed by hand is not re-added
        // later by its observer.
        providers.remove(provider);
        final LifecycleEntry entry = observers.remove(provider);
        if (entry != null) {
            entry.remove();
        }
        invalidateCallback.run();
    }
}
