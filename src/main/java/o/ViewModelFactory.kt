/*
 * Builds a fresh BirthdayStateHolder each time it is invoked, pulling its six dependencies from
 * the held parseOs without qualifiers or parameters.
 */
package o

import kotlin.jvm.functions.Function0

internal class ViewModelFactory(private val factory: parseOs) : Function0<BirthdayStateHolder> {

    override operator fun invoke(): BirthdayStateHolder = buildStateHolder()

    private fun buildStateHolder(): BirthdayStateHolder {
        // Lookups run in constructor-argument order, and a cast to an unexpected type throws
        // ClassCastException before any holder is built.
        val useCase = factory.b006300630063c0063c(BirthdayUseCase::class, null, null) as BirthdayUseCase
        val clock = factory.b006300630063c0063c(AppClock::class, null, null) as AppClock
        val formatter = factory.b006300630063c0063c(BirthdayParams::class, null, null) as BirthdayParams
        val canonical = factory.b006300630063c0063c(CanonicalSource::class, null, null) as CanonicalSource
        val confirmed = factory.b006300630063c0063c(ConfirmationSource::class, null, null) as ConfirmationSource
        val platform = factory.b006300630063c0063c(PlatformProvider::class, null, null) as PlatformProvider

        return BirthdayStateHolder(useCase, clock, formatter, canonical, confirmed, platform)
    }
}
