/*
 * Looks up view identifiers in a sparse array keyed by each view's hashCode, so views with equal
 * hash codes share one entry.
 */
package o;

import android.util.SparseArray;
import android.view.View;

public class ViewTagStore implements ViewIdentifier {

    public SparseArray<String> tags = new SparseArray<>();

    @Override
    public boolean isIdentified(View view) {
        return tags.get(view.hashCode()) != null;
    }

    @Override
    public String getIdentifier(View view) {
        return tags.get(view.hashCode());
    }
}
