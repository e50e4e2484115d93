/*
 * Checks order rules on plain objects, with no screens: the cart's cap of fifteen lines and its
 * undo of one removal, how ItemDetails merges a customised option list into its own option tree
 * and resets it, how a receipt's subtotal is derived, and which stores PickStoreViewModel lets the
 * user pick. Each cart test builds its own CartStore and reads the cart by taking the first value
 * of observeCart() inside runBlocking.
 */
package order

import com.jaldara.emea.base_kmm.data.vo.NearbyStore
import com.jaldara.emea.base_kmm.utils.errors.MaxCartLimitReachedException
import com.jaldara.emea.order_kmm.data.vo.BasketDTO
import com.jaldara.emea.order_kmm.data.vo.BasketSummaryDTO
import com.jaldara.emea.order_kmm.data.vo.CartProduct
import com.jaldara.emea.order_kmm.data.vo.ProductId
import com.jaldara.emea.order_kmm.data.vo.ProductSize
import com.jaldara.emea.order_kmm.data.vo.ReceiptDTO
import com.jaldara.emea.order_kmm.data.vo.TranslationDTO
import com.jaldara.emea.order_kmm.data.vo.viewdata.CustomisationViewData.Header
import com.jaldara.emea.order_kmm.data.vo.viewdata.CustomisationViewData.ProductOption.Dropdown
import com.jaldara.emea.order_kmm.data.vo.viewdata.CustomisationViewData.ProductOption.QuantityPicker
import com.jaldara.emea.order_kmm.data.vo.viewdata.CustomisationViewData.ProductOptionCategory
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import o.CartStore
import o.PickStoreViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import productdetails.ItemDetails

/** The order rules: the basket's limit, option flattening in ItemDetails, and which stores can be ordered from. */
class OrderRulesTest {

    /**
     * Builds a one-unit line with no customisations, and only the product id can vary. The count
     * of 15 below shows that adding the same line again still gives a separate entry.
     */
    private fun line(id: String = "11002") =
        CartProduct(productId = ProductId(id), quantity = "1", customisations = emptyList(), nutrition = null, allergens = "")

    @Test
    fun theBasketTakesFifteenItemsAndRefusesTheSixteenthWhileLessAlwaysWorks() = runBlocking {
        val cart = CartStore()
        // Fourteen adds plus the duplicate on the next line make fifteen. duplicateProduct returns
        // the new line's id, which the later steps reuse.
        repeat(14) { cart.addProduct(line()) }
        val fifteenth = cart.duplicateProduct(cart.observeCart().first().first().id)
        assertEquals(15, cart.observeCart().first().size)
        // The sixteenth line is refused even for a different product, so the cap counts lines, not
        // products. runCatching keeps the thrown MaxCartLimitReachedException so its type can be
        // checked.
        assertTrue(runCatching { cart.addProduct(line("14003")) }.exceptionOrNull() is MaxCartLimitReachedException)
        // Duplicating counts against the same cap as adding.
        assertTrue(runCatching { cart.duplicateProduct(fifteenth) }.exceptionOrNull() is MaxCartLimitReachedException)
        // A refused call leaves the cart exactly as it was.
        assertEquals(15, cart.observeCart().first().size)
        cart.removeProduct(fifteenth)
        assertEquals(14, cart.observeCart().first().size)
        // The removal can be undone (the latest one only), back to where it was.
        cart.undoRemove()
        // After the undo the restored line is expected at index 1, next to the line it was copied
        // from, and not appended at the end.
        assertEquals(fifteenth, cart.observeCart().first()[1].id)
    }

    @Test
    fun anUndoAfterTheBasketIsClearedBringsNothingBack() = runBlocking {
        val cart = CartStore()
        // addProduct returns the id of the new line, and removeProduct takes that id, so this
        // leaves one removal that could be undone.
        cart.removeProduct(cart.addProduct(line()))
        cart.clearCart()
        // The clear comes between the removal and the undo, so the assertion shows that clearing
        // drops the pending undo as well as the lines.
        cart.undoRemove()
        assertEquals(0, cart.observeCart().first().size)
    }

    private fun text(value: String) = TranslationDTO(value)

    /**
     * The id doubles as the option's label, so options match by id in the assertions below.
     */
    private fun option(id: String) = Dropdown.Option(id, text(id))

    /**
     * The argument order is id, selected, default, then the choices, and the Dropdown constructor
     * receives the type last.
     */
    private fun dropdown(id: String, type: Dropdown.DropdownType, selected: String, default: String, vararg choices: String) =
        Dropdown(id, text(id), option(selected), option(default), choices.map(::option), type)

    /**
     * Only the selected quantity varies. The other arguments are the same for every picker in
     * these tests.
     */
    private fun shots(quantity: Int) = QuantityPicker("shots", text("Espresso shots"), quantity, 0, 0, 4, 1, null)

    /**
     * Wraps the options in a single subcategory under the fixed id "customise". This gives the
     * nested level that flattening has to reach into.
     */
    private fun category(vararg options: com.jaldara.emea.order_kmm.data.vo.viewdata.CustomisationViewData.ProductOption) =
        ProductOptionCategory("customise", text("Customise"), listOf(ProductOptionCategory.SubCategory("sub", null, options.toList())))

