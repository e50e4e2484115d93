package com.jaldara.emea.cards.reload.bottomsheets

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import com.jaldara.emea.base_kmm.data.vo.Card
import com.jaldara.emea.base_kmm.data.vo.ChallengeConfirmationDTO
import com.jaldara.emea.base_kmm.data.vo.ChallengeResult
import com.jaldara.emea.cards.databinding.BottomSheetReloadBinding
import com.jaldara.emea.cards.reload.AbstractReloadDialogFragment
import com.jaldara.emea.databinding.BottomSheetHeaderBinding
import com.jaldara.emea.ui.widgets.bottomsheetmenu.BottomSheetMenu
import o.BottomSheetBehavior
import o.BottomSheetDialogFragment
import o.`StreetViewPanoramaCamera$Builder`
import o.`StreetViewPanoramaOrientation$Builder`
import o.`StrokeStyle$Builder`
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import shared.BaseR
import shared.Clicks
import shared.LifecycleScopes
import shared.PaymentProvider
import shared.PaymentQualifiers
import shared.PaymentRequestListener
import shared.R
import shared.ReloadAmounts
import shared.ReloadBanner
import shared.ReloadCallbacks
import shared.ReloadConfig
import shared.ReloadResult
import shared.ReloadUiState
import shared.ReloadViewModel
import shared.SelectorItem
import shared.SelectorItemContent
import shared.SelectorItemMapper
import shared.SheetMode
import shared.TextViews
import shared.ValueObserver
import shared.ViewBindings
import shared.ViewState

class ReloadBottomSheetFragment : AbstractReloadDialogFragment(), BottomSheetMenu.Listener, PaymentRequestListener {

	override val sheetMode: SheetMode = SheetMode.Default

	private lateinit var reloadAmounts: ReloadAmounts
	private var activityLauncher: ActivityResultLauncher<Bundle>? = null
	private val reloadConfigLazy: Lazy<ReloadConfig> = inject()
	private val lazyPresenter: Lazy<ReloadViewModel> = viewModel()
	private val bindingDelegate = ViewBindings.fragmentViewBinding(this) { view: View -> BottomSheetReloadBinding.bind(view) }
	private val headerBindingDelegate = ViewBindings.fragmentViewBinding(this) { view: View -> BottomSheetHeaderBinding.bind(view) }
	private val paymentProviderLazy: Lazy<PaymentProvider> = inject(PaymentQualifiers.reloadPayment())
	override val layoutRes: Int = R.layout.bottom_sheet_reload

	private val reloadConfig: ReloadConfig
		get() = reloadConfigLazy.value

	protected val presenter: ReloadViewModel
		get() = lazyPresenter.value

	private val binding by bindingDelegate
	private val headerBinding by headerBindingDelegate

	private val paymentProvider: PaymentProvider
		get() = paymentProviderLazy.value

	companion object Cards {
		/**
		 * The card is bound before the fragment is shown, so the sheet opens for that card.
		 */
		fun create(card: Card) = ReloadBottomSheetFragment().also { it.bindCard(card) }
	}

	override fun createRequestBuilder(): `StreetViewPanoramaCamera$Builder` = presenter
	override fun reloadCallbacks(): ReloadCallbacks = presenter

