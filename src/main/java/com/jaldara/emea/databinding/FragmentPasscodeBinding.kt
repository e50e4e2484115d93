/*
 * Binds fragment_passcode. The five views are looked up by id in property initializers as soon as
 * bind constructs the binding, so the view passed in must already hold the whole layout.
 */
package com.jaldara.emea.databinding

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.jaldara.uk.R

/** Views of fragment_passcode. */
class FragmentPasscodeBinding private constructor(private val root: View) : ViewBinding {
    val title: TextView = root.findViewById(R.id.passcodeTitle)
    val input: EditText = root.findViewById(R.id.passcodeInput)
    val message: TextView = root.findViewById(R.id.passcodeMessage)
    val submit: Button = root.findViewById(R.id.passcodeSubmit)
    val clear: Button = root.findViewById(R.id.passcodeClear)

    override fun getRoot(): View = root

    companion object {
        /**
         * JvmStatic lets Java call FragmentPasscodeBinding.bind without going through Companion.
         */
        @JvmStatic
        fun bind(view: View) = FragmentPasscodeBinding(view)
    }
}
