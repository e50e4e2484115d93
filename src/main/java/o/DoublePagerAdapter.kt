package o

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jaldara.emea.order_kmm.data.vo.OrderMenuProduct
import common.ProductItem

/** The products of one category, shown two to a row by the grid the list uses. */
class DoublePagerAdapter : RecyclerView.Adapter<ProductItem>() {
    /** Told when a product is tapped. */
    fun interface OnProductClickListener {
        fun onProductClicked(item: OrderMenuProduct)
    }

    private var listener: OnProductClickListener? = null
    private var items: List<OrderMenuProduct> = emptyList()

    fun setOnProductClickListener(listener: OnProductClickListener?) {
        this.listener = listener
    }

    fun setItems(items: List<OrderMenuProduct>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ProductItem.create(parent)

    override fun onBindViewHolder(holder: ProductItem, position: Int) =
        holder.bindProduct(items[position]) { listener?.onProductClicked(it) }
}
