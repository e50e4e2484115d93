/*
 * Returns the promo menu from refreshed data; if either is null, it tracks a promo error and
 * returns null.
 */
package o

internal suspend fun OrderRepositoryImpl.loadPromoMenu(): MenuWithSizes? =
    refreshData()?.menuWithSizes(MenuQuery.PROMO) ?: run {
        remoteSource.trackWithDefault(MenuErrorType.PROMO)
        null
    }
