package com.jaldara.emea.cards.reload.bottomsheets

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import o.`CrashlyticsReport$Session$Event$Application$Execution$Signal`
import o.`CrashlyticsReport$Session$Event$Device$Builder`
import o.ReloadViewModel
import o.getView
import o.parseEventDevice

class ReloadViewModelProvider(
    private val holder: Fragment,
    private val qualifier: parseEventDevice?,
    private val owner: () -> getView,
    private val extras: (() -> CreationExtras?)?,
    private val parameters: Function0<*>?,
) : Function0<ReloadViewModel> {
    override fun invoke(): ReloadViewModel {
        // The owner lambda runs on each invoke, so the store is fetched every time.
        val vs = owner().viewModelStore
        // Falls back to the holder's default extras when no lambda is given or it returns null.
        val extras = extras?.invoke() ?: holder.defaultViewModelCreationExtras
        val scope = `CrashlyticsReport$Session$Event$Application$Execution$Signal`.onGetStatsCompleted(holder)
        return `CrashlyticsReport$Session$Event$Device$Builder`.IPackageStatsObserver(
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
