/*
 * Turns a status code, headers and body text into a typed result, and may throw.
 */
package o

interface ResponseParser<out T> {
    @Throws(Exception::class)
    fun parse(code: Int, headers: Map<String, String?>, body: String): T
}
