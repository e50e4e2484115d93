/*
 * Wraps an inflated inbox_list view. bind finds the message list and the empty view by id, and
 * getRoot returns the view passed in.
 */
package o

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.jaldara.uk.R

/** View binding of layout/inbox_list.xml. */
class InboxListBinding private constructor(private val rootView: View, val messageList: RecyclerView, val emptyView: TextView) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * JvmStatic lets Java call bind without Companion.
         */
        @JvmStatic
        fun bind(view: View) = InboxListBinding(view, view.findViewById(R.id.messageList), view.findViewById(R.id.emptyView))
    }
}
