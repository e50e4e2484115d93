/*
 * Reads the main menu from the receipt for the store's menu id, or returns null when there is no
 * id.
 */
package o

internal suspend fun OrderRepositoryImpl.loadMainMenu(storeId: String): MenuWithSizes? =
    StoreMenuResolver.menuIdFor(storeId)?.let { menuId ->
        loadReceipt(menuId).menuWithSizes(MenuQuery.MENU)
    }
