/*
 * Suspending key-value contract whose load returns a nullable Value.
 */
package o

interface Store<Key, Value> {
    suspend fun put(key: Key, value: Value)
    suspend fun evict(key: Key)
    suspend fun load(key: Key): Value?
}
