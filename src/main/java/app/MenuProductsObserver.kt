/*
 * Observes a changing value and hands it to the search fragment's filter handler, and supplies a
 * list adapter for menu products. The observer casts each incoming value to a list of
 * OrderMenuProduct and calls MenuSearchFragment.onFilterChanged with its fragment and view.
 * ProductAdapter shows nothing until updateProducts supplies a list and a date. After that, each
 * row binds the product id, name and that shared date. Row clicks come back as positions, which
 * the adapter turns into products for the selection listener.
 */
package app

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jaldara.emea.order.search.MenuSearchFragment
import com.jaldara.emea.order_kmm.data.vo.OrderMenuProduct
import o.getLayoutInflater
import o.setSharedElementReturnTransition

class MenuProductsObserver(private val fragment: MenuSearchFragment, private val view: View) :
    getLayoutInflater<Any> {
    /**
     * The value is cast unchecked to a product list before it is passed on.
     */
    override fun onChanged(value: Any?) {
        MenuSearchFragment.onFilterChanged(
            fragment,
            view,
            value as List<OrderMenuProduct>
        )
    }

    class ProductAdapter(private val itemLayoutRes: Int) :
        setSharedElementReturnTransition.Stub<ProductViewHolder>() {
        private var products: List<OrderMenuProduct>? = null
        private var date: String = ""
        private var onProductSelectedListener: ((OrderMenuProduct) -> Unit)? = null

        fun updateProducts(products: List<OrderMenuProduct>, date: String) {
            this.products = products
            this.date = date
            notifyDataSetChanged()
        }

        fun setOnProductSelected(listener: (OrderMenuProduct) -> Unit) {
            onProductSelectedListener = listener
        }

        override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
            // Before the first updateProducts call the list is null, so binding is skipped.
            val product = products?.get(position) ?: return
            holder.bind(product.productInfo().productId, product.name, date)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(itemLayoutRes, parent, false)
            // Each holder gets a reference to onProductSelected, so a click reports only its
            // position and the adapter resolves the product.
            return ProductViewHolder(view, ::onProductSelected)
        }

        override fun getItemCount(): Int {
            // Zero rows until a list has been supplied.
            return products?.size ?: 0
        }

        private fun onProductSelected(position: Int) {
            // Nothing happens if no list or no listener has been set.
            val product = products?.get(position) ?: return
            onProductSelectedListener?.invoke(product)
        }
    }
}
