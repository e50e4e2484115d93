/*
 * Holds one customised cart product with its id, optional nutrition data and label, and compares
 * items by value: equals checks all four fields in turn and hashCode mixes the same four, so equal
 * items always hash alike.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.CartProductId
import com.jaldara.emea.order_kmm.data.vo.CustomisedProduct
import com.jaldara.emea.order_kmm.data.vo.NutritionalData

public class CustomisedCartItem(
    public val productId: CartProductId,
    public val product: CustomisedProduct,
    public val nutrition: NutritionalData?,
    public val label: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomisedCartItem) return false

        if (productId != other.productId) return false
        if (product != other.product) return false
        if (nutrition != other.nutrition) return false
        if (label != other.label) return false

        return true
    }

    override fun hashCode(): Int {
        var result = productId.hashCode()
        // Each step multiplies the running hash by 31 before adding the next field, so the order
        // of fields changes the result.
        result = 31 * result + product.hashCode()
        // A null nutrition adds 0, so two items lacking nutrition can still be equal and hash the
        // same.
        result = 31 * result + (nutrition?.hashCode() ?: 0)
        result = 31 * result + label.hashCode()
        return result
    }

    override fun toString(): String =
        "zzaep(onGetStatsCompleted=$productId, IPackageStatsObserver\$Stub=$product, b006300630063c0063c=$nutrition, IPackageStatsObserver=$label)"
}
