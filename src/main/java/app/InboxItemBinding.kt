/*
 * Inflates an inbox row and looks up its thumbnail, texts, icons, status icon and action button by
 * id for the list to fill.
 */
package app

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.jaldara.uk.R

/** View binding of layout/inbox_item.xml. */
class InboxItemBinding private constructor(
    private val rootView: View,
    val thumbnail: ImageView,
    val titleView: TextView,
    val icon: ImageView,
    val subtitleView: TextView,
    val dateView: TextView,
    val statusIcon: ImageView,
    val actionButton: View,
) : ViewBinding {
    override fun getRoot(): View = rootView

    /**
     * Returns the same view as getRoot.
     */
    fun getRootView(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): InboxItemBinding {
            // The parent is passed only so the layout params are built for it; the view is added
            // by hand when attach is set, and nothing is added when the parent is null.
            val root = inflater.inflate(R.layout.inbox_item, parent, false)
            if (attach) parent?.addView(root)
            return InboxItemBinding(root, root.findViewById(R.id.thumbnail), root.findViewById(R.id.titleView), root.findViewById(R.id.icon),
                root.findViewById(R.id.subtitleView), root.findViewById(R.id.dateView), root.findViewById(R.id.statusIcon),
                root.findViewById(R.id.actionButton))
        }
    }
}
