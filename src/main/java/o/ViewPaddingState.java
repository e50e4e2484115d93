/*
 * Immutable holder of six padding values, left, top, right, bottom, start and end, with equals,
 * hashCode and toString overrides.
 */
package o;

public final class ViewPaddingState {
    private static int previousSeed;
    private static int nextSeed = 1;
    private final int bottom;
    private final int end;
    private final int left;
    private final int right;
    private final int start;
    private final int top;

    public ViewPaddingState(int left, int top, int right, int bottom, int start, int end) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.start = start;
        this.end = end;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            nextSeed = ((previousSeed + 95) % 128);
            return true;
        }
        if (!(other instanceof ViewPaddingState)) return false;
        // Fields are compared in the same order that hashCode folds them; the first mismatch among
        // left, top, right and bottom returns false.
        if (left != ((ViewPaddingState) other).left) return false;
        if (top != ((ViewPaddingState) other).top) return false;
        if (right != ((ViewPaddingState) other).right) return false;
        if (bottom != ((ViewPaddingState) other).bottom) return false;
        if (start != ((ViewPaddingState) other).start) {
            int i = nextSeed + 17;
            previousSeed = (i % 128);
            return i % 2 != 0;
        }
        if (end != ((ViewPaddingState) other).end) {
            nextSeed = ((previousSeed + 19) % 128);
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        previousSeed = ((nextSeed + 69) % 128);
        // Folds left, top, right, bottom, start and end in that order, multiplying by 31 at each
        // step, so equal fields give equal hashes; with left 1 and the rest 0 the result is 31^5 =
        // 28629151.
        int result = Integer.hashCode(left);
        result = (31 * result + Integer.hashCode(top));
        result = (31 * result + Integer.hashCode(right));
        result = (31 * result + Integer.hashCode(bottom));
        result = (31 * result + Integer.hashCode(start));
        result = (31 * result + Integer.hashCode(end));
        previousSeed = ((nextSeed + 39) % 128);
        return result;
    }

    @Override
    public String toString() {
        // Lists the fields in constructor-argument order.
        String text = "ViewPaddingState(left=" + left + ", top=" + top + ", right=" + right + ", bottom=" + bottom + ", start=" + start + ", end=" + end + ')';
        int seed = previousSeed + 33;
        nextSeed = (seed % 128);
        if (seed % 2 == 0) {
            int i = 0;
            i /= i;
        }
        return text;
    }
}
