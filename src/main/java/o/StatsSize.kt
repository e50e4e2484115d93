/*
 * Two variants, Bean and Size, each pass their nullable size up.
 */
package o

sealed class StatsSize constructor(val size: String?) {
    data class Bean(private val _size: String?) : StatsSize(_size)
    data class Size(private val _size: String?) : StatsSize(_size)
}
