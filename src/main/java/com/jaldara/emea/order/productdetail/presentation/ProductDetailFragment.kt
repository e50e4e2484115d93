/*
 * Shows one product for customising and adding to the basket. The arguments set by one of the
 * newInstanceFor factories pick a ProductDetailSource, which CustomisationViewModel loads once.
 * The view model's LiveData then drive the title, nutrition, favourite label, progress and option
 * rows, and OptionsAdapter turns taps into view-model calls. A footer with the add button is
 * inflated separately and handed to a FooterListener between onResume and onPause. When the view
 * model reports the product added, the host activity gets RESULT_OK and finishes.
 */
package com.jaldara.emea.order.productdetail.presentation

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.FooterListener
import by.kirich1409.viewbindingdelegate.viewBinding
import com.jaldara.emea.order_kmm.data.vo.CustomisedProduct
import com.jaldara.emea.order_kmm.data.vo.viewdata.CustomisationViewData
import com.jaldara.emea.order_kmm.data.vo.viewdata.CustomisationViewData.ProductOption
import com.jaldara.emea.ui.fragments.BaseFragment
import com.jaldara.uk.R
import common.ProductItem
import common.ViewVisibility
import o.CustomisationViewModel
import o.ProductDetailSource
import org.koin.androidx.viewmodel.ext.android.viewModel
import productdetails.ItemDetails

/**
 * A product: its name, description and nutrition, its sizes and customisations, the favourite
 * action, and a footer that adds it to the basket as customised (RESULT_OK for the screen that
 * opened it).
 */
class ProductDetailFragment : BaseFragment() {

    /**
     * The view model is scoped to this fragment, so its loaded product and selections outlive view
     * recreation but not the fragment.
     */
    private val viewModel: CustomisationViewModel by viewModel()

    private val binding by viewBinding(FragmentProductDetailBinding::bind)

    /**
     * Set from outside and read only in onResume and onPause, so a listener set while the fragment
     * is resumed gets the footer at the next resume.
     */
    private var listener: FooterListener? = null
    /**
     * Inflated anew in each onCreateView without being attached, because the listener, not this
     * layout, places it.
     */
    private var footer: View? = null
    /**
     * Created once per fragment and reattached to each new list in onViewCreated.
     */
    private val optionsAdapter = OptionsAdapter()

    override val layoutId: Int = R.layout.fragment_product_detail

    override fun provideViewModel() = viewModel

    fun setListener(listener: FooterListener?) {
        this.listener = listener
    }

    /** True when any option differs from its default. */
    fun hasUnsavedChanges(): Boolean = viewModel.hasUnsavedChanges()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loads only on first creation; when a saved state is present, no load is started here.
        if (savedInstanceState == null) viewModel.load(source())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        footer = inflater.inflate(R.layout.view_product_detail_footer, container, false)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationIcon(R.drawable.ic_back)
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        binding.optionsList.layoutManager = LinearLayoutManager(requireContext())
        binding.optionsList.adapter = optionsAdapter
        binding.favouriteButton.setOnClickListener { viewModel.toggleFavourite() }
        footer?.findViewById<Button>(R.id.addToOrderButton)?.apply {
            // When opened for a cart item, the button reads product_save instead of its layout
            // text; either way, a tap calls addToBasket.
            if (arguments?.containsKey(ARG_CART) == true) setText(R.string.product_save)
            setOnClickListener { viewModel.addToBasket() }
        }

