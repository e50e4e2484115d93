/*
 * Holds the views of the reduced personal-info dialog layout, each found by id from the root when
 * bind runs: the toolbar pair, three text inputs, two dropdowns, the set badge and the not-set
 * message with its link, and the submit and footer buttons.
 */
package common

import android.view.View
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.textfield.TextInputLayout

/** Views of layout/dialog_reduced_personal_info_uk. */
class DialogReducedPersonalInfoUkBinding private constructor(private val rootView: View) : ViewBinding {
    override fun getRoot(): View = rootView

    /**
     * The view type is taken from the field the result is assigned to, so each lookup below casts
     * to that field's declared type.
     */
    private fun <T : View> v(id: Int): T = rootView.findViewById(id)

    class ToolbarHolder(@JvmField val toolbar: Toolbar, @JvmField val title: CollapsingToolbarLayout)

    @JvmField val toolbarHolder = ToolbarHolder(v(R.id.personalInfoToolbar), v(R.id.personalInfoTitle))
    @JvmField val name: TextInputLayout = v(R.id.name)
    @JvmField val email: TextInputLayout = v(R.id.email)
    @JvmField val state: TextInputLayout = v(R.id.state)
    @JvmField val type1: DropdownField = v(R.id.type1)
    @JvmField val type2: DropdownField = v(R.id.type2)
    @JvmField val setBadge: View = v(R.id.setBadge)
    @JvmField val notSetMessage: View = v(R.id.notSetMessage)
    @JvmField val notSetLink: Button = v(R.id.notSetLink)
    @JvmField val submit: Button = v(R.id.submit)
    @JvmField val footer: Button = v(R.id.footer)

    companion object {
        @JvmStatic
        fun bind(view: View) = DialogReducedPersonalInfoUkBinding(view)
    }
}
