/*
 * Runs interceptors in list order; each proceed call hands the next interceptor a fresh chain with
 * the index advanced by one.
 */
package o

internal class InterceptorChain(private val interceptors: List<Interceptor>, private val index: Int, private val event: AttributeSnapshot) : Interceptor.Chain {
    override fun getEvent(): AttributeSnapshot = event

    override fun proceed(event: AttributeSnapshot): InterceptResult {
        // Proceeding past the last interceptor throws instead of returning a result.
        if (index >= interceptors.size) {
            throw AssertionError("no interceptors added to the chain")
        }
        return interceptors[index].intercept(InterceptorChain(interceptors, index + 1, event))
    }
}
