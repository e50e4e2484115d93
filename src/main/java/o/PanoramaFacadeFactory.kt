/*
 * Supplies, through one shared object, a function that builds a NearbyStoresViewModel from the
 * given parseOs when called. invoke delegates to createFacadeProvider and steps the object's two
 * counters before and after that call.
 */
package o

object PanoramaFacadeFactory : Function2<parseOs, parseEventExecutionException, Function0<NearbyStoresViewModel>> {
    // Stepped on every call; their parity decides whether a branch throws.
    private var counterB: Int = 1
    private var counterC: Int = 0

    /**
     * Runs once, on first use of the object: 1 + 125 gives 126, so counterC starts at 126 and i is
     * even.
     */
    init {
        val i: Int = counterB + 125
        counterC = i % 128
        if (i % 2 != 0) {
            val length: Int = (null as Array<*>?)!!.size
        }
    }

    override fun invoke(o1: parseOs, o2: parseEventExecutionException): Function0<NearbyStoresViewModel> {
        val i: Int = (counterC + 55) % 128
        counterB = i
        val i1: Int = i % 2
        val panoramaFacadeProvider: Function0<NearbyStoresViewModel> = createFacadeProvider(o1, o2)
        // First call: invoke sets counterB to (126 + 55) % 128 = 53. createFacadeProvider then
        // sets counterC to 22, and this step gives counterB (22 + 87) % 128 = 109.
        val i2: Int = (counterC + 87) % 128
        counterB = i2
        if (i2 % 2 == 0) {
            val i3: Int = 81 / 0
        }
        return panoramaFacadeProvider
    }

    fun createFacadeProvider(os: parseOs, e: parseEventExecutionException): Function0<NearbyStoresViewModel> {
        val panoramaFacadeProvider: Function0<NearbyStoresViewModel> = PanoramaFacadeProvider(os)
        val i: Int = (counterB + 97) % 128
        counterC = i
        val i1: Int = i % 2
        return panoramaFacadeProvider
    }
}
