/*
 * Adapts a client's cursor query to Android's Filter. performFiltering runs the client query for
 * the constraint and packs the cursor and its row count into FilterResults. publishResults then
 * hands a new non-null cursor back to the client through changeCursor. All querying, cursor
 * swapping and string conversion come from the CursorFilterClient.
 */
package o;

import android.database.Cursor;
import android.widget.Filter;

class CursorFilter extends Filter {
    CursorFilter.CursorFilterClient client;

    CursorFilter(CursorFilter.CursorFilterClient client) {
        this.client = client;
    }

    @Override
    public CharSequence convertResultToString(Object resultValue) {
        return client.convertToString((Cursor) resultValue);
    }

    @Override
    protected Filter.FilterResults performFiltering(CharSequence constraint) {
        Cursor cursor = client.runQueryOnBackgroundThread(constraint);

        Filter.FilterResults results = new Filter.FilterResults();
        // A null cursor from the client yields an empty result with count 0, which publishResults
        // then ignores.
        if (cursor != null) {
            results.count = cursor.getCount();
            results.values = cursor;
        } else {
            results.count = 0;
            results.values = null;
        }
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, Filter.FilterResults results) {
        Cursor oldCursor = client.getCursor();

        // When the result is the cursor the client already holds, changeCursor is not called.
        if (results.values != null && results.values != oldCursor) {
            client.changeCursor((Cursor) results.values);
        }
    }

    interface CursorFilterClient {
        void changeCursor(Cursor cursor);

        Cursor runQueryOnBackgroundThread(CharSequence constraint);

        Cursor getCursor();

        CharSequence convertToString(Cursor cursor);
    }
}
