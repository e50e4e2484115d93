/*
 * Provides a binding that inflates a content layout and looks up its six child views, plus a click
 * listener that forwards clicks to the forgot-password fragment, alongside an enum of string
 * sources. The binding's inflate builds the view tree and then hands it to bind, which either
 * returns a binding with every view non-null or throws, naming the first missing view.
 */
package o

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.jaldara.emea.account.forgotpassword.ForgotPasswordFragment

enum class StringSource {
    API,
    PRE_INFLATION,
    SDK_MENU_INFLATER,
    SDK,
    LOKALISE_SQLITE
}

/**
 * The private constructor means instances come only from bind, so every view field is non-null.
 */
class ContentBinding private constructor(
    private val container: ContentLayout,
    val title: TextView,
    val icon: IconView,
    val actionIcon: IconView,
    val image: ImageView,
    val button: Button,
    val message: TextView
) : ViewProvider {
    fun getRoot(): ContentLayout = container

    override fun getView(): View = getRoot()

    companion object {
        @JvmStatic
        fun inflate(
            inflater: LayoutInflater,
            parent: ViewGroup?,
            attachToParent: Boolean
        ): ContentBinding {
            // Passing false lets the parent supply layout params without attaching; attaching is
            // done separately below.
            val view: View =
                inflater.inflate(AppRes.Layouts.layoutResId, parent, false)
            if (attachToParent) {
                // A null parent with attachToParent true fails here with a NullPointerException.
                parent!!.addView(view)
            }
            return bind(view)
        }

        // Looks up every child view; the id of the first missing one is reported.
        @JvmStatic
        fun bind(view: View): ContentBinding {
            // Each lookup first stores its id, so the exception names the first missing view; e.g.
            // if title and icon are found but actionIcon is null, the message names actionIcon.
            var id = AppRes.Ids.title
            val title = ViewFinder.findViewById(view, id) as TextView?
            if (title != null) {
                id = AppRes.Ids.icon
                val icon = ViewFinder.findViewById(view, id) as IconView?
                if (icon != null) {
                    id = AppRes.Ids.actionIcon
                    val actionIcon = ViewFinder.findViewById(view, id) as IconView?
                    if (actionIcon != null) {
                        id = AppRes.Ids.image
                        val image = ViewFinder.findViewById(view, id) as ImageView?
                        if (image != null) {
                            id = AppRes.Ids.button
                            val button = ViewFinder.findViewById(view, id) as Button?
                            if (button != null) {
                                id = AppRes.Ids.message
                                val message = ViewFinder.findViewById(view, id) as TextView?
                                if (message != null) {
                                    // A root that is not a ContentLayout throws ClassCastException
                                    // here rather than the missing-view error.
                                    return ContentBinding(
                                        view as ContentLayout,
                                        title,
                                        icon,
                                        actionIcon,
                                        image,
                                        button,
                                        message
                                    )
                                }
                            }
                        }
                    }
                }
            }
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        id
                    )
                )
            )
        }
    }
}

/**
 * Every click is passed, with its view, to the fragment's static handleClick.
 */
class ForgotPasswordClickListener(val fragment: ForgotPasswordFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        ForgotPasswordFragment.handleClick(fragment, v)
    }
}
