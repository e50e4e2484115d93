/*
 * Wraps a lambda or an OnClickListener in a ViewClickListener and sets it on the view, passing the
 * clicked view on through onGetStatsCompleted.
 */
@file:JvmName("ClickBinder")

package o

import android.view.View

fun bindClick(view: View, function1: (View) -> Unit) {
    view.setOnClickListener(object : ViewClickListener() {
        override fun onGetStatsCompleted(clicked: View) {
            function1.invoke(clicked)
        }
    })
}

/**
 * Setting this replaces any click listener the view already had.
 */
fun bindClickListener(view: View, listener: View.OnClickListener) {
    view.setOnClickListener(object : ViewClickListener() {
        override fun onGetStatsCompleted(clicked: View) {
            listener.onClick(clicked)
        }
    })
}
