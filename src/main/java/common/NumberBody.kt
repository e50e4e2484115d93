/*
 * Wraps a Number and converts it on demand to Int, Long or Double.
 */
package common

abstract class NumberBody(private val value: Number) : BodyValue() {
    fun asInt(): Int = value.toInt()
    fun asLong(): Long = value.toLong()
    fun asDouble(): Double = value.toDouble()
}
