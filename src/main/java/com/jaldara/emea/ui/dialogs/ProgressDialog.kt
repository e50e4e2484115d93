/*
 * Shows progress_layout inside a DialogFragment styled with dialogStyle. The style is set in
 * onCreate, before the framework builds the dialog that uses it.
 */
package com.jaldara.emea.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.jaldara.uk.R

@Suppress("unused")
class ProgressDialog : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.progress_layout, container, false)

    override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        super.onCreate(savedInstanceState)
        // setStyle only affects a dialog created after it, so it belongs here rather than in
        // onCreateView.
        setStyle(
            STYLE_NORMAL,
            R.style.dialogStyle
        )
    }

    companion object
}
