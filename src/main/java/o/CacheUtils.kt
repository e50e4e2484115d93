package o

/*
 * Returns true when the same leaf cache is reachable more than once from [cache].
 */
fun <Key, Value> hasCycle(
  cache: ParentCache<Key, Value>
): Boolean {
  val childStack = mutableListOf<Cache<*, *>>()
  val levelQueue = mutableListOf(*cache.children.toTypedArray())

  while (levelQueue.isNotEmpty()) {
    // Get our first child from the list of nodes at this level.
    val childCache = levelQueue.removeAt(0)
    when (childCache) {
      // Add any of our children to the queue to process.
      is ParentCache<*, *> -> levelQueue.addAll(childCache.children)
      else -> childStack.add(childCache)
    }
  }
  // Leaves are compared with equals, so combine(a, a) yields two equal leaves and counts as a
  // cycle.
  return childStack.size != childStack.distinct().size
}

fun <Key, Value> combine(
  cache: Cache<Key, Value>,
  other: Cache<Key, Value>
): Cache<Key, Value> {
  return createComposite(cache, other)
}

internal fun <Key, Value> createComposite(
  cache: Cache<Key, Value>,
  other: Cache<Key, Value>
): Cache<Key, Value> {
  return CompositeCache(
    first = cache,
    second = other
  )
}
