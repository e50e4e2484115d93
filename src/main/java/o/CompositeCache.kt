/*
 * Chains two caches. Reads try the first cache, then the second, and copy a hit from the second
 * into the first. Writes and fetches go to both caches in turn. Construction fails when a leaf
 * cache can be reached twice.
 */
package o

import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

internal class CompositeCache<Key, Value>(
  private val first: Cache<Key, Value>,
  private val second: Cache<Key, Value>
): ParentCache<Key, Value> {
  override val children: List<Cache<*, *>>
    get() = listOf(first, second)
  init {
    if (hasCycle(this)) {
      throw IllegalArgumentException("Cache creates a circular reference")
    }
  }

  override suspend fun fetchAll(key: Key) {
    // Each supervisorScope waits for its launch to finish, so the first cache's call completes
    // before the second starts.
    listOf(first, second)
      .forEach { cache -> supervisorScope {  launch { cache.fetchAll(key) } } }
  }

  override suspend fun put(key: Key, value: Value) {
    listOf(first, second)
      .forEach { cache -> supervisorScope {  launch { cache.put(key, value) } } }
  }

  override suspend fun get(key: Key): Value? {
    val firstResult = first.get(key)
    if (firstResult != null) return firstResult

    val secondResult = second.get(key)
    if (secondResult != null) {
      // Write to the first cache.
      first.put(key, secondResult)
      // Return this result.
      return secondResult
    }

    return null
  }
}
