/*
 * Parses comma-separated doubles; blank text yields empty, a bad entry throws
 * NumberFormatException.
 */
package o

fun String.parseDoubles(): List<Double> = takeIf { it.isNotBlank() }
        ?.split(",")?.parseDoubles()
        ?: emptyList()

fun Collection<String>.parseDoubles(): List<Double> = map { it.toDouble() }
