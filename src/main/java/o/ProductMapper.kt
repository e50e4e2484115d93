/*
 * Converts order-menu, cart, variant and pricing data into display models: sections, groups and
 * their projections. The menu-product mappers all end in toProjection and the variant mappers in
 * toCartProjection, so those two set each item's name, subtitle and badge. Missing text and lists
 * become empty strings and empty lists, while prices and totals pass through unchanged.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.OrderMenuProduct
import com.jaldara.emea.order_kmm.data.vo.OrderMenuViewData
import com.jaldara.emea.order_kmm.data.vo.PricingSummaryDTO
import com.jaldara.emea.order_kmm.data.vo.TranslationDTO

/**
 * Merges every section's products into one section. For example, sections holding 2 and 3 products
 * plus one with null products give 5 items, each tagged with the fixed title.
 */
fun mapFeaturedProducts(
    sections: List<OrderMenuViewData>,
): ProductSection {
    val allProducts = sections.flatMap { it.products.orEmpty() }

    return ProductSection(
        title = "Featured drinks",
        subtitle = "Featured drinks",
        items = allProducts.map { product ->
            product.toProjection(sectionTitle = "Featured drinks")
        },
    )
}

/**
 * A null title text yields an empty title, subtitle and section tag alike.
 */
fun OrderMenuViewData.mapSection(): ProductSection = ProductSection(
    title = title().text().orEmpty(),
    subtitle = title().text().orEmpty(),
    items = products.orEmpty().map { product ->
        product.toProjection(sectionTitle = title().text().orEmpty())
    },
)

fun OrderMenuProduct.mapProduct(sectionTitle: String): ProductSection = ProductSection(
    title = sectionTitle,
    subtitle = sectionTitle,
    items = listOf(toProjection(sectionTitle = sectionTitle)),
)

fun OrderMenuProduct.toProjection(
    sectionTitle: String,
): ProductProjection = ProductProjection(
    name = productName().orEmpty(),
    subtitle = translation().text().orEmpty(),
    badge = "Starbucks",
    sectionTitle = sectionTitle,
)

fun CartItem.mapCartItem(): ProductGroup = ProductGroup(
    items = listOf(
        ProductProjection(
            name = this.productName(),
            subtitle = translationOf(this.details()?.translation()),
            badge = "Starbucks",
        ),
    ),
)

fun OrderItem.ProductVariant.toCartProjection(): ProductProjection = ProductProjection(
    name = this.name(),
    subtitle = this.translation().text().orEmpty(),
    badge = "Starbucks",
    price = this.price(),
)

fun OrderItem.ProductVariant.mapVariantGroup(groupTitle: String): ProductGroup = ProductGroup(
    title = groupTitle,
    price = this.price(),
    items = listOf(this.toCartProjection()),
)

/**
 * filterIsInstance drops any variants() entry that is not a ProductVariant, so items can be
 * shorter than variants().
 */
fun OrderStats.StatsModel.mapVariants(statsTitle: String): ProductGroup = ProductGroup(
    title = statsTitle,
    price = this.value(),
    items = this.variants().filterIsInstance<OrderItem.ProductVariant>().map { it.toCartProjection() },
)

/**
 * A null first gives an empty items list, and a null second leaves both totals null.
 */
fun Pair<List<OrderItem.ProductVariant>?, PricingSummaryDTO?>.mapStatsSection(
    title: String,
    subtitle: String,
): StatsSection = StatsSection(
    title = title,
    totalPrice = second?.total(),
    totalCalories = second?.calories(),
    subtitle = subtitle,
    items = first?.map { it.toCartProjection() }.orEmpty(),
)

// The subtitle comes first in the parameter list, the title second.
fun OrderStats.StatsModel.mapStatsGroups(
    statsSubtitle: String,
    statsTitle: String,
): StatsGroup = StatsGroup(
    title = statsTitle,
    price = this.value(),
    subtitle = statsSubtitle,
    items = this.variants().filterIsInstance<OrderItem.ProductVariant>().map { it.toCartProjection() },
)

/**
 * Returns an empty string when either the DTO or its text is null.
 */
private fun translationOf(dto: TranslationDTO?): String = dto?.text().orEmpty()
