/*
 * Delivers each set value at most once per observer, so a newly attached observer does not receive
 * the value LiveData would otherwise replay to it. Observers are wrapped and tracked per lifecycle
 * owner. setValue marks every tracked wrapper pending before the base class dispatches, and each
 * wrapper forwards one value and then clears its flag.
 */
package core

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

class OneShotEvent<T> : MutableLiveData<T>() {

    // Forwards a value only after setValue has marked this observer as pending.
    internal class PendingObserver<T>(
        private val wrapped: Observer<T>
    ) : Observer<T> {
        private val pending = AtomicBoolean(false)

        override fun onChanged(value: T) {
            if (pending.compareAndSet(true, false)) {
                wrapped.onChanged(value)
            }
        }

        fun markPending() {
            pending.set(true)
        }

        fun wraps(observer: Observer<*>): Boolean = wrapped === observer
    }

    private val observers =
        ConcurrentHashMap<LifecycleOwner, MutableSet<PendingObserver<in T>>>()

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val wrapper = PendingObserver(observer)
        // Each owner gets a concurrent set, so setValue can iterate while observers are added or
        // removed.
        observers[owner]?.add(wrapper) ?: run {
            val set = Collections.newSetFromMap(
                ConcurrentHashMap<PendingObserver<in T>, Boolean>()
            )
            set.add(wrapper)
            observers[owner] = set
        }

        super.observe(owner, wrapper)
    }

    override fun removeObserver(observer: Observer<in T>) {
        val iterator = observers.entries.iterator()
        while(iterator.hasNext()) {
            val entry = iterator.next()
            // Matches the observer itself or any wrapper built around it, so callers can pass the
            // observer they originally gave to observe.
            val matched = entry.value.filter { it === observer || it.wraps(observer) }
            if (entry.value.removeAll(matched) && entry.value.isEmpty()) {
                observers.remove(entry.key)
            }
            for (wrapper in matched) {
                // Each matched wrapper is what the base class holds, so it is unregistered there
                // too.
                if (wrapper !== observer) super.removeObserver(wrapper)
            }
        }
        super.removeObserver(observer)
    }

    override fun setValue(value: T?) {
        for (entry in observers) {
            for (wrapper in entry.value) {
                wrapper.markPending()
            }
        }
        super.setValue(value)
    }

    fun clearObservers() {
        // Observers that are pending at this point receive null.
        setValue(null)
    }
}
