/*
 * Supplies a fixed string, given at construction, as the provider's value.
 */
package o

class ValueHolder(private val stored: String) : ValueProvider {
    override val value: String
        get() = stored
}
