/*
 * Gives each frequency a base step in milliseconds: 1, 5 or 10 seconds.
 */
package o

enum class Frequency(internal val baseStepMs: Long) {
    FREQUENT(1000L),
    AVERAGE(5000L),
    RARE(10000L)
}
