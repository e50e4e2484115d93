package common

import com.jaldara.emea.order_kmm.data.vo.OrderMenuProduct

/** Told which product was picked from the menu search. */
interface OnProductSelectedListener {
    fun onProductSelected(product: OrderMenuProduct)
}
