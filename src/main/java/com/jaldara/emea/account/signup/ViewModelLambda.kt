/*
 * Builds the sign-up view model on demand by collecting a view model store, creation extras and
 * the fragment's scope, then handing them together with the qualifier and parameters to
 * ViewModelResolver.
 */
package com.jaldara.emea.account.signup

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import shared.BaseViewModel
import shared.DependencyQualifier
import shared.ScopeProvider
import shared.SignUpViewModel
import shared.ViewModelResolver
import shared.ViewModelStoreHolder

class ViewModelLambda(
    private val fragment: Fragment,
    private val qualifier: DependencyQualifier,
    private val ownerProducer: Function0<@JvmSuppressWildcards ViewModelStoreHolder>,
    private val extrasProducer: Function0<@JvmSuppressWildcards CreationExtras?>?,
    private val parameters: Function0<@JvmSuppressWildcards Any?>
) : Function0<BaseViewModel> {
    override fun invoke(): BaseViewModel = createViewModel()

    fun createViewModel(): BaseViewModel {
        // ownerProducer is called on each invocation, so the store comes from whichever holder it
        // returns at that moment.
        val viewModelStore = ownerProducer.invoke().viewModelStore
        // Extras fall back to the fragment's defaults both when no extras producer was given and
        // when the producer returns null.
        val extras =
            extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        // The scope always comes from the fragment, even when the store belongs to another owner.
        val scope = ScopeProvider.scopeOf(fragment)
        // the key argument is left at its default
        return ViewModelResolver.resolve(
            SignUpViewModel::class,
            viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = scope,
            parameters = parameters
        )
    }
}
