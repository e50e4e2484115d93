/*
 * Shows the screen for a user with no card yet. It offers a register button that starts the
 * account flow, and adds an "add digital card" footer when the view model reports support. Card
 * and refresh updates from the view model are passed to the host fragment two levels up. The
 * footer is attached in onResume and removed in onPause, and the register button is re-enabled in
 * onStart.
 */
package com.jaldara.emea.cards.overview

import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import com.jaldara.emea.base_kmm.data.vo.Card
import com.jaldara.emea.features.main.MainGuestFragment
import kotlin.LazyThreadSafetyMode
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import app.PrimaryButtonView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.jaldara.uk.R as CardsR
import com.jaldara.uk.R as CommonR
import common.NavigationAction as BackAction
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import shared.AccountFlowContract
import shared.AccountFlowType
import shared.FragmentCardsNoCardYetBinding
import shared.HostCallback
import shared.PayNoCardViewModel

class PayNoCardFragment: MainGuestFragment() {

    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    protected val viewModel: PayNoCardViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // resolved from this fragment's view model store and component scope
        val viewModelStore = (this as ViewModelStoreOwner).viewModelStore
        resolveViewModel(
            PayNoCardViewModel::class,
            viewModelStore,
            null,
            defaultViewModelCreationExtras,
            null,
            getKoinScope(),
            null
        )
    }

    override val layoutId = CardsR.layout.fragment_cards_no_card_yet

    /**
     * Binds lazily through requireView(), so the binding may only be used while the fragment has a
     * view.
     */
    private val binding by viewBinding { fragment: PayNoCardFragment -> FragmentCardsNoCardYetBinding.bind(fragment.requireView()) }

    override fun getBackAction() = BackAction.NONE

    private var registerLauncher: ActivityResultLauncher<Bundle>? = null

    private var footerView: PrimaryButtonView? = null

    /**
     * Set in onViewCreated. It stays null if the grandparent fragment does not implement
     * HostCallback, and then updates are silently dropped.
     */
    private var parentHost: HostCallback? = null

    companion object {
        fun newInstance() = PayNoCardFragment()
    }

    override fun observeLiveData() {
        super.observeLiveData()
        viewModel.run {
            // The emitted card value is ignored here. Any emission only tells the host to update.
            card().observe(viewLifecycleOwner, Observer<Card> {
                //let the parent deal with it
                notifyParentHost()
            })

            refreshEvent().observe(viewLifecycleOwner, Observer<Unit> {
                //let the parent deal with it
                notifyParentHost()
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The result callback is empty, so a finished flow only has an effect through the view
        // model's observed data.
        registerLauncher = registerForActivityResult(AccountFlowContract()) { }

        // the host is the parent of the parent fragment
        parentHost = (parentFragment?.parentFragment as? HostCallback)

        // Stays null when there is no context. setupFooter then skips the footer entirely.
        footerView = context?.run { PrimaryButtonView(this) }

        binding.registerButton.setOnClickListener {
            // Disabled so repeated taps cannot launch the flow twice. onStart enables it again
            // when the fragment becomes visible.
            binding.registerButton.isEnabled = false
            registerLauncher?.launch(AccountFlowContract.createInput(AccountFlowType.REGISTER))
        }
    }

    override fun onStart() {
        super.onStart()
        binding.registerButton.isEnabled = true
    }

    private fun setupFooter() {
        // The footer is set up only when the callback reports true. Since this runs on every
        // resume, the footer is attached again each time.
        viewModel.checkSvcSupport {
            if (it) {

                footerView
                    ?: return@checkSvcSupport

                footerHost()?.setFooter(footerView!!)

                viewModel

                footerView?.setPrimaryButton(
                    CommonR.string.add_digital_card
                ) { viewModel.onFooterButtonClicked() }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        setupFooter()
    }

    /**
     * Returns the host, or null when there is none.
     */
    private fun notifyParentHost() = parentHost?.apply {
        onChildUpdated()
    }

    override fun onPause() {
        // Detaches the footer attached in onResume, so a paused fragment does not leave its button
        // in the host.
        footerHost()?.run {
            removeFooter(footerView)
        }
        super.onPause()
    }

}
