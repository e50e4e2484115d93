/*
 * Builds text paths of the form segment[index]>segment[index] for a node's place in a tree, by
 * pushing and popping nodes on a stack as a walk enters and leaves them. Each pushed node becomes
 * a PathEntry labelled by the first attribute in anchorPriority that has a non-empty value. In
 * managed mode, push and pop keep the builder text in step with the stack. Otherwise toPathString
 * rebuilds the text from the stack and can drop class-name entries and indices once enough anchors
 * exist. Subclasses supply the attribute readers; ViewAdapter reads them from Android Views.
 */
package o;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public abstract class PathBuilder<Node> {
    /**
     * The largest values with one to nine decimal digits, then Integer.MAX_VALUE for ten;
     * digitCount returns the position of the first limit that is not below its argument.
     */
    public static final int[] LIMITS = new int[] {9, 99, 999, 9999, 99999, 999999, 9999999, 99999999, 999999999, Integer.MAX_VALUE};

    /**
     * push and pop work at the front, so the first element is the most recently pushed node.
     */
    public final ArrayDeque<PathEntry> stack = new ArrayDeque<>();
    /**
     * Holds the live path in managed mode; in the other mode toPathString reuses it as scratch
     * space and overwrites it.
     */
    public final StringBuilder builder = new StringBuilder(4000);
    /**
     * When true, push and pop edit builder directly, and toPathString only trims the trailing
     * separator.
     */
    public final boolean managePaths;
    public final boolean optimizeByAnchors;
    /**
     * Sets the order in which toPathString writes entries: true writes them in push order, false
     * writes the most recent first.
     */
    public final boolean fromChildView;
    /**
     * Defaults used when no PathState is given; otherwise the constructor replaces them.
     */
    public int minAnchors = 1;
    public List<String> anchorPriority = Arrays.asList("id", "hint", "content_description", "class_name");

    public static class ViewAdapter extends PathBuilder<View> {
        @Override // o.PathBuilder
        public boolean hasParent(View view) {
            return MatchConfig$Match.hasParent(view.getParent());
        }

        @Override // o.PathBuilder
        public String getClassName(View view) {
            return view.getClass().getSimpleName();
        }

        @Override // o.PathBuilder
        public int getIndexInParent(View view) {
            return MatchConfig$Match.indexInParent(view, view.getParent());
        }

        @Override // o.PathBuilder
        public String getHint(View view) {
            // Only a TextView has a hint; every other view returns null, so buildEntry moves on to
            // the next attribute.
            if (view instanceof TextView) {
                CharSequence hint = ((TextView) view).getHint();
                if (!TextUtils.isEmpty(hint)) {
                    return hint.toString();
                }
                return null;
            }
            return null;
        }

        @Override // o.PathBuilder
        public String getContentDescription(View view) {
            CharSequence contentDescription = view.getContentDescription();
            // An empty description becomes null, so buildEntry treats it as missing.
            if (!TextUtils.isEmpty(contentDescription)) {
                return contentDescription.toString();
            }
            return null;
        }

        @Override // o.PathBuilder
        public String readId(View view) {
            return MatchConfig$Match.getResourceEntryName(view);
        }

        public ViewAdapter(boolean z, boolean z2, boolean z3, PathState pathState) {
            super(z, z2, z3, pathState);
        }
    }

    public abstract String getClassName(Node node);

    public abstract String getContentDescription(Node node);

    public abstract String getHint(Node node);

    public abstract int getIndexInParent(Node node);

    public abstract boolean hasParent(Node node);

    public abstract String readId(Node node);

    /**
     * All three factories pass managePaths false and optimizeByAnchors true; they differ only in
     * fromChildView and in whether a PathState overrides the anchor defaults.
     */
    public static <NODE> PathBuilder<NODE> defaultBuilder() {
        return (PathBuilder<NODE>) new ViewAdapter(false, true, true, null);
    }

    /**
     * This is the only factory with fromChildView false, so toPathString writes the most recently
     * pushed entry first.
     */
    public static <NODE> PathBuilder<NODE> createWithAnchors(PathState pathState) {
        return (PathBuilder<NODE>) new ViewAdapter(false, false, true, pathState);
    }

    public static <NODE> PathBuilder<NODE> createWithState(PathState pathState) {
        return (PathBuilder<NODE>) new ViewAdapter(false, true, true, pathState);
    }

    /**
     * The checks run after PathState values replace the defaults, so the values that are actually
     * used are the ones validated.
     */
    public PathBuilder(boolean managePaths, boolean fromChildView, boolean optimizeByAnchors, PathState pathState) {
        // managePaths is accepted only together with fromChildView.
        if (managePaths && !fromChildView) {
            throw new IllegalArgumentException("Paths management is not supported if insertion is done from child view");
        }
        if (pathState != null) {
            this.minAnchors = pathState.getMinAnchors();
            this.anchorPriority = pathState.getAnchorPriority();
        }
        if (optimizeByAnchors && this.minAnchors < 1) {
            throw new IllegalArgumentException("minimum Anchors In Path must be >= 1");
        }
        if (optimizeByAnchors && SDKAlreadyInitializedException.isEmpty(this.anchorPriority)) {
            throw new IllegalArgumentException("anchor priority list must contain at least 1 anchor");
        }
        // Anchor optimisation only happens when toPathString rebuilds from the stack, which
        // managed mode skips, so the two options are exclusive.
        if (optimizeByAnchors && managePaths) {
            throw new IllegalArgumentException("optimize By Anchors available only when not managing path while insertion");
        }
        this.managePaths = managePaths;
        this.optimizeByAnchors = optimizeByAnchors;
        this.fromChildView = fromChildView;
    }

    /**
     * Null nodes are ignored. In managed mode the text ends with '>' after every push. The leading
     * guard restores a separator that toPathString trimmed; for example, pushing segments A at
     * index 0 and B at index 2 gives A[0]>B[2]>.
     */
    public void push(Node node) {
        if (node != null) {
            PathEntry buildEntry = buildEntry(node);
            this.stack.push(buildEntry);
            if (this.managePaths) {
                if (this.builder.length() > 0 && !endsWithSeparator()) {
                    this.builder.append(">");
                }
                this.builder.append(buildEntry.getSegment()).append("[").append(buildEntry.getIndex()).append("]").append(">");
            }
        }
    }

    /**
     * Removes the most recent entry and returns it, or returns null when the stack is empty.
     */
    public PathEntry pop() {
        PathEntry pop;
        if (!this.stack.isEmpty() && (pop = this.stack.pop()) != null) {
            if (this.managePaths) {
                String segment = pop.getSegment();
                int index = pop.getIndex();
                int length = segment.length();
                // The count covers the index digits, '[', the segment and ']'. Example: from
                // A[0]>B[12]>, popping B counts 2+1+1+1 = 5, plus 1 for the trailing '>', and
                // cutting 6 characters leaves A[0]>.
                int digitCount = digitCount(index) + 1 + length + 1;
                if (endsWithSeparator()) {
                    digitCount++;
                }
                StringBuilder sb = this.builder;
                sb.setLength(sb.length() - digitCount);
            }
            return pop;
        }
        return null;
    }

    /**
     * Clears both the text and the stack so a new walk starts from an empty path.
     */
    public void reset() {
        this.builder.setLength(0);
        this.stack.clear();
    }

    public final boolean endsWithSeparator() {
        return this.builder.length() > 0 && '>' == this.builder.charAt(this.builder.length() - 1);
    }

    /**
     * Walks anchorPriority in order and stops at the first attribute with a non-empty value; with
     * the default order, a view with no id but a hint is labelled by its hint under attribute
     * hint. If no attribute has a value, the entry keeps the last attribute name with its null or
     * empty value; an empty list leaves both null.
     */
    public final PathEntry buildEntry(Node node) {
        String str = null;
        String str2 = null;
        Iterator<String> it = this.anchorPriority.iterator();
        while (it.hasNext()) {
            str2 = it.next();
            str = getAttributeValue(str2, node);
            if (!TextUtils.isEmpty(str)) {
                break;
            }
        }
        return new PathEntry(str, str2, getIndexInParent(node), hasParent(node));
    }

    public String toPathString() {
        boolean hasMinimumAnchors;
        // In managed mode only the trailing '>' is removed, and a later pop accounts for this
        // through endsWithSeparator. An empty builder falls through to the rebuild, which returns
        // "" for an empty stack.
        if (this.managePaths && this.builder.length() > 0) {
            if (endsWithSeparator()) {
                StringBuilder sb = this.builder;
                sb.setLength(sb.length() - 1);
            }
        } else {
            // Computed before the builder is cleared; it decides whether the dropping and index
            // rules below apply at all.
            hasMinimumAnchors = hasMinimumAnchors();
            this.builder.setLength(0);
            Iterator<PathEntry> descendingIterator = this.fromChildView ? this.stack.descendingIterator() : this.stack.iterator();
            while (descendingIterator.hasNext()) {
                PathEntry next = descendingIterator.next();
                // An entry is dropped only when optimisation applies, it is not the last entry,
                // its attribute is class_name and it is not an anchor. The last entry is therefore
                // always written, so the path never ends with '>'.
                if (!this.optimizeByAnchors || !hasMinimumAnchors || !descendingIterator.hasNext() || !"class_name".equalsIgnoreCase(next.getAttribute()) || next.isAnchor()) {
                    this.builder.append(next.getSegment());
                    // The index is left out for non-anchor entries whose attribute is not
                    // class_name. Example: with entries L (class_name), login (id) and Btn
                    // (class_name), none of them anchors, and minAnchors 1, L is dropped, login is
                    // written without an index, and the result is login>Btn[i].
                    if (!this.optimizeByAnchors || !hasMinimumAnchors || "class_name".equalsIgnoreCase(next.getAttribute()) || next.isAnchor()) {
                        this.builder.append("[").append(next.getIndex()).append("]");
                    }
                    if (descendingIterator.hasNext()) {
                        this.builder.append(">");
                    }
                }
            }
        }
        return this.builder.toString();
    }

    /**
     * Iterates in the reverse of toPathString's order and skips the first element, which is the
     * entry toPathString always writes last. It then counts the remaining entries whose attribute
     * is not class_name and compares the count with minAnchors; in the example above Btn is
     * skipped and only login counts, so 1 >= 1 is true.
     */
    public final boolean hasMinimumAnchors() {
        Iterator<PathEntry> descendingIterator;
        boolean z = false;
        if (this.optimizeByAnchors && !this.stack.isEmpty()) {
            int i = 0;
            if (this.fromChildView) {
                descendingIterator = this.stack.iterator();
            } else {
                descendingIterator = this.stack.descendingIterator();
            }
            // The stack is known to be non-empty here, so this call always has an element to skip.
            descendingIterator.next();
            while (descendingIterator.hasNext()) {
                if (!"class_name".equalsIgnoreCase(descendingIterator.next().getAttribute())) {
                    i++;
                }
            }
            if (i >= this.minAnchors) {
                z = true;
            }
            return z;
        }
        return false;
    }

    /**
     * Matches the attribute name case-insensitively, and each hash case is confirmed with equals.
     * An empty name, a null node or a name other than the four known ones yields null.
     */
    public final String getAttributeValue(String str, Node node) {
        if (TextUtils.isEmpty(str) || node == null) {
            return null;
        }
        String lower = str.toLowerCase();
        // 65535 marks "no match" and leads to the null return below.
        char c = 65535;
        switch (lower.hashCode()) {
            case -1416025802:
                if (lower.equals("content_description")) {
                    c = 0;
                    break;
                }
                break;
            case -290474766:
                if (lower.equals("class_name")) {
                    c = 1;
                    break;
                }
                break;
            case 3355:
                if (lower.equals("id")) {
                    c = 2;
                    break;
                }
                break;
            case 3202695:
                if (lower.equals("hint")) {
                    c = 3;
                    break;
                }
                break;
        }
        if (c != 0) {
            if (c != 1) {
                if (c != 2) {
                    if (c != 3) {
                        return null;
                    }
                    return getHint(node);
                }
                return readId(node);
            }
            return getClassName(node);
        }
        return getContentDescription(node);
    }

    public static String orEmpty(String str) {
        return str == null ? "" : str;
    }

    /**
     * Returns the decimal digit count of a non-negative index by finding the first LIMITS entry
     * that is at least i: 0 gives 1, 12 gives 2 because it is above 9 but not above 99, and
     * Integer.MAX_VALUE gives 10. The last limit is Integer.MAX_VALUE, so for any int the loop
     * returns before the final line.
     */
    public static int digitCount(int i) {
        int i2 = 0;
        do {
            int[] iArr = LIMITS;
            if (i <= iArr[i2]) {
                return i2 + 1;
            }
            i2++;
        } while (i2 < iArr.length);
        return 10;
    }
}
