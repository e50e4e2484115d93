/*
 * Looks up PaymentOptionsDependency in the component scope of the given callbacks each time it is
 * invoked, passing the stored qualifier and parameters.
 */
package com.jaldara.emea.order.revieworder

import android.content.ComponentCallbacks
import kotlin.jvm.internal.Lambda
import common.ComponentScopes
import common.DependencyQualifier
import common.PaymentOptionsDependency

class InjectFunction(callbacks: ComponentCallbacks, qualifier: DependencyQualifier?, parameters: (() -> Any?)?) :
    Lambda<Any?>(0), () -> Any? {
    val callbacks = callbacks

    val qualifier = qualifier

    val parameters = parameters

    override fun invoke(): Any? {
        // The scope is looked up anew on every call.
        var scope = ComponentScopes.scopeOf(callbacks)
        return scope.get(PaymentOptionsDependency::class, qualifier, parameters)
    }

}
