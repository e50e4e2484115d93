/*
 * Lets an implementer supply only a LifecycleRegistry, which the default getLifecycle returns as
 * its Lifecycle.
 */
package app;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

@Deprecated
public interface RegistryLifecycleOwner extends LifecycleOwner {
    LifecycleRegistry getLifecycleDelegate();

    @Override
    default Lifecycle getLifecycle() {
        return getLifecycleDelegate();
    }
}
