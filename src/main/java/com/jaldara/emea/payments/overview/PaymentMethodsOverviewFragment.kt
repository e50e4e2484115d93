/*
 * Screen of saved payment methods. Cards are shown in a RecyclerView; edit taps and the add button
 * go to the footer host, while delete goes to the view model. On view creation it shows the cached
 * list and then asks for a refresh. The view model's list is observed through
 * PaymentMethodsObserverAdapter, and showPaymentMethods maps a list to display models and toggles
 * the empty-state view. Failed loads reported by the view model's state go to the host
 * BaseActivity's error handler.
 */
package com.jaldara.emea.payments.overview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.LoadState
import com.jaldara.emea.base_kmm.data.model.PaymentMethodModel
import com.jaldara.emea.base_kmm.data.vo.PaymentMethod
import com.jaldara.emea.payments.AbstractPaymentMethodsGuest
import com.jaldara.emea.ui.activities.BaseActivity
import com.jaldara.uk.R
import o.CardBrands
import o.PaymentMethodMapper
import o.PaymentMethodsViewModel

/** The saved payment methods: each can be edited or deleted; a new one can be added. */
internal class PaymentMethodsOverviewFragment : AbstractPaymentMethodsGuest() {

    override val layoutId: Int = R.layout.fragment_payment_methods_overview

    private val viewModel: PaymentMethodsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // The cast throws ClassCastException if the provider returns a different type; the lazy is
        // unsynchronised, so it is read from the main thread only.
        PaymentMethodsViewModelProvider(this, null, { this }, null, null)() as PaymentMethodsViewModel
    }

    /**
     * Built together with the fragment, before any view exists, so showPaymentMethods can fill it
     * at any time.
     */
    private val adapter = Adapter()

    override fun getTagName(): String = getString(R.string.payment_methods_title)

    override fun observeLiveData() {
        super.observeLiveData()
        viewModel.paymentMethodsLiveData().observe(viewLifecycleOwner, PaymentMethodsObserverAdapter(PaymentMethodsOverviewListener(this)))
        // Only Failure states are acted on; other states are ignored here.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            (state as? LoadState.Failure)?.let { (HostActivityProvider(this)() as? BaseActivity)?.handleError(it.error()) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.paymentMethodsList).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@PaymentMethodsOverviewFragment.adapter
        }
        view.findViewById<View>(R.id.addPaymentMethodButton).setOnClickListener { footerHost()?.onAddPaymentMethod() }
        // The cached list first, then the API's.
        viewModel.showCachedPaymentMethods()
        viewModel.refreshPaymentMethods()
    }

    /**
     * An empty list clears the rows and shows the empty view. Once the view is gone, only the
     * toggle is skipped, and requireContext still throws after the fragment is detached.
     */
    fun showPaymentMethods(paymentMethods: List<PaymentMethod>) {
        adapter.submit(PaymentMethodMapper(requireContext()).toModels(paymentMethods))
        view?.findViewById<View>(R.id.paymentMethodsEmpty)?.visibility = if (paymentMethods.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun delete(model: PaymentMethodModel) {
        // Sends a one-element list, because the view model's removal takes a list of ids.
        viewModel.removePaymentMethods(arrayListOf(model.getPaymentMethodIdSafe()))
    }

    private inner class Adapter : RecyclerView.Adapter<Holder>() {
        private var items: List<PaymentMethodModel> = emptyList()

        fun submit(items: List<PaymentMethodModel>) {
            this.items = items
            // No diffing: every row is rebound after each submit.
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_payment_method, parent, false))

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: Holder, position: Int) = holder.bind(items[position])
    }

    private inner class Holder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(model: PaymentMethodModel) {
            itemView.findViewById<TextView>(R.id.paymentMethodTitle).text = model.title
            // Expired cards use the expired text; both strings take expirationTime as their format
            // argument.
            itemView.findViewById<TextView>(R.id.paymentMethodSubtitle).text =
                getString(if (model.isExpired) R.string.payment_method_expired else R.string.payment_method_expiry, model.expirationTime)
            itemView.findViewById<ImageView>(R.id.paymentMethodIcon).setImageResource(CardBrands.brandIcon(model.type))
            // Listeners are set on every bind, so a recycled row acts on its current model, not
            // the one it showed before.
            itemView.findViewById<View>(R.id.paymentMethodEdit).setOnClickListener { footerHost()?.onEditPaymentMethod(model) }
            itemView.findViewById<View>(R.id.paymentMethodDelete).setOnClickListener { delete(model) }
        }
    }

    companion object {
        fun newInstance() = PaymentMethodsOverviewFragment()
    }
}
