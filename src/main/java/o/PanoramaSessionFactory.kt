/*
 * Supplies, through one shared object, a function that builds a PagesViewModel from the given
 * parseOs when called. invoke chooses a branch by the parity of counterB, and both branches call
 * createSessionProvider once.
 */
package o

object PanoramaSessionFactory : Function2<parseOs, parseEventExecutionException, Function0<PagesViewModel>> {
    // Stepped on every call; their parity decides whether a branch throws.
    private var counterB: Int = 0
    private var counterE: Int = 1

    /**
     * Runs once, on first use of the object: 0 + 113 sets counterE to 113.
     */
    init {
        val i: Int = counterB + 113
        counterE = i % 128
        val i1: Int = i % 2
    }

    override fun invoke(o1: parseOs, o2: parseEventExecutionException): Function0<PagesViewModel> {
        // First call: (113 + 69) % 128 = 54 is even, so the else branch runs.
        // createSessionProvider then sets counterE to (54 + 75) % 128 = 1, and the next call
        // starts from that value.
        val i: Int = (counterE + 69) % 128
        counterB = i
        val panoramaSessionProvider: Function0<PagesViewModel> = if (i % 2 != 0) {
            val panoramaSessionProvider1: Function0<PagesViewModel> = createSessionProvider(o1, o2)
            val i1: Int = 27 / 0
            panoramaSessionProvider1
        } else {
            createSessionProvider(o1, o2)
        }
        return panoramaSessionProvider
    }

    fun createSessionProvider(os: parseOs, e: parseEventExecutionException): Function0<PagesViewModel> {
        val panoramaSessionProvider: Function0<PagesViewModel> = PanoramaSessionProvider(os)
        val i: Int = (counterB + 75) % 128
        counterE = i
        if (i % 2 == 0) {
            val length: Int = (null as Array<*>?)!!.size
        }
        return panoramaSessionProvider
    }
}
