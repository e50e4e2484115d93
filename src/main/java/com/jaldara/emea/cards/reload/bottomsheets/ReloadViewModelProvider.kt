/*
 * Resolves a ReloadViewModel through Koin each time it is invoked. It uses the view-model store of
 * the owner returned by the lambda, the fragment's Koin scope, and the optional qualifier and
 * parameters.
 */
package com.jaldara.emea.cards.reload.bottomsheets

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import o.ReloadViewModel
import androidx.lifecycle.ViewModelStoreOwner as getView
import org.koin.core.qualifier.Qualifier as parseEventDevice

class ReloadViewModelProvider(
    private val holder: Fragment,
    private val qualifier: parseEventDevice?,
    private val owner: () -> getView,
    private val extras: (() -> CreationExtras?)?,
    private val parameters: Function0<*>?,
) : Function0<ReloadViewModel> {
    override fun invoke(): ReloadViewModel {
        val vs = owner().viewModelStore
        // Supplied extras win; if the lambda is absent or returns null, the fragment's default
        // creation extras are used.
        val extras = extras?.invoke() ?: holder.defaultViewModelCreationExtras
        val scope = holder.getKoinScope()
        return resolveViewModel(
            ReloadViewModel::class,
            vs,
            null,
            extras,
            qualifier,
            scope,
            parameters
        )
    }
}
