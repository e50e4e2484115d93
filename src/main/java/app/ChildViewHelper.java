package app;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps data about views to be used for hiding.
 */
class ChildViewHelper {

    /**
     * Bit set made of linked 64-bit buckets.
     */
    static class Bucket {
        /**
         * Bit i of the whole set is bit (i mod 64) of bucket number i / 64; buckets are created
         * only when a higher index is written or read.
         */
        long data = 0;
        Bucket next = null;

        /**
         * Set bits at index 64 or higher walk down the chain, subtracting 64 per bucket.
         */
        void set(int index) {
            if (index >= Long.SIZE) {
                ensureNext();
                next.set(index - Long.SIZE);
            } else {
                data |= 1L << index;
            }
        }

        private void ensureNext() {
            if (next == null) {
                next = new Bucket();
            }
        }

        /**
         * Clearing past the last bucket does nothing and creates no bucket, since missing bits
         * already read as zero.
         */
        void clear(int index) {
            if (index >= Long.SIZE) {
                if (next != null) {
                    next.clear(index - Long.SIZE);
                }
            } else {
                data &= ~(1L << index);
            }
        }

        /**
         * Reading past the last bucket creates empty buckets on the way, and those read as zero.
         */
        boolean get(int index) {
            if (index >= Long.SIZE) {
                ensureNext();
                return next.get(index - Long.SIZE);
            } else {
                return (data & (1L << index)) != 0;
            }
        }

        void clear() {
            data = 0;
            if (next != null) {
                next.clear();
            }
        }

        /**
         * Shifts every bit at or above index up by one and stores value at index. For example,
         * data 0b101 with insert(1, true) becomes 0b1011.
         */
        void insert(int index, boolean value) {
            if (index >= Long.SIZE) {
                ensureNext();
                next.insert(index - Long.SIZE, value);
            } else {
                // Bit 63 is saved first because the left shift drops it; it then carries into bit
                // 0 of the next bucket.
                final boolean lastBit = (data & (1L << (Long.SIZE - 1))) != 0;
                final long mask = (1L << index) - 1;
                final long before = data & mask;
                final long after = ((data & ~mask)) << 1;
                data = before | after;
                if (value) {
                    set(index);
                } else {
                    clear(index);
                }
                // An existing next bucket must be shifted even when the carry is zero. A new
                // bucket is made only to hold a carried one.
                if (lastBit || next != null) {
                    ensureNext();
                    next.insert(0, lastBit);
                }
            }
        }

        /**
         * Removes the bit at index, shifts higher bits down by one and returns the removed value.
         * For example, 0b1011 with remove(1) returns true and leaves 0b101.
         */
        boolean remove(int index) {
            if (index >= Long.SIZE) {
                ensureNext();
                return next.remove(index - Long.SIZE);
            } else {
                final long mask = (1L << index);
                final boolean value = (data & mask) != 0;
                data &= ~mask;
                final long before = (mask - 1) & data;
                // Unsigned shift, so bit 63 does not spread into the freed top bit.
                final long after = ((~(mask - 1) & data)) >>> 1;
                data = before | after;
                // Bit 0 of the next bucket moves into this bucket's bit 63, keeping the chain
                // contiguous.
                if (next != null) {
                    if (next.get(0)) {
                        set(Long.SIZE - 1);
                    }
                    next.remove(0);
                }
                return value;
            }
        }

        /**
         * Counts set bits strictly below index. For example, 0b1011 with index 3 gives 2.
         */
        int countBitsBefore(int index) {
            if (next == null) {
                if (index >= Long.SIZE) {
                    return Long.bitCount(data);
                } else {
                    return Long.bitCount(data & ((1L << index) - 1));
                }
            } else {
                if (index < Long.SIZE) {
                    return Long.bitCount(data & ((1L << index) - 1));
                } else {
                    return next.countBitsBefore(index - Long.SIZE) + Long.bitCount(data);
                }
            }
        }

        @Override
        public String toString() {
            // Highest bucket first, with buckets separated by "xx".
            return next == null ? Long.toBinaryString(data)
                    : next.toString() + "xx" + Long.toBinaryString(data);
        }
    }

