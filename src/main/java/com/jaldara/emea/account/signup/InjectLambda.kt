/*
 * Supplies a SignUpFragmentModelBuilder on demand by resolving it from the scope tied to the
 * owner, with the stored qualifier and parameters. Resolution happens inside invoke, so each call
 * asks the scope again.
 */
package com.jaldara.emea.account.signup

import android.content.ComponentCallbacks
import shared.DependencyQualifier
import shared.ScopeProvider
import shared.SignUpFragmentModelBuilder

class InjectLambda(
    private val owner: ComponentCallbacks,
    private val qualifier: DependencyQualifier,
    private val parameters: Function0<@JvmSuppressWildcards Any?>
) : Function0<SignUpFragmentModelBuilder> {
    override fun invoke(): SignUpFragmentModelBuilder =
        ScopeProvider.scopeOf(owner).resolve(
            SignUpFragmentModelBuilder::class,
            qualifier,
            parameters
        )
}
