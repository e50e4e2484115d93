/*
 * Holds entries in front and back buffers; collect recycles entries whose last access precedes a
 * given time and returns snapshots of the rest created before a cutoff, keeping the newest per
 * key. Recycled entries land in a scratch list guarded by its own lock. The companion stores one
 * TrackerHolder in a tag on a view hierarchy's root, so every view under that root shares it.
 */
package o

import android.view.View
import kotlin.jvm.JvmStatic

class ResourceTracker private constructor() {
    private var frontBuffer: MutableList<Entry> = mutableListOf()
    /**
     * Back-buffer entries with lastAccess -1 are pinned: releaseUnpinned keeps them, and
     * collectLocked stamps them with nanoTime once they fall under the cutoff.
     */
    private var backBuffer: MutableList<Entry> = mutableListOf()
    /**
     * Scratch lists shared by both collectLocked passes and cleared at the end of each; they are
     * used only while collect holds its lock.
     */
    private val scanBuffer: MutableList<Entry> = mutableListOf()
    private val evictCandidates: MutableList<Int> = mutableListOf()
    private val deathScratch: MutableList<Entry> = mutableListOf()

    class Entry {
        lateinit var snapshot: Snapshot
            private set
        var lastAccess: Long = 0
        var createdTime: Long = 0
            private set
    }

    private fun collectLocked(
        now: Long,
        minAlive: Long,
        result: MutableList<Snapshot>,
        entries: MutableList<Entry>
    ) {
        // Walks backwards so removeAt shifts no unvisited entry. With now = 100, an entry with
        // lastAccess 40 is recycled, while 0 and -1 never count as expired.
        for (i in entries.size - 1 downTo 0) {
            val entry = entries[i]
            if (entry.lastAccess > 0L && entry.lastAccess < now) {
                recycle(entries.removeAt(i))
            } else if (entry.createdTime < minAlive) {
                scanBuffer.add(entry)
                if (entries == backBuffer && entry.lastAccess == -1L) {
                    entry.lastAccess = System.nanoTime()
                }
            }
        }
        if (scanBuffer.size > 0) {
            // Of entries sharing a key, only the most recently created one is kept
            for (i in 0 until scanBuffer.size) {
                if (!evictCandidates.contains(i)) {
                    val entry = scanBuffer[i]
                    for (j in i + 1 until scanBuffer.size) {
                        val other = scanBuffer[j]
                        if (entry.snapshot.key == other.snapshot.key) {
                            // Equal createdTime marks j. Keys A created at 5 (index 0) and at 9
                            // (index 1) mark index 0.
                            val older = if (entry.createdTime < other.createdTime) i else j
                            if (!evictCandidates.contains(older)) {
                                evictCandidates.add(older)
                            }
                        }
                    }
                }
            }
            // Remove from the highest index down so earlier removals don't shift later ones
            evictCandidates.sort()
            for (i in evictCandidates.size - 1 downTo 0) {
                scanBuffer.removeAt(evictCandidates[i])
            }
            for (i in 0 until scanBuffer.size) {
                result.add(scanBuffer[i].snapshot)
            }
            scanBuffer.clear()
            evictCandidates.clear()
        }
    }

    fun recycle(purge: Entry) {
        synchronized(deathScratch) {
            try {
                deathScratch.add(purge)
            } catch (e: OutOfMemoryError) {
                deathScratch.clear()
                deathScratch.add(purge)
            }
        }
    }

    fun collect(
        now: Long,
        minAlive: Long,
        result: MutableList<Snapshot>
    ) {
        synchronized(backBuffer) {
            // result is cleared first, then filled with front-buffer snapshots before back-buffer
            // ones.
            result.clear()
            collectLocked(now, minAlive, result, frontBuffer)
            collectLocked(now, minAlive, result, backBuffer)
        }
    }

    fun releaseUnpinned() {
        synchronized(backBuffer) {
            var i: Int = backBuffer.lastIndex
            while (-1 < i) {
                if (backBuffer[i].lastAccess != -1.toLong())
                    recycle(backBuffer.removeAt(i))
                i--
            }
        }
    }

    companion object {
        @JvmStatic
        fun holder(anchor: View): TrackerHolder {
            val view = rootOf(anchor)
            var tag = view.getTag(R.id.resource_tracker_holder)
            if (tag == null) {
                tag = TrackerHolder()
                view.setTag(R.id.resource_tracker_holder, tag)
            }
            return tag as TrackerHolder
        }

        @JvmStatic
        fun ensureObserver(anchor: View): TrackerHolder {
            val holder = holder(anchor)
            // The tracker is created lazily once per holder, so later calls return the existing
            // one.
            if (holder.tracker == null) {
                holder.tracker = ResourceTracker()
            }
            return holder
        }

        fun rootOf(v: View): View {
            var view = v
            var parent = view.parent
            // Stops at a parent that is not a View, or at null for a detached view, which is then
            // its own root.
            while (parent is View) {
                view = parent
                parent = view.parent
            }
            return view
        }
    }

    class TrackerHolder {
        var tracker: ResourceTracker? = null
    }
}
