/*
 * Shows OrderMenuProduct items in a RecyclerList, binding each through ItemViewHolder.bindProduct.
 * The list lives in productList and is exposed as the List products. updateProducts diffs the old
 * list against the new one with ListDiff, swaps the contents, then dispatches the changes to the
 * adapter. setListener should be called before holders are created, since each ProductViewHolder
 * receives the listener at creation.
 */
package ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.jaldara.emea.order_kmm.data.vo.OrderMenuProduct

class ProductAdapter : RecyclerList.Adapter<RecyclerList.ViewHolder>() {

    val products: List<OrderMenuProduct>
        get() = productList

    private val productList: MutableList<OrderMenuProduct> by lazy { mutableListOf() }
    private var listener: OnProductBindListener? = null
    /**
     * Never reassigned here, so every position reports view type 0.
     */
    private var viewType: Int = 0

    interface OnProductBindListener {
        fun onProductBind(product: OrderMenuProduct)
    }

    fun setListener(listener: OnProductBindListener?) {
        this.listener = listener
    }

    override fun onBindViewHolder(holder: RecyclerList.ViewHolder, position: Int) =
        bindHolder(holder as ItemViewHolder<OrderMenuProduct>, position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerList.ViewHolder =
        createHolder(parent, viewType)

    override fun getItemViewType(position: Int) = viewType

    fun createHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemViewHolder<OrderMenuProduct> {
        val binding = ProductItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        // The listener is captured when the holder is created, so later setListener calls don't
        // reach existing holders.
        return ProductViewHolder(binding, listener)
    }

    override fun getItemCount() = products.size

    fun bindHolder(
        holder: ItemViewHolder<OrderMenuProduct>,
        position: Int
    ) = holder.bindProduct(products[position])

    fun updateProducts(newProducts: List<OrderMenuProduct>) {
        val diffResult = ListDiff.calculateDiff(
            ProductDiffCallback(productList, newProducts)
        )
        // The diff is computed before the clear because ProductDiffCallback holds productList
        // itself; clearing first would leave the old side empty.
        productList.clear()
        productList.addAll(newProducts)
        diffResult.dispatchUpdatesTo(this)
    }

    class ProductDiffCallback(
        private val oldList: List<OrderMenuProduct>,
        private val newList: List<OrderMenuProduct>
    ) : ListDiff.DiffCallback() {

        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        // Items count as the same when their hash codes match
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return (oldList[oldItemPosition].hashCode().equals(newList[newItemPosition].hashCode()))
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Equal contents imply equal hash codes, so items reported identical here were also
            // matched by areItemsTheSame.
            return (oldList[oldItemPosition].equals(newList[newItemPosition]))
        }
    }
}
