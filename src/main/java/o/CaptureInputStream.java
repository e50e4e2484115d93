/*
 * Wraps an InputStream so each read passes through to the delegate while the first bytes, up to a
 * limit, are copied into an in-memory buffer and the total count of bytes read is kept. When the
 * delegate reports end of stream, or the stream is closed, the captured bytes are handed once to
 * each registered listener, with the total and a flag telling whether capture stopped at the
 * limit.
 */
package o;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class CaptureInputStream extends InputStream {
    public static final Logger log = LoggerFactory.getLogger(CaptureInputStream.class);
    /**
     * Holds only the captured prefix; the full byte count lives in bytesRead.
     */
    public final ByteArrayOutputStream buffer;
    public final Collection<StreamListener> listeners = new ArrayList<StreamListener>(1);
    public final int captureLimit;
    /**
     * Once true, no more bytes are copied, though bytesRead keeps growing.
     */
    public boolean captureFull = false;
    public final InputStream delegate;
    public long bytesRead;
    /**
     * Guards notifyListeners so that end of stream followed by close delivers the payload only
     * once.
     */
    public boolean flushed = false;

    public CaptureInputStream(InputStream delegate, int captureLimit) {
        if(delegate == null) {
            throw new NullPointerException("Internal InputStream can\'t be null");
        }
        else {
            this.captureLimit = captureLimit;
            this.delegate = delegate;
            this.buffer = new ByteArrayOutputStream();
        }
    }

    public final void notifyListeners() {
        if(!this.flushed){
            this.flushed = true;
            byte[] payload = this.buffer.toByteArray();
            Iterator<StreamListener> it = this.listeners.iterator();

            while(it.hasNext()) {
                StreamListener listener = it.next();

                // A failing listener is logged and skipped, so the remaining listeners still
                // receive the payload.
                try {
                    listener.onPayload(payload, this.bytesRead, this.captureFull);
                } catch (Exception e) {
                    log.logError('e', "Failed handling payload event", e);
                }
            }
        }
    }

    @Override
    public int available() throws IOException {
        return this.delegate.available();
    }

    @Override
    public void close() throws IOException {
        // Listener notification and buffer close are wrapped so that a failure there is logged and
        // the delegate below is still closed.
        try {
            this.notifyListeners();
            this.buffer.close();
        } catch (Exception e) {
            log.logError('e', "Failed closing stream", e);
        }

        this.delegate.close();
    }

    @Override
    public boolean equals(Object obj) {
        return this.delegate.equals(obj);
    }

    @Override
    public int hashCode() {
        return this.delegate.hashCode();
    }

    @Override
    public void mark(int readLimit) {
        this.delegate.mark(readLimit);
    }

    @Override
    public boolean markSupported() {
        return this.delegate.markSupported();
    }

    public void addListener(StreamListener listener) {
        this.listeners.add(listener);
    }

    public final void onBytesRead(byte[] buffer, int off, int len) {
        // A result of -1 marks end of stream and triggers notification; a result of 0 adds nothing
        // and copies nothing.
        if(len > -1) {
            this.bytesRead += len;
            if(!this.captureFull) {
                this.captureFull = StreamUtils.writeBytesIfRoom(buffer, off, len, this.captureLimit, this.buffer, log);
            }

        } else {
            this.notifyListeners();
        }
    }

    @Override
    public int read() throws IOException {
        int oneByte = this.delegate.read();
        if(oneByte != -1) {
            ++this.bytesRead;
            if(!this.captureFull) {
                // With a limit of 3, the first three bytes are stored and the flag stays false;
                // the fourth byte finds the buffer full and sets it to true.
                this.captureFull = StreamUtils.writeByteIfRoom(oneByte, this.captureLimit, this.buffer, log);
            }
        } else {
            this.notifyListeners();
        }

        return oneByte;
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        int read = this.delegate.read(buffer);
        this.onBytesRead(buffer, 0, read);
        return read;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int read = this.delegate.read(buffer, offset, length);
        this.onBytesRead(buffer, offset, read);
        return read;
    }

    @Override
    public void reset() throws IOException {
        synchronized(this) {
            this.delegate.reset();
        }
    }

    /**
     * Skipped bytes bypass the wrapper, so they are neither counted in bytesRead nor captured.
     */
    @Override
    public long skip(long byteCount) throws IOException {
        return this.delegate.skip(byteCount);
    }

    @Override
    public String toString() {
        return this.delegate.toString();
    }
}
