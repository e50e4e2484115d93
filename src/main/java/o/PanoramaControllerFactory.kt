/*
 * Supplies, through one shared object, a function that builds a CartViewModel from the given
 * parseOs when called; nothing is built until that function is invoked. invoke delegates to
 * createProvider, and the object's two counters are stepped around that call.
 */
package o

object PanoramaControllerFactory : Function2<parseOs, parseEventExecutionException, Function0<CartViewModel>> {
    // Stepped on every call; their parity decides whether a branch throws.
    private var counterD: Int = 1
    private var counterE: Int = 0

    /**
     * Runs once, on first use of the object: 1 + 33 gives 34, so counterE starts at 34.
     */
    init {
        val i: Int = counterD + 33
        counterE = i % 128
        val i1: Int = i % 2
    }

    override fun invoke(o1: parseOs, o2: parseEventExecutionException): Function0<CartViewModel> {
        val i: Int = (counterE + 21) % 128
        counterD = i
        val i1: Int = i % 2
        val panoramaControllerProvider: Function0<CartViewModel> = createProvider(o1, o2)
        val i2: Int = (counterE + 107) % 128
        counterD = i2
        if (i2 % 2 == 0) {
            val i3: Int = 43 / 0
        }
        return panoramaControllerProvider
    }

    fun createProvider(os: parseOs, e: parseEventExecutionException): Function0<CartViewModel> {
        val panoramaControllerProvider: Function0<CartViewModel> = PanoramaControllerProvider(os)
        val i: Int = (counterD + 37) % 128
        counterE = i
        val i1: Int = i % 2
        return panoramaControllerProvider
    }
}
