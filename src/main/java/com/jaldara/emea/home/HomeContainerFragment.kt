package com.jaldara.emea.home

import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import com.jaldara.emea.base_kmm.data.domain.RichContentButton
import com.jaldara.emea.features.main.MainGuestFragment
import common.AppResources
import common.BaseViewModel
import o.CardFragmentFactory
import common.FragmentHomeContainerBinding
import common.HomeContainerCallbacks
import common.HomeContainerViewModel
import o.NavigationContracts
import common.ViewBindingDelegates
import common.ViewBindings
import common.getInjectionScope
import common.resolveViewModel
import kotlin.LazyThreadSafetyMode

class HomeContainerFragment : MainGuestFragment(), HomeContainerCallbacks {

    // Resolves the view model from the fragment's store on first access
    private val bindingDelegate = lazy(LazyThreadSafetyMode.NONE) {
        resolveViewModel(
            HomeContainerViewModel::class,
            viewModelStore,
            extras = defaultViewModelCreationExtras,
            qualifier = null,
            scope = getInjectionScope(),
            parameters = null,
        )
    }

    /**
     * Binds to requireView(), so it is only usable while the view exists.
     */
    private val binding: FragmentHomeContainerBinding by ViewBindingDelegates.viewBinding(this) {
        ViewBindings.bind(it.requireView()) as FragmentHomeContainerBinding
    }

    protected val viewModel: HomeContainerViewModel
        get() = bindingDelegate.value

    override val hostView: BaseViewModel?
        get() = viewModel

    override val containerId: Int = AppResources.Ids.fragmentHomeContainer

    private var activityResultLauncher: ActivityResultLauncher<Boolean>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered again on each view creation. Until then the launcher is null, so permission
        // requests made earlier are dropped.
        activityResultLauncher =
            registerForActivityResult(NavigationContracts.rewardsContract, ::onPermissionResult)

        val fragment = HomeFragment()
        // Runs on every view creation, so a recreated view gets a fresh HomeFragment.
        replaceFragment(fragment, AppResources.ResourceIdsTable.fragmentContainer, false)
    }

    // Back is handled when the parent handles it or the child stack has entries; the child stack is then popped
    override fun isEnabled(): Boolean {
        val hasBackstack = super.isEnabled()
        val handled = hasBackstack || childFragmentManager.backStackEntryCount > 0

        // Querying this pops the child stack as a side effect, so callers must ask it once per
        // back press. If only the parent reports true and the child stack is empty, the pop does
        // nothing.
        if (handled) {
            childFragmentManager.popBackStack()
        }
        return handled
    }

    override fun onPaymentUpdated() {
        val fragment = CardFragmentFactory.paymentFragment()
        replaceFragment(fragment, AppResources.ResourceIdsTable.fragmentContainer)
    }

    override fun onPaymentFailed() {
        val fragment = CardFragmentFactory.cardFragment()
        replaceFragment(fragment, AppResources.ResourceIdsTable.fragmentContainer)
    }

    override fun requestPermission() {
        activityResultLauncher?.launch(true)
    }

    override fun requestPermissionIfAvailable() {
        activityResultLauncher?.launch(true)
    }

    /**
     * Every wallet callback is dropped when no wallet controller is available.
     */
    override fun stopWalletUpdates() {
        getWalletController()?.stopUpdates()
    }

    override fun onResumeWallet() {
        getWalletController()?.onResume2()
    }

    override fun onStopWallet() {
        getWalletController()?.stop()
    }

    override fun onButtonClicked(button: RichContentButton) {
        getWalletController()?.onButtonClicked(button)
    }

    override fun onWalletTick(remainingTime: Long) {
        getWalletController()?.onTick(remainingTime)
    }

    override fun onMessage(message: String) {
        getWalletController()?.onMessage(message)
    }

    /**
     * A grant shows the card fragment through the same path as a failed payment. A denial leaves
     * the screen unchanged.
     */
    private fun onPermissionResult(granted: Boolean) {
        if (granted) {
            onPaymentFailed()
        }
    }
}
