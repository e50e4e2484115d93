/*
 * Finds each view of the reload sheet by id once, when bind is called, and keeps them as fields
 * that Java can read directly. The root is the view passed in.
 */
package com.jaldara.emea.cards.databinding

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.jaldara.uk.R
import shared.SelectorView

/** Views of layout/bottom_sheet_reload. */
class BottomSheetReloadBinding private constructor(private val view: View) : ViewBinding {
    /**
     * Each field is declared non-null, so every id below must exist under the bound view for bind
     * to succeed.
     */
    @JvmField val statusBanner: View = view.findViewById(R.id.statusBanner)
    @JvmField val statusBannerText: TextView = view.findViewById(R.id.statusBannerText)
    @JvmField val statusBannerButton: Button = view.findViewById(R.id.statusBannerButton)
    @JvmField val cardSelector: SelectorView = view.findViewById(R.id.cardSelector)
    @JvmField val amountSelector: SelectorView = view.findViewById(R.id.amountSelector)
    @JvmField val paymentMethodSelector: SelectorView = view.findViewById(R.id.paymentMethodSelector)
    @JvmField val addPaymentMethodButton: Button = view.findViewById(R.id.addPaymentMethodButton)
    @JvmField val limitText: TextView = view.findViewById(R.id.limitText)
    @JvmField val reloadButton: Button = view.findViewById(R.id.reloadButton)

    /**
     * Returns the view given to bind; all the lookups above search from it.
     */
    override fun getRoot(): View = view

    companion object {
        @JvmStatic
        fun bind(view: View) = BottomSheetReloadBinding(view)
    }
}
