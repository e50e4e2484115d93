/*
 * Looks up the views of the email preferences layout by id, once, when bind wraps the layout's
 * root. The switches and text views are then held for the screen that fills them in. bind must get
 * the root of this layout, as every lookup starts from it.
 */
package common

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.viewbinding.ViewBinding
import com.jaldara.uk.R

/** Views of fragment_email_preferences: the combined consent block, the two separate ones, the language. */
class FragmentEmailPreferencesBinding private constructor(private val root: View) : ViewBinding {
    val title: TextView = root.findViewById(R.id.title)
    /**
     * The SwitchCompat fields (splitIcon, primaryIcon, switchView) are toggles, not icons,
     * whatever their names say.
     */
    val splitIcon: SwitchCompat = root.findViewById(R.id.splitIcon)
    val linkOne: TextView = root.findViewById(R.id.linkOne)
    val linkTwo: TextView = root.findViewById(R.id.linkTwo)
    val linkThree: TextView = root.findViewById(R.id.linkThree)
    val primaryIcon: SwitchCompat = root.findViewById(R.id.primaryIcon)
    val linkFour: TextView = root.findViewById(R.id.linkFour)
    val expandText: TextView = root.findViewById(R.id.expandText)
    val hint: TextView = root.findViewById(R.id.hint)
    val switchView: SwitchCompat = root.findViewById(R.id.switchView)
    val counter: TextView = root.findViewById(R.id.counter)
    val description: TextView = root.findViewById(R.id.description)
    /**
     * SelectorView is a type of the app; the binding only finds it by id.
     */
    val selector: SelectorView = root.findViewById(R.id.selector)

    /**
     * The same view that was passed to bind.
     */
    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun bind(view: View) = FragmentEmailPreferencesBinding(view)
    }
}
