/*
 * Resolves Animations from the receiver's scope for the given owner through ContentView; the casts
 * throw ClassCastException unless receiver is a ScopeProvider and owner an Activity.
 */
package com.jaldara.emea.main

import android.app.Activity
import core.Animations
import core.ContentView
import core.ScopeProvider
import core.ViewModelOwner
import kotlin.jvm.internal.Lambda

public class MainActivity13(
    private val receiver: Any
) : Lambda<Animations>(1), Function1<ViewModelOwner, Animations> {

    override fun invoke(owner: ViewModelOwner): Animations {
        return ContentView.resolve((receiver as ScopeProvider).getScope(owner as Activity)) as Animations
    }
}
