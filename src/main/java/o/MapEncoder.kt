/*
 * Turns the flat list of values gathered by the base encoder into an EncodedDocument, reading even
 * positions as keys and odd positions as values.
 */
package o

import kotlin.jvm.functions.Function1
import kotlinx.serialization.modules.SerializersModule

/**
 * Encodes Kotlin Maps: the collected elements are paired into entries with string keys.
 */
public open class MapEncoder(
    private val module: SerializersModule,
    onEncodingException: Function1<in EncodedValue, Unit>
) : ValueEncoder(module, onEncodingException) {

    override val serializersModule: SerializersModule
        get() = module

    public override fun buildResult(): EncodedValue {
        // chunked(2) groups [k1, v1, k2, v2] into [[k1, v1], [k2, v2]], and associate keeps the
        // last value for a repeated key. A trailing element with no partner makes it[1] throw.
        return EncodedDocument(bindingDelegate().chunked(2).associate {
            // A key that is not a StringValue fails here with IllegalArgumentException.
            require(it[0] is StringValue) {
                "Entry key must be a BsonString ${it[0]::class.simpleName} found"
            }
            (it[0] as StringValue).value() to it[1]
        })
    }
}
