/*
 * Stores ColumnEntry values in an array indexed by row, offset by the minimum row of a copy of the
 * given RowBounds. When the exact row is empty, findNearest falls back to the closest filled slot
 * within four rows. toString prints one line per slot.
 */
package shared;

import java.util.Formatter;

class EntryColumn {

    private final RowBounds range;
    private final ColumnEntry[] slots;

    EntryColumn(RowBounds range) {
        this.range = new RowBounds(range);
        // One slot per row in the inclusive range; rows 10 to 14 give five slots.
        this.slots = new ColumnEntry[(range.getMaxRow() - range.getMinRow()) + 1];
    }

    final ColumnEntry findNearest(int value) {

        ColumnEntry transitionType = get(value);

        if (transitionType != null) {
            return transitionType;
        }

        // Searches outward, checking below before above at each distance: for an empty row 20 the
        // order is 19, 21, 18, 22 and so on up to 16 and 24, then null.
        for (int i = 1; i < 5; i++) {
            int indexValue;

            indexValue = toIndex(value) - i;
            if (indexValue >= 0 && this.slots[indexValue] != null) {
                return this.slots[indexValue];
            }

            indexValue = toIndex(value) + i;
            if (indexValue < this.slots.length && this.slots[indexValue] != null) {
                return this.slots[indexValue];
            }

        }

        return null;
    }

    final int toIndex(int value) {
        // Rows outside the range give negative or too-large indices, so get, put and findNearest
        // throw ArrayIndexOutOfBoundsException for them.
        return value - range.getMinRow();
    }

    final void put(int type, ColumnEntry transitionType) {
        this.slots[toIndex(type)] = transitionType;
    }

    final ColumnEntry get(int type) {
        return this.slots[toIndex(type)];
    }

    final RowBounds getRange() {
        return range;
    }

    final ColumnEntry[] getSlots() {
        return slots;
    }

    @Override
    public String toString() {
        try (Formatter formatter = new Formatter()) {
            int count = 0;
            for (ColumnEntry transitionType : this.slots) {
                if (transitionType == null) {
                    // Empty slots print only the slot index; filled ones also show the entry's row
                    // and value.
                    formatter.format("%3d:    |   %n", count);
                } else {
                    formatter.format("%3d: %3d|%3d%n", count, transitionType.getRow(), transitionType
                        .getValue());
                }
                count++;
            }
            return formatter.toString();
        }
    }


}
