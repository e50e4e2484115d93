/*
 * View binding for the bottom-sheet menu. It finds the body text and the item list by id once,
 * when it is built.
 */
package o

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.jaldara.uk.R

/** Views of layout/bottom_sheet_menu (the bottom-sheet menu): its body text and the list of items. */
class BottomSheetMenuBinding private constructor(private val view: View) : ViewBinding {
    @JvmField val bodyView: TextView = view.findViewById(R.id.menuBody)
    @JvmField val recyclerView: RecyclerView = view.findViewById(R.id.menuItems)

    override fun getRoot(): View = view

    companion object {
        /**
         * inflate passes no parent, so the layout root gets no layout params from a container and
         * is not attached to one.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = BottomSheetMenuBinding(inflater.inflate(R.layout.bottom_sheet_menu, null, false))
    }
}
