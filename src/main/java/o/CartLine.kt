/*
 * Maps a customisation id and value to a string through this line's product.
 */
package o

class CartLine() {
    /**
     * Returns null when either the product or its customisation is not found.
     */
    val pairLookup: (id: String, value: String) -> String? = { id, value ->
        findProduct(productKey())?.let { product ->
            findCustomisation(product.productCustomisations, id)?.lookupPair(id, value)
        }
    }
}
