/*
 * Hosts the app's main tab screen: a bottom navigation bar drives a view pager of tab fragments,
 * and LiveData events from MainViewModel (rewards, navigation, prompts) become tab switches,
 * launched screens and dialogs. onCreate registers the result launchers, builds the pager and
 * selects Home in setupNavigation, and then calls mainViewModel.start(). Intents from onNewIntent
 * and onResume, and OK activity results, go to the view model. currentTab holds the pager
 * position, and back handling, page reselection and the product-detail refresh all read it. Rich
 * content buttons, and the extras returned by the article screen, are dispatched through
 * handleRichButton.
 */
package com.jaldara.emea.main

import android.content.Intent
import android.os.Bundle
import android.os.Vibrator
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import analytics.AnalyticsEvent
import app.ProductDetailContract
import app.SystemBarUtils
import by.kirich1409.viewbindingdelegate.viewBinding
import common.MainGuestModel
import main.MainScreen.MainViewModel
import o.ArticleResultContract
import o.PayMode
import o.PaymentScreen
import com.jaldara.emea.account.onboarding.OnboardingActivity
import com.jaldara.emea.base_kmm.data.domain.RichContentButton
import com.jaldara.emea.cards.PayContainerFragment
import com.jaldara.emea.data.models.inbox.InboxMessageSelectionModel
import com.jaldara.emea.databinding.ActivityWithTabhostBinding
import com.jaldara.emea.order.OrderContainerFragment
import com.jaldara.emea.order.OrderFragment
import com.jaldara.emea.order_kmm.data.vo.ProductId
import com.jaldara.emea.payments.PaymentMethodsActivity
import com.jaldara.emea.rewards.offers.RewardsAndOffersFragment
import com.jaldara.emea.settings.emailPreferences.EmailPreferencesActivity
import com.jaldara.emea.settings.webview.WebviewActivity
import com.jaldara.emea.ui.activities.BaseNavigationActivity
import com.jaldara.emea.ui.dialogs.address.PersonalInfoDialog
import com.jaldara.emea.ui.dialogs.partnernumber.PartnerNumberDialog
import com.jaldara.emea.ui.fragments.BaseFragment
import com.jaldara.uk.R
import java.util.concurrent.atomic.AtomicReference
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import shared.ActivityMonitor
import shared.BottomTab
import shared.ConfirmationPrompt
import shared.CtaType
import shared.MainEvent
import shared.MainPagerAdapter
import shared.MainTabs
import shared.OrderingConfig
import shared.ResultContracts
import shared.TabPage

class MainActivity : BaseNavigationActivity(), MainGuestModel {

    /**
     * Launchers stay null until onCreate registers them; every use goes through ?., so an
     * unregistered launcher turns the matching request into a no-op.
     */
    private var permissionLauncher: ActivityResultLauncher<Boolean>? = null
    private var productDetailLauncher: ActivityResultLauncher<Bundle>? = null
    /**
     * Null until setupPager runs; lookups through it return null before then.
     */
    private var pagerAdapter: MainPagerAdapter? = null
    private var articleLauncher: ActivityResultLauncher<Bundle>? = null
    private var inboxLauncher: ActivityResultLauncher<InboxMessageSelectionModel?>? = null

    private val binding: ActivityWithTabhostBinding by viewBinding(ActivityWithTabhostBinding::bind)

    val mainViewModel: MainViewModel by viewModel()

    /**
     * Returns the same instance as mainViewModel, so the base class and this class observe one
     * view model.
     */
    override val viewModel: MainViewModel
        get() = mainViewModel
    /**
     * Pager position of the shown page, starting at 0; only selectPage changes it.
     */
    private val currentTab = AtomicReference<Int>(0)
    private val activityMonitor: ActivityMonitor by inject()

    private val confirmationPrompt: ConfirmationPrompt by inject()

    private val orderingConfig: OrderingConfig by inject()

