/*
 * Builds the home dashboard from the view model's content and sends its navigation events to the
 * hosting activity. onViewCreated observes state and navigation for the view's lifetime, then
 * starts loading. Each new state goes through show, which puts or removes one card per section
 * (member cards, carousel, featured drinks) and then re-sorts the container so the views follow
 * display order. Section cards share one inflated layout filled with text rows and are wrapped in
 * ViewCard. Button taps and events reach the activity only when it is a MainGuestModel.
 */
package com.jaldara.emea.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.jaldara.emea.base_kmm.data.vo.Card
import com.jaldara.emea.ui.fragments.BaseFragment
import com.jaldara.uk.R
import common.DashboardCard
import common.DashboardCardType
import common.HomeBinding
import common.HomeEvent
import common.HomeViewModels
import common.MainGuestModel
import o.CarouselView
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.NumberFormat
import java.util.Currency

/**
 * The home dashboard: the member's cards (with reload), the content carousel and the featured
 * drinks, each a card of the dashboard, shown in display order.
 */
class HomeFragment : BaseFragment() {

    override val layoutId: Int = R.layout.fragment_home

    private val binding: HomeBinding by viewBinding(HomeViewBinder())

    /** The view model lives in this fragment's own store (FragmentOwnerProducer, HomeFragment15). */
    val dashboardViewModel: HomeViewModels.DashboardViewModel by viewModel()

    override fun provideViewModel(): HomeViewModels.DashboardViewModel = dashboardViewModel

    /** The cards area's reload dialog, when the dashboard holds one (ShowReloadDialogCallback shows it). */
    var reloadDialogHelper: com.jaldara.emea.features.cards.ReloadDialogHelper? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tying both observers to viewLifecycleOwner stops updates once the view is destroyed, so
        // show never touches a binding whose view is gone.
        dashboardViewModel.state.observe(viewLifecycleOwner) { content -> show(content) }
        dashboardViewModel.navigation.observe(viewLifecycleOwner) { event -> navigate(event) }
        // Both observers are registered before loading starts.
        dashboardViewModel.load()
    }

    private fun show(content: HomeViewModels.Content) {
        val dashboard = binding.dashboard
        // Every state rebuilds each section. put replaces any card of the same type through
        // addCard, and an empty section removes its card.
        if (content.cards.isNotEmpty()) dashboard.put(cardsCard(content.cards)) else dashboard.removeCard(DashboardCardType.TAP_TO_PAY)
        val items = content.carousel?.cards.orEmpty()
        if (items.isNotEmpty()) {
            // A new CarouselView is built for each state. The previous carousel card is released
            // and its view removed when addCard replaces it.
            dashboard.put(ViewCard(DashboardCardType.RICH_CONTENT, CarouselView(requireContext()).apply {
                setItemListener(CarouselItemSelectedCallback(this@HomeFragment))
                setViewData(items, getString(R.string.home_carousel_title))
            }))
        } else {
            dashboard.removeCard(DashboardCardType.RICH_CONTENT)
        }
        if (content.featuredProducts.isNotEmpty()) dashboard.put(featuredCard(content)) else dashboard.removeCard(DashboardCardType.FEATURED_DRINKS)
        // put always appends views at the end, so this call restores display order.
        dashboard.sortCards()
    }

    private fun cardsCard(cards: List<Card>): DashboardCard {
        val card = inflateCard(R.string.home_cards_title)
        val rows = card.findViewById<LinearLayout>(R.id.homeCardRows)
        // Sorting by a Boolean descending puts primary cards first, because true sorts above
        // false. A null isPrimary counts as not primary, and the stable sort keeps the other cards
        // in their given order.
        cards.sortedByDescending { it.isPrimary == true }.forEach { item ->
            rows.addView(row(getString(R.string.home_card_balance, item.nickname.orEmpty(), money(item))))
        }
        card.findViewById<Button>(R.id.homeCardButton).apply {
            visibility = View.VISIBLE
            setText(R.string.home_reload)
            // Reloading happens on the cards tab, which holds the reload dialog.
            setOnClickListener { host()?.openCards() }
        }
        return ViewCard(DashboardCardType.TAP_TO_PAY, card)
    }

    private fun featuredCard(content: HomeViewModels.Content): DashboardCard {
        val card = inflateCard(R.string.home_featured_title)
        val rows = card.findViewById<LinearLayout>(R.id.homeCardRows)
        // One callback instance is shared by every product row.
        val onProduct = FeaturedProductSelectedCallback(this)
        content.featuredProducts.forEach { product ->
            rows.addView(row(product.name.translation()).apply {
                isClickable = true
                setOnClickListener { onProduct(product) }
            })
        }
        card.findViewById<Button>(R.id.homeCardButton).apply {
            visibility = View.VISIBLE
            setText(R.string.home_featured_menu)
            // Each tap builds and runs a new OpenMenuCallback with the current content's featured
            // value.
            setOnClickListener { OpenMenuCallback(content.featured, this@HomeFragment)() }
        }
        return ViewCard(DashboardCardType.FEATURED_DRINKS, card)
    }

    private fun inflateCard(title: Int): View =
        LayoutInflater.from(requireContext()).inflate(R.layout.home_card, binding.dashboard, false).apply {
            findViewById<TextView>(R.id.homeCardTitle).setText(title)
        }

    private fun row(text: String) = TextView(requireContext()).apply {
        this.text = text
        textSize = 16f
        setPadding(0, 12, 0, 12)
    }

    /**
     * The format uses the UK locale. A card currency code replaces the currency, and an unknown
     * code (Currency.getInstance throws) is ignored, which keeps the UK default. A missing balance
     * shows as zero; for example, 12.5 with "EUR" formats as "€12.50".
     */
    private fun money(card: Card): String {
        val format = NumberFormat.getCurrencyInstance(java.util.Locale.UK)
        card.balanceCurrencyCode?.let { code -> runCatching { format.currency = Currency.getInstance(code) } }
        return format.format(card.balance ?: 0.0)
    }

    private fun navigate(event: HomeEvent) {
        // The event is dropped when the activity is missing or is not a MainGuestModel.
        val host = host() ?: return
        when (event) {
            HomeEvent.OpenOrder -> host.openOrder()
            is HomeEvent.OpenProduct -> host.openCategory(event.product.menuId.value)
            is HomeEvent.OpenContent -> host.onRichContentButtonClick(event.button)
        }
    }

    private fun host(): MainGuestModel? = activity as? MainGuestModel

    /** Adds the card's view too (the container records only the card). */
    private fun com.jaldara.emea.home.dashboard.DashboardCardContainer.put(card: DashboardCard) {
        addCard(card)
        // The view is detached from any current parent first, because addView throws if the child
        // already has one.
        card.getView()?.let { view -> (view.parent as? ViewGroup)?.removeView(view); addView(view) }
    }

    /** A dashboard card that is just its view. */
    private class ViewCard(private val type: DashboardCardType, private val view: View) : DashboardCard {
        override fun getType() = type

        override fun getView(): View = view

        /**
         * Nothing to free: the card holds nothing but its view.
         */
        override fun release() = Unit
    }
}
