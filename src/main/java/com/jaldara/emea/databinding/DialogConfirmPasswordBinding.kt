/*
 * Gives the password confirmation dialog typed access to its password input and action button,
 * both found under the root view in bind.
 */
package com.jaldara.emea.databinding

import android.view.View
import android.widget.Button
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputLayout
import com.jaldara.uk.R

/** Views of layout/dialog_confirm_password. */
class DialogConfirmPasswordBinding private constructor(
    private val rootView: View,
    @JvmField val passwordLayout: TextInputLayout,
    @JvmField val actionButton: Button,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = DialogConfirmPasswordBinding(view, view.findViewById(R.id.passwordLayout), view.findViewById(R.id.actionButton))
    }
}
