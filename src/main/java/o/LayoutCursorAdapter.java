/*
 * Supplies CursorListAdapter's item and drop-down views by inflating layout resources, with the
 * inflater fetched once at construction.
 */
package o;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class LayoutCursorAdapter extends CursorListAdapter {
    private int dropDownLayoutId;
    private int newViewLayoutId;
    private LayoutInflater layoutInflater;

    @Deprecated
    public LayoutCursorAdapter(Context context, int layout, Cursor c, boolean autoRequery) {
        super(context, c, autoRequery);
        // The single layout id serves both normal and drop-down views.
        dropDownLayoutId = layout;
        newViewLayoutId = layout;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // attachToRoot is false, so the parent only supplies layout params and the caller adds the
        // view itself.
        return layoutInflater.inflate(newViewLayoutId, parent, false);
    }

    @Override
    public View newDropDownView(Context context, Cursor cursor, ViewGroup parent) {
        return layoutInflater.inflate(dropDownLayoutId, parent, false);
    }
}
