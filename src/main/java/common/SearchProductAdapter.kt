/*
 * Lists search results in ProductItem rows inflated from the layout given to the constructor.
 * submitProducts replaces the whole list and redraws it. A row tap hands the product to whatever
 * click listener is set when the tap happens.
 */
package common

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.jaldara.emea.order_kmm.data.vo.OrderMenuProduct

/** The menu search's products, each row in the given layout. */
class SearchProductAdapter(@LayoutRes private val layoutResId: Int) : RecyclerView.Adapter<ProductItem>() {
    private var listener: ((OrderMenuProduct) -> Unit)? = null
    private var products: List<OrderMenuProduct> = emptyList()
    private var query = ""

    fun setOnProductClickListener(listener: (OrderMenuProduct) -> Unit) {
        this.listener = listener
    }

    /** The products found for [query]. */
    fun submitProducts(products: List<OrderMenuProduct>, query: String) {
        this.products = products
        this.query = query
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = products.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ProductItem.create(parent, layoutResId)

    /**
     * The lambda reads listener on each tap, so a listener set after binding still gets later
     * taps. If none is set, taps do nothing.
     */
    override fun onBindViewHolder(holder: ProductItem, position: Int) =
        holder.bindProduct(products[position]) { listener?.invoke(it) }
}
