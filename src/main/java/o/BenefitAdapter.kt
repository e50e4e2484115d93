/*
 * Shows a fixed list of LayoutCallback items: each item picks its view type through the shared
 * binder, which then builds the matching holder that binds it.
 */
package o

import android.view.ViewGroup

class BenefitAdapter(
    private val items: List<LayoutCallback>,
    private val binder: LayoutBinder,
) : BaseBindingAdapter<BindingHolder<LayoutCallback>>() {

    override fun onBindViewHolder(
        holder: BindingHolder<LayoutCallback>,
        position: Int,
    ) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(
        group: ViewGroup,
        viewType: Int,
    ): BindingHolder<LayoutCallback> {
        // The non-null assertion throws if the binder returns no holder, and the holder's change
        // callback goes to the empty onItemChanged.
        return binder.createHolder(group, viewType) { position -> onItemChanged(position) }!!
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].viewType(binder)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onItemChanged(position: Int) {
        // no op
    }
}
