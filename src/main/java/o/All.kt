/*
 * Three window sizes of 5, 15 and 60 seconds, held in milliseconds.
 */
package o

enum class All(internal val windowDurationMs: Long) {
    SMALL(5 * 1_000L),
    MEDIUM(15 * 1_000L),
    LARGE(60 * 1_000L)
}
