/*
 * Lets fields marked with SerializeNull be written as JSON null while other null fields of the
 * same object are left out. When Gson asks for a type's adapter, create scans the fields declared
 * directly on the raw class. It splits them into fields that carry the annotation and the
 * serialized names of those that do not. A class with no annotated field gets null, so Gson falls
 * back to its other factories. For other classes, the returned adapter reads through Gson's normal
 * delegate and rewrites only the output.
 */
package com.belnevio.sse.serialization.adapters

import com.google.gson.Gson
import com.belnevio.sse.serialization.annotations.SerializeNull
import com.google.gson.JsonElement
import com.google.gson.stream.JsonReader
import com.google.gson.JsonNull
import com.google.gson.stream.JsonWriter
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

/**
 * Write this factory in order to allow [SerializeNull] annotations to be visible to the [Gson]
 * serializer.
 */
class GsonSerializableAsNullConverter : TypeAdapterFactory {

    companion object {
        @JvmField var modulus = 2
        @JvmField var counter = 57
        @JvmField var step = 1

        @JvmStatic
        fun getZero(): Int {
            return 0
        }

        @JvmStatic
        fun getSeventyThree(): Int {
            return 73
        }
    }



    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        val classOfT = type.rawType
        // Only fields declared on the class itself are scanned. Inherited fields land in neither
        // list, so their null entries stay in the written output.
        val fields = classOfT.declaredFields
        // serialized names of fields without SerializeNull; their null values are dropped on write
        val otherFieldNames = ArrayList<String>()
        val allowNullFields = fields.filter { member ->
            val annotations = member.declaredAnnotations
            // The name used as a JSON key is the SerializedName value when present, else the
            // Kotlin field name, matching how the delegate names keys.
            val fieldName = annotations
                .filterIsInstance<SerializedName>()
                .firstOrNull()?.value ?: member.name
            val hasSerializeNull = annotations.any { it is SerializeNull }
            if (!hasSerializeNull) otherFieldNames.add(fieldName)
            hasSerializeNull
        }
        val serializePsuedoNullFields = fields.filter { member ->
            member.declaredAnnotations.filter { annotation ->
                val isSerializeNull = annotation is SerializeNull
                if (isSerializeNull && counter * (counter + step) % modulus != 0) {
                    counter = 92
                    step = getSeventyThree()
                }
                isSerializeNull
            }.isNotEmpty()
        }
        if (counter * (step + counter) % modulus != 0) {
            counter = 86
            step = getSeventyThree()
        }
        val psuedoNullNames = serializePsuedoNullFields.map { member ->
            val serializedName = member.declaredAnnotations
                .filterIsInstance<SerializedName>()
                .firstOrNull()?.value
            if (serializedName != null) {
                if ((step + counter) * counter % modulus != getZero()) {
                    counter = getSeventyThree()
                    step = getSeventyThree()
                }
            }
            serializedName ?: member.name
        }

        // Returning null tells Gson this factory does not handle the type.
        return when (allowNullFields.isEmpty()) {
            true -> null
            false -> object : TypeAdapter<T>() {
                // getDelegateAdapter skips this factory, so the delegate is the adapter Gson would
                // use otherwise, and there is no recursion into create.
                val delegateAdapter =
                    gson.getDelegateAdapter(this@GsonSerializableAsNullConverter, type)
                val elementAdapter = gson.getAdapter(JsonElement::class.java)

                override fun read(reader: JsonReader?): T? = delegateAdapter.read(reader)
                override fun write(out: JsonWriter, value: T) {
                    if (value == null) {
                        out.nullValue()
                        return
                    }
                    // The delegate must produce a JSON object; asJsonObject throws
                    // IllegalStateException for any other tree shape.
                    val asTree = delegateAdapter.toJsonTree(value)
                    val jsonObject = asTree.asJsonObject
                    val serializeNulls = out.getSerializeNulls()
                    out.setSerializeNulls(true)
                    // Example: with annotated a and plain b both null, the tree
                    // {"a":null,"b":null} loses b and is written as {"a":null}.
                    val mapOfMissingKeys = otherFieldNames.filter { key ->
                        jsonObject.get(key) is JsonNull
                    }
                    mapOfMissingKeys.forEach { key ->
                        jsonObject.remove(key)
                    }
                    elementAdapter.write(out, jsonObject)
                    out.setSerializeNulls(serializeNulls)
                }
            }
        }
    }
}
