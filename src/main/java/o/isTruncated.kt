/*
 * Binds one menu entry into a row holder. The count label and expand click appear only when the
 * entry has products or sub-items, and a nested list is filled whose adapter and orientation
 * depend on the view type given at construction. The nested adapter is created once per row and
 * reused on later binds. unbind() clears the menu listener and the next bind() restores it from
 * the copy kept at construction, so expand clicks do nothing between unbind and the following
 * bind.
 */
package o

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.jaldara.emea.order_kmm.data.vo.OrderMenuProduct
import com.jaldara.emea.order_kmm.data.vo.OrderMenuViewData

open class isTruncated(
    private val holder: OnCompleteListener,
    private val viewPool: setSharedElementReturnTransition.RecycledViewPool,
    private var menuListener: getHoursType.Stub?,
    private val productListener: getWeekdayText.onGetStatsCompleted?,
    private val viewType: Int,
) : setExpandedTitleMarginStart<OrderMenuViewData>(holder.onGetStatsCompleted()) {
    /**
     * Keeps the constructor's listener so bind() can restore menuListener after unbind() has set
     * it to null.
     */
    private val listener = menuListener

    override fun bind(data: OrderMenuViewData) {
        menuListener = listener
        // A null list counts as empty, so an entry with neither list hides the count and gets no
        // expand click.
        val hasProducts = data.products()?.isNotEmpty() ?: false
        val hasSubItems = data.subItems()?.isNotEmpty() ?: false
        val count = data.count()

        holder.countView.visibility =
            if (hasProducts || hasSubItems) View.VISIBLE
            else View.GONE
        if (hasProducts || hasSubItems) {
            holder.expandView.setOnClickListener { menuListener?.IPackageStatsObserver(data) }
        } else {
            // Clearing the handler stops a reused row from keeping the previous entry's click
            // action.
            holder.expandView.setOnClickListener(null)
        }
        holder.countView.text = holder.countView.context.getString(
            ResourceIdTable.StringIds.peekAvailableContext, count.toString()
        )
        holder.nameView.text = data.info().title()

        holder.recyclerView.apply {
            // 1: vertical list of sub menus, 3: horizontal list of products
            when (viewType) {
                1 -> {
                    // An adapter is created only when the nested list does not already hold one of
                    // this type, so rebinding a recycled row only swaps its data; a new adapter
                    // gets the menu listener current at creation and view type 2.
                    var menuAdapter = onTransact() as? getHoursType
                    if (menuAdapter == null) {
                        menuAdapter = getHoursType()
                        setAdapter(menuAdapter)
                        setLayoutManager(
                            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                        )
                        menuAdapter.setDataSource(menuListener)
                        menuAdapter.setViewType(2)
                    }
                    data.subItems()?.let { menuAdapter.asInterface(it) }
                }

                3 -> {
                    var productAdapter = onTransact() as? getWeekdayText
                    if (productAdapter == null) {
                        productAdapter = getWeekdayText()
                        setAdapter(productAdapter)
                        setLayoutManager(
                            LinearLayoutManager(
                                context,
                                LinearLayoutManager.HORIZONTAL,
                                false
                            )
                        )
                        productAdapter.IPackageStatsObserver(productListener)
                    }

                    // Non-empty direct products win; otherwise the products of all sub-items at
                    // any depth are shown, and if both lists are null the adapter keeps its
                    // previous data.
                    data.products()
                        ?.takeIf { it.isNotEmpty() }
                        ?.also { productAdapter.onGetStatsCompleted(it) }
                        ?: data.subItems()
                            ?.let { collectProducts(it) }
                            ?.also { productAdapter.onGetStatsCompleted(it) }
                }

                else -> {
                    throw IllegalStateException("MENU_ITEM should be handled in another adapter")
                }
            }

            // Uses the pool passed in at construction, so rows given the same pool instance can
            // draw nested item views from it.
            setItemAnimator(null)
            setRecycledViewPool(viewPool)
        }
    }

    /**
     * Collects the products of the given items and of all their nested items.
     */
    private fun collectProducts(data: List<OrderMenuViewData>): List<OrderMenuProduct> =
        data.map {
            // Depth-first: for items A (products p1, sub-items [B with p2]) and C (p3), the result
            // is [p1, p2, p3].
            mutableListOf<OrderMenuProduct>().apply {
                it.products()?.let { products -> addAll(products) }
                it.subItems()?.let { subItems ->
                    addAll(collectProducts(subItems))
                }
            }
        }
            .flatten()

    override fun unbind() {
        menuListener = null
    }
}
