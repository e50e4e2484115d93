package o

import android.view.View

/**
 * View holder whose button forwards clicks to the listener.
 *
 * @param view root view.
 * @param clickListener click listener.
 */
class ActionViewHolder(view: View, clickListener: ClickListener) : BaseViewHolder(view) {
    init {
        // The layout must contain R.id.button; a missing view fails here when the holder is built.
        val button: View = view.findViewById(R.id.button)
        ClickBinder.bind(button) { clickListener.onClick() }
    }
}
