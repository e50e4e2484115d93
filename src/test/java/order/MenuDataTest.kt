/*
 * Tests of the menu data after OrderDataRepository.syncMenus() has stored the seeded menu, which
 * each test does first. FavouritesRepository reads it back three ways: categories observed by
 * MenuCategory and mapped to view data, a name search by text, and product lookup through
 * ProductEntityLookup built on the repository's implementation.
 */
package order

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import o.FavouritesRepository
import o.FavouritesRepositoryImpl
import o.OrderDataRepository
import o.ProductEntityLookup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import shared.MenuCategory

/** The seeded menu fetched into the order store, and the menu search on it. */
class MenuDataTest : OrderTestSetup() {
    @Test
    fun menuCategoriesHoldTheirProductsWithSizes() = runBlocking {
        get<OrderDataRepository>(OrderDataRepository::class.java).syncMenus()
        val store = get<FavouritesRepository>(FavouritesRepository::class.java)
        val menu = store.observeMenusByQuery(MenuCategory.MENU).first().map { it.toOrderMenuViewData() }
        // The category order is the stored order: the first entry is "Hot Coffee", whose first
        // product is the latte.
        assertEquals(listOf("Hot Coffee", "Cold Drinks", "Tea", "Food"), menu.map { it.name.text })
        val latte = menu.first().products!!.first()
        assertEquals("Caffe Latte", latte.name.text)
        assertEquals(3, latte.sizes.size)
        // getQuantity on the first category is expected to be 4.
        assertEquals(4, menu.first().getQuantity())
        // The featured menu has one product per category.
        assertTrue(store.observeMenusByQuery(MenuCategory.FEATURED).first().all { it.children.size == 1 })
    }

    @Test
    fun searchMatchesNamesIgnoringCaseAndFindsNothingForUnknownText() = runBlocking {
        get<OrderDataRepository>(OrderDataRepository::class.java).syncMenus()
        val store = get<FavouritesRepository>(FavouritesRepository::class.java)
        // "LATTE" matches names containing "latte" in any case, and results keep the stored order
        // shown.
        assertEquals(listOf("Caffe Latte", "Iced Latte", "Chai Tea Latte"), store.loadFavouriteProducts("LATTE").map { it.name.text })
        assertTrue(store.loadFavouriteProducts("pizza").isEmpty())
    }

    @Test
    fun productLookupGivesTheStoredProductAndNullForAnUnknownId() = runBlocking {
        get<OrderDataRepository>(OrderDataRepository::class.java).syncMenus()
        // The cast needs Koin's FavouritesRepository binding to be FavouritesRepositoryImpl, or it
        // throws ClassCastException.
        val lookup = ProductEntityLookup(get<FavouritesRepository>(FavouritesRepository::class.java) as FavouritesRepositoryImpl)
        assertEquals("11002", lookup("11002")?.productId)
        // An id absent from the synced menu gives null, not an exception.
        assertNull(lookup("99999"))
    }
}
