package o

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jaldara.emea.order_kmm.data.vo.OrderMenuProduct
import com.jaldara.emea.order_kmm.data.vo.OrderMenuViewData
import common.ProductItem

/**
 * A category's sub-categories, each row followed by a preview of its first products (or its own
 * products when it has no sub-categories).
 */
class StackedAdapter : RecyclerView.Adapter<ProductItem>() {
    /** Told when a sub-category is tapped or bound. */
    interface OnCategoryClickListener {
        fun onCategoryClicked(item: OrderMenuViewData)

        fun onCategoryBound(item: OrderMenuViewData)
    }

    private var categoryListener: OnCategoryClickListener? = null
    private var productListener: DoublePagerAdapter.OnProductClickListener? = null
    private var previewCount = 3
    private var rows: List<Any> = emptyList()

    fun setOnCategoryClickListener(listener: OnCategoryClickListener?) {
        categoryListener = listener
    }

    fun setOnProductClickListener(listener: DoublePagerAdapter.OnProductClickListener?) {
        productListener = listener
    }

    fun setPreviewProductCount(count: Int) {
        previewCount = count
    }

    fun setItems(items: List<OrderMenuViewData>) {
        // A single category without sub-categories lists its products under its own title.
        val categories = items.singleOrNull()?.children?.takeIf { it.isNotEmpty() } ?: items
        rows = categories.flatMap { listOf(it) + it.products.orEmpty().take(previewCount) }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = rows.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ProductItem.create(parent)

    override fun onBindViewHolder(holder: ProductItem, position: Int) {
        when (val row = rows[position]) {
            is OrderMenuViewData -> {
                holder.bind(row.name.text, null, { categoryListener?.onCategoryClicked(row) })
                categoryListener?.onCategoryBound(row)
            }
            is OrderMenuProduct -> holder.bindProduct(row) { productListener?.onProductClicked(it) }
        }
    }
}
