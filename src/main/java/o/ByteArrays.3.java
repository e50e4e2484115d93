package o;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class ByteArrays {

    public static final Logger logger = Loggers.forClass(ByteArrays.class);

    public static int indexOf(byte[] array, byte[] dest) {
        return indexOfFrom(array, dest, 0);
    }

    /**
     * Find the index of the dest array in the source array starting from index.
     * @param array source array for dest
     * @param dest the desired array
     * @param indexStart start searching dest in array from this index (inclusive)
     * @return the index on which dest[0] is located in array, or -1 if dest was not found
     */
    public static int indexOfFrom(byte[] array, byte[] dest, int indexStart) {
        return indexOf(array, dest, indexStart, array.length);
    }

    /**
     * This method looks for the first occurrence of the dest array, nested within the array.
     * @param contents root array to look in
     * @param dest nested array to look for
     * @param startOffset offset within main array from which to start the search (inclusive)
     * @param max offset within main array where to stop the search (exclusive)
     * @return first index where dest is nested within the contents, or -1 if dest was not found in contents
     */
    public static int indexOf(final byte[] contents, final byte[] dest, int startOffset, int max) {
        // Empty inputs never match, even when dest is empty.
        if(contents.length == 0 || dest.length == 0) {
            return -1;
        }
        if(dest.length > contents.length) {
            return -1;
        }
        // startOffset and max are not checked against contents.length. Callers must keep 0 <=
        // startOffset and max <= contents.length.
        for (int i = startOffset; i < max; i++) {
            if(contents[i] == dest[0]) {
                boolean found = true;
                for (int j = 0; j < dest.length; ++j) {
                    // A match only has to start before max and may run past it, but not past
                    // contents. E.g. with contents length 5, dest length 3 and max 4, start 3
                    // fails at j = 2.
                    if (contents.length <= i + j || dest[j] != contents[i + j]) {
                        found = false;
                        break;
                    }
                }
                if (found) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * This method looks for the first occurrence of the dest array, nested within the array.
     * @param contents root array to look in
     * @param dest nested array to look for
     * @param startOffset offset within main array from which to start the search.
     * @param max number of offsets after startOffset at which dest may start
     * @return true for array contains dest, and false otherwise
     */
    public static boolean containsAt(final byte[] contents, final byte[] dest, int startOffset, int max) {
        // Here max counts start positions and is turned into an exclusive end. E.g. startOffset 10
        // with max 4 tries offsets 10 to 13.
        int index = indexOf(contents, dest, startOffset, Math.min(max + startOffset, contents.length));
        return index >= 0;
    }


    /**
     * Returns null for an empty collection, and also when the first element itself is null.
     */
    public static <T> T first(Collection<T> collection) {
        if (collection.isEmpty()) {
            return null;
        }
        if (collection instanceof List) {
            return (T) ((List) collection).get(0);
        }
        return collection.iterator().next();
    }

    /**
     * For each i below length, the first indexLength[i] bytes of the i-th segment must equal
     * contents from indexStart[i]. The segment count must be exactly length.
     */
    public static boolean matchesSegments(final Collection<byte[]> segments, final byte[] contents, final int[] indexStart, final int[] indexLength, final int length) {
        if (segments == null || segments.size() == 0 || contents == null || indexStart.length < length || indexLength.length < length) {
            logger.log('e', "wrong inputs, collection=%s, indexStart=%s, indexLength=%s, content=%s", segments, indexStart, indexLength, logger.formatBytes(contents));
            return false;
        }
        if(segments.size() != length) {
            return false;
        }
        Iterator<byte[]> iterator = segments.iterator();
        for (int i = 0; i < length; i++) {
            byte[] next = iterator.next();
            int index = indexStart[i];
            if (contents.length < index + indexLength[i] ) {
                logger.log('e', "wrong input i=%d, content.length=%d, indexStart=%d, indexLength=%d", i, contents.length, index, indexLength[i]);
                return false;
            }
            for (int j = 0; j < indexLength[i]; ++j) {
                // Each segment must hold at least indexLength[i] bytes, or this read throws
                // ArrayIndexOutOfBoundsException.
                if (next[j] != contents[index + j]) {
                    return false;
                }
            }
        }
        return true;
    }
}
