/*
 * Wraps an inflated scan_and_pay layout. It looks up its recyclerView once, when constructed, and
 * returns the inflated view as root.
 */
package o

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.jaldara.uk.R

/** Views of layout/scan_and_pay. */
class ScanAndPayBinding private constructor(private val view: View) : ViewBinding {
    /**
     * This lookup runs in the constructor, so the layout must contain R.id.recyclerView as a
     * CardListView.
     */
    @JvmField val recyclerView: CardListView = view.findViewById(R.id.recyclerView)

    override fun getRoot(): View = view

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ScanAndPayBinding(inflater.inflate(R.layout.scan_and_pay, parent, attachToParent))
    }
}
