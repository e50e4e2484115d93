/*
 * Builds a CartClearAction around the OrderRepository that the given parseOs returns and hands it
 * back typed as Any, so callers must cast it. invoke picks one of two branches by counter parity,
 * and each branch calls createPanoramaLoader exactly once.
 */
package o

class PanoramaLoaderFactory : Function2<parseOs, parseEventExecutionException, Any> {
    override fun invoke(os: parseOs, e: parseEventExecutionException): Any {
        // First call: (0 + 73) % 128 = 73 is odd, so the else branch runs. createPanoramaLoader
        // then sets counterC to 126, and the step after it sets counterB to (126 + 115) % 128 =
        // 113.
        val i: Int = (counterC + 73) % 128
        counterB = i
        val panoramaLoader: Any = if (i % 2 == 0) {
            val panoramaLoader1: Any = createPanoramaLoader(os, e)
            val length: Int = (null as Array<*>?)!!.size
            panoramaLoader1
        } else {
            createPanoramaLoader(os, e)
        }
        val i1: Int = (counterC + 115) % 128
        counterB = i1
        val i2: Int = i1 % 2
        return panoramaLoader
    }

    fun createPanoramaLoader(os: parseOs, e: parseEventExecutionException): Any {
        val panoramaLoader: CartClearAction =
            CartClearAction(os.b006300630063c0063c(OrderRepository::class, null, null) as OrderRepository)
        val i: Int = (counterB + 53) % 128
        counterC = i
        if (i % 2 != 0) {
            (null as Any?)!!.hashCode()
        }
        return panoramaLoader
    }

    companion object {
        // Stepped on every call; their parity decides whether a branch throws.
        private var counterB: Int = 1
        private var counterC: Int = 0
    }
}
