package core

import android.os.Bundle
import app.ProductDetailContract
import com.jaldara.emea.order_kmm.data.vo.CustomisedProduct

/** The product screen's arguments, as ProductDetailContract launches it. */
object ProductDetailsArgs {
    /** A menu entry, by its menu id. */
    fun fromNumber(numberOfOrder: Long): Bundle = ProductDetailContract.forMenu(numberOfOrder)

    /** A product named by its sku. */
    fun fromName(name: String): Bundle = ProductDetailContract.forSku(name)

    fun fromProduct(item: CustomisedProduct): Bundle = ProductDetailContract.forCustomisedProduct(item)
}
