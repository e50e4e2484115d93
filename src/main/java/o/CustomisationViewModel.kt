package o

import analytics.AnalyticsTracker
import app.BaseViewModel
import app.FeatureRepository
import app.PageSource
import app.ViewState
import app.asState
import androidx.lifecycle.MutableLiveData
import com.jaldara.emea.order_kmm.data.vo.CartItemCommerceDTO
import com.jaldara.emea.order_kmm.data.vo.CartItemDTO
import com.jaldara.emea.order_kmm.data.vo.CartProductId
import com.jaldara.emea.order_kmm.data.vo.CartStatusDTO
import com.jaldara.emea.order_kmm.data.vo.CustomisedProduct
import com.jaldara.emea.order_kmm.data.vo.NutritionalData
import com.jaldara.emea.order_kmm.data.vo.Product
import com.jaldara.emea.order_kmm.data.vo.TranslationDTO
import com.jaldara.emea.order_kmm.data.vo.viewdata.CustomisationViewData
import com.jaldara.emea.order_kmm.data.vo.viewdata.CustomisationViewData.ProductOption
import com.jaldara.emea.order_kmm.data.vo.viewdata.ProductBeanViewData
import com.jaldara.emea.order_kmm.data.vo.viewdata.ProductDetailViewData
import com.jaldara.emea.order_kmm.data.vo.viewdata.toCustomisedProduct
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import productdetails.ItemDetails

/** Which product the screen shows: a menu entry, a product, a sku, a favourite, a basket line or a customised product. */
sealed class ProductDetailSource {
    data class Menu(val menuId: Long) : ProductDetailSource()
    data class ProductNumber(val productId: String) : ProductDetailSource()
    data class Sku(val sku: String) : ProductDetailSource()
    data class Favourite(val favouriteId: String) : ProductDetailSource()
    data class Cart(val cartProductId: Int) : ProductDetailSource()
    data class Customised(val product: CustomisedProduct) : ProductDetailSource()
}

/**
 * The product screen: the product's sizes and beans with their customisations (a size change keeps
 * the modifier and quantity choices, see [ItemDetails.withFlattenedCustomisations]), its nutrition
 * for the current choices, whether it is a favourite, and adding it (or saving it back) to the
 * basket.
 */
