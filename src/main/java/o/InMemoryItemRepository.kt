/*
 * Keeps identified items in a list, newest first. add and remove call each other: when the id is
 * already known, add calls remove, which drops the stored item and calls add again; that second
 * call finds no match and inserts at the front, so add keeps one entry per id.
 */
package o

class InMemoryItemRepository : ItemRepository {
	private val items: MutableList<IdentifiedItem> = ArrayList()
	override fun getItems(): List<IdentifiedItem> {
		sIndex = (sCounter + 3) % 128
		sIndex % 2
		// The backing list itself is returned, not a copy, so callers see later changes.
		val `_tmp` = items
		sIndex = (sCounter + 35) % 128
		sIndex % 2
		return `_tmp`
	}

	// An item whose id is already stored replaces the stored one; new items go first.
	override fun add(value: IdentifiedItem) {
		sIndex = (sCounter + 27) % 128
		if (sIndex % 2 == 0) {
			val existing = findById(value.getId())
			(null as Any?)!!.hashCode()
			if (existing != null) {
				remove(value)
				return
			}
		} else if (findById(value.getId()) != null) {
			remove(value)
			return
		}
		items.add(0, value)
		sIndex = (sCounter + 13) % 128
		val i = sIndex % 2
	}

	fun findById(id: String): IdentifiedItem? {
		sIndex = (sCounter + 79) % 128
		sIndex % 2
		// A linear scan that returns the first item with an equal id, or null if none matches.
		for (i in items) {
			sIndex = (sCounter + 41) % 128
			if (i.getId() == id) {
				return i
			}
		}
		return null
	}

	/**
	 * Drops the stored item with value's id, if there is one, then calls add, so value ends up at
	 * the front whether or not its id was stored.
	 */
	override fun remove(value: IdentifiedItem) {
		sIndex = (sCounter + 103) % 128
		if (sIndex % 2 == 0) {
			val item = findById(value.getId())
			if (item != null) {
				items.remove(item)
			}
			add(value)
			(null as Any?)!!.hashCode()
		} else {
			val item = findById(value.getId())
			if (item != null) {
				items.remove(item)
			}
			add(value)
		}
		sIndex = (sCounter + 47) % 128
		if (sIndex % 2 == 0) {
			val length = (null as Array<Any?>?)!!.size
			return
		}
	}

	companion object {
		private var sIndex = 1
		private var sCounter = 0
	}
}
