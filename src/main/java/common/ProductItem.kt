package common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.jaldara.emea.order_kmm.data.vo.OrderMenuProduct
import com.jaldara.uk.R

/** A row of the order lists: title, optional subtitle and up to three action buttons. */
class ProductItem(view: View) : RecyclerView.ViewHolder(view) {
    private val title: TextView = view.findViewById(R.id.row_title)
    private val subtitle: TextView = view.findViewById(R.id.row_subtitle)
    private val actions: List<Button> = listOf(R.id.row_action1, R.id.row_action2, R.id.row_action3).map { view.findViewById(it) }

    /** Told when a product row is tapped. */
    fun interface Listener {
        fun onProductClicked(product: OrderMenuProduct)
    }

    /** Shows the texts, and one button per action (label and tap); a row tap runs [onClick]. */
    fun bind(titleText: CharSequence, subtitleText: CharSequence?, onClick: (() -> Unit)?, vararg buttons: Pair<CharSequence, () -> Unit>) {
        title.text = titleText
        subtitle.text = subtitleText
        subtitle.visibility = if (subtitleText.isNullOrEmpty()) View.GONE else View.VISIBLE
        itemView.setOnClickListener(onClick?.let { { _: View -> it() } })
        itemView.isClickable = onClick != null
        actions.forEachIndexed { index, button ->
            val action = buttons.getOrNull(index)
            button.visibility = if (action == null) View.GONE else View.VISIBLE
            button.text = action?.first
            button.setOnClickListener(action?.let { { _: View -> it.second() } })
        }
    }

    /** A product: its name and size count; a tap tells the listener. */
    fun bindProduct(product: OrderMenuProduct, listener: Listener?) {
        val sizes = product.sizes.size
        bind(product.name.text, if (sizes > 1) "$sizes sizes" else null, { listener?.onProductClicked(product) })
    }

    companion object {
        fun create(parent: ViewGroup, @LayoutRes layout: Int = R.layout.item_order_row) =
            ProductItem(LayoutInflater.from(parent.context).inflate(layout, parent, false))
    }
}
