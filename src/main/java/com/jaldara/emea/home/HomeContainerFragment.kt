package com.jaldara.emea.home

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import com.jaldara.emea.base_kmm.data.domain.RichContentButton
import by.kirich1409.viewbindingdelegate.viewBinding
import com.jaldara.emea.features.main.MainGuestFragment
import com.jaldara.uk.R
import common.FragmentHomeContainerBinding
import common.HomeContainerCallbacks
import common.HomeContainerViewModel
import common.WalletController
import o.CardFragmentFactory
import o.NavigationContracts
import org.koin.androidx.viewmodel.ext.android.viewModel

class HomeContainerFragment : MainGuestFragment(), HomeContainerCallbacks {

    // Resolved from the fragment's store on first access
    protected val viewModel: HomeContainerViewModel by viewModel()

    /**
     * Binds to requireView(), so it is only usable while the view exists.
     */
    private val binding: FragmentHomeContainerBinding by viewBinding { fragment: HomeContainerFragment ->
        FragmentHomeContainerBinding.bind(fragment.requireView())
    }

    override val layoutId: Int = R.layout.fragment_home_container

    override fun provideViewModel(): HomeContainerViewModel = viewModel

    val containerId: Int = R.id.homeFragmentContainer

    private var activityResultLauncher: ActivityResultLauncher<Boolean>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered again on each view creation. Until then the launcher is null, so permission
        // requests made earlier are dropped.
        // The rewards screen's contract, once its area has registered it.
        activityResultLauncher = runCatching { NavigationContracts.getRewardsContract() }.getOrNull()
            ?.let { registerForActivityResult(it, ::onPermissionResult) }

        val fragment = HomeFragment()
        // Runs on every view creation, so a recreated view gets a fresh HomeFragment.
        navigateTo(fragment, containerId, false)
        setHasOptionsMenu(true)
    }

    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_home, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /** The home tab's settings item shows the settings list in this tab (back returns to the dashboard). */
    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId != R.id.action_settings) return super.onOptionsItemSelected(item)
        navigateTo(CardFragmentFactory.getSettingsFragment(), containerId)
        return true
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

    /** A payment changed the member's cards: the dashboard is shown afresh. */
    override fun onPaymentUpdated() {
        navigateTo(HomeFragment(), containerId)
    }

    override fun onPaymentFailed() {
        navigateTo(HomeFragment(), containerId)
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
    private fun getWalletController(): WalletController? = childFragmentManager.findFragmentById(containerId) as? WalletController

    private fun onPermissionResult(granted: Boolean) {
        if (granted) {
            onPaymentFailed()
        }
    }
}