    // Views currently marked as hidden.
    final List<View> hiddenViews;

    // which indices are hidden
    final Bucket hiddenBits;

    // abstraction over the parent view group
    final Callback callback;

    /**
     * Creates a helper operating through the given callback.
     *
     * @param callback abstract layer for android view handling
     */
    ChildViewHelper(Callback callback) {
        this.callback = callback;
        hiddenBits = new Bucket();
        hiddenViews = new ArrayList<View>();
    }

    /**
     * Marks a child view as hidden
     *
     * @param view The view to hide
     */
    private void addHidden(View view) {
        hiddenViews.add(view);
        callback.detachView(view);
    }

    /**
     * Removes a view from the hidden list.
     *
     * @param view The view to remove
     * @return True if the View is found in the hidden list. False otherwise.
     */
    private boolean removeHidden(View view) {
        if (hiddenViews.remove(view)) {
            callback.removeView(view);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Adds a view at the end of the child list, optionally hidden.
     */
    void setHidden(View child, boolean hidden) {
        addView(child, -1, hidden);
    }

    /**
     * Adds a view to the list of child views
     *
     * @param child  The view to add
     * @param index  The index to add the child at
     * @param hidden If set to true, the item will be hidden.
     */
    void addView(View child, int index, boolean hidden) {
        // A negative index appends after all children. Otherwise index counts visible children and
        // is converted to a real child index.
        final int offset;
        if (index < 0) {
            offset = callback.getChildCount();
        } else {
            offset = getRealIndex(index);
        }
        // The bit is inserted at the same real index as the child, so bit positions keep matching
        // child positions.
        hiddenBits.insert(offset, hidden);
        if (hidden) {
            addHidden(child);
        }
        callback.addView(child, offset);
    }

    /**
     * Converts an index among visible children to the index among all children.
     *
     * @return the index among all children, or -1 if there is none
     */
    private int getRealIndex(int index) {
        // convert the index from filtered list to actual list
        if (index < 0) {
            return -1;
        }
        final int limit = callback.getChildCount();
        // Starts with index as a guess and moves forward by the number of visible slots still
        // missing. With hidden children at 0 and 2, visible index 1 resolves to 3.
        int offset = index;
        while (offset < limit) {
            final int removedBefore = hiddenBits.countBitsBefore(offset);
            final int diff = index - (offset - removedBefore);
            if (diff == 0) {
                // The match can land on a hidden child, so hidden children are skipped to reach
                // the visible one.
                while (hiddenBits.get(offset)) { // skip hidden children
                    offset++;
                }
                return offset;
            } else {
                offset += diff;
            }
        }
        return -1;
    }

    /**
     * Removes the view from the view group.
     *
     * @param child The view to remove
     */
    void removeView(View child) {
        final int index = callback.indexOfChild(child);
        if (index < 0) {
            return;
        }
        // The bit is removed rather than cleared, so the bits of later children shift down with
        // them.
        if (hiddenBits.remove(index)) {
            removeHidden(child);
        }
        callback.removeViewAt(index);
    }

    /**
     * Removes the view at the specified position.
     *
     * @param index Index of the child to remove
     */
    void removeViewAt(int index) {
        final int offset = getRealIndex(index);
        final View view = callback.getChildAt(offset);
        if (view == null) {
            return;
        }
        if (hiddenBits.remove(offset)) {
            removeHidden(view);
        }
        callback.removeViewAt(offset);
    }

    /**
     * Returns the child at the specified position.
     *
     * @param index Index of the child to return
     * @return The child view at the specified position or null if the position does not
     * correspond to a visible view.
     */
    View getViewAt(int index) {
        final int offset = getRealIndex(index);
        final View view = callback.getChildAt(offset);
        return view;
    }

    /**
     * Removes all views from the view group, including those that are hidden.
     */
    void removeAllViews() {
        hiddenBits.clear();
        // Walks backwards so removing by index does not shift entries that are still to be
        // visited.
        for (int i = hiddenViews.size() - 1; i >= 0; i--) {
            callback.removeView(hiddenViews.get(i));
            hiddenViews.remove(i);
        }
        callback.removeAllViews();
    }

    /**
     * Returns a hidden child at the given layout position.
     *
     * @param position The layout position to look for
     * @return The hidden view whose holder has the given layout position and is neither invalid
     * nor removed, null otherwise
     */
    View findViewByPosition(int position) {
        // Only hidden views are searched.
        for (int i = 0, size = hiddenViews.size(); i < size; i++) {
            final View view = hiddenViews.get(i);
            final ItemListView.ItemHolder holder =
                    callback.getChildViewHolder(view);
            if (holder.getLayoutPosition() == position && !holder.isInvalid()
                    && !holder.isRemoved()) {
                return view;
            }
        }
        return null;
    }

    void attachView(View child, int index, ViewGroup.LayoutParams layoutParams, boolean hidden) {
        final int offset;
        if (index < 0) {
            offset = callback.getChildCount();
        } else {
            offset = getRealIndex(index);
        }
        hiddenBits.insert(offset, hidden);
        if (hidden) {
            addHidden(child);
        }
        callback.attachView(child, offset, layoutParams);
    }

    int getVisibleChildCount() {
        // Counts every entry in hiddenViews as a child.
        return callback.getChildCount() - hiddenViews.size();
    }

    int getChildCount() {
        return callback.getChildCount();
    }

    View getChildAt(int offset) {
        return callback.getChildAt(offset);
    }

    /**
     * Detaches the child at the given visible index.
     */
    void hideViewAt(int index) {
        final int offset = getRealIndex(index);
        // Drops the bit at the real index so later bits stay aligned after the detach.
        hiddenBits.remove(offset);
        callback.detachViewAt(offset);
    }

    int getVisibleIndexOfChild(View child) {
        final int index = callback.indexOfChild(child);
        if (index == -1) {
            return -1;
        }
        if (hiddenBits.get(index)) {
            return -1;
        }
        // Subtracts the hidden children before it. For example, real index 3 with one hidden child
        // before it gives 2.
        return index - hiddenBits.countBitsBefore(index);
    }

    boolean isHidden(View view) {
        return hiddenViews.contains(view);
    }

    void hide(View child) {
        final int index = callback.indexOfChild(child);
        if (index < 0) {
            throw new IllegalArgumentException("view is not a child, cannot hide " + child);
        }
        // Sets the bit in place without shifting, since the child already occupies this index.
        hiddenBits.set(index);
        addHidden(child);
    }


    void unhide(View view) {
        final int index = callback.indexOfChild(view);
        if (index < 0) {
            throw new IllegalArgumentException("view is not a child, cannot hide " + view);
        }
        if (!hiddenBits.get(index)) {
            throw new RuntimeException("trying to unhide a view that was not hidden" + view);
        }
        hiddenBits.clear(index);
        removeHidden(view);
    }

    @Override
    public String toString() {
        return hiddenBits.toString() + ", hidden list:" + hiddenViews.size();
    }


    /**
     * Removes a view if it is hidden or no longer a child.
     *
     * @return true if the view was removed
     */
    boolean removeHiddenView(final View view) {
        final int index = callback.indexOfChild(view);
        // A view that is no longer a child is still dropped from the hidden list and reported as
        // removed.
        if (index == -1) {
            removeHidden(view);
            return true;
        }
        if (hiddenBits.get(index)) {
            hiddenBits.remove(index);
            removeHidden(view);
            callback.removeViewAt(index);
            return true;
        }
        return false;
    }

    /**
     * Operations on the parent view group.
     */
    interface Callback {
        int getChildCount();

        void addView(View view, int index);

        void removeViewAt(int index);

        View getChildAt(int offset);

        void removeAllViews();

        ItemListView.ItemHolder getChildViewHolder(View view);

        void attachView(View view, int index, ViewGroup.LayoutParams layoutParams);

        void detachViewAt(int index);

        int indexOfChild(View view);

        void removeView(View view);

        void detachView(View view);
    }
}
