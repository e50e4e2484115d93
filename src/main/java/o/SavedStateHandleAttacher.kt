/*
 * Attaches saved-state handle controllers to a lifecycle and makes sure a recreator runs after the
 * owner is recreated. create builds a handle from any state restored under the key and attaches
 * it, and enableSavedStateHandles attaches a view model's tagged controller once. Both then go
 * through tryToAddRecreator. On recreation, Recreator re-enables every view model in the store and
 * schedules itself again.
 */
package o

import android.os.Bundle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.SavedStateHandleController
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryOwner

object SavedStateHandleAttacher {

    @JvmStatic
    fun enableSavedStateHandles(owner: ViewModel, registry: SavedStateRegistry, lifecycle: Lifecycle) {
        // A view model with no tagged controller, or one already attached, is left untouched, so
        // repeat calls do nothing.
        val controller = owner.getTag("androidx.lifecycle.savedstate.vm.tag") as SavedStateHandleController?
        if (controller == null || controller.isAttached) {
            return
        }
        controller.attachToLifecycle(registry, lifecycle)
        tryToAddRecreator(registry, lifecycle)
    }

    private fun tryToAddRecreator(registry: SavedStateRegistry, lifecycle: Lifecycle) {
        val currentState = lifecycle.currentState
        // Registering is allowed at once before creation or once started; in the CREATED state it
        // waits for ON_START instead.
        if ((currentState == Lifecycle.State.INITIALIZED) || currentState.isAtLeast(Lifecycle.State.STARTED)) {
            registry.runOnNextRecreation(Recreator::class.java)
        }
        else {
            // Defer until the lifecycle has started
            lifecycle.addObserver(object : LifecycleEventObserver {

                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event === Lifecycle.Event.ON_START) {
                        // The observer removes itself before registering, so the deferred
                        // registration happens at most once.
                        lifecycle.removeObserver(this)
                        registry.runOnNextRecreation(Recreator::class.java)
                    }
                }
            })
        }
    }

    class Recreator : SavedStateRegistry.AutoRecreated {
        override fun onRecreated(owner: SavedStateRegistryOwner) {
            // Only owners that also hold a view model store can be walked, so any other owner is
            // rejected.
            if (owner !is ViewModelStoreOwner) {
                throw IllegalStateException("Internal error: OnRecreation should be registered only on components that implement ViewModelStoreOwner")
            }
            else {
                val viewModelStore: ViewModelStore = (owner as ViewModelStoreOwner).viewModelStore
                val savedStateRegistry = owner.savedStateRegistry
                val iterator: Iterator<String> = viewModelStore.keys().iterator()
                while (iterator.hasNext()) {
                    val key = iterator.next()
                    val viewModel = viewModelStore.get(key)
                    // A key that maps to no view model throws here because of the non-null
                    // assertion.
                    enableSavedStateHandles(viewModel!!, savedStateRegistry, owner.lifecycle)
                }
                // Recreator re-registers itself only while the store holds view models, so later
                // recreations repeat this pass.
                if (viewModelStore.keys().isNotEmpty()) {
                    savedStateRegistry.runOnNextRecreation(Recreator::class.java)
                }
            }
        }
    }

    @JvmStatic
    fun create(
        registry: SavedStateRegistry,
        lifecycle: Lifecycle,
        key: String?,
        defaultArgs: Bundle?
    ): SavedStateHandleController {
        // A null key throws here. Restored state is consumed under the key, so a second call with
        // the same key gets no restored bundle.
        val restoredState = registry.consumeRestoredStateForKey(key!!)
        val handle: SavedStateHandle = SavedStateHandle.createHandle(restoredState, defaultArgs)
        val controller = SavedStateHandleController(key, handle)
        controller.attachToLifecycle(registry, lifecycle)
        tryToAddRecreator(registry, lifecycle)
        return controller
    }
}
