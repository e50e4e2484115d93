package o

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * Live data of events: each value set is handed to the observers once (a later observer does not
 * get an event that was already handled).
 */
open class EventLiveData<T> : MutableLiveData<T>() {
    private var pending = false
    private var version = 0

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        var seen = if (pending) version - 1 else version
        super.observe(owner) { value ->
            if (seen != version) {
                seen = version
                pending = false
                observer.onChanged(value)
            }
        }
    }

    override fun setValue(value: T?) {
        pending = true
        version++
        super.setValue(value)
    }

    /** Sets the value from any thread. */
    fun publish(value: T) = postValue(value)

    fun update(value: T) = postValue(value)

    fun post(value: T?) = postValue(value)

    /** Signals an event that carries no value. */
    fun call() = postValue(null)

    fun observeEvent(owner: LifecycleOwner, block: (T) -> Unit) = observe(owner) { block(it) }
}
