package com.jaldara.emea.order

import android.content.ComponentCallbacks
import o.InjectedDependency
import org.koin.core.qualifier.Qualifier
import o.ScopeLocator

// Resolves the injected dependency from the scope of the given component.
class ScopeGetter(
    private val view: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> Any?)?
) : () -> Any? {

    override fun invoke(): Any? {
        // The scope is looked up on every call rather than cached at construction.
        return ScopeLocator.scopeOf(view).get(InjectedDependency::class, qualifier, parameters)
    }

}