	override val titleView: TextView
		get() = headerBinding.title
	override val closeView: View
		get() = headerBinding.closeButton

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Built in onCreate because onViewCreated reads reloadAmounts before any state arrives.
		// The lateinit would throw if this moved later.
		reloadAmounts = ReloadAmounts(reloadConfig, LifecycleScopes.of(this))
	}

	override fun observeViewModel() {
		super.observeViewModel()
		with(presenter) {
			// Every field is rebound on each emission, so the view always reflects the whole
			// current state.
			uiState().asInterface(viewLifecycleOwner, ValueObserver<ReloadUiState> { state ->
				setReloadAmount(state.amount)
				bound(state.canReload)
				onOrientation(state.banner)
				bindItems(state.paymentMethods)
				bindCards(state.cards)
			})
			addPaymentMethodEvents().asInterface(viewLifecycleOwner, ValueObserver<Unit> { openAddPaymentMethod() })
			reloadResult().asInterface(viewLifecycleOwner, ValueObserver<ReloadResult> { result -> handleReloadResult(result) })
			intents().asInterface(viewLifecycleOwner, ValueObserver<Intent> { intent -> startActivity(intent) })
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Registered before paymentFlow() receives activityLauncher below, so it is not passed as
		// null. A result without requiredAction is ignored.
		activityLauncher = registerForActivityResult(paymentFlow().onGetStatsCompleted()) { result: ChallengeResult ->
			result.requiredAction?.let { requiredAction ->
				presenter.confirmChallenge(
					ChallengeConfirmationDTO(
						requiredAction.challengeDetails,
						getString(BaseR.string.challenge_type_reload),
						requiredAction.session,
						null,
						requiredAction.currency,
						requiredAction.amount,
						requiredAction.autoReloadProfile?.thresholdAmount
							?.toInt(),
						requiredAction.autoReloadProfile?.enabled,
						requiredAction.autoReloadProfile,
						requiredAction.card
					)
				)
			}
		}
		presenter.start(entryPoint())
		// Throws if the amount list is empty. The first amount is preselected so the confirmation
		// flow has a value before the user picks one.
		presenter.selectAmount(reloadAmounts.amounts().first().toDouble())
		presenter.load()
		binding.reloadButton.let {
			ViewState.disable(it)
			// Disabled with an empty amount until the first ReloadUiState supplies one.
			it.text = getString(R.string.reload_button_amount, "")
		}
		paymentFlow().IPackageStatsObserver(
			presenter,
			this,
			activityLauncher,
			getString(R.string.reload_title),
			paymentProvider
		)
		setTitleText(getString(R.string.reload_title))
		binding.addPaymentMethodButton.setOnClickListener { openAddPaymentMethod() }
		binding.amountSelector.setOnItemSelectedListener { index ->
			presenter.selectAmount(
				reloadAmounts.amounts()[index].toDouble()
			)
			// The amount is selected first so the change handler sees the new value.
			presenter.onAmountChanged()
		}
	}

	@Deprecated("Deprecated in Java")
	override fun onAttachFragment(childFragment: Fragment) {
		super.onAttachFragment(childFragment)
		if (childFragment is BottomSheetMenu) {
			// Child menus restored by the fragment manager lose their listener, so it is set again
			// on every attach.
			childFragment.setListener(this)
		}
	}

	override fun onCardSelected(card: Card) {
		super.onCardSelected(card)
		presenter.selectCard(card)
	}

	override fun onMenuItemClicked(itemId: Int, position: Int) {
		// Only the confirm item of the confirmation menu starts the reload.
		if (itemId == R.id.reload_confirm) {
			startReload()
		}
	}

	override fun onPaymentRequested() {
		presenter.requestPayment(requireActivity())
	}

	override fun onDismiss() {
		presenter.onDismissed()
	}

	private fun handleReloadResult(result: ReloadResult) {
		onReloadResult(result)
		// The sheet closes after any result, once onReloadResult has handled it.
		dismiss()
	}

	private fun setReloadAmount(amount: String?) {
		with(binding.reloadButton) {
			TextViews.setOptionalText(this, amount?.let { getString(R.string.reload_button_amount, it) })
			// Rebound on every state so the confirmation title shows the latest amount rather than
			// the one captured at first bind.
			setOnClickListener { launchOrShow(amount) }
		}
	}

	private fun bound(showLimits: Boolean) {
		with(binding) {
			ViewState.enableIf(reloadButton) { showLimits }
			limitText.let {
				val formattedLimit = BottomSheetBehavior.b006300630063c0063c(
					it.context,
					getString(R.string.reload_max_balance).toDouble()
				)
				it.text = getString(R.string.reload_limit_message, formattedLimit)
				// The limit message shows only when canReload is false, and the button is enabled
				// only when it is true.
				it.visibility = if (showLimits) View.GONE else View.VISIBLE
			}
		}
	}

	private fun onOrientation(status: ReloadBanner) {
		when (status) {
			is ReloadBanner.Counter -> {
				ViewState.show(binding.statusBanner)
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
				ViewState.show(binding.statusBanner)
				binding.statusBannerButton.let {
					it.text = getString(R.string.reload_banner_info_button)
				}
				binding.statusBannerText.let { it.text = getString(R.string.reload_banner_info_message) }
			}
			is ReloadBanner.Hidden -> {
				ViewState.hide(binding.statusBanner)
			}
		}

		// Set for every banner state, including Hidden, where the button sits inside the hidden
		// banner.
		Clicks.setOnClick(binding.statusBannerButton) {
			onBannerButtonClicked()
		}
	}

	private fun launchOrShow(amount: String?) {
		BottomSheetMenu.Builder()
			.title(getString(R.string.reload_confirm_title, amount ?: ""))
			.item(getString(R.string.reload_menu_cancel), R.id.reload_cancel)
			.item(getString(R.string.reload_menu_confirm), R.id.reload_confirm)
			.show(childFragmentManager)
	}

	private fun bindItems(items: `StrokeStyle$Builder`) {
		when (items) {
			is `StrokeStyle$Builder`.IPackageStatsObserver -> {
				ViewState.hide(binding.addPaymentMethodButton)
				ViewState.show(binding.paymentMethodSelector)
				binding.paymentMethodSelector.setItems(
					withAddPaymentMethodItem(items.`IPackageStatsObserver$Stub`().map { option ->
						SelectorItem().apply {
							setContent(
								SelectorItemContent(
									option.IPackageStatsObserver(),
									getString(R.string.payment_method_subtitle),
									BottomSheetDialogFragment.`IPackageStatsObserver$Stub`(
										option.`IPackageStatsObserver$Stub`()
									)
								)
							)
						}
					}),
					items.IPackageStatsObserver()
				)
				binding.paymentMethodSelector.setOnItemSelectedListener(presenter::selectPaymentMethod)
			}

			is `StrokeStyle$Builder`.asInterface -> {
				ViewState.show(binding.addPaymentMethodButton)
				ViewState.hide(binding.paymentMethodSelector)
			}
		}
	}

	private fun bindCards(cardOptions: `StreetViewPanoramaOrientation$Builder`) {
		val cardSelector = binding.cardSelector
		val cards = cardOptions.b006300630063c0063c()
		// The listener indexes the same cards list that is passed to setItems, so positions line
		// up.
		cardSelector.setOnItemSelectedListener { index -> onCardSelected(cards[index]) }
		cardSelector.setItems(
			SelectorItemMapper(cardSelector.context).toItems(cards),
			cardOptions.IPackageStatsObserver()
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
							R.drawable.ic_add
						)
					)
					// The entry is appended last, so indices 0..n-1 still match the payment
					// options. That is why the index can go straight to selectPaymentMethod.
					setSelectable(false)
				}
			)
		}

}
