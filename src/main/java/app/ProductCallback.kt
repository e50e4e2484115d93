/*
 * Callback for showing messages and pickup times; adding products is optional.
 */
package app

import com.jaldara.emea.order_kmm.data.vo.CustomisedProduct

interface ProductCallback {
  fun showMessage(message: String)
  fun addProduct(product: CustomisedProduct) {}
  fun updateTime(pickupTime: Long)
}
