package o;

import android.util.Log;

import java.io.Writer;

/**
 * Sends each newline-terminated line to Log.d under one tag. A trailing partial line is logged
 * only on flush or close.
 */
public final class LogcatWriter extends Writer {

    private final String tag;

    // Must be non-null
    private StringBuilder buffer = new StringBuilder(128);


    /**
     * Constructs a new {@code LogcatWriter}. Divides up the log output into
     * substrings delimited by newlines, e.g. an input of "foo\n" with
     * a new logger sink will do a single Log call of "foo".
     *
     * @param tag The log tag
     */
    public LogcatWriter(String tag) {
        this.tag = tag;
    }


    @Override
    public void close() {
        logBuffer();
    }


    @Override
    public void flush() {
        logBuffer();
    }


    @Override
    public void write(char[] cbuf, int off, int len) {
        for (int i = 0; i < len; i++) {
            final char c = cbuf[off + i];
            // The newline itself is never buffered, so writing "a\nb" logs "a" and keeps "b"
            // waiting.
            if (c == '\n') {
                logBuffer();
            }
            else {
                buffer.append(c);
            }
        }
    }


    private void logBuffer() {
        // An empty buffer logs nothing, so "\n\n" produces no blank log entries.
        if (buffer.length() > 0) {
            Log.d(tag, buffer.toString());
            buffer.delete(0, buffer.length());
        }
    }
}
