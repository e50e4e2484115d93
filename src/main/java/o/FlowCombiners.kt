package o

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine

object FlowCombiners  {

    /**
     * Combine three state flows to a single flow.
     *
     * The returned flow emits the result of [transform] applied to the latest values each time one of the source flows emits.
     *
     * @param stream1 The first source stream
     * @param stream2 The second source stream
     * @param stream3 The third source stream
     * @param transform The combine function. This function will be invoked each time one of the source streams emits
     */
    @JvmStatic
    fun <T1,T2,T3,R> combineThree(
        stream1: StateFlow<T1>,
        stream2: StateFlow<T2>,
        stream3: StateFlow<T3>,
        transform: suspend (value1:T1,value2:T2,value3:T3) -> R
    ): Flow<R> {
        // Every StateFlow holds a value, so this emits as soon as it is collected.
        return combine(
            stream1,
            stream2,
            stream3
        ) { value1, value2, value3 -> transform(value1, value2, value3) }
    }

    /**
     * Combine eight state flows to a single flow; the first six are grouped into two triples first.
     */
    @JvmStatic
    fun <T1,T2,T3,T4,T5,T6,T7,T8,R> combineEight(
        stream1: StateFlow<T1>,
        stream2: StateFlow<T2>,
        stream3: StateFlow<T3>,
        stream4: StateFlow<T4>,
        stream5: StateFlow<T5>,
        stream6: StateFlow<T6>,
        stream7: StateFlow<T7>,
        stream8: StateFlow<T8>,
        transform: suspend (value1: T1, value2: T2, value3: T3, value4: T4, value5: T5, value6: T6, value7: T7, value8: T8) -> R
    ): Flow<R> {
        // The typed combine overloads take at most five flows, so six of the streams are packed
        // into two Triples to leave four inputs. Any source emission still reaches transform.
        return combine(
            combine(stream1, stream2, stream3, ::Triple),
            combine(stream4, stream5, stream6, ::Triple),
            stream7,
            stream8
        ) { firstTriple, secondTriple, value7, value8 ->
            transform(
                firstTriple.first, firstTriple.second, firstTriple.third,
                secondTriple.first, secondTriple.second, secondTriple.third,
                value7, value8
            )
        }
    }

    object LiveDataObservers{


        /**
         * Create observer which will automatically unsubscribe after the first event.
         */
        @JvmStatic
        fun <T> LiveData<T>.observeOnce(observer: Observer<T>) {
            val wrapper: Observer<T> = object : Observer<T> {
                override fun onChanged(value: T) {
                    observer.onChanged(value)
                    // This removes the wrapper, not the caller's observer, and only after the
                    // value has been passed on.
                    removeObserver(this)
                }
            }
            // observeForever has no lifecycle owner, so the wrapper stays registered until a value
            // arrives. If the LiveData already holds a value, that value is delivered at once and
            // counts as the first event.
            observeForever(wrapper)
        }

    }

}
