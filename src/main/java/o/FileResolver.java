/*
 * Looks up a FileRecord. getFile scans the holders deque in order, under a lock on the deque, and
 * returns the file of the first ready FileSlot. If no slot is ready, it returns the file of the
 * FileScope bound to the calling thread, or null. Listeners are kept in a copy-on-write list, so
 * adding one needs no lock.
 */
package o;

import java.util.Deque;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FileResolver implements FileLookup {
    final List<FileListener> listeners = new CopyOnWriteArrayList<>();
    final Deque<FileSlot> holders = new LinkedList<>();
    /**
     * Static, so each thread has one binding shared by all FileResolver instances.
     */
    static final ThreadLocal<FileScope> threadLocalResult = new ThreadLocal<>();
    private final SourceFactory sourceFactory;
    private final int capacity;

    public FileResolver(int maxBufferSize,
                     SourceFactory upstreamFactory) {
        this.capacity = maxBufferSize;
        this.sourceFactory = upstreamFactory;
    }

    @Override
    public FileRecord getFile() {
        synchronized (holders) {
            for (FileSlot holder : holders) {
                if (holder.isReady()) {
                    return holder.getFile();
                }
            }
        }

        // no ready holder: fall back to the value bound to the current thread
        final FileScope item = threadLocalResult.get();
        return item == null ? null : item.getFile();
    }

    public void addListener(FileListener listener) {
        listeners.add(listener);
    }
}
