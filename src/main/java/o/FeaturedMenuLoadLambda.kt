/*
 * Returns the store's featured menu via its menu id, or null when the store has no id.
 */
package o

internal suspend fun OrderRepositoryImpl.loadFeaturedMenu(storeId: String): MenuWithSizes? =
    StoreMenuResolver.menuIdFor(storeId)?.let { menuId ->
        observeDetails(menuId).menuWithSizes(MenuQuery.FEATURED)
    }
