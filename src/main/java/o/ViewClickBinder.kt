package o

import android.view.View

/** Sets click listeners that ignore a second tap made right after the first. */
object ViewClickBinder {
    fun bindBlock(view: View, block: (View) -> Unit) {
        view.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View) = block(view)
        })
    }

    fun bindListener(view: View, listener: View.OnClickListener) = bindBlock(view) { listener.onClick(it) }
}
