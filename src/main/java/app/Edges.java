/*
 * Holds four integer insets, top, left, right and bottom, exposed read-only through getters.
 */
package app;

public final class Edges {
    private int bottom;
    private int left;
    private int right;
    private int top;

    public int getTop() {
        return this.top;
    }

    public int getLeft() {
        return this.left;
    }

    public int getRight() {
        return this.right;
    }

    public int getBottom() {
        return this.bottom;
    }
}
