/*
 * Represents immutable left, top, right and bottom offsets and converts them to and from Rect and
 * android.graphics.Insets. Every creation path goes through of(), which returns the shared NONE
 * instance for all-zero values, so max and fromInsets reuse it too. equals and hashCode compare
 * all four fields.
 */
package o;

import android.graphics.Rect;

public final class Insets {
    public static final Insets NONE = new Insets(0, 0, 0, 0);
    public final int bottom;
    public final int left;
    public final int right;
    public final int top;

    private Insets(int left2, int top2, int right2, int bottom2) {
        this.left = left2;
        this.top = top2;
        this.right = right2;
        this.bottom = bottom2;
    }

    public static Insets of(int left2, int top2, int right2, int bottom2) {
        // Only all-zero input shares NONE. Other instances are new, so callers must compare them
        // with equals rather than identity.
        if (left2 == 0 && top2 == 0 && right2 == 0 && bottom2 == 0) {
            return NONE;
        }
        return new Insets(left2, top2, right2, bottom2);
    }

    public static Insets of(Rect r) {
        // Each Rect field is copied to the side of the same name, and no width or height is
        // computed.
        return of(r.left, r.top, r.right, r.bottom);
    }

    public static Insets max(Insets a, Insets b) {
        // Each side is maximised on its own, for example (1,5,0,2) and (3,2,0,0) give (3,5,0,2).
        return of(Math.max(a.left, b.left), Math.max(a.top, b.top), Math.max(a.right, b.right), Math.max(a.bottom, b.bottom));
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Insets insets = (Insets) o;
        if (this.bottom != insets.bottom || this.left != insets.left || this.right != insets.right || this.top != insets.top) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Folds the sides in the order left, top, right, bottom with multiplier 31, so (1,2,3,4)
        // hashes to ((33*31+3)*31)+4 = 31810.
        return (((((this.left * 31) + this.top) * 31) + this.right) * 31) + this.bottom;
    }

    public String toString() {
        return "Insets{left=" + this.left + ", top=" + this.top + ", right=" + this.right + ", bottom=" + this.bottom + '}';
    }

    static class InsetsApi {
        static android.graphics.Insets of(int left, int top, int right, int bottom) {
            return android.graphics.Insets.of(left, top, right, bottom);
        }
    }

    public static Insets fromInsets(android.graphics.Insets insets) {
        return of(insets.left, insets.top, insets.right, insets.bottom);
    }

    public android.graphics.Insets toInsets() {
        return InsetsApi.of(this.left, this.top, this.right, this.bottom);
    }
}
