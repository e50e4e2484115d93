/*
 * Holds an optional name and score with a list of map projections, printable as one line.
 */
package o

import com.google.android.gms.maps.Projection

data class ScoredPages(
    val name: String? = null,
    val score: Double? = null,
    val pages: List<Projection>,
) {
    /**
     * Printed labels differ from the property names; an unset name or score prints as null.
     */
    override fun toString(): String =
        "OnStreetViewPanoramaReadyCallback(IPackageStatsObserver=$name, b006300630063c0063c=$score, asInterface=$pages)"
}
