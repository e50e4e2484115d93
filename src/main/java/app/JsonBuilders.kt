/*
 * Builds JsonObject and JsonArray values from pairs, lists or maps, converting each entry to a
 * JsonValue.
 */
package app

internal fun jsonObjectOf(vararg pairs: Pair<String, Any?>): JsonObject {
    val builder = JsonObject.builder()
    pairs.forEach { (key, value) -> builder.put(key, JsonValue.wrap(value)) }
    return builder.build()
}

internal fun <T : JsonSerializable> jsonArrayFromList(list: List<T>): JsonArray {
    return JsonArray(list.map { it.toJsonValue() })
}

internal fun <T : JsonSerializable> jsonObjectFromMap(map: Map<String, T?>): JsonObject {
    val entries = map.mapValues {
        // Null map values become JsonValue.NULL, so their keys stay in the object.
        it.value?.toJsonValue() ?: JsonValue.NULL
    }
    return JsonObject(entries)
}
