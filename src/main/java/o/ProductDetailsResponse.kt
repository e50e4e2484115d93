/*
 * Pairs two nullable values and compares by value: responses are equal when both fields are equal,
 * null matching null.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.CustomisedProduct

class ProductDetailsResponse(
    val product: CustomisationMapper?,
    val customisedProduct: CustomisedProduct?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ProductDetailsResponse) return false

        if (product != other.product) return false

        return customisedProduct == other.customisedProduct
    }

    override fun hashCode(): Int {
        // A null field counts as 0, and the 31 multiplier keeps hashes consistent with equals.
        var result = product?.hashCode() ?: 0
        result = 31 * result + (customisedProduct?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "GetProductDetailsUseCaseResponse(product=$product, customisedProduct=$customisedProduct)"
    }
}
