/*
 * Holds elements in per-key LinkedBlockingDeque buckets inside a concurrent map and hands them out
 * in size-limited batches. offer appends each element to the bucket for its key, while pushAll
 * puts elements back at the head of their buckets. takeBatch and replaceRange drain buckets into a
 * list and ask a BatchSizePolicy how many leading elements fit. They push the rest back through
 * pushAll, so those elements come first on the next drain. size, weight and iterator walk the
 * keyed buckets.
 */
package o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.concurrent.BlockingDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingDeque;

public class setLayerPaint<Element extends setHorizontalFadingEdgeEnabled$4> implements setHovered<Element> {
    public static final iterator logger = setRotationY.getLogger(setLayerPaint.class);
    /**
     * Used by selectQueue when no keyed bucket has elements.
     */
    public final BlockingDeque<Element> mainQueue = new LinkedBlockingDeque();
    /**
     * Holds one deque per key, created on demand by queueFor.
     */
    public final Map<String, BlockingDeque<Element>> queuesByKey = new ConcurrentHashMap(16, 0.75f, 4);

    /**
     * Yields every element of the first iterator before moving to the next.
     */
    public static class ChainedIterator<T> implements Iterator<T> {
        public final Deque<Iterator<T>> iterators;

        public ChainedIterator(Collection<Iterator<T>> iterators2) {
            // Copies the iterators into its own deque, so dropping exhausted ones leaves the
            // caller's collection untouched.
            this.iterators = new LinkedBlockingDeque(iterators2);
        }

        @Override
        public boolean hasNext() {
            // Skip exhausted iterators so that empty buckets do not end or break the iteration
            while (!this.iterators.isEmpty() && !this.iterators.peekFirst().hasNext()) {
                this.iterators.removeFirst();
            }
            return !this.iterators.isEmpty();
        }

        @Override
        public T next() {
            // Expects the head iterator to still have an element, which a prior hasNext
            // guarantees. Calling next without hasNext can fail on an empty or exhausted head.
            T next = this.iterators.peekFirst().next();
            if (!this.iterators.peekFirst().hasNext()) {
                this.iterators.removeFirst();
            }
            return next;
        }
    }

    /**
     * Returns the first non-empty bucket in map iteration order, which is not a fixed key order.
     */
    public final BlockingQueue<Element> selectQueue() {
        for (BlockingQueue<Element> bucket : this.queuesByKey.values()) {
            if (!bucket.isEmpty()) {
                return bucket;
            }
        }
        return this.mainQueue;
    }

    public final void drainQueue(BlockingQueue<Element> bucket, List<Element> out, BatchSizePolicy<Element> sizePolicy) {
        // Without both a list and a policy, nothing happens and the bucket is not drained.
        if (out != null && sizePolicy != null) {
            // drainTo moves every element and appends it after anything already in out, so the
            // policy judges the whole accumulated list.
            bucket.drainTo(out);
            if (!out.isEmpty()) {
                int fittingCount = sizePolicy.fittingCount(out);
                if (fittingCount == 0) {
                    // The first element is logged and discarded. The remaining elements go back to
                    // the front of their buckets, and out ends empty.
                    logger.log('w', "Dropping event %s as the event alone breaks size policy", out.remove(0));
                    pushAll(out);
                    out.clear();
                } else if (fittingCount < out.size()) {
                    // Takes the tail from fittingCount onward. For example, with 5 elements and
                    // fittingCount 3, elements 3 and 4 are returned to their buckets.
                    List<Element> toBeReturned = copyRange(out, fittingCount, out.size());
                    logger.log('w', "sending only %d events out of %s in current batch as total events size breaks size policy", Integer.valueOf(fittingCount), Integer.valueOf(out.size()));
                    // removeAll matches by equals, so it removes every element equal to one in the
                    // tail.
                    out.removeAll(toBeReturned);
                    pushAll(toBeReturned);
                }
            }
        }
    }

    @Override // o.setHovered
    public boolean offerAll(Iterable<Element> items) {
        if (items == null) {
            return false;
        }
        boolean success = true;
        Iterator<Element> it = items.iterator();
        while (it.hasNext()) {
            Element item = it.next();
            success = success && offer(item);
        }
        return success;
    }

    @Override // o.setHovered
    public boolean offerAll(List<Element> items) {
        if (items == null) {
            return false;
        }
        return pushAll(items);
    }

    public final Deque<Element> queueFor(String key) {
        if (!this.queuesByKey.containsKey(key)) {
            // putIfAbsent makes concurrent first calls for a key share one deque.
            this.queuesByKey.putIfAbsent(key, new LinkedBlockingDeque());
        }
        return this.queuesByKey.get(key);
    }

    @Override // o.setHovered
    public boolean isBounded() {
        return false;
    }

    @Override // o.setHovered
    public int weight() {
        int weight = 0;
        Iterator<BlockingDeque<Element>> it = this.queuesByKey.values().iterator();
        while (it.hasNext()) {
            Iterator<Element> it2 = it.next().iterator();
            while (it2.hasNext()) {
                weight += it2.next().getEstimatedSize();
            }
        }
        return weight;
    }

    @Override // o.setHovered
    public List<Element> takeBatch(BatchSizePolicy<Element> sizePolicy) {
        List<Element> out = new ArrayList<>(size());
        for (BlockingQueue<Element> bucket : this.queuesByKey.values()) {
            drainQueue(bucket, out, sizePolicy);
        }
        return out;
    }

    @Override // o.setHovered
    public void replaceRange(List<Element> exclusingItems, BatchSizePolicy<Element> sizePolicy) {
        // Drains only the single bucket chosen by selectQueue, appending to the caller's list.
        if (!isEmpty()) {
            drainQueue(selectQueue(), exclusingItems, sizePolicy);
        }
    }

    public boolean isEmpty() {
        return size() == 0;
    }

    @Override // java.lang.Iterable
    public Iterator<Element> iterator() {
        List<Iterator<Element>> iterators = new ArrayList<>();
        for (Deque<Element> bucket : this.queuesByKey.values()) {
            iterators.add(bucket.iterator());
        }
        return new ChainedIterator(iterators);
    }

    @Override // o.setHovered
    public int size() {
        int size = 0;
        for (BlockingDeque<Element> bucket : this.queuesByKey.values()) {
            size += bucket.size();
        }
        return size;
    }

    /**
     * Copies the half-open range [startIndex, untilIndex), and the copy is empty when startIndex
     * >= untilIndex.
     */
    public final List<Element> copyRange(List<Element> source, int startIndex, int untilIndex) {
        List<Element> subset = new ArrayList<>();
        while (startIndex < untilIndex) {
            Element elementToEvaluate = source.get(startIndex);
            subset.add(elementToEvaluate);
            startIndex++;
        }
        return subset;
    }

    @Override // o.setHovered
    public void applyPolicy(BatchSizePolicy<Element> sizePolicy) {
        takeBatch(sizePolicy);
    }

    public final boolean pushAll(List<Element> elements) {
        boolean success = true;
        // Walks backwards and inserts each element at the front, so the original order is kept at
        // the head. For example, [a,b] with one key yields a, b followed by the older elements.
        ListIterator<Element> it = elements.listIterator(elements.size());
        while (it.hasPrevious()) {
            Element element = it.previous();
            // Once an insert fails, the remaining elements are skipped.
            success = success && queueFor(element.getKey()).offerFirst(element);
        }
        return success;
    }

    @Override // o.setHovered
    public boolean offer(Element element) {
        return queueFor(element.getKey()).offer(element);
    }
}
