/*
 * Wraps each lifecycle that the delegate factory creates in a DelegatingLifecycle bound to the
 * given hook.
 */
package app

public class DelegatingLifecycleFactory(
    private val delegate: Lifecycle.Factory,
    private val view: LifecycleHook,
) : Lifecycle.Factory {
    override fun create(configuration: Lifecycle.Configuration): DelegatingLifecycle =
        DelegatingLifecycle(delegate.create(configuration), view)
}
