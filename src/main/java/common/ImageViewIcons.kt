package common

import android.view.View
import android.widget.ImageView

/** Shows the icon resource, or hides the view when there is none. */
fun ImageView.bindIcon(iconRes: Int?) {
    if (iconRes == null || iconRes == 0) {
        visibility = View.GONE
    } else {
        setImageResource(iconRes)
        visibility = View.VISIBLE
    }
}
