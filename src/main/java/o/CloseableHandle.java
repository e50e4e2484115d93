/*
 * Closeable type that adds no members of its own, so implementers supply only close().
 */
package o;

import java.io.Closeable;

public interface CloseableHandle extends Closeable {
}
