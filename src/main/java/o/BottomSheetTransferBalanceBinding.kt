/*
 * View binding for the transfer-balance bottom sheet over a view that is already inflated. It
 * finds the icon, the two selector views, the footer text and the done button by id once, when it
 * is built.
 */
package o

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.jaldara.uk.R
import shared.SelectorView

/** Views of layout/bottom_sheet_transfer_balance. */
class BottomSheetTransferBalanceBinding private constructor(private val view: View) : ViewBinding {
    @JvmField val balanceIcon: ImageView = view.findViewById(R.id.balanceIcon)
    @JvmField val cardsDropdown: SelectorView = view.findViewById(R.id.cardsDropdown)
    @JvmField val cardSpinner: SelectorView = view.findViewById(R.id.cardSpinner)
    @JvmField val footerText: TextView = view.findViewById(R.id.footerText)
    @JvmField val doneButton: Button = view.findViewById(R.id.doneButton)

    override fun getRoot(): View = view

    companion object {
        /**
         * bind does not inflate anything. The caller must pass a view that already contains all
         * five ids.
         */
        @JvmStatic
        fun bind(view: View) = BottomSheetTransferBalanceBinding(view)
    }
}
