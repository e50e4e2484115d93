/*
 * Gives typed access to the address dialog's text input layouts. Each one is found under the given
 * view when the binding is built, so later reads need no further lookups.
 */
package com.jaldara.emea.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputLayout
import com.jaldara.uk.R

/** Views of layout/address_dialog_body, looked up under [view]. */
class AddressDialogBodyBinding private constructor(private val view: View) : ViewBinding {
    /**
     * Each field is non-null and set at construction, so the layout must contain every id below.
     * Otherwise bind fails rather than a later field read.
     */
    @JvmField val firstName: TextInputLayout = view.findViewById(R.id.firstName)
    @JvmField val lastName: TextInputLayout = view.findViewById(R.id.lastName)
    @JvmField val phoneNumber: TextInputLayout = view.findViewById(R.id.phoneNumber)
    @JvmField val email: TextInputLayout = view.findViewById(R.id.email)
    @JvmField val addressLine1: TextInputLayout = view.findViewById(R.id.addressLine1)
    @JvmField val addressLine2: TextInputLayout = view.findViewById(R.id.addressLine2)
    @JvmField val city: TextInputLayout = view.findViewById(R.id.city)
    @JvmField val postalCode: TextInputLayout = view.findViewById(R.id.postalCode)

    /**
     * Returns the view passed to bind, under which all eight fields were found.
     */
    override fun getRoot(): View = view

    companion object {
        /**
         * Static for Java callers; each call creates a new binding and repeats all eight lookups.
         */
        @JvmStatic
        fun bind(view: View) = AddressDialogBodyBinding(view)
    }
}
