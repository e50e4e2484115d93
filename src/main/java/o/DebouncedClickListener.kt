package o

import android.view.View
import kotlin.jvm.JvmStatic

/**
 * A View.OnClickListener implementation that ignores a click when it comes less than
 * 500ms after the previous click.
 */
public abstract class DebouncedClickListener : View.OnClickListener {
    private var lastClickTime: Long = 0

    override fun onClick(view: View) {
        // The first click always passes because lastClickTime starts at 0.
        val currentTime = System.currentTimeMillis()
        val elapsed = currentTime - lastClickTime
        // The time is recorded before the check, so ignored clicks also restart the window. Clicks
        // at 1000, 1400 and 1800 ms let only the first through.
        lastClickTime = currentTime
        if (elapsed < 500) {
            AppLogger.debug("onClick: click ignored")
            return
        }

        onDebouncedClick(view)
    }

    /**
     * Called when a view has been clicked and the debounce time has elapsed since the last click.
     *
     * @param view The view that was clicked
     */
    abstract fun onDebouncedClick(view: View)

    public companion object {
        /**
         * Binds a block of code to be executed when a view is clicked.
         *
         * @param view The view to bind the click listener to.
         * @param block A lambda representing the code to execute on click.
         */
        @JvmStatic
        public fun bindBlock(
            view: View?,
            block: (View) -> Unit,
        ) {
            // A null view returns here before anything is bound.
            ViewClickBinder.bindBlock(
                view = view ?: return,
                block = block,
            )
        }

        /**
         * Binds a [View.OnClickListener] to a view.
         *
         * @param view The view to bind the click listener to.
         * @param listener The click listener to be executed.
         */
        @JvmStatic
        public fun bindListener(
            view: View?,
            listener: View.OnClickListener,
        ) {
            if (view != null) ViewClickBinder.bindListener(view, listener)
        }
    }
}
