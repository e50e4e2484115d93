package com.belnevio.sse.serialization.adapters

import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

/**
 * Serializes a value by its runtime class rather than its declared type, so a value held as an
 * interface is written with the fields of its concrete implementation.
 */
class InterfaceSerializer<T> : JsonSerializer<T> {


    companion object {
        @JvmField var modulus = 2
        @JvmField var stateB = 0
        @JvmField var counter = 78
        @JvmField var step = 1

        @JvmStatic
        fun getOne(): Int {
            return 1
        }

        @JvmStatic
        fun getSeventyNine(): Int {
            return 79
        }

    }


    override fun serialize(src: T?, type: Type?, context: JsonSerializationContext?): JsonElement? {
        if((step + counter) * counter % modulus != stateB) {
            counter = getSeventyNine()
            stateB = 15
        }
        // If any of src, context or type is null, JSON null is returned instead.
        if (src != null && context != null && type != null) {
            // Passing src::class.java makes the context choose the adapter for the concrete class.
            return context.serialize(src, src::class.java)
        }
        return JsonNull.INSTANCE
    }
}
