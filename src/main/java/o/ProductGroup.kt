/*
 * Holds a list of cart lines with an optional label that defaults to null.
 */
package o

data class ProductGroup(
    val items: List<CartLine>,
    val label: String? = null
)
