/*
 * View holder for the add-card layout. bind looks up each view once by id and keeps it in a
 * @JvmField, so Java code reads plain fields. The private constructor leaves bind as the only way
 * to build one.
 */
package com.jaldara.emea.payments.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputLayout
import com.jaldara.uk.R

/** Views of layout/fragment_add_creditcard. */
class FragmentAddCreditcardBinding private constructor(private val view: View) : ViewBinding {
    @JvmField val scanCardButton: View = view.findViewById(R.id.scanCardButton)
    @JvmField val cardNumber: TextInputLayout = view.findViewById(R.id.idCardNumber)
    @JvmField val cardHolder: TextInputLayout = view.findViewById(R.id.idNextButton)
    @JvmField val expiryDate: TextInputLayout = view.findViewById(R.id.idExpiry)
    @JvmField val securityCode: TextInputLayout = view.findViewById(R.id.idCardType)

    override fun getRoot(): View = view

    companion object {
        @JvmStatic
        fun bind(view: View) = FragmentAddCreditcardBinding(view)
    }
}
