package observer

import androidx.lifecycle.Observer

/** Observes changes of live data of any value type. */
fun interface ChangeObserver : Observer<Any?>
