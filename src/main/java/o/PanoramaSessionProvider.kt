/*
 * Builds a new PagesViewModel on every invoke from services that the held parseOs returns.
 * createSession makes a ProductDetailsMapper and a StatsCollectTask, each from its own
 * OrderRepository lookup. It passes them, together with RotateGestures and SettingsSource, to the
 * view model.
 */
package o

class PanoramaSessionProvider(os: parseOs) : Function0<PagesViewModel> {
    private val scope: parseOs = os

    override fun invoke(): PagesViewModel {
        // First call: (1 + 89) % 128 = 90 is even, so createSession runs directly. It sets
        // counterD to 76, and the step after it gives counterB (76 + 95) % 128 = 43.
        val i: Int = (counterB + 89) % 128
        counterD = i
        val pagesViewModel: PagesViewModel = if (i % 2 == 0) {
            createSession()
        } else {
            val pagesViewModel1: PagesViewModel = createSession()
            val length: Int = (null as Array<*>?)!!.size
            pagesViewModel1
        }
        val i1: Int = (counterD + 95) % 128
        counterB = i1
        val i2: Int = i1 % 2
        return pagesViewModel
    }

    fun createSession(): PagesViewModel {
        val pagesViewModel0: PagesViewModel = PagesViewModel(
            ProductDetailsMapper(scope.b006300630063c0063c(OrderRepository::class, null, null) as OrderRepository),
            StatsCollectTask(scope.b006300630063c0063c(OrderRepository::class, null, null) as OrderRepository),
            scope.b006300630063c0063c(RotateGestures::class, null, null) as RotateGestures,
            scope.b006300630063c0063c(SettingsSource::class, null, null) as SettingsSource
        )
        val i: Int = (counterB + 75) % 128
        counterD = i
        val i1: Int = i % 2
        return pagesViewModel0
    }

    companion object {
        // Stepped on every call; their parity decides whether a branch throws.
        private var counterB: Int = 1
        private var counterD: Int = 0
    }
}
