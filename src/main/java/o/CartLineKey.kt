package o

import com.jaldara.emea.order_kmm.data.vo.CartProductId
import com.jaldara.emea.order_kmm.data.vo.CustomisedProduct

/**
 * Identity type for a line entry in the cart.
 *
 * A cart line is keyed either by a [CartProductId] or by a [CustomisedProduct].
 */
sealed class CartLineKey {

    /** Keyed by a cart product id. */
    class ProductIdEntry(val productId: CartProductId) : CartLineKey() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ProductIdEntry) return false
            return productId == other.productId
        }

        /**
         * Hashes only the key that equals compares, so equal entries collide as map or set keys.
         */
        override fun hashCode(): Int = productId.hashCode()

        override fun toString(): String = "b006300630063c0063c(IPackageStatsObserver\$Stub=$productId)"
    }

    /** Keyed by a customised product. */
    class ByBaseCustomisedProduct(private val product: CustomisedProduct) : CartLineKey() {

        val customisedProduct: CustomisedProduct get() = product

        /**
         * Equal only to another ByBaseCustomisedProduct with an equal product, so it never matches
         * a ProductIdEntry, even for the same item.
         */
        override fun equals(other: Any?): Boolean {
            return this === other || (other is ByBaseCustomisedProduct &&
                product == other.product)
        }

        override fun hashCode(): Int = product.hashCode()
        override fun toString(): String = "ByBaseCustomisedProduct(customisedProduct=$product)"
    }
}
