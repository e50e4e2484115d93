/*
 * Shows a bottom sheet for adding money to a card. The user picks an amount from a fixed list, a
 * payment method and a card, then confirms through a small menu. ReloadViewModel holds the state:
 * its uiState updates are drawn by the private bind helpers, and user choices go back to it
 * through its select calls. The confirm menu is a child BottomSheetMenu, and its choices reach
 * onItemSelected because onAttachFragment registers this sheet as the menu's listener.
 * Verification steps run in another activity through activityLauncher, and their result is sent
 * back with confirmChallenge.
 */
package com.jaldara.emea.cards.reload.bottomsheets

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.jaldara.emea.base_kmm.data.vo.Card
import com.jaldara.emea.base_kmm.data.vo.ChallengeConfirmationDTO
import com.jaldara.emea.base_kmm.data.vo.ChallengeResult
import com.jaldara.emea.cards.databinding.BottomSheetReloadBinding
import com.jaldara.emea.cards.reload.AbstractReloadDialogFragment
import com.jaldara.emea.databinding.BottomSheetHeaderBinding
import com.jaldara.emea.ui.widgets.bottomsheetmenu.BottomSheetMenu
import com.jaldara.uk.R
import com.jaldara.uk.R as BaseR
import common.ReloadRequestBuilder
import o.CardBrands
import o.CurrencyFormat
import o.ReloadResult
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import shared.CardOptions
import shared.PaymentOptions
import shared.ReloadAmounts
import shared.ReloadBanner
import shared.ReloadConfig
import shared.ReloadUiState
import shared.ReloadViewModel
import shared.SelectorItem
import shared.SelectorItemContent
import shared.SelectorItemMapper

class ReloadBottomSheetFragment : AbstractReloadDialogFragment(), BottomSheetMenu.OnItemSelectedListener {

	/**
	 * Built in onCreate from the injected config and read in onViewCreated, so it is set before
	 * any amount index is used.
	 */
	private lateinit var reloadAmounts: ReloadAmounts
	private var activityLauncher: ActivityResultLauncher<Bundle>? = null
	private val reloadConfigLazy: Lazy<ReloadConfig> = inject()
	private val lazyPresenter: Lazy<ReloadViewModel> = viewModel()
	private val bindingDelegate = viewBinding<ReloadBottomSheetFragment, BottomSheetReloadBinding>(BottomSheetReloadBinding::bind)
	private val headerBindingDelegate = viewBinding<ReloadBottomSheetFragment, BottomSheetHeaderBinding>(BottomSheetHeaderBinding::bind)
	override val layoutId: Int = R.layout.bottom_sheet_reload

	private val reloadConfig: ReloadConfig
		get() = reloadConfigLazy.value

	protected val presenter: ReloadViewModel
		get() = lazyPresenter.value

	private val binding by bindingDelegate
	private val headerBinding by headerBindingDelegate

	companion object Cards {
		/**
		 * The card is bound before the fragment is shown, so the base class has it when the view
		 * is set up.
		 */
		fun create(card: Card) = ReloadBottomSheetFragment().also { it.bindCard(card) }
	}

	/**
	 * The view model itself builds the reload request.
	 */
	override fun createRequestBuilder(): ReloadRequestBuilder = presenter

