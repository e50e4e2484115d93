package com.jaldara.emea.cards

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.jaldara.emea.cards.overview.PayFragment
import com.jaldara.emea.features.main.MainGuestFragment
import com.jaldara.uk.R
import o.CardFragmentFactory
import common.CardScreen
import common.PayContainerCallbacks
import common.PayService
import o.PayMode

class PayContainerFragment : MainGuestFragment(), PayContainerCallbacks {

    override val layoutId: Int = R.layout.fragment_pay_container

    private val containerId: Int = R.id.payContainer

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
            ?: addFragment(PayFragment(), containerId, false)
    }

    private fun findFragment(clazz: Class<*>): Fragment? {
        childFragmentManager.fragments.forEach {
            // Exact class match: a subclass of the requested class is not found.
            if (it.javaClass == clazz) return it
        }

        return null
    }

    private fun addFragment(fragment: Fragment, container: Int, addToBackStack: Boolean) {
        childFragmentManager.beginTransaction()
            .replace(container, fragment)
            .apply { if (addToBackStack) addToBackStack(fragment.javaClass.simpleName) }
            .commit()
    }

    override fun onDismiss2() {
        addFragment(
            CardFragmentFactory.getRewardsFragment(),
            containerId,
            true
        )
    }

    override fun openRegistration() {
        startActivity(Intent(activity, CardActivity::class.java).apply {
            putExtra("key_screen", CardScreen.REGISTER)
        })
    }

    /** The pay tab's header icon adds a card. */
    override fun onActionIconClicked() = openRegistration()

    /** A page changed what it shows (a card was added): the pay tab follows the stored cards. */
    override fun onChildUpdated() = showDefaultFragment()

    companion object {
        /**
         * Shared by every instance of this fragment, not held per instance.
         */
        var service: PayService = PayService.Stub

        private var pendingMode: PayMode = PayMode.Default

        /** The page the cards tab opens with next (set by the main screen). */
        fun setPendingScreen(screen: PayMode) {
            pendingMode = screen
        }

        fun currentPayMode(): PayMode = pendingMode
    }
}
