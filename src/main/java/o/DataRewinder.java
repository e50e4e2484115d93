/*
 * Declares a data source whose next() yields data and reset() rewinds it, plus a factory that
 * wraps a source.
 */
package o;

import java.io.IOException;

public interface DataRewinder<T> {
    T next() throws IOException;

    void reset();

    public interface Factory<T> {
        DataRewinder<T> create(T dataSource);

        Class<T> getType();
    }
}
