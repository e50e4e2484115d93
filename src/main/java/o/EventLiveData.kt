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

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) { value ->
            if (pending) {
                pending = false
                observer.onChanged(value)
            }
        }
    }

    override fun setValue(value: T?) {
        pending = true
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
