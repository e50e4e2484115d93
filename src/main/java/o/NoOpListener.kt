/*
 * A listener that ignores every flag; all instances are equal and share hash code 0.
 */
package o

internal class NoOpListener : FlagListener {
    override fun equals(other: Any?): Boolean {
        return other != null && other is NoOpListener
    }
    override fun onFlag(name: String, enabled: Boolean) {
        // no - op
    }
    override fun hashCode(): Int {
        return 0
    }
}
