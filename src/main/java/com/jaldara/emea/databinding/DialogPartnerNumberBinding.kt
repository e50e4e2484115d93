/*
 * Binds the partner-number dialog. The two toolbar views are grouped in the nested AppBar holder,
 * while the organisation id and partner number inputs, their error views and the confirm button
 * are plain fields.
 */
package com.jaldara.emea.databinding

import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.jaldara.uk.R

/** Views of layout/dialog_partner_number. */
class DialogPartnerNumberBinding private constructor(
    private val rootView: View,
    @JvmField val appBar: AppBar,
    @JvmField val organisationIdInput: EditText,
    @JvmField val organisationIdError: View,
    @JvmField val partnerNumberInput: EditText,
    @JvmField val partnerNumberError: View,
    @JvmField val confirmButton: Button,
) : ViewBinding {
    override fun getRoot(): View = rootView

    /**
     * Only groups the toolbar and collapsing toolbar found by id; it has no root and is not itself
     * a ViewBinding.
     */
    class AppBar(@JvmField val toolbar: Toolbar, @JvmField val collapsingToolbar: CollapsingToolbarLayout)

    companion object {
        /**
         * Finds every view under the given root in one pass before construction. The error views
         * are typed as plain View, so only View members are available without a cast.
         */
        @JvmStatic
        fun bind(view: View) = DialogPartnerNumberBinding(
            view, AppBar(view.findViewById(R.id.toolbar), view.findViewById(R.id.collapsingToolbar)),
            view.findViewById(R.id.organisationIdInput), view.findViewById(R.id.organisationIdError),
            view.findViewById(R.id.partnerNumberInput), view.findViewById(R.id.partnerNumberError), view.findViewById(R.id.confirmButton),
        )
    }
}
