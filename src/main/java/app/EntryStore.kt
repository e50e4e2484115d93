/*
 * Declares storage for entries addressed by id and index, with EntryKey overloads that forward to
 * the id-and-index methods.
 */
package app

interface EntryStore {
    fun removeEntry(key: EntryKey) {
        removeEntry(key.id, key.index)
    }

    fun insertEntry(entry: StoredEntry)

    fun getEntryIds(): List<String>

    fun getEntry(id: String, index: Int): StoredEntry

    fun removeEntry(id: String, index: Int)

    fun deleteMove(id: String)

    fun getEntry(key: EntryKey): StoredEntry = getEntry(key.id, key.index)
}
