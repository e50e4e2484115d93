package com.jaldara.emea.cards

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.jaldara.emea.cards.overview.PayFragment
import com.jaldara.emea.features.main.MainGuestFragment
import common.AppResources
import o.CardFragmentFactory
import common.CardScreen
import common.MainGuestViewModel
import common.PayContainerCallbacks
import common.PayContainerViewModel
import common.PayService
import org.koin.androidx.viewmodel.ext.android.viewModel

class PayContainerFragment : MainGuestFragment(), PayContainerCallbacks {

    protected val viewModel by viewModel<PayContainerViewModel>()

    override val zoomState: MainGuestViewModel
        get() = viewModel

    override val containerId: Int = AppResources.Ids.payContainerId

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showDefaultFragment()
    }

    override fun onPause() {
        super.onPause()

        // Every pause puts the shared service back to the stub, so a service assigned while this
        // screen was active does not last past it.
        resetService()
    }

    private fun resetService() {
        service = PayService.Stub
    }

    override fun isEnabled(): Boolean {
        // Handled when the parent handled it or the child back stack has entries; the child back stack is popped then.
        val result = super.isEnabled() || childFragmentManager.backStackEntryCount > 0
        if (result) {
            childFragmentManager.popBackStack()
        }
        return result
    }

    override fun showDefaultFragment() {
        // A PayFragment is added only when no child of that exact class exists, so recreating the
        // view does not stack a second one.
        findFragment(PayFragment::class.java)
            ?: addFragment(PayFragment(), AppResources.ResourceIdsTable.fragmentContainer, false)
    }

    private fun findFragment(clazz: Class<*>): Fragment? {
        childFragmentManager.fragments.forEach {
            // Exact class match: a subclass of the requested class is not found.
            if (it.javaClass == clazz) return it
        }

        return null
    }

    override fun onDismiss2() {
        addFragment(
            CardFragmentFactory.fragment,
            AppResources.ResourceIdsTable.fragmentContainer,
            true
        )
    }

    override fun openRegistration() {
        startActivity(Intent(activity, CardActivity::class.java).apply {
            putExtra("key_screen", CardScreen.REGISTER)
        })
    }

    companion object {
        /**
         * Shared by every instance of this fragment, not held per instance.
         */
        var service: PayService = PayService.Stub
    }
}
