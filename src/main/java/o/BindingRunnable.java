/*
 * Wraps a LifecycleViewBindingProperty as a Runnable. Each run() passes the stored property to the
 * static LifecycleViewBindingProperty.bindingDelegate, so that call can be handed to anything that
 * accepts a Runnable.
 */
package o;

import com.jaldara.emea.utils.view_binding.LifecycleViewBindingProperty;

public final class BindingRunnable implements Runnable {
    private static int counterA = 0;
    private static int counterB = 1;
    /**
     * Set once in the constructor and passed unchanged on each run.
     */
    public final LifecycleViewBindingProperty binding;

    public BindingRunnable(LifecycleViewBindingProperty lifecycleViewBindingProperty) {
        this.binding = lifecycleViewBindingProperty;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = counterA;
        int i2 = i + 51;
        counterB = i2 % 128;
        int i3 = i2 % 2;
        LifecycleViewBindingProperty.bindingDelegate(this.binding);
        // Counter-driven branch that fails with a NullPointerException on even values
        if (i3 == 0) {
            ((Object) null).hashCode();
        }
    }
}
