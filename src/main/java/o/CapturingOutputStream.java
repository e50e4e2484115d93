/*
 * Wraps an output stream so that each write goes to the wrapped stream first and is then counted
 * and, through StreamUtils, copied into an in-memory buffer bounded by captureLimit. The
 * limitReached flag holds the copy helper's last result. For array writes, copying stops once that
 * flag is true, while the byte count keeps growing. Flushing, equality, hashing and toString all
 * go to the wrapped stream.
 */
package o;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class CapturingOutputStream extends OutputStream {
    public static final AppLogger logger = AppLoggerFactory.getLogger(CapturingOutputStream.class);
    /**
     * Total bytes passed through, including those written after capture has stopped.
     */
    public long bytesWritten;
    public boolean limitReached = false;
    public final int captureLimit;
    public final OutputStream delegate;
    public final ByteArrayOutputStream captured;

    public CapturingOutputStream(OutputStream stream, int captureLimit) {
        // Fails at construction so that later delegate calls never meet a null stream.
        if (stream == null) {
            throw new NullPointerException("Internal InputStream can't be null");
        }

        this.captureLimit = captureLimit;
        this.delegate = stream;
        this.captured = new ByteArrayOutputStream();
    }

    // Counts the written bytes and copies them into the capture buffer while the limit is not reached
    public final void capture(byte[] buffer, int offset, int len) {
        // The count is added before the limit check, so with a limit of 10 and two 8-byte writes,
        // bytesWritten becomes 16 even though copying may stop.
        bytesWritten += len;
        if (!limitReached) {
            limitReached = StreamUtils.copyWithinLimit(buffer, offset, len, captureLimit, captured, logger);
        }
    }

    public boolean isLimitReached() {
        return limitReached;
    }

    public long getBytesWritten() {
        return bytesWritten;
    }

    @Override
    public void close() throws IOException {
        // A failure closing the capture buffer is only logged, so delegate.close still runs.
        try {
            captured.close();
        } catch (Exception e) {
            logger.log('e', "Failed closing stream", e);
        }
        delegate.close();
    }

    @Override
    public boolean equals(Object obj) {
        return delegate.equals(obj);
    }

    @Override
    public void flush() throws IOException {
        delegate.flush();
    }

    @Override
    public int hashCode() {
        return delegate.hashCode();
    }

    /**
     * ByteArrayOutputStream.toByteArray returns a fresh copy of the captured bytes on each call.
     */
    public byte[] getCapturedBytes() {
        return captured.toByteArray();
    }

    @Override
    public String toString() {
        return delegate.toString();
    }

    @Override
    public void write(int oneByte) throws IOException {
        // The delegate is written first, so if it throws, neither the count nor the capture
        // changes.
        delegate.write(oneByte);
        bytesWritten++;
        limitReached = StreamUtils.copyByteWithinLimit(oneByte, captureLimit, captured, logger);
    }

    @Override
    public void write(byte[] b) throws IOException {
        delegate.write(b);
        capture(b, 0, b.length);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        delegate.write(b, off, len);
        capture(b, off, len);
    }
}
