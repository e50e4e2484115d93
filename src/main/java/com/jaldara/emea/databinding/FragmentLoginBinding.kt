/*
 * Binds the login layout's email input, password input and secondary button, each looked up once
 * under the root in bind.
 */
package com.jaldara.emea.databinding

import android.view.View
import android.widget.Button
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputLayout
import com.jaldara.uk.R

/** Views of layout/fragment_login. */
class FragmentLoginBinding private constructor(
    private val rootView: View,
    @JvmField val emailInput: TextInputLayout,
    @JvmField val passwordInput: TextInputLayout,
    @JvmField val secondaryButton: Button,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * All three lookups run inside bind before the constructor. Java callers use the static
         * bind, and each call builds a new binding.
         */
        @JvmStatic
        fun bind(view: View) = FragmentLoginBinding(
            view, view.findViewById(R.id.emailInput), view.findViewById(R.id.passwordInput), view.findViewById(R.id.secondaryButton),
        )
    }
}
