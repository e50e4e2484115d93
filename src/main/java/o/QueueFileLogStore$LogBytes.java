/*
 * Discards every log: write and flush both do nothing.
 */
package o;

public class QueueFileLogStore$LogBytes<T> implements LogWriter<T> {
    @Override
    public void write(T log) {
    }

    @Override
    public void flush() {
    }
}
