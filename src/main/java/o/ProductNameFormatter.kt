/*
 * Maps a listing product to its name, usable wherever a product-to-text function is expected.
 */
package o

internal object ProductNameFormatter : Function1<ProductListing.Product, CharSequence> {
    override fun invoke(`product`: ProductListing.Product): CharSequence = product.name
}
