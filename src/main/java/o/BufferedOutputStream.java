/*
 * Buffers writes to another stream in a byte array borrowed from an ArrayPool and returns that
 * array to the pool on close. Bytes reach the wrapped stream when the array fills, on flush or
 * close, or directly when a large write arrives while the buffer is empty.
 */
package o;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import java.io.IOException;
import java.io.OutputStream;

public final class BufferedOutputStream extends OutputStream {
    private final OutputStream out;
    private ArrayPool pool;
    private byte[] buffer;
    private int position;

    public BufferedOutputStream(OutputStream out, ArrayPool pool) {
        this(out, pool, 65536);
    }

    BufferedOutputStream(OutputStream out, ArrayPool pool, int size) {
        this.out = out;
        this.pool = pool;
        // Full-buffer checks below compare against buffer.length rather than size.
        buffer = this.pool.get(size, byte[].class);
    }

    @Override
    public void write(int oneByte) throws IOException {
        buffer[position++] = (byte) oneByte;
        flushIfFull();
    }

    @Override
    public void write(byte buf[]) throws IOException {
        write(buf, 0, buf.length);
    }

    @Override
    public void write(byte[] buffer, int offset, int length) throws IOException {
        int written = 0;

        // If we are given a big buffer and no current buffer data, write directly.
        do {
            int inputRemaining = length - written;
            int offsetInput = offset + written;
            // Example with a 65536-byte buffer: writing 70000 bytes at position 100 copies 65436,
            // flushes, and on the next pass copies the remaining 4564 into the buffer; writing
            // 70000 bytes at position 0 skips the copy and goes straight to the wrapped stream.
            if ((position == 0) && (inputRemaining >= this.buffer.length)) {
                out.write(buffer, offsetInput, inputRemaining);
                return;
            }

            int copyLength = Math.min(inputRemaining, this.buffer.length - position);
            System.arraycopy(buffer, offsetInput, this.buffer, position, copyLength);
            position += copyLength;
            written += copyLength;

            // Flush if we're full, then continue copying anything left.
            flushIfFull();
        } while (written < length);
    }

    @Override
    public void flush() throws IOException {
        flushBuffer();
        out.flush();
    }

    private void flushBuffer() throws IOException {
        if (position > 0) {
            out.write(buffer, 0, position);
            position = 0;
        }
    }

    private void flushIfFull() throws IOException {
        if (position == buffer.length) {
            flushBuffer();
        }
    }

    @Override
    public void close() throws IOException {
        try {
            flush();
        } finally {
            out.close();
        }
        // Returns the array to the pool and nulls the field so the same array is never put back
        // twice.
        releaseBuffer();
    }

    private void releaseBuffer() {
        if (buffer != null) {
            pool.put(buffer);
            buffer = null;
        }
    }
}