	override val titleView: TextView
		get() = headerBinding.title
	override val closeView: View
		get() = headerBinding.closeButton

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		reloadAmounts = ReloadAmounts(reloadConfig)
	}

	/**
	 * Observes with viewLifecycleOwner, which Android only provides while the view exists, so this
	 * must run after the view is created.
	 */
	override fun setupObservers() {
		super.setupObservers()
		with(presenter) {
			uiState().observe(viewLifecycleOwner) { state: ReloadUiState ->
				setReloadAmount(state.amount)
				bound(state.canReload)
				onOrientation(state.banner)
				bindItems(state.paymentMethods)
				bindCards(state.cards)
			}
			addPaymentMethodEvents().observe(viewLifecycleOwner) { it?.let { openAddPaymentMethod() } }
			reloadResult().observe(viewLifecycleOwner) { result -> result?.let { handleReloadResult(it) } }
			intents().observe(viewLifecycleOwner) { intent -> intent?.let { startActivity(it) } }
			// Errors are handled only when the host activity is a BaseActivity. Otherwise they are
			// dropped.
			errors.observe(viewLifecycleOwner) { error -> error?.let { (activity as? com.jaldara.emea.ui.activities.BaseActivity)?.handleError(it) } }
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// The launcher is registered in onViewCreated, before the fragment starts, as the activity
		// result API requires. A result with no requiredAction sends nothing back.
		activityLauncher = registerForActivityResult(paymentFlow().challengeContract()) { result: ChallengeResult ->
			result.requiredAction?.let { requiredAction ->
				presenter.confirmChallenge(
					ChallengeConfirmationDTO(
						requiredAction.challenge,
						getString(BaseR.string.currencyCode),
						requiredAction.intent,
						null,
						requiredAction.paymentMethodId,
						requiredAction.amount,
						requiredAction.autoReloadProfileVO?.triggerAmount
							?.toInt(),
						requiredAction.autoReloadProfileVO?.acceptTerms,
						requiredAction.autoReloadProfileVO,
						requiredAction.card
					)
				)
			}
		}
		// The default amount is the first configured amount, matching index 0 in the selector
		// below. An empty amount list makes first() throw.
		presenter.start(entryPoint())
		presenter.selectAmount(reloadAmounts.amounts().first().toDouble())
		presenter.load()
		binding.amountSelector.setItems(reloadAmounts.amounts().map { amount ->
			SelectorItem().apply { setContent(SelectorItemContent(CurrencyFormat.format(requireContext(), amount), null, 0)) }
		}, 0)
		binding.reloadButton.let {
			it.isEnabled = false
			// Disabled, with a blank amount, until uiState gives a canReload value and an amount.
			it.text = getString(R.string.reload_button_amount, "")
		}
		paymentFlow().bind(
			presenter,
			this,
			activityLauncher,
			getString(R.string.reload_title)
		)
		setTitleText(getString(R.string.reload_title))
		binding.addPaymentMethodButton.setOnClickListener { openAddPaymentMethod() }
		// The selector index maps straight into the same amounts list used to build its items.
		binding.amountSelector.setOnItemSelectedListener { index ->
			presenter.selectAmount(
				reloadAmounts.amounts()[index].toDouble()
			)
			presenter.onAmountChanged()
		}
	}

	@Deprecated("Deprecated in Java")
	override fun onAttachFragment(childFragment: Fragment) {
		super.onAttachFragment(childFragment)
		// Only menus get this sheet as listener. This is how the menu opened by launchOrShow
		// reports back.
		if (childFragment is BottomSheetMenu) {
			childFragment.setListener(this)
		}
	}

	override fun onCardSelected(card: Card) {
		super.onCardSelected(card)
		presenter.selectCard(card)
	}

	override fun onItemSelected(itemId: Int, position: Int) {
		// Only the confirm item of the confirmation menu starts the reload.
		if (itemId == R.id.reload_confirm) {
			startReload()
		}
	}

	fun onPaymentRequested() {
		presenter.requestPayment(requireActivity())
	}

	override fun onDismiss() {
		presenter.onDismissed()
	}

	// A payment method was added from this sheet: the methods are loaded again to list it.
	override fun onPostDismiss() {
		presenter.load()
	}

	private fun startReload() = presenter.reload()

	/**
	 * The base class handles the result first, then the sheet closes.
	 */
	private fun handleReloadResult(result: ReloadResult) {
		onReloadResult(result)
		dismiss()
	}

	private fun setReloadAmount(amount: String?) {
		with(binding.reloadButton) {
			// The button shows an empty label while the amount is null. Each update also rebinds
			// the click so the menu title uses the latest amount.
			text = amount?.let { getString(R.string.reload_button_amount, it) } ?: ""
			setOnClickListener { launchOrShow(amount) }
		}
	}

	private fun bound(showLimits: Boolean) {
		with(binding) {
			// The button is enabled only when reloading is allowed. The limit message is shown
			// exactly when it is not.
			reloadButton.isEnabled = showLimits
			limitText.let {
				val formattedLimit = CurrencyFormat.format(
					it.context,
					getString(R.string.reload_max_balance).toDouble()
				)
				it.text = getString(R.string.reload_limit_message, formattedLimit)
				it.visibility = if (showLimits) View.GONE else View.VISIBLE
			}
		}
	}

	private fun onOrientation(status: ReloadBanner) {
		when (status) {
			is ReloadBanner.Counter -> {
				binding.statusBanner.visibility = View.VISIBLE
				binding.statusBannerButton.let {
					it.text = getString(R.string.reload_banner_counter_button)
				}
				binding.statusBannerText.let {
					it.text = getString(
						R.string.reload_banner_counter_message,
						status.current.toString(),
						status.limit.toString()
					)
				}
			}
			is ReloadBanner.Info -> {
				binding.statusBanner.visibility = View.VISIBLE
				binding.statusBannerButton.let {
					it.text = getString(R.string.reload_banner_info_button)
				}
				binding.statusBannerText.let { it.text = getString(R.string.reload_banner_info_message) }
			}
			is ReloadBanner.Hidden -> {
				binding.statusBanner.visibility = View.GONE
			}
		}

		// The listener is set for every banner state, Hidden included, although a hidden banner's
		// button cannot be tapped.
		binding.statusBannerButton.setOnClickListener {
			onBannerButtonClicked()
		}
	}

	fun launchOrShow(amount: String?) {
		// The menu is shown on childFragmentManager, so onAttachFragment sees it and wires its
		// item clicks to onItemSelected.
		BottomSheetMenu.Builder()
			.title(getString(R.string.reload_confirm_title, amount ?: ""))
			.addItem(getString(R.string.reload_menu_cancel), R.id.reload_cancel)
			.addItem(getString(R.string.reload_menu_confirm), R.id.reload_confirm)
			.show(childFragmentManager)
	}

	private fun bindItems(items: PaymentOptions) {
		when (items) {
			is PaymentOptions.Available -> {
				binding.addPaymentMethodButton.visibility = View.GONE
				binding.paymentMethodSelector.visibility = View.VISIBLE
				// The list holds one entry per method plus the add entry at the end. selectedIndex
				// refers to the method positions, which come first and keep their order.
				binding.paymentMethodSelector.setItems(
					withAddPaymentMethodItem(items.methods.map { option ->
						SelectorItem().apply {
							setContent(
								SelectorItemContent(
									option.title.orEmpty(),
									getString(R.string.payment_method_subtitle, option.expirationTime),
									CardBrands.brandIcon(
										option.type
									)
								)
							)
						}
					}),
					items.selectedIndex
				)
				// The selector's index goes straight to the view model.
				binding.paymentMethodSelector.setOnItemSelectedListener(presenter::selectPaymentMethod)
			}

			is PaymentOptions.None -> {
				binding.addPaymentMethodButton.visibility = View.VISIBLE
				binding.paymentMethodSelector.visibility = View.GONE
			}
		}
	}

	private fun bindCards(cardOptions: CardOptions) {
		val cardSelector = binding.cardSelector
		val cards = cardOptions.cards
		// The listener reads from this cards list, so a later uiState replaces both the list and
		// the listener together. It is set before the items so that a selection fired by setItems
		// is not missed.
		cardSelector.setOnItemSelectedListener { index -> onCardSelected(cards[index]) }
		cardSelector.setItems(
			SelectorItemMapper(cardSelector.context).toItems(cards),
			cardOptions.selectedIndex
		)
	}

	// Appends a non-selectable entry for adding a new payment method.
	private fun withAddPaymentMethodItem(options: List<SelectorItem>): List<SelectorItem> =
		options.toMutableList().apply {
			add(
				SelectorItem().apply {
					setContent(
						SelectorItemContent(
							getString(R.string.add_payment_method),
							null,
							R.drawable.ic_add_card
						)
					)
					// Not selectable, so picking this entry does not change the chosen payment
					// method.
					setSelectable(false)
				}
			)
		}

}