    override fun observeViewModel() {
        super.observeViewModel()

        // The pair's second value decides whether to vibrate. The whole event is dropped while a
        // RewardsAndOffersFragment is already found by its tag, so repeated events do not push
        // another copy.
        mainViewModel.rewardEvent.observe(this) { pair ->
            val shouldVibrate = pair.second
            if (supportFragmentManager.findFragmentByTag(RewardsAndOffersFragment.TAG) != null) return@observe
            val vibrator = getSystemService(VIBRATOR_SERVICE)!! as Vibrator
            // takeIf yields null when shouldVibrate is false, so the 300 ms vibration happens only
            // when it is requested.
            vibrator.takeIf { shouldVibrate }?.vibrate(300L)
            navigateTo(RewardsAndOffersFragment(), true)
        }
        mainViewModel.navigationEvents.observe(this) { event ->
            when (event) {
                is MainEvent.OpenInboxMessage -> {
                    // A blank message id launches the inbox with a null selection instead of the
                    // given one.
                    if (event.selection.messageId.isNotBlank()) {
                        inboxLauncher?.launch(event.selection)
                    } else {
                        inboxLauncher?.launch(null)
                    }
                }
                MainEvent.LaunchPermission -> permissionLauncher?.launch(false)

                MainEvent.OpenStores -> selectTab(BottomTab.STORES)

                MainEvent.OpenHome -> selectTab(BottomTab.HOME)

                MainEvent.OpenOrder -> selectTab(BottomTab.ORDER)

                MainEvent.OpenPayment -> openPayment()

                MainEvent.OpenCards -> selectTab(BottomTab.CARDS)

                MainEvent.OpenRewards -> navigateTo(RewardsAndOffersFragment(), true)

                MainEvent.OpenHelp -> openWebview(getString(R.string.Settings_HelpPolicies_Help_URL), getString(R.string.Settings_HelpAndPolicies_Help_Label))

                is MainEvent.OpenProduct -> {
                    val productId = event.productId
                    val reference = event.reference
                    // productId wins over reference; when both are null the event does nothing.
                    if (productId != null) {
                        openProduct(productId)
                    } else if (reference != null) {
                        openReference(reference)
                    }
                }

                else -> Unit
            }
        }

        // Both prompt callbacks call openOrder, so either answer switches to the order tab when
        // ordering is enabled; a false value shows nothing.
        mainViewModel.promptEvent.observeEvent(this) { show ->
            if (show) {
                confirmationPrompt.show(
                    this,
                    { openOrder() },
                    { openOrder() }
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The layout is set before super.onCreate and before setupNavigation, which reads views
        // through binding.
        setContentView(R.layout.activity_with_tabhost)
        super.onCreate(savedInstanceState)
        // Launchers must be registered during creation, before the activity is started; the inbox
        // result itself is ignored.
        inboxLauncher = registerForActivityResult(ResultContracts.inboxMessage()) { }
        // The permission screen's contract, once its area has registered it.
        permissionLauncher = runCatching { ResultContracts.permissionRequest() }.getOrNull()?.let { registerForActivityResult(it) { } }
        // A false result does nothing. A true result switches to the order tab, then looks up the
        // page at currentTab; only when it is an OrderContainerFragment are its OrderFragment
        // children refreshed. executePendingTransactions runs first so that fragments added by
        // queued transactions are in the list.
        productDetailLauncher = registerForActivityResult(ProductDetailContract()) { result ->
            if (!result) return@registerForActivityResult
            openOrder()
            // Refresh the order screens that are already open inside the order tab
            val fragment = pagerAdapter?.getFragment(currentTab.get())
            (fragment as? OrderContainerFragment)?.childFragmentManager?.let { fragmentManager ->
                fragmentManager.executePendingTransactions()
                fragmentManager.fragments.forEach { (it as? OrderFragment)?.refresh() }
            }
        }
        // A null result is skipped; otherwise the extras are handled like deep link extras, button
        // first and then product.
        articleLauncher = registerForActivityResult(ArticleResultContract()) { extras -> extras?.let(::handleDeepLinkExtras) }
        setupNavigation()
        SystemBarUtils.resetStatusBarColor(this)
        // Called last, once the launchers and the pager exist.
        mainViewModel.start()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent is not called here, so getIntent in onResume keeps returning the launching
        // intent, and that intent is handed to the view model again on each resume.
        mainViewModel.handleIntent(intent)
    }

    override fun onStart() {
        super.onStart()
        // Paired with stop in onStop, so the monitor runs only while the activity is started.
        activityMonitor.start(this)
    }

    override fun onResume() {
        super.onResume()
        intent?.let(mainViewModel::handleIntent)
    }

    override fun onStop() {
        super.onStop()
        activityMonitor.stop()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code is ignored; only RESULT_OK results reach the view model.
        handleActivityResult(resultCode, data)
    }

    override fun onBackPressed() {
        // On the home tab back finishes the activity; on any other tab it returns to Home, in both
        // cases only when the current page did not consume the press.
        when(binding.bottomNavigation.selectedItemId) {
            com.belnevio.R.id.home -> runIfBackNotHandled { finish() }
            else -> runIfBackNotHandled { selectTab(BottomTab.HOME) }
        }
    }

    override fun returnToCards() {
        // Runs MainGuestModel's own implementation first, then switches to the cards tab.
        super<MainGuestModel>.returnToCards()
        openCards()
    }

    override fun currentFragment(): Fragment? = pagerAdapter?.getFragment(currentTab.get())
    override fun setFooter(view: View) {
        // Clearing first keeps at most one view in the footer container set through this method.
        clearFooter()
        binding.footerContainer.addView(view)
    }

    private fun clearFooter() {
        binding.footerContainer.removeAllViews()
    }

    override fun removeFooter(view: View?) {
        // A null view is ignored.
        view?.run { binding.footerContainer.removeView(view) }
    }

    override fun openStores() {
        selectTab(BottomTab.STORES)
    }

    override fun openOrder() {
        // When ordering is disabled this does nothing, so product-detail results and prompt
        // answers then leave the tab unchanged.
        with(orderingConfig) {
            if (isEnabled()) {
                selectTab(BottomTab.ORDER)
            }
        }
    }

    override fun openCards() {
        selectTab(BottomTab.CARDS)
    }

    override fun openPayment() {
        // PayMode.Default is recorded on PayContainerFragment before the switch to the cards tab.
        PayContainerFragment.setPendingScreen(PayMode.Default)
        selectTab(BottomTab.CARDS)
    }

    override fun openCategory(menuId: Long) {
        // Category and SKU launches log Order.Flow.Started before launching; openReference and
        // openProduct launch without logging. With no launcher, nothing is logged.
        productDetailLauncher?.let { launcher ->
            val args = ProductDetailContract.forMenu(menuId)
            mainViewModel.logAnalyticsEvent(AnalyticsEvent.Order.Flow.Started)
            launcher.launch(args)
        }
    }

    override fun openCode(skuId: String) {
        productDetailLauncher?.let { launcher ->
            val args = ProductDetailContract.forSku(skuId)
            mainViewModel.logAnalyticsEvent(AnalyticsEvent.Order.Flow.Started)
            launcher.launch(args)
        }
    }

    override fun openReference(skuId: String) {
        productDetailLauncher?.launch(ProductDetailContract.forSku(skuId))
    }

    override fun openProduct(productId: ProductId) {
        productDetailLauncher?.launch(ProductDetailContract.forProduct(productId.value))
    }

    override fun showPersonalInfo() {
        PersonalInfoDialog.newInstance()
            .show(supportFragmentManager, PersonalInfoDialog::class.java.simpleName)
    }

    override fun showPartnerNumber() {
        PartnerNumberDialog.newInstance()
            .show(supportFragmentManager, PartnerNumberDialog::class.java.simpleName)
    }

    override fun openPaymentMethods() {
        val intent = Intent(this, PaymentMethodsActivity::class.java)
                .putExtra("key_screen", PaymentScreen.OVERVIEW)
        startActivity(intent)
    }

    override fun openEmailPreferences() {
        startActivity(Intent(this, EmailPreferencesActivity::class.java))
    }

    override fun reconfigureAccount() {
        val intent = Intent(this, OnboardingActivity::class.java)
        // The RECONFIGURATION flag starts onboarding for an existing account.
        intent.putExtra("RECONFIGURATION", true)
        startActivity(intent)
    }

    private fun openWebview(url: String, title: String) {
        startActivity(
            WebviewActivity.newIntent(
                this,
                url,
                title
            )
        )
    }

    override fun onRichContentButtonClick(button: RichContentButton) {
        handleRichButton(button)
    }

    private fun selectTab(tab: BottomTab) {
        // Setting selectedItemId goes through the item listener from setupNavigation, which
        // switches the page, sets the tag and tracks the tab.
        binding.bottomNavigation.selectedItemId = tab.id
    }

    // Runs the block only when the fragment of the current page did not consume the back press
    private fun runIfBackNotHandled(block: () -> Unit) {
        // With ordering disabled, positions above 1 are shifted down by one. For example,
        // currentTab 3 looks up page 2, while currentTab 1 stays 1. If no BaseFragment is found
        // the block never runs, so back does nothing.
        val pos = if (currentTab.get() <= 1 || orderingConfig.isEnabled()) {
            currentTab.get()
        } else {
            currentTab.get() - 1
        }

        val fragment = pagerAdapter?.getFragment(pos) as? BaseFragment
        if (fragment != null && !fragment.isEnabled) {
            block()
        }
    }

    private fun setupNavigation() {
        setupPager(mainViewModel.tabs)
        binding.bottomNavigation.setOnItemSelectedListener { item ->
            if (item.itemId == BottomTab.STORES.id) {
                mainViewModel.onStoresTabSelected()
            }
            selectPage(TabPage.positionOf(item.itemId))
            setCurrentFragmentTag(item.itemId.toString())
            invalidateOptionsMenu()
            trackTabSelection(item.itemId)
            // Returning true keeps the tapped item shown as selected.
            true
        }
        // Selecting Home runs the listener once for the first page. The order item is hidden
        // afterwards when ordering is disabled.
        selectTab(BottomTab.HOME)
        binding.bottomNavigation.menu.findItem(R.id.order)?.isVisible = orderingConfig.isEnabled()
    }

    private fun trackTabSelection(itemId: Int) {
        // The when covers every TabPage value, so each tab logs exactly one event.
        val event = when (TabPage.fromItemId(itemId)) {
            TabPage.HOME -> AnalyticsEvent.Tab.Home
            TabPage.CARDS -> AnalyticsEvent.Tab.Cards
            TabPage.ORDER -> AnalyticsEvent.Tab.Order
            TabPage.STORES -> AnalyticsEvent.Tab.Stores
        }
        mainViewModel.logAnalyticsEvent(event)
    }

    private fun setupPager(tabs: MainTabs) {
        pagerAdapter = MainPagerAdapter(this.supportFragmentManager, tabs)
        with(binding.viewPager) {
            adapter = pagerAdapter
            // Keeping up to pageCount pages alive on each side leaves every tab fragment attached,
            // so getFragment finds existing pages.
            offscreenPageLimit = TabPage.pageCount()
        }
    }

    private fun selectPage(position: Int) {
        // Reselecting queues one pop per child back stack entry. For example, 3 entries queue 3
        // pops, which returns the page to its root.
        if (position == currentTab.get()) {
            // Reselecting the current page clears its back stack
            val fragment = pagerAdapter?.getFragment(currentTab.get()) as? BaseFragment
            if (fragment != null) {
                repeat(fragment.childFragmentManager.backStackEntryCount) {
                    fragment.childFragmentManager.popBackStack()
                }
            }
            currentTab.set(position)
            return
        }
        // The footer is cleared only on a real page change, and the page switches without a smooth
        // scroll.
        clearFooter()
        binding.viewPager.setCurrentItem(position, false)
        // The order page reports itself opened when it resumes (the pager resumes only the page
        // shown).
        currentTab.set(position)
    }

    private fun handleActivityResult(resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK) {
            mainViewModel.handleResult(data)
        }
    }

    private fun handleRichButton(button: RichContentButton?) {
        // A null button or null cta stops here.
        val cta = button?.cta ?: return
        val title = button.title
        val target = cta.value
        // Nothing happens when the target text is blank; URL buttons also need a title.
        if (!target.isNullOrBlank()) {
            when (cta.type) {
                CtaType.URL -> if (!title.isNullOrBlank()) {
                    openWebview(target, title)
                }
                // The article screen's result returns through articleLauncher to
                // handleDeepLinkExtras.
                CtaType.ARTICLE -> articleLauncher?.launch(ArticleResultContract.createArgs(target))
                CtaType.PRODUCT -> openProduct(ProductId(target))
                CtaType.SECTION -> {
                    // Only "store", "order" and "email" are acted on; any other section text is
                    // ignored.
                    when (target) {
                        "store" -> openStores()
                        "order" -> openOrder()
                        "email" -> openEmailPreferences()
                    }
                }
                else -> Unit
            }
        }
    }

    private fun handleButtonExtra(extras: Bundle) {
        // The button is read from the "button_click" parcelable; a missing entry gives null, which
        // handleRichButton ignores.
        handleRichButton(BundleCompat.getParcelable(extras, "button_click", RichContentButton::class.java))
    }

    private fun handleDeepLinkExtras(extras: Bundle) {
        // Both handlers always run, so extras carrying both keys trigger the button action and
        // then the product screen.
        handleButtonExtra(extras)
        handleProductExtra(extras)
    }

    private fun handleProductExtra(extras: Bundle) {
        // Missing "product_click" text opens nothing.
        extras.getString("product_click")?.let {
            openProduct(ProductId(it))
        }
    }
}
