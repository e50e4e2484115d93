/*
 * Binds the forgot-password layout, keeping the root view and the email input layout found by id
 * epEmail.
 */
package com.jaldara.emea.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputLayout
import com.jaldara.uk.R

/** Views of layout/forgot_password_fragment. */
class FragmentForgotPasswordBinding private constructor(
    private val rootView: View,
    @JvmField val epEmail: TextInputLayout,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Static so Java can call bind directly; each call repeats the lookup.
         */
        @JvmStatic
        fun bind(view: View) = FragmentForgotPasswordBinding(view, view.findViewById(R.id.epEmail))
    }
}
