/*
 * Holds the bounds, counts and cached measures of one line of items. The fields are
 * package-private so code in package o sets them directly, and four of them have getters.
 */
package o;

import androidx.versionedparcelable.CustomVersionedParcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The items list is created empty and never replaced. cachedMeasure starts at -1 and cachedIds
 * starts at null.
 */
public class LayoutLine {
    int right;
    int[] cachedIds = null;
    int cachedMeasure = -1;
    int maxItems;

    public int getRight() {
        return this.right;
    }

    public int getMaxItems() {
        return this.maxItems;
    }

    boolean hasMeasured;
    int top;
    int bottom;
    int spanStart;
    int minItems;
    int count;
    int left;
    final List<CustomVersionedParcelable> items;
    CustomVersionedParcelable parent;

    public int getMinItems() {
        return this.minItems;
    }

    public int getCount() {
        return this.count;
    }

    /**
     * These explicit zeroes match Java's defaults; the other ints also start at 0 and hasMeasured
     * at false.
     */
    public LayoutLine() {
        super();
        this.count = 0;
        this.minItems = 0;
        this.items = new ArrayList<CustomVersionedParcelable>();
    }
}
