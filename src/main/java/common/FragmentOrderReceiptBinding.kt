/*
 * Holds the receipt layout's root and its list, which bind finds by id.
 */
package common

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.jaldara.uk.R

/** Views of fragment_order_receipt. */
class FragmentOrderReceiptBinding private constructor(private val rootView: View, val recyclerView: RecyclerView) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun bind(view: View) = FragmentOrderReceiptBinding(view, view.findViewById(R.id.recyclerView))
    }
}
