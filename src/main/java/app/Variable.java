/*
 * Models one variable of a linear equation system: its bucket, solved value and the list of rows
 * that refer to it. addRow and removeRow keep that list free of duplicates and in insertion order.
 * detachRows and setConstant ask each listed row to update itself, then empty the list. reset
 * returns an instance to its starting values, and compareTo orders variables by order.
 */
package app;

import java.util.Arrays;
import java.util.HashSet;

public class Variable implements Comparable {
    private static int state = 1;
    private String name;
    public boolean dirty;
    boolean locked = false;
    HashSet<LinearRow> rowSet = null;
    public float scale;
    Bucket bucket;
    public boolean finished = false;
    public int index = 0;
    int lastIndex = -1;
    float offset = 0.0f;
    public int order = -1;
    public int pivotCount = 0;
    int pivotIndex = -1;
    int rowCount = 0;
    float[] tempCoefficients = new float[9];
    float[] coefficients = new float[9];
    /**
     * Only the first rowCount slots are live; the array grows by doubling.
     */
    LinearRow[] rows = new LinearRow[16];

    @Override
    public int compareTo(Object other) {
        return compareOrder((Variable) other);
    }

    public Variable(Bucket bucket, String name) {
        this.bucket = bucket;
    }

    /**
     * state is static, so every instance shares this one counter, which starts at 1.
     */
    static void bumpState() {
        state = state + 1;
    }

    /**
     * A linear scan skips a row already present; when the array is full it doubles, so the
     * seventeenth distinct row grows it from 16 to 32 slots.
     */
    public final void addRow(LinearRow linearRow) {
        for (int i = 0; i < this.rowCount; ++i) {
            if (this.rows[i] != linearRow) continue;
            return;
        }
        LinearRow[] linearRowArray = this.rows;
        int i = this.rowCount;
        if (i >= linearRowArray.length) {
            this.rows = Arrays.copyOf(linearRowArray, linearRowArray.length * 2);
        }
        this.rows[this.rowCount] = linearRow;
        this.rowCount = this.rowCount + 1;
    }

    /**
     * Shifts later entries one slot left so order is kept; a row not in the list leaves everything
     * unchanged.
     */
    public final void removeRow(LinearRow linearRow) {
        int n = this.rowCount;
        for (int i = 0; i < n; ++i) {
            LinearRow[] linearRowArray = this.rows;
            if (linearRowArray[i] != linearRow) continue;
            while (i < n - 1) {
                linearRowArray = this.rows;
                linearRowArray[i] = linearRowArray[i + 1];
                ++i;
            }
            this.rowCount -= 1;
            return;
        }
    }

    public final void detachRows(EquationSystem system, LinearRow linearRow) {
        int n = this.rowCount;
        for (int i = 0; i < n; ++i) {
            this.rows[i].updateFromRow(system, linearRow, false);
        }
        this.rowCount = 0;
    }

    /**
     * Fields are set before the rows are notified, so during each updateFromVariable call this
     * variable already has scale equal to f and finished true.
     */
    public void setConstant(EquationSystem system, float f) {
        this.scale = f;
        this.finished = true;
        this.locked = false;
        this.pivotIndex = -1;
        this.offset = 0.0f;
        int n = this.rowCount;
        this.lastIndex = -1;
        for (int i = 0; i < n; ++i) {
            this.rows[i].updateFromVariable(system, this, false);
        }
        this.rowCount = 0;
    }

    /**
     * Clears the live row slots, pivot data and tempCoefficients; coefficients and rowSet keep
     * their contents, and bucket becomes UNKNOWN.
     */
    public void reset() {
        this.name = null;
        this.bucket = Bucket.UNKNOWN;
        this.index = 0;
        this.order = -1;
        this.lastIndex = -1;
        this.scale = 0.0f;
        this.finished = false;
        this.locked = false;
        this.pivotIndex = -1;
        this.offset = 0.0f;
        int n = this.rowCount;
        for (int i = 0; i < n; ++i) {
            this.rows[i] = null;
        }
        this.rowCount = 0;
        this.pivotCount = 0;
        this.dirty = false;
        Arrays.fill(this.tempCoefficients, 0.0f);
    }

    public void setType(Bucket bucket, String name) {
        this.bucket = bucket;
    }

    /**
     * Sorts ascending by order: order 3 against order 5 gives -2, so the first sorts before the
     * second.
     */
    public int compareOrder(Variable other) {
        return this.order - other.order;
    }

    @Override
    public String toString() {
        // Falls back to order when name is null, as after reset.
        return this.name != null ? "" + this.name : "" + this.order;
    }

    public enum Bucket {
        UNRESTRICTED,
        CONSTANT,
        SLACK,
        ERROR,
        UNKNOWN
    }
}
