/*
 * Shows a titled list of favourite products, building a fresh ProductAdapter from the stored click
 * listener each time data is set, so setListener must be called before setViewData or the data is
 * ignored. Each row holder fills in the name, joined customisation labels and a Glide image, and
 * sends root-view taps through its companion to the listener with that row's data. The nested
 * FeaturedDrinksSection builds an OrderMenuProductsView from the first menu variant that has
 * products.
 */
package o

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.bumptech.glide.Glide
import com.jaldara.emea.order_kmm.data.vo.FavouriteProductViewData
import com.jaldara.emea.order_kmm.data.vo.OrderMenuProduct
import com.jaldara.emea.order_kmm.data.vo.OrderMenuViewData

class FavouriteProductsView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseSectionView(context, attrs, defStyleAttr, false) {
    /**
     * Inflated with attachToParent set to true, so the layout becomes this view's child as soon as
     * the view is constructed.
     */
    private val binding = FavouriteProductsViewBinding.inflate(LayoutInflater.from(context), this, true)
    private var listener: OnProductClickListener? = null

    fun setViewData(products: List<FavouriteProductViewData>) {
        (listener)?.let { onProductClickListener ->
            val productsAdapter = ProductAdapter(onProductClickListener)
            // A new adapter replaces the old one on every call instead of being reused, so any
            // earlier adapter state is discarded.
            binding.recycler.adapter = productsAdapter
            productsAdapter.setItems(products)
        }
    }

    fun setTitle(title: String) {
        binding.label.text = title
    }

    fun setListener(onProductClickListener: OnProductClickListener) {
        this.listener = onProductClickListener
    }

    interface OnProductClickListener {
        fun onProductClick(product: FavouriteProductViewData)
    }

    class FavouriteProductViewHolder(
        private val binding: ItemFavouriteProductBinding,
        private val listener: OnProductClickListener
    ) : BaseViewHolder(binding.root) {
        override fun bind(item: Any) {
            bindProduct(item as FavouriteProductViewData)
        }

        fun bindProduct(data: FavouriteProductViewData) = with(binding) {
            title.text = data.product.name
            customisations.apply {
                setDimmedIf { data.customisationLabel.isNotEmpty() }
                // For example, labels ["Oat milk", "Extra shot"] give "Oat milk, Extra shot", and
                // an empty list gives an empty string.
                text = data.customisationLabel.joinToString(", ")
            }

            // An empty URL skips the Glide load and clears the image.
            data
                .imageUrl
                .takeIf(String::isNotEmpty)
                ?.let { url ->
                    Glide
                        .with(itemView.context)
                        .load(url)
                        .into(image)
                }
                ?: run {
                    // Clearing also cancels any load still pending from the item this recycled
                    // holder showed before, so an old image cannot appear later.
                    Glide.with(itemView.context).clear(image)
                    image.setImageDrawable(null)
                }
            // Set again on every bind so a tap reports the item that is currently bound, not an
            // earlier one.
            root.setOnClickListener { onClick(this@FavouriteProductViewHolder, data, it) }
        }

        companion object {
            @JvmStatic
            private fun onClick(holder: FavouriteProductViewHolder, data: FavouriteProductViewData, view: View) {
                notifyListener(holder, data, view)
            }

            private fun notifyListener(holder: FavouriteProductViewHolder, data: FavouriteProductViewData, view: View) =
                with(holder.listener) {
                    onProductClick(data)
                }
        }

        class FeaturedDrinksSection(
            container: SectionContainer,
            variants: List<OrderMenuViewData>,
            onViewAdded: (OrderMenuProduct) -> Unit
        ) : BaseMenuSection(container) {
            private val sectionType = SectionType.FEATURED_DRINKS

            init {
                // With a null context no view is built or added, and the section stays empty.
                container.context?.run {
                    OrderMenuProductsView(this).apply {
                        setListener { product ->
                            onViewAdded(product)
                            container.addView(product.view)
                        }
                        // Takes the first variant whose products list is neither null nor empty;
                        // if there is none, the view is still added, but with no title or data.
                        val orderMenu = variants.firstOrNull { !it.products.isNullOrEmpty() }
                        orderMenu
                            ?.run {
                                setTitle(category.name)
                                // The firstOrNull filter above ensures products is non-null here.
                                setViewData(products!!)
                            }
                        addSectionView(this)
                    }
                }
            }

            override fun getType(): SectionType = sectionType

            override fun onReset() {
            }
        }
    }
}
