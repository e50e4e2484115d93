/*
 * Defines how values of T are built, compared, combined and cleared, and how they are read from
 * and written to serializer streams.
 */
package o

import java.io.IOException

interface Serializer<T> {

    fun create(): T

    fun hashOf(item: T): Int

    fun equivalent(a: T, b: T): Boolean

    fun length(item: T): Int

    fun isEmpty(item: T): Boolean

    fun merge(destination: T, source: T)

    @Throws(IOException::class)
    fun read(item: T, input: SerializerInput)

    @Throws(IOException::class)
    fun write(item: T, out: SerializerOutput, seed: SerializerSeed)

    fun reset(item: T)
}
