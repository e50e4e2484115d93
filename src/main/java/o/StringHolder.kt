/*
 * Holds one string in an AtomicReference, so reads see the latest write across threads.
 */
package o

import java.util.concurrent.atomic.AtomicReference

public class StringHolder(defaultValue: String) : StringStore {
    private val value = AtomicReference(defaultValue)
    override fun read(): String = value.get()
    override fun write(value: String) = this.value.set(value)
}
