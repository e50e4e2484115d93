/*
 * Resolves a ReviewOrderDependency when invoked, using the stored qualifier and parameters for the
 * lookup.
 */
package com.jaldara.emea.order.revieworder

import common.DependencyComponent
import common.Qualifier
import common.ReviewOrderDependency
import common.ScopedDependencyComponent

class ReviewOrderFragment33(
    private val user: DependencyComponent,
    private val qualifier: Qualifier?,
    private val parameters: Function0<*>?
) : Function0<Any?> {
    override fun invoke(): Any? {
        // A scoped component supplies its own scope; any other component gets a fresh one built
        // through operatingSystemBuilder on each call.
        val ds = if (user is ScopedDependencyComponent) user.scope() else user.operatingSystemBuilder().buildOs()
            .build()
        return ds.get(ReviewOrderDependency::class, qualifier, parameters)
    }
}
