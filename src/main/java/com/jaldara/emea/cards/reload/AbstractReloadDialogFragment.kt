package com.jaldara.emea.cards.reload

import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import com.jaldara.emea.base_kmm.data.vo.Card
import com.jaldara.emea.ui.fragments.BaseDialogFragment
import common.ComponentScopes
import o.EmptyMarkerH
import common.FragmentArgumentDelegate
import o.NavigationContracts
import common.PasswordAction
import common.PaymentAction
import common.ReloadListeners
import common.ReloadRequestBuilder
import common.ReloadResult
import common.ReloadService

abstract class AbstractReloadDialogFragment : BaseDialogFragment() {

    // Stored in the fragment's arguments
    private var _card: Card by FragmentArgumentDelegate()
    protected val card: Card get() = _card

    // Resolved lazily from the dependency scope bound to this fragment
    val reloadService: ReloadService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ComponentScopes.scopeOf(this).get<ReloadService>(ReloadService::class, null, null)
    }

    private var callback: ReloadListeners.CompletionCallback? = null
    private var completionListener: ReloadListeners.CardChangeListener? = null
    private var binder: EmptyMarkerH? = null
    private var resultCallback: ((ReloadResult) -> Unit)? = null
    private var cardCallback: ((Card) -> Unit)? = null
    private var permissionLauncher: ActivityResultLauncher<PasswordAction>? = null
    private var addPaymentLauncher: ActivityResultLauncher<PaymentAction>? = null

    protected abstract fun onDialogConfirmed()
    protected abstract fun createRequestBuilder(): ReloadRequestBuilder

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registering here, before the fragment starts, leaves both launchers null until the view
        // exists, so launch calls made earlier do nothing.
        permissionLauncher = registerForActivityResult(NavigationContracts.confirmPasswordContract()) { handleDialogResult(this, it) }
        addPaymentLauncher = registerForActivityResult(NavigationContracts.addPaymentMethodContract()) { dismissIfConfirmed(this, it) }
        // Hands the stored card to the subclass's request builder each time the view is created.
        createRequestBuilder().replaceCard(card)
    }

    fun setCard(card: Card) {
        _card = card
    }

    fun setBinder(binder: EmptyMarkerH?) {
        this.binder = binder
    }

    fun launchConfirmPassword() {
        permissionLauncher?.launch(PasswordAction.CONFIRM_PASSWORD)
    }

    fun launchAddPayment() {
        addPaymentLauncher?.launch(PaymentAction.ADD_PAYMENT_METHOD)
    }

    fun setCompletionListener(listener: ReloadListeners.CardChangeListener?) {
        completionListener = listener
    }

    open fun onCardUpdated(card: Card) {
        // The card is stored before listeners run, so `card` already returns the new value when
        // they are notified.
        setCard(card)
        completionListener?.onCardChanged(card)
    }

    fun setResultCallback(callback: ((ReloadResult) -> Unit)?) {
        this.resultCallback = callback
    }

    fun setCallback(callback: ReloadListeners.CompletionCallback?) {
        this.callback = callback
    }

    fun setCardCallback(callback: ((Card) -> Unit)?) {
        this.cardCallback = callback
    }

    /**
     * The result is delivered before dismissing, while the callback is still set; onDetach clears
     * it.
     */
    protected fun onResultReceived(result: ReloadResult) {
        resultCallback?.invoke(result)
        dismiss()
    }

    fun invokeCallback() {
        callback?.onCompleted()
    }

    protected fun deliverCardToCallback() {
        cardCallback?.invoke(card)
    }

    /**
     * Clears the lambda callbacks so the detached fragment no longer invokes them.
     */
    override fun onDetach() {
        resultCallback = null
        callback = null
        cardCallback = null
        super.onDetach()
    }

    override fun onDestroyView() {
        binder = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        binder = null
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun handleDialogResult(fragment: AbstractReloadDialogFragment, confirmed: Boolean?) {
            // A null result throws here instead of being treated as declined.
            if (confirmed!!) {
                fragment.onDialogConfirmed()
            }
        }

        @JvmStatic
        fun dismissIfConfirmed(fragment: AbstractReloadDialogFragment, confirmed: Boolean?) {
            if (confirmed!!) {
                fragment.onPostDismiss()
            }
        }
    }

    /**
     * Does nothing unless a subclass overrides it; called only after the add-payment flow returns
     * true.
     */
    protected open fun onPostDismiss() {
    }

}
