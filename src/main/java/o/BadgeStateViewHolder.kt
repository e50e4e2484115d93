/*
 * Binds a badge item into a row made of a label and an icon. The nullable constructor flag tints
 * both views once, when the holder is created. bind then takes the icon from a URI through
 * ImageLoader when the badge has one, or otherwise from a resource. Text is taken before a text
 * resource.
 */
package o

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat

class BadgeStateViewHolder(
    view: View,
    on: Boolean?
) : StateAdapter.ViewHolder(view) {
    private val label: TextView = view.findViewById(R.id.badgeLabel)
    private val icon: ImageView = view.findViewById(R.id.badgeIcon)

    init {
        // A null flag leaves the colors from the layout as they are.
        when (on) {
            true -> setColors(view.context, R.color.colorOn)
            false -> setColors(view.context, R.color.colorOff)
            else -> { }
        }
    }

    private fun setColors(context: Context, color: Int) {
        label.setTextColor(ContextCompat.getColor(context, color))
        icon.drawable.setTint(ContextCompat.getColor(context, color))
    }

    override fun bind(state: StateItem<*>) {
        (state as? BadgeItem)?.run {
            val badge = getBadge()?.getIconUri()
            if (badge != null) {
                ImageLoader.with(getView().context)
                    .load(badge)
                    .into(icon)
            } else {
                // A resource equal to Badge.NO_ICON leaves the current icon image in place.
                if (getBadge()?.getIconRes() != Badge.NO_ICON) {
                    getBadge()?.getIconRes()?.let(icon::setImageResource)
                }
            }
            // A null text falls back to the text resource, and if both are null the label keeps
            // its old text.
            getBadge()?.getText()?.let(label::setText)
                ?: run {
                    getBadge()?.getTextRes()?.let(label::setText)
                }
        }
    }
}