class CustomisationViewModel(
    analytics: AnalyticsTracker,
    features: FeatureRepository,
    private val store: FavouritesRepository,
    private val sync: OrderDataRepository,
    private val cart: CartDataSource,
) : BaseViewModel(analytics, features) {

    override val pages: PageSource<ViewState> = combine(inProgress, errors) { loading, error -> ViewState(loading, error) }.asState()

    private var product: Product? = null
    private var detail: ProductDetailViewData? = null
    private var cartProductId: CartProductId? = null

    /** The selected size's bean: its names, options and nutrition. */
    val itemDetails = MutableLiveData<ItemDetails?>()

    /** The calories (and caffeine) of the product as customised, or empty while unknown. */
    val nutrition = MutableLiveData("")

    val isFavourite = MutableLiveData(false)

    /** True once the product is in the basket; the screen then closes. */
    val added = MutableLiveData(false)

    /** True when no product could be found for the arguments. */
    val notFound = MutableLiveData(false)

    fun load(source: ProductDetailSource) {
        launchWithProgress {
            val customised: CustomisedProduct? = when (source) {
                is ProductDetailSource.Customised -> source.product
                is ProductDetailSource.Cart -> cart.getProduct(CartProductId(source.cartProductId)).also { cartProductId = it.id }.toCustomisedProduct()
                is ProductDetailSource.Favourite -> store.observeFavourites().first()
                    .firstOrNull { it.favouriteId.value == source.favouriteId }?.toViewData()?.toCustomisedProduct()
                else -> null
            }
            val found = when (source) {
                is ProductDetailSource.Menu -> store.loadProductByMenuId(source.menuId)
                is ProductDetailSource.ProductNumber -> store.loadProduct(source.productId)
                is ProductDetailSource.Sku -> store.findProductId(source.sku)?.let { store.loadProduct(it) }
                else -> customised?.let { store.loadProduct(it.id.value) }
            }
            if (found == null) {
                notFound.postValue(true)
                return@launchWithProgress
            }
            product = found
            // A product opened afresh (from the menu, a number or a sku) starts as the member's order preferences customise it.
            detail = found.toProductDetailViewData().applyCustomisedProduct(customised ?: found.buildCustomisedProduct(store.loadOnboardingMetadata(), sync.loadPreferences()))
            publish(null)
        }
    }

    /** Another size: the new bean keeps the modifier and quantity choices made so far. */
    fun selectSize(sizeCode: String) {
        val current = detail ?: return
        val previous = itemDetails.value
        detail = current.copy(selectedSize = sizeCode, selectedBean = current.defaultBean)
        publish(previous)
    }

    /** The next option of a dropdown (the size dropdown switches the size). */
    fun selectNextOption(optionId: String) {
        val details = itemDetails.value ?: return
        val dropdown = details.allOptions().filterIsInstance<ProductOption.Dropdown>().firstOrNull { it.id == optionId } ?: return
        val index = dropdown.options.indexOfFirst { it.id == dropdown.selectedOption?.id }
        val next = dropdown.options.getOrNull((index + 1) % dropdown.options.size.coerceAtLeast(1)) ?: return
        if (dropdown.type == ProductOption.Dropdown.DropdownType.SIZE) {
            selectSize(next.id)
            return
        }
        update(details) { option -> if (option.id == optionId && option is ProductOption.Dropdown) option.copy(selectedOption = next) else option }
    }

    /** One more (or, with a negative step, one fewer) of a counted option, within its limits. */
    fun changeQuantity(optionId: String, step: Int) {
        val details = itemDetails.value ?: return
        update(details) { option ->
            if (option.id == optionId && option is ProductOption.QuantityPicker) {
                option.copy(selectedQuantity = (option.selectedQuantity + step).coerceIn(option.minQuantity.coerceAtLeast(0), option.maxQuantity.coerceAtLeast(0)))
            } else option
        }
    }

    /** True when any option differs from its default. */
    fun hasUnsavedChanges(): Boolean = itemDetails.value?.allOptions()?.any { it.isModified } == true

    fun hasOptions(): Boolean = itemDetails.value?.hasEnabledOption() == true

    /** The product as customised, as the basket and favourites take it. */
    fun customisedProduct(): CustomisedProduct? {
        val bean = selectedBean() ?: return null
        return itemDetails.value?.options?.toCustomisedProduct(bean)
    }

    /** Adds the product as customised to the basket (or saves it back over the basket line it came from). */
    fun addToBasket() {
        val customised = customisedProduct() ?: return
        val bean = selectedBean() ?: return
        launchWithProgress {
            val line = customised.toCartProduct(null, bean.allergens.text)
            val from = cartProductId
            if (from != null) cart.replaceProduct(from, line.copy(id = from)) else cart.addProduct(line)
            added.postValue(true)
        }
    }

    /** Makes the product as customised a favourite, or removes the favourite it is. */
    fun toggleFavourite() {
        val customised = customisedProduct() ?: return
        launch {
            val favouriteId = store.findFavouriteId(customised)
            if (favouriteId != null) sync.removeFavourite(favouriteId) else sync.addFavourite(customised)
            isFavourite.postValue(favouriteId == null)
        }
    }

    private fun selectedBean(): ProductBeanViewData? = detail?.findSelectedBean()

    private fun update(details: ItemDetails, change: (ProductOption) -> ProductOption) {
        val options = details.options.map { item ->
            when (item) {
                is ProductOption -> change(item)
                is CustomisationViewData.ProductOptionCategory -> item.copy(subCategories = item.subCategories.map { sub ->
                    sub.copy(options = sub.options.map(change))
                })
                else -> item
            }
        }
        val updated = details.copy(options = options)
        itemDetails.value = updated
        refreshDetails(updated)
    }

    /** Shows the selected bean; with [previous], its modifier and quantity choices carry over. */
    private fun publish(previous: ItemDetails?) {
        val current = detail ?: return
        val size = current.findSelectedSize() ?: return
        val bean = current.findSelectedBean() ?: return
        val sizeOptions = bean.productOptionsViewData.map { option ->
            if (option is ProductOption.Dropdown && option.type == ProductOption.Dropdown.DropdownType.SIZE) {
                option.copy(selectedOption = option.options.firstOrNull { it.id == size.id } ?: option.selectedOption)
            } else option
        }
        val fresh = ItemDetails(
            productId = bean.id,
            size = size.size,
            nameTranslation = bean.name,
            descriptionTranslation = bean.description,
            title = bean.name.text,
            options = sizeOptions,
            nutritionalData = null,
            actionTranslation = TranslationDTO(""),
            subtitleTranslation = size.size.translation ?: TranslationDTO(size.size.sizeCode),
            isAvailable = product?.outOfStock != true,
        )
        val shown = previous?.let { fresh.withFlattenedCustomisations(it.options) } ?: fresh
        itemDetails.postValue(shown)
        refreshDetails(shown)
    }

    private fun refreshDetails(details: ItemDetails) {
        val bean = selectedBean() ?: return
        val customised = details.options.toCustomisedProduct(bean)
        launch(silent = true) {
            isFavourite.postValue(store.findFavouriteId(customised) != null)
            val sku = store.loadProductBean(customised.id.value)?.sku.orEmpty()
            val line = CartItemDTO(
                customised.productOptions.map { it.toCartItem() }.takeIf { it.isNotEmpty() },
                CartItemCommerceDTO(sku, customised.id.value),
                1
            )
            val item = sync.nutrition(customised.id.value, CartStatusDTO(listOf(line))).items.firstOrNull()
            val data: NutritionalData? = item?.resolvedNutritionalData?.toEntity()?.toNutritionalData()
            nutrition.postValue(listOfNotNull(
                data?.energyKcal?.wholeAmount?.let { "$it kcal" },
                data?.caffeine?.wholeAmount?.let { "$it mg caffeine" },
            ).joinToString(" · "))
        }
    }

    private fun ItemDetails.allOptions(): List<ProductOption> = options.flatMap { item ->
        when (item) {
            is ProductOption -> listOf(item)
            is CustomisationViewData.ProductOptionCategory -> item.subCategories.flatMap { it.options }
            else -> emptyList()
        }
    }
}
