/*
 * Holds one card for a reload bottom sheet and relays the sheet's events to the screen that showed
 * it. The card lives in the fragment's arguments, so every card setter writes through to that
 * Bundle. The screen registers its lambdas through the set…Listener methods, and each new listener
 * replaces the previous one. Reload results go to the result listener, and on dismissal the
 * current card goes to the dismiss listener. Once the view exists, a subclass-supplied request
 * builder receives the card, and a confirmed result from the payment-methods screen reaches
 * onPostDismiss.
 */
package com.jaldara.emea.cards.reload

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jaldara.emea.base_kmm.data.vo.Card
import com.jaldara.emea.ui.fragments.BaseDialogFragment
import common.ReloadRequestBuilder
import o.AlertDialogListener
import o.CardUpdateDialog
import o.ChallengeHandler
import o.EditCardBinder
import o.PaymentMethodsContract
import o.PaymentScreen
import o.ReloadDialog
import o.ReloadResult
import org.koin.android.ext.android.inject

/** A card's bottom sheet (reload, auto reload): the card, the payment flow, and the callbacks to the screen that showed it. */
abstract class AbstractReloadDialogFragment : BaseDialogFragment(), ReloadDialog, CardUpdateDialog {

    // Stored in the fragment's arguments
    private var _card: Card
        /**
         * Each read goes back to the Bundle, and it throws if there are no arguments or no stored
         * card; the suppression covers the untyped getParcelable overload.
         */
        @Suppress("DEPRECATION")
        get() = requireArguments().getParcelable(KEY_CARD)!!
        set(value) {
            // Creates a Bundle when none exists, so a card can be set before the fragment is
            // added. Fragment.setArguments throws once the fragment's state is saved, so set the
            // card before then.
            arguments = (arguments ?: Bundle()).apply { putParcelable(KEY_CARD, value) }
        }
    /**
     * The JVM name keeps this getter from clashing with the public getCard() method, which has the
     * same signature.
     */
    protected val card: Card @JvmName("requireCard") get() = _card

    private val challengeHandler: ChallengeHandler by inject()

    override val style: DialogStyle = DialogStyle.DIALOG

    /** The view that closes the sheet. */
    protected open val closeView: View? = null

    /**
     * Each slot holds one listener supplied by the showing screen, and setting it again overwrites
     * the old one.
     */
    private var callback: (() -> Unit)? = null
    private var completionListener: ((Card) -> Unit)? = null
    private var binder: EditCardBinder? = null
    private var resultCallback: ((ReloadResult?) -> Unit)? = null
    private var cardCallback: ((Card?) -> Unit)? = null
    private var alerts: AlertDialogListener? = null
    private var addPaymentLauncher: ActivityResultLauncher<PaymentScreen>? = null

    protected open fun onDialogConfirmed() = Unit
    protected abstract fun createRequestBuilder(): ReloadRequestBuilder

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = BottomSheetDialog(requireContext(), theme)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registering here, before the fragment starts, leaves the launcher null until the view
        // exists, so launch calls made earlier do nothing.
        addPaymentLauncher = registerForActivityResult(PaymentMethodsContract()) { dismissIfConfirmed(this, it) }
        closeView?.setOnClickListener { dismiss() }
        // The builder comes fresh from the subclass on each call and is given the card only once
        // the view exists.
        createRequestBuilder().replaceCard(card)
    }

    fun setCard(card: Card) {
        _card = card
    }

    fun bindCard(card: Card) = setCard(card)

    fun applyAutoReloadProfile(card: Card) = setCard(card)

    /**
     * Returns null only when there are no arguments at all; arguments without a card still make
     * the card getter throw.
     */
    fun getCard(): Card? = arguments?.let { card }

    fun setBinder(binder: EditCardBinder?) {
        this.binder = binder
    }

    /** The challenge flow for required actions (device data, 3-D Secure). */
    fun paymentFlow(): ChallengeHandler = challengeHandler

    fun paymentFlowHandler(): ChallengeHandler = challengeHandler

    protected open fun entryPoint(): String = javaClass.simpleName

    fun setTitleText(text: String) {
        titleView?.text = text
    }

    fun setHeaderTitle(text: String) = setTitleText(text)

    fun launchAddPayment() {
        addPaymentLauncher?.launch(PaymentScreen.ADD_PAYMENT_METHOD)
    }

    fun openAddPaymentMethod() = launchAddPayment()

    fun onAddPaymentMethodClicked() = launchAddPayment()

    open fun onCardSelected(card: Card) = setCard(card)

    /**
     * Stores the card first, so the listener registered through setOnCardListener sees the same
     * card that getCard() returns.
     */
    open fun onCardUpdated(card: Card) {
        setCard(card)
        completionListener?.invoke(card)
    }

    override fun setOnCardListener(listener: (Card) -> Unit) {
        completionListener = listener
    }

    override fun setOnResultListener(listener: (ReloadResult?) -> Unit) {
        resultCallback = listener
    }

    override fun setOnShowListener(listener: () -> Unit) {
        callback = listener
    }

    override fun setOnDismissListener(listener: (Card?) -> Unit) {
        cardCallback = listener
    }

    override fun setDismissListener(listener: AlertDialogListener?) {
        alerts = listener
    }

    /**
     * Closes the sheet after reporting, whereas onReloadResult keeps it open and adopts the
     * result's card when it carries one.
     */
    protected fun onResultReceived(result: ReloadResult) {
        resultCallback?.invoke(result)
        dismiss()
    }

    fun onReloadResult(result: ReloadResult) {
        result.card?.let { setCard(it) }
        resultCallback?.invoke(result)
    }

    /** The banner's button: the card's other sheet (auto reload) is shown in place of this one. */
    fun onBannerButtonClicked() = invokeCallback()

    /**
     * Runs the lambda registered through setOnShowListener.
     */
    fun invokeCallback() {
        callback?.invoke()
    }

    protected fun deliverCardToCallback() {
        cardCallback?.invoke(card)
    }

    open fun onDismiss() = Unit

    /**
     * The subclass hook runs first, then the dismiss listener gets the current card, or null
     * without arguments, and only then does the base class dismiss.
     */
    override fun onDismiss(dialog: DialogInterface) {
        onDismiss()
        cardCallback?.invoke(getCard())
        super.onDismiss(dialog)
    }

    /**
     * Clearing these stops late events from reaching a screen the fragment has left.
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
        private const val KEY_CARD = "card"

        @JvmStatic
        fun handleDialogResult(fragment: AbstractReloadDialogFragment, confirmed: Boolean?) {
            // Only a true value triggers onDialogConfirmed.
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
     * Does nothing by default; subclasses override it to react when the payment-methods screen
     * returns true.
     */
    protected open fun onPostDismiss() {
    }

}
