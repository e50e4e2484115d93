/*
 * Looks up an attribute by key, returning null when the key is absent or its value is not an
 * AttributeValue.
 */
package o

@Suppress("UNCHECKED_CAST")
fun <T: AttributeValue<*>> TabItem.TabItemInput.find(key: String): T? {
    val value = attributes[key]
    if (value is AttributeValue<*>) {
        return value as T
    }
    return null
}

fun <T: AttributeValue<*>> StateHolder<TabItem.TabItemInput>.find(key: String): T? {
    return state.value.find(key)
}
