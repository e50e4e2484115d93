/*
 * Exposes an integer version number through getVersion.
 */
package o

interface Versioned {
    fun getVersion(): Int
}
