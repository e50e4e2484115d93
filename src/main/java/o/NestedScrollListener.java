/*
 * Adds a nested-scroll callback taking a view, five ints and an int array.
 */
package o;

import android.view.View;

public interface NestedScrollListener extends NestedScrollBase {
    void onNestedScrollWithOffsets(View view, int i, int i2, int i3, int i4, int i5, int[] iArr);
}
