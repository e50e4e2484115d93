/*
 * Abstract target that fixes its requested width and height at construction and reports them to a
 * SizeReceiver in applyTo. It also stores the last ErrorInfo set on it, and leaves its lifecycle
 * and load callbacks as empty hooks for subclasses.
 */
package o;

import android.graphics.drawable.Drawable;

public abstract class VolleyError<T> implements Target<T> {
    private final int height;

    private ErrorInfo errorInfo;

    private final int width;

    public VolleyError() {
        this(Integer.MIN_VALUE, Integer.MIN_VALUE);
    }

    public VolleyError(int width, int height) {
        if (SizeValidator.isValidSize(width, height)) {
            this.width = width;
            this.height = height;
            return;
        }
        // Invalid sizes throw before any field is assigned, so every constructed target carries
        // dimensions that passed SizeValidator.
        throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: " + width + " and height: " + height);
    }

    @Override
    public final void applyTo(SizeReceiver sizeReceiver) {
        sizeReceiver.onSizeReady(this.width, this.height);
    }

    @Override
    public final void setError(ErrorInfo errorInfo) {
        this.errorInfo = errorInfo;
    }

    @Override
    public final ErrorInfo getError() {
        return this.errorInfo;
    }

    @Override
    public void onLoadStarted(Drawable drawable) {
    }

    /**
     * This method is final and never calls its receiver, so sizes reach a SizeReceiver only
     * through applyTo.
     */
    @Override
    public final void getSize(SizeReceiver sizeReceiver) {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onLoadFailed(Drawable drawable) {
    }

    @Override
    public void onStop() {
    }
}
