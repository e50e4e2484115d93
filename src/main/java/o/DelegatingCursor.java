/*
 * Wraps a CursorSource in a CursorWrapper while keeping a typed reference to it. getWrappedCursor
 * and getDelegate both return that same object, and getType is answered by it directly.
 */
package o;

import android.database.Cursor;

public class DelegatingCursor extends android.database.CursorWrapper implements CursorSource {
    private final CursorSource delegate;

    @Override
    public Cursor getWrappedCursor() {
        return getDelegate();
    }

    public DelegatingCursor(CursorSource cursorSource) {
        super(cursorSource);
        this.delegate = cursorSource;
    }

    @Override
    public int getType(int i) {
        return this.delegate.getType(i);
    }

    public CursorSource getDelegate() {
        return this.delegate;
    }
}
