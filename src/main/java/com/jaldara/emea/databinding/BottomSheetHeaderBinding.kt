/*
 * Binds the shared sheet header's title and close button, and exposes both a second time under
 * other names.
 */
package com.jaldara.emea.databinding

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.jaldara.uk.R

/** Views of layout/bottom_sheet_header (included in the card sheets): the title and the close button. */
class BottomSheetHeaderBinding private constructor(private val view: View) : ViewBinding {
    @JvmField val title: TextView = view.findViewById(R.id.sheetTitle)
    @JvmField val closeButton: Button = view.findViewById(R.id.sheetClose)
    /**
     * titleView and iconButton hold the same objects as title and closeButton. A change made
     * through either name affects the one view.
     */
    @JvmField val titleView: TextView = title
    @JvmField val iconButton: Button = closeButton

    override fun getRoot(): View = view

    companion object {
        @JvmStatic
        fun bind(view: View) = BottomSheetHeaderBinding(view)
    }
}