    @Test
    fun flatteningTakesModifiersAndCountsByIdFromAnywhereButNeverSizeOrBean() {
        val details = ItemDetails(
            productId = ProductId("11002"),
            size = ProductSize("medium"),
            nameTranslation = text("Caffe Latte"),
            descriptionTranslation = text(""),
            title = "Caffe Latte",
            options = listOf(
                Header("header", text("Customise"), null, false),
                dropdown("size", Dropdown.DropdownType.SIZE, "medium", "medium", "small", "medium", "large"),
                dropdown("bean", Dropdown.DropdownType.BEAN, "house", "house", "house", "decaf"),
                category(dropdown("milk", Dropdown.DropdownType.MODIFIER, "9110", "9110", "9110", "9120"), shots(0)),
            ),
            nutritionalData = null,
            actionTranslation = text(""),
            subtitleTranslation = text(""),
            isAvailable = true,
        )
        // A customised product: a large decaf with oat milk and two shots, the options not where
        // the item keeps them (milk and shots at the top level, size inside a category).
        val customised = listOf(
            dropdown("milk", Dropdown.DropdownType.MODIFIER, "9120", "9110", "9110", "9120"),
            shots(2),
            dropdown("bean", Dropdown.DropdownType.BEAN, "decaf", "house", "house", "decaf"),
            category(dropdown("size", Dropdown.DropdownType.SIZE, "large", "medium", "small", "medium", "large")),
            dropdown("unknown", Dropdown.DropdownType.MODIFIER, "x", "x", "x"),
        )

        val flattened = details.withFlattenedCustomisations(customised)
        val top = flattened.options
        // Index 1 is the item's size dropdown. It stays medium even though the customised list
        // asks for large from inside a category, so size is never taken over.
        assertEquals("medium", (top[1] as Dropdown).selectedOption?.id)
        // The bean stays house although decaf was passed at the top level.
        assertEquals("house", (top[2] as Dropdown).selectedOption?.id)
        // Index 3 is the item's own category, so the milk and shots are looked up where the item
        // keeps them.
        val inner = (top[3] as ProductOptionCategory).subCategories.single().options
        // The milk came from the top level of the customised list. It still lands inside the
        // item's category because it is matched by its id, "milk".
        assertEquals("9120", (inner[0] as Dropdown).selectedOption?.id)
        // Shots are matched by id in the same way, so the 2 moves from the top level into the
        // category.
        assertEquals(2, (inner[1] as QuantityPicker).selectedQuantity)
        // Structure and order are the item's own; the unknown option is dropped.
        assertEquals(details.options.map { it.id }, top.map { it.id })

        // Resetting puts every option back to its default.
        val reset = flattened.resolveOptions()
        // resolveOptions is called on the flattened copy, and its category keeps the same
        // position, index 3.
        val resetInner = (reset.options[3] as ProductOptionCategory).subCategories.single().options
        // Milk goes back from 9120 to 9110, the default each milk dropdown was built with.
        assertEquals("9110", (resetInner[0] as Dropdown).selectedOption?.id)
        // The picker returns to 0, the quantity the item's own shots(0) had, and does not keep the
        // customised 2.
        assertEquals(0, (resetInner[1] as QuantityPicker).selectedQuantity)
    }

    @Test
    fun aReceiptsSubtotalIsItsTotalBeforeTheDiscount() {
        // Only the discount and the total are set on the summary.
        val receipt = ReceiptDTO(basket = BasketDTO(summary = BasketSummaryDTO(discountAmount = 1.0, totalAmount = 2.35)))
        // The !! asserts that toEntity produces pricing from a summary that has only these two
        // amounts.
        val pricing = receipt.toEntity().pricing!!
        // The subtotal is derived as total plus discount: 2.35 + 1.0 = 3.35. The 0.001 tolerance
        // covers floating-point rounding in that sum.
        assertEquals(3.35, pricing.subTotalAmount, 0.001)
        assertEquals(2.35, pricing.totalAmount, 0.001)
    }

    /**
     * Only mopState varies. The store is OPEN_247, so its opening hours never decide the outcome.
     */
    private fun store(mop: NearbyStore.MopState) = NearbyStore(
        distance = 1f, isFavourite = false, id = 1005, name = "Hayes Drive-thru", storeNumber = "10005", phoneNumber = null,
        address = null, latitude = 51.5, longitude = -0.4, features = emptyList(), hoursNext7Days = null, today = null,
        openState = NearbyStore.OpenState.OPEN_247, mopState = mop,
    )

    @Test
    fun onlyAStoreOpenForMobileOrdersCanBeTheOrdersStore() {
        assertTrue(PickStoreViewModel.isSelectable(store(NearbyStore.MopState.OPEN)))
        // A store that is open for business but closed for mobile orders cannot be picked.
        assertFalse(PickStoreViewModel.isSelectable(store(NearbyStore.MopState.CLOSED)))
        // UNAVAILABLE is refused like CLOSED, so OPEN is the only accepted state of the three.
        assertFalse(PickStoreViewModel.isSelectable(store(NearbyStore.MopState.UNAVAILABLE)))
    }
}
