/*
 * Launches the product detail screen and reports whether it finished with RESULT_OK. Callers build
 * the input Bundle with one of the companion builders, each of which stores a single wrapped id or
 * product under its own arg_ key. createIntent copies that Bundle into the intent's extras, and
 * parseResult turns the result code into a Boolean.
 */
package app

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.activity.result.contract.ActivityResultContract
import com.jaldara.emea.order.productdetail.presentation.ProductDetailActivity
import com.jaldara.emea.order_kmm.data.vo.CartProductId
import com.jaldara.emea.order_kmm.data.vo.CustomisedProduct
import com.jaldara.emea.order_kmm.data.vo.FavouriteProductId
import com.jaldara.emea.order_kmm.data.vo.MenuId
import com.jaldara.emea.order_kmm.data.vo.ProductId
import com.jaldara.emea.order_kmm.data.vo.SkuId

class ProductDetailContract : ActivityResultContract<Bundle, Boolean>() {

    override fun createIntent(context: Context, input: Bundle): Intent {
        return Intent(context, ProductDetailActivity::class.java).apply { putExtras(input) }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        // Any code other than RESULT_OK, including a cancel, yields false, and the returned intent
        // is ignored.
        return resultCode == Activity.RESULT_OK
    }

    companion object {

        fun forSku(skuId: String): Bundle {
            // bundleOf throws IllegalArgumentException if a value's type is not one a Bundle can
            // hold, so each wrapper passed here must be such a type.
            return bundleOf("arg_sku_id" to SkuId(skuId))
        }

        fun forMenu(menuId: Long): Bundle {
            return bundleOf("arg_menu_id" to MenuId(menuId))
        }

        fun forProduct(productId: String): Bundle {
            return bundleOf("arg_product_id" to ProductId(productId))
        }

        fun forCartProduct(cartProductId: Int): Bundle {
            return bundleOf("arg_cart_product_id" to CartProductId(cartProductId))
        }

        fun forFavourite(favouriteId: String): Bundle {
            return bundleOf("arg_favourite_product_id" to FavouriteProductId(favouriteId))
        }

        fun forCustomisedProduct(product: CustomisedProduct): Bundle {
            // The product is stored as given, without a wrapper, under its own key.
            return bundleOf("arg_customised_product" to product)
        }
    }
}
