/*
 * Wraps an inflated fragment_deletion view, keeping its root and deleteButton.
 */
package o

import android.view.View
import android.widget.Button
import androidx.viewbinding.ViewBinding
import com.jaldara.uk.R

/** Views of fragment_deletion. */
class FragmentDeletionBinding private constructor(private val root: View, val deleteButton: Button) : ViewBinding {
    override fun getRoot(): View = root

    companion object {
        /**
         * JvmStatic lets Java code call bind without going through Companion.
         */
        @JvmStatic
        fun bind(view: View) = FragmentDeletionBinding(view, view.findViewById(R.id.deleteButton))
    }
}
