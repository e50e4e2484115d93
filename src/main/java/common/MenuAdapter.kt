/*
 * Lists a menu's categories, and in featured mode each category's products after it, using the
 * ProductItem holder for both kinds of row. setItems flattens the categories into rows for the
 * current mode, and setDisplayMode rebuilds those rows from the stored categories.
 */
package common

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jaldara.emea.order_kmm.data.vo.OrderMenuViewData

/**
 * A menu's categories. In display mode 1 each category is one row; in mode 3 (featured) each
 * category row is followed by its products.
 */
class MenuAdapter : RecyclerView.Adapter<ProductItem>() {
    /** Told when a category is tapped. */
    interface Listener {
        fun onFeaturedItemClicked(item: OrderMenuViewData)

        fun onMenuItemClicked(item: OrderMenuViewData)
    }

    private var listener: Listener? = null
    private var productListener: ProductItem.Listener? = null
    /**
     * Only 3 changes the layout; every other value behaves as 1.
     */
    private var displayMode = 1
    private var rows: List<Any> = emptyList()
    private var items: List<OrderMenuViewData> = emptyList()

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    fun setProductListener(listener: ProductItem.Listener?) {
        productListener = listener
    }

    fun setDisplayMode(mode: Int) {
        displayMode = mode
        // Rebuilds the rows from the stored categories so the new mode applies to them at once.
        setItems(items)
    }

    fun setItems(items: List<OrderMenuViewData>) {
        this.items = items
        // In mode 3, category A with products p1 and p2, then category B with no products, gives
        // four rows: A, p1, p2, B.
        rows = if (displayMode == 3) items.flatMap { listOf(it) + it.products.orEmpty() } else items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = rows.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ProductItem.create(parent)

    override fun onBindViewHolder(holder: ProductItem, position: Int) {
        // Both kinds of row share one holder type; a category gets no subtitle and no buttons.
        when (val row = rows[position]) {
            is OrderMenuViewData -> holder.bind(row.name.text, null, {
                // The mode is read when the row is tapped, not when it is bound.
                if (displayMode == 3) listener?.onFeaturedItemClicked(row) else listener?.onMenuItemClicked(row)
            })
            is com.jaldara.emea.order_kmm.data.vo.OrderMenuProduct -> holder.bindProduct(row, productListener)
        }
    }
}
