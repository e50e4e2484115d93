/*
 * Identifies a cart product either by id or by a full customised product, as two data-class cases.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.CartProductId
import com.jaldara.emea.order_kmm.data.vo.CustomisedProduct

sealed class CartProductKey {
    data class ById(val id: CartProductId) : CartProductKey() {
        override fun toString(): String = "asInterface(IPackageStatsObserver\$Stub=$id)"
    }
    data class ByBaseCustomisedProduct(val customisedProduct: CustomisedProduct): CartProductKey()
}
