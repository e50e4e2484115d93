package com.jaldara.emea.settings.emailPreferences

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import o.`CrashlyticsReport$Session$Event$Application$Execution$Signal`
import o.`CrashlyticsReport$Session$Event$Device$Builder`
import o.MapViewModel
import o.getView
import o.parseEventDevice

/**
 * The owner and extras are produced only when invoke runs, so they are resolved lazily.
 */
class EmailPreferencesViewModelCreator(
    private val fragment: Fragment,
    private val qualifier: parseEventDevice?,
    private val ownerProducer: () -> getView,
    private val extrasProducer: (() -> CreationExtras?)?,
    private val parameters: () -> Any?
) : () -> MapViewModel {
    // Resolves the view model from the owner's store, falling back to the fragment's default extras.
    override fun invoke(): MapViewModel {
        val owner = ownerProducer()
        // Extras from extrasProducer take precedence. defaultViewModelCreationExtras is used when
        // there is no producer or it returns null.
        return `CrashlyticsReport$Session$Event$Device$Builder`.IPackageStatsObserver(
            MapViewModel::class,
            owner.viewModelStore,
            null,
            extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier,
            `CrashlyticsReport$Session$Event$Application$Execution$Signal`.onGetStatsCompleted(fragment),
            parameters
        )
    }
}
