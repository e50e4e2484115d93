/*
 * Marker interface that adds nothing to FidSource.
 */
package o;

public interface LogTarget extends FidSource {
}
