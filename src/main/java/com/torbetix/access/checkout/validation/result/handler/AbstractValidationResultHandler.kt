/*
 * Base for field handlers whose methods are tagged with lifecycle events. Resume clears a paused
 * flag and makes sure the field's id has an entry in a map shared by every handler. Stop calls
 * bindingDelegate(false) on the state stored there. Subclasses only supply the field state through
 * validationTarget().
 */
package com.torbetix.access.checkout.validation.result.handler

import androidx.lifecycle.Lifecycle
import o.FieldState
import o.getChildFragmentManager
import o.getPopDirection

internal abstract class AbstractValidationResultHandler : getChildFragmentManager {

    private var paused = false

    @getPopDirection(onGetStatsCompleted = Lifecycle.Event.ON_RESUME)
    internal fun onResume() {
        paused = false
        // The entry is inserted only when absent, so a value already stored for this id is not
        // reset to null.
        if(!targets.containsKey(validationTarget().fieldId())) {
            targets[validationTarget().fieldId()] = null
        }
    }

    @getPopDirection(onGetStatsCompleted = Lifecycle.Event.ON_PAUSE)
    internal fun onPause() {
        paused = true
    }

    @getPopDirection(onGetStatsCompleted = Lifecycle.Event.ON_STOP)
    internal fun onStop() {
        val target = currentTarget()
        // Nothing is called when the stored entry is null, which is the case for the placeholder
        // that onResume inserts.
        target?.bindingDelegate(false)
    }

    private fun currentTarget(): FieldState? {
        return targets[validationTarget().fieldId()]
    }

    abstract fun validationTarget(): FieldState

    companion object {
        // Shared by all handlers, keyed by field id.
        private val targets = mutableMapOf<Int, FieldState?>()
    }

}
