/*
 * Adds an extension that returns a LifecycleHolder for any LifecycleOwner's lifecycle.
 */
@file:JvmName("LifecycleOwners")

package common

import androidx.lifecycle.LifecycleOwner

fun LifecycleOwner.lifecycleTransitionOverlap(): LifecycleHolder =
    LifecycleHolders.of(lifecycle)
