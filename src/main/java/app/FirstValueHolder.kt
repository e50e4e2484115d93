/*
 * Holds the first value of a LiveData source and passes only that value to deliver. If the source
 * already has a non-null value, it is delivered at once. Otherwise the holder subscribes with its
 * SourceObserver. dispatchValue delivers a later value only while the initialized flag is still
 * false.
 */
package app

import androidx.lifecycle.LiveData
import java.util.concurrent.atomic.AtomicBoolean

public class FirstValueHolder<T> public constructor(
    source: LiveData<T>,
): ObservableHolder<T>() {
    private val initialized = AtomicBoolean(false)

    private val  observer = SourceObserver(this)

    companion object {
        // Delivers only the first value that arrives.
        private inline fun <T> deliverSynchronized(provider: FirstValueHolder<T>, value: T?) {
            synchronized(provider.initialized) {
                if (provider.initialized.get()) {
                    return@synchronized
                }
                provider.initialized.set(true)
                provider.deliver(value)
            }
        }

        @JvmStatic
        public fun <T> dispatchValue(provider: FirstValueHolder<T>, value: T) {
            deliverSynchronized(provider, value)
        }
    }

    init {
        // A null current value counts as none, so a source holding null is subscribed to instead.
        if(source.value != null) {
            initialized.set(true)
            deliver(source.value)
        } else {
            subscribe(source,observer)
        }
    }
}
