/*
 * Closed navigation state hierarchy whose one shown case holds optional settings values.
 */
package app

sealed class NavigationState {
    constructor()

    /**
     * Tag is the only mutable field, so reassigning it changes equals and hashCode results.
     */
    data class Settings(
        val panorama: PanoramaType = PanoramaType.UNKNOWN,
        val transition: TransitionType = TransitionType.UNKNOWN,
        val timestamp: Long? = null,
        val score: Double? = null,
        @JvmField val label: String? = null,
        val title: String? = null,
        val note: String? = null,
        val level: Int? = null,
        var tag: String? = null
    ) : NavigationState()

}
