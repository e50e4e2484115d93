/*
 * Builds a StreetViewPanoramaFragment from seven values taken from os: five Strings, each picked
 * out by its own QualifierIds entry, plus a ZOrder and a StreetNamesEnabled. Unlike the factories
 * that return Any, it returns the fragment type itself.
 */
package o

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal object CreateStreetViewFragmentLambda : Lambda<StreetViewPanoramaFragment>(2), Function2<parseOs, parseEventExecutionException, StreetViewPanoramaFragment> {
    override fun invoke(os: parseOs, params: parseEventExecutionException): StreetViewPanoramaFragment = createStreetViewFragment(os, params)

    fun createStreetViewFragment(os: parseOs, params: parseEventExecutionException): StreetViewPanoramaFragment {
        // All five String lookups pass String::class, so only the QualifierIds argument tells them
        // apart; mixing up two qualifiers would still compile and silently swap the values.
        val key: String = os.b006300630063c0063c(String::class, QualifierIds.threadFor1_0(), null)
        val zOrder: ZOrder = os.b006300630063c0063c(ZOrder::class, null, null)
        val namesEnabled: StreetNamesEnabled = os.b006300630063c0063c(StreetNamesEnabled::class, null, null)
        val reviewStarsLow: String = os.b006300630063c0063c(String::class, QualifierIds.threadFor1_2(), null)
        // reviewStarsLow uses threadFor1_2 and reviewStarsHigh uses threadFor1_1, which is not
        // numeric order; keep each pairing as it stands.
        val reviewStarsHigh: String = os.b006300630063c0063c(String::class, QualifierIds.threadFor1_1(), null)
        val reviewText: String = os.b006300630063c0063c(String::class, QualifierIds.threadFor1_3(), null)
        val poisOpenText: String = os.b006300630063c0063c(String::class, QualifierIds.threadFor1_11(), null)

        // Arguments go in by position: key, zOrder and namesEnabled first, then the four remaining
        // Strings in lookup order.
        return StreetViewPanoramaFragment(key, zOrder, namesEnabled, reviewStarsLow, reviewStarsHigh, reviewText, poisOpenText)
    }
}
