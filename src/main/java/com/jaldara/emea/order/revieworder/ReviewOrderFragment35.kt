/*
 * Resolves a ReviewOrderSupportDependency on invoke, passing the stored qualifier and parameters
 * to the lookup.
 */
package com.jaldara.emea.order.revieworder

import common.DependencyComponent
import common.Qualifier
import common.ReviewOrderSupportDependency
import common.ScopedDependencyComponent

class ReviewOrderFragment35(
    private val user: DependencyComponent,
    private val qualifier: Qualifier?,
    private val parameters: Function0<*>?
) : Function0<Any?> {
    override fun invoke(): Any? {
        // A ScopedDependencyComponent uses its own scope; otherwise each call builds a new one
        // through operatingSystemBuilder, so results are not cached here.
        val ds = if (user is ScopedDependencyComponent) user.scope() else user.operatingSystemBuilder().buildOs()
            .build()
        return ds.get(ReviewOrderSupportDependency::class, qualifier, parameters)
    }
}
