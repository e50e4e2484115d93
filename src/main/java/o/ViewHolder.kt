/*
 * Binds a RootLayout root and its sixteen required child views into one object, so callers reach
 * the children through fields instead of repeated lookups. The views are resolved once, in bind,
 * which is the only way to build an instance.
 */
package o

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

/**
 * The constructor is private, so each instance comes from bind and every field holds a view that
 * was found.
 */
class ViewHolder private constructor(
    private val containerView: RootLayout,
    val iconView: IconView,
    val title: TextView,
    val progressBar: ProgressBar,
    val subtitle: TextView,
    val image: ImageView,
    val date: TextView,
    val description: TextView,
    val label: TextView,
    val status: TextView,
    val primaryButton: ActionButton,
    val secondaryButton: ActionButton,
    val tertiaryButton: ActionButton,
    val quaternaryButton: ActionButton,
    val selector: SelectorView,
    val badge: ImageView,
    val spinner: ProgressBar
) : ViewBinding {

    /**
     * Narrows the View return type of ViewBinding to RootLayout.
     */
    override fun getRoot(): RootLayout {
        return containerView
    }

    companion object {
        /**
         * JvmStatic makes bind callable from Java as a static method.
         */
        @JvmStatic
        fun bind(view: View): ViewHolder {
            // Looks up a required child view; the first missing one is reported by its resource name.
            fun <T : View> find(id: Int): T {
                // getResourceName turns the numeric ID into its readable resource name for the
                // error message.
                return ViewBindings.findChildViewById<T>(view, id) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
            }

            // Arguments are evaluated in order, so a missing iconView is reported before any later
            // view. A root that isn't a RootLayout fails the cast with ClassCastException.
            return ViewHolder(
                containerView = view as RootLayout,
                iconView = find(R.id.iconView),
                title = find(R.id.title),
                progressBar = find(R.id.progressBar),
                subtitle = find(R.id.subtitle),
                image = find(R.id.image),
                date = find(R.id.date),
                description = find(R.id.description),
                label = find(R.id.label),
                status = find(R.id.status),
                primaryButton = find(R.id.primaryButton),
                secondaryButton = find(R.id.secondaryButton),
                tertiaryButton = find(R.id.tertiaryButton),
                quaternaryButton = find(R.id.quaternaryButton),
                selector = find(R.id.selector),
                badge = find(R.id.badge),
                spinner = find(R.id.spinner)
            )
        }
    }
}
