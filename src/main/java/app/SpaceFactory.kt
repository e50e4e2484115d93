/*
 * Returns a string of exactly max space characters; a negative max makes padStart throw.
 */
package app

object SpaceFactory {
    fun spaces(max: Int): String = "".padStart(max, ' ')
}
