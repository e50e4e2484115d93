/*
 * Declares a cancellable request whose tag and flag setters return a CancelRequest for chaining.
 */
package o;

public interface CancelRequest {
    void cancel();

    CancelRequest withTag(String format);
    CancelRequest withFlag(boolean enableTextPaintFlags);
}
