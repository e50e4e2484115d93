/*
 * Immutable rectangle in long coordinates, holding a left and top position plus a width and
 * height. Equality and hashing both use all four fields.
 */
package o;

public final class GlobalBounds {
    private final long height;
    private final long left;
    private final long top;
    private final long width;

    public GlobalBounds(long left, long top, long width, long height) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }

    public final long getLeft() {
        return this.left;
    }

    public final long getTop() {
        return this.top;
    }

    public final long getWidth() {
        return this.width;
    }

    public final long getHeight() {
        return this.height;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is also false for null, so equals(null) returns false.
        if (!(obj instanceof GlobalBounds)) {
            return false;
        }
        GlobalBounds globalBounds = (GlobalBounds) obj;
        if (this.left != globalBounds.left) {
            return false;
        }
        if (this.top != globalBounds.top) {
            return false;
        }
        if (this.width != globalBounds.width) {
            return false;
        }
        return this.height == globalBounds.height;
    }

    @Override
    public int hashCode() {
        // Folds the four field hashes with multiplier 31 in the order left, top, width, height.
        // Equal bounds therefore always give equal hashes.
        return (((((Long.hashCode(this.left) * 31) + Long.hashCode(this.top)) * 31) + Long.hashCode(this.width)) * 31) + Long.hashCode(this.height);
    }

    @Override
    public String toString() {
        // Prints left and top as x and y; for example, new GlobalBounds(1, 2, 3, 4) gives
        // GlobalBounds(x=1, y=2, width=3, height=4).
        return "GlobalBounds(x=" + this.left + ", y=" + this.top + ", width=" + this.width + ", height=" + this.height + ')';
    }
}
