package app;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

@Deprecated
public interface RegistryLifecycleOwner extends LifecycleOwner {
    ManagedLifecycle getLifecycleDelegate();

    /**
     * Implementers supply only the delegate; its object is the Lifecycle returned.
     */
    @Override
    default Lifecycle getLifecycle() {
        return getLifecycleDelegate();
    }
}
