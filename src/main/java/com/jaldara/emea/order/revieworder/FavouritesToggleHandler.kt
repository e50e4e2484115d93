/*
 * Reacts to a favourites toggle by building a navigation request for the favourites route, titled
 * from string resources, and handing it to the NumberUtils update call.
 */
package com.jaldara.emea.order.revieworder

import kotlin.jvm.functions.Function1
import o.AppResources
import o.NumberUtils

internal class FavouritesToggleHandler(
    private val setLikedStore: NumberUtils,
    private val fragment: PickStoreFragment
) : Function1<Boolean, Unit> {

    override fun invoke(checked: Boolean) {
        applyFlag(checked)
    }

    fun applyFlag(checked: Boolean) {
        // Unchecking does nothing; only a true value triggers the update.
        if (!checked) return
        setLikedStore.update(
            fragment.getNavigator()
                .router
                .newRequest()
                .route("favourites")
                .navigateWithTitle(fragment.getString(AppResources.Strings.favouritesTitle) as CharSequence)
        )
    }
}