        // Null details are ignored, which keeps whatever was shown before.
        viewModel.itemDetails.observe(viewLifecycleOwner) { details -> details?.let(::show) }
        viewModel.nutrition.observe(viewLifecycleOwner) { binding.nutritionText.text = it }
        viewModel.isFavourite.observe(viewLifecycleOwner) { favourite ->
            binding.favouriteButton.setText(if (favourite) R.string.product_unfavourite else R.string.order_favourite)
        }
        viewModel.progressState().observe(viewLifecycleOwner) { loading ->
            ViewVisibility.visibleIf(binding.progressBar) { loading }
        }
        // Only a true value changes the title, and a later false leaves the not-found text in
        // place.
        viewModel.notFound.observe(viewLifecycleOwner) { missing ->
            if (missing) binding.titleText.setText(R.string.product_not_found)
        }
        viewModel.added.observe(viewLifecycleOwner) { added ->
            if (added) {
                // The result is set before finish so the opening activity receives RESULT_OK.
                requireActivity().setResult(Activity.RESULT_OK)
                requireActivity().finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The footer is handed over in onResume and taken back in onPause, so it is attached only
        // while the fragment is resumed.
        listener?.setFooter(footer)
    }

    override fun onPause() {
        listener?.removeFooter(footer)
        super.onPause()
    }

    private fun show(details: ItemDetails) {
        binding.toolbar.title = details.nameTranslation.text
        binding.titleText.text = details.nameTranslation.text
        binding.descriptionText.text = details.descriptionTranslation.text
        // Each ProductOptionCategory expands into its own rows, and other items stay single rows.
        // Example: a Header, a category with two options, then a Dropdown give four rows.
        optionsAdapter.submit(details.options.flatMap { item ->
            if (item is CustomisationViewData.ProductOptionCategory) item.toProductOptionViewData() else listOf(item)
        })
    }

    private fun source(): ProductDetailSource {
        // With no arguments, every check fails and the else branch throws.
        val args = arguments ?: Bundle()
        @Suppress("DEPRECATION")
        return when {
            // A null string value becomes empty here instead of failing.
            args.containsKey(ARG_SKU) -> ProductDetailSource.Sku(args.getString(ARG_SKU).orEmpty())
            args.containsKey(ARG_MENU) -> ProductDetailSource.Menu(args.getLong(ARG_MENU))
            args.containsKey(ARG_PRODUCT) -> ProductDetailSource.ProductNumber(args.getString(ARG_PRODUCT).orEmpty())
            args.containsKey(ARG_FAVOURITE) -> ProductDetailSource.Favourite(args.getString(ARG_FAVOURITE).orEmpty())
            args.containsKey(ARG_CART) -> ProductDetailSource.Cart(args.getInt(ARG_CART))
            else -> ProductDetailSource.Customised(args.getParcelable<CustomisedProduct>(ARG_CUSTOMISED) ?: error("no product argument"))
        }
    }

    /** The customisation rows: headers, dropdowns (the next option on a tap) and counted options (- and +). */
    private inner class OptionsAdapter : RecyclerView.Adapter<ProductItem>() {
        /**
         * submit replaces the list whole, and notifyDataSetChanged then rebinds every row.
         */
        private var rows: List<CustomisationViewData> = emptyList()

        fun submit(rows: List<CustomisationViewData>) {
            this.rows = rows
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = rows.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ProductItem.create(parent)

        override fun onBindViewHolder(holder: ProductItem, position: Int) {
            // A header shows its label, or product_customise_title whenever only labelId is set,
            // or nothing if both are null. A dropdown shows the selected option's label or id and
            // offers a change action calling selectNextOption only when enabled. A quantity picker
            // shows the count with - and + actions that change it by 1. Any other row is blank.
            when (val row = rows[position]) {
                is CustomisationViewData.Header -> holder.bind(
                    row.label?.text ?: row.labelId?.let { getString(R.string.product_customise_title) }.orEmpty(), null, null
                )
                is ProductOption.Dropdown -> holder.bind(
                    row.label.text,
                    row.selectedOption?.label?.text ?: row.selectedOption?.id,
                    null,
                    *(if (row.isEnabled) arrayOf<Pair<CharSequence, () -> Unit>>(getString(R.string.product_change) to { viewModel.selectNextOption(row.id) }) else emptyArray())
                )
                is ProductOption.QuantityPicker -> holder.bind(
                    row.label.text,
                    row.selectedQuantity.toString(),
                    null,
                    "-" to { viewModel.changeQuantity(row.id, -1) },
                    "+" to { viewModel.changeQuantity(row.id, 1) },
                )
                else -> holder.bind("", null, null)
            }
        }
    }

    companion object {
        /**
         * Argument keys; whichever key is present picks the ProductDetailSource in source().
         */
        private const val ARG_SKU = "arg_sku_id"
        private const val ARG_MENU = "arg_menu_id"
        private const val ARG_PRODUCT = "arg_product_id"
        private const val ARG_FAVOURITE = "arg_favourite_product_id"
        private const val ARG_CART = "arg_cart_product_id"
        private const val ARG_CUSTOMISED = "arg_customised_product"

        /**
         * Each factory stores exactly one argument; ARG_CART also changes the footer button's
         * label.
         */
        fun newInstanceForSku(skuId: String) = ProductDetailFragment().apply { arguments = bundleOf(ARG_SKU to skuId) }

        fun newInstanceForMenu(menuId: Long) = ProductDetailFragment().apply { arguments = bundleOf(ARG_MENU to menuId) }

        fun newInstanceForProductId(productId: String) = ProductDetailFragment().apply { arguments = bundleOf(ARG_PRODUCT to productId) }

        fun newInstanceForFavourite(favouriteId: String) = ProductDetailFragment().apply { arguments = bundleOf(ARG_FAVOURITE to favouriteId) }

        fun newInstanceForCart(cartProductId: Int) = ProductDetailFragment().apply { arguments = bundleOf(ARG_CART to cartProductId) }

        fun newInstanceForCustomised(product: CustomisedProduct) = ProductDetailFragment().apply { arguments = bundleOf(ARG_CUSTOMISED to product) }
    }
}
