/*
 * Returns the coroutine scope stored on a ScopedModel under a fixed tag key; when none exists, it
 * creates one with a supervisor job on the immediate Main dispatcher.
 */
@file:JvmName("ModelScopes")

package app

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

fun modelScopeOf(statsContext: ScopedModel): CoroutineScope {
    val scope: CoroutineScope? = statsContext.getTag("androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY")
    if (scope != null) {
        return scope
    }
    return statsContext.setTagIfAbsent(
        "androidx.lifecycle.ViewModelCoroutineScope" + ".JOB_KEY",
        ClosableScope(SupervisorJob() + Dispatchers.Main.immediate)
    )
}
