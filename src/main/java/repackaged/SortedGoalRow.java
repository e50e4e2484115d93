/*
 * Holds a solver goal row as an array of variables kept in ascending order of their rows value,
 * and each variable carries nine strength values. applyStep zeroes a variable's strengths, sets 1
 * at its pivotIndex and inserts it. updateGoal folds a row into the goal: it adds that row's
 * strengths scaled by each coefficient, then drops the row's own variable. findNearest looks for
 * the smallest variable that is negative at its highest nonzero index. GoalVariableAccessor is one
 * shared cursor, so setCurrent must come before each of its other calls.
 */
package repackaged;

import java.util.Arrays;
import java.util.Comparator;

public class SortedGoalRow extends MenuPresenterState {
    /**
     * Starting length of both arrays; insertSorted grows them when they are full.
     */
    private int capacity = 128;
    private SolverVariable[] items = new SolverVariable[capacity];
    private SolverVariable[] sortBuffer = new SolverVariable[capacity];
    private int count = 0;
    GoalVariableAccessor helper;
    SolverContext exclusive;

    public SortedGoalRow(SolverContext exclusive) {
        super(exclusive);
        helper = new GoalVariableAccessor(this);
        this.exclusive = exclusive;
    }

    @Override
    public void reset() {
        count = 0;
        // constantValue is inherited from MenuPresenterState. Only count is reset, so old entries
        // beyond count are kept but ignored.
        constantValue = 0;
    }

    @Override
    public boolean isEmpty() {
        return count == 0;
    }

    @Override
    public SolverVariable findNearest(SolverSystem vd,
            boolean[] avoid) {
        int pivot = -1;
        for (int i = 0; i < count; i++) {
            SolverVariable pc = items[i];
            // avoid is indexed by each variable's rows value, so its length must be greater than
            // the largest rows value in the goal.
            if (avoid[pc.rows])
                continue;
            helper.setCurrent(pc);
            // Only a negative variable can start the pivot. After that, a later variable replaces
            // it only when strictly smaller, so the earliest of equal candidates wins.
            if (pivot == -1) {
                if (helper.isNegative()) {
                    pivot = i;
                }
            } else {
                if (helper.isLessThan(items[pivot])) {
                    pivot = i;
                }
            }
        }
        if (pivot == -1) {
            return null;
        } else {
            return items[pivot];
        }
    }

    @Override
    public void applyStep(SolverVariable pivotCandidate) {
        helper.setCurrent(pivotCandidate);
        helper.clear();
        // Leaves exactly one nonzero strength; for example, pivotIndex 2 gives
        // [0,0,1,0,0,0,0,0,0].
        pivotCandidate.strengths[pivotCandidate.pivotIndex] = 1;
        insertSorted(pivotCandidate);
    }

    private final void insertSorted(SolverVariable variable) {
        // The growth check runs before the append so that items[count] is in range.
        if (count + 1 > items.length) {
            items = Arrays.copyOf(items, items.length * 2);
            sortBuffer = Arrays.copyOf(items, items.length * 2);
        }
        items[count] = variable;
        count++;
        // The row is re-sorted only when the new last entry breaks ascending order. Appending rows
        // 7 after 5 skips the sort, while appending 3 after 5 sorts all count entries through
        // sortBuffer.
        if (count > 1 && items[count - 2].rows > variable.rows) {
            for (int i = 0; i < count; i++) {
                sortBuffer[i] = items[i];
            }
            Arrays.sort(sortBuffer, 0, count, new Comparator() {
                public int compareRows(SolverVariable p1, SolverVariable p2) {
                    // Ordering by subtraction assumes the rows values are small enough that their
                    // difference does not overflow an int.
                    return p1.rows - p2.rows;
                }

                @Override
                public int compare(Object a, Object b) {
                    return compareRows((SolverVariable)a, (SolverVariable)b);
                }
            });
            for (int i = 0; i < count; i++) {
                items[i] = sortBuffer[i];
            }
        }
        // Marks the variable as a member so that a later addScaled merges into its strengths
        // instead of overwriting them.
        variable.inGoal = true;
        variable.addToRow(this);
    }

    private final void removeListener(SolverVariable variable) {
        for (int i = 0; i < count; i++) {
            if (items[i] ==  variable) {
                // Shifts later entries left by one, which keeps ascending order without
                // re-sorting.
                for (int j = i; j < count - 1; j++) {
                    items[j] = items[j + 1];
                }
                count--;
                variable.inGoal = false;
                // Only the first match is removed; a variable that is not present leaves the row
                // unchanged.
                return;
            }
        }
    }

    @Override
    public void updateGoal(SolverSystem system, MenuPresenterState row, boolean shadow) {
        SolverVariable goalVariable = row.rowVariable;
        // A row with no variable of its own contributes nothing to the goal.
        if (goalVariable == null) {
            return;
        }
        MenuPresenterState.RowVariables variables = row.variables;
        int numElements = variables.size();
        for (int i = 0; i < numElements; i++) {
            SolverVariable variable = variables.variableAt(i);
            float amount = variables.valueAt(i);
            helper.setCurrent(variable);
            // addScaled returns true only for a variable not yet in the goal, so only new
            // variables are inserted. Existing members are updated in place and are removed if all
            // their strengths cancel.
            if (helper.addScaled(goalVariable, amount)) {
                insertSorted(variable);
            }
            // The row constant is scaled by each coefficient in turn: a constant of 4 with
            // coefficients 0.5 and 2 adds 2 and then 8.
            constantValue = constantValue + (row.constantValue * amount);
        }

        // The substituted row's own variable leaves the goal once its row has been folded in.
        removeListener(goalVariable);
    }

    @Override
    public String toString() {
        String result = " goal -> (" + constantValue + ") : ";
        for (int i = 0; i < count; i++) {
            SolverVariable variable = items[i];
            helper.setCurrent(variable);
            result += helper + " ";
        }
        return result;
    }

    class GoalVariableAccessor {
        SortedGoalRow owner;
        SolverVariable current;

        public GoalVariableAccessor(SortedGoalRow bs) {
            this.owner = bs;
        }

        public void setCurrent(SolverVariable variable) {
            current = variable;
        }

        public boolean addScaled(SolverVariable goalVariable, float factor) {
            if (current.inGoal) {
                boolean empty = true;
                // Adds the scaled strengths of goalVariable to the current ones: 0.3 + (-0.6 ×
                // 0.5) falls below 0.0001 and becomes 0. If all nine strengths end at zero, the
                // variable is removed from the goal.
                for (int i = 0; i < 9; i++) {
                    current.strengths[i] += (goalVariable.strengths[i] * factor);
                    // [START] Round to 0 if value is very small
                    if (Math.abs(current.strengths[i]) < 0.0001F) {
                        current.strengths[i] = 0;
                    } else {
                        empty = false;
                    }
                    // [END] Round to 0 if value is very small
                }
                if (empty) {
                    removeListener(current);
                }
                return false;
            } else {
                // A variable not yet in the goal has its strengths overwritten rather than added
                // to, so any earlier values are discarded.
                for (int i = 0; i < 9; i++) {
                    float amount = goalVariable.strengths[i];
                    if (amount == 0) {
                        current.strengths[i] = 0;
                        continue;
                    }
                    amount *= factor;
                    // [START] Round to 0 if value is very small
                    if (Math.abs(amount) < 0.0001F) {
                        amount = 0;
                    }
                    // [END] Round to 0 if value is very small
                    current.strengths[i] = amount;
                }
                return true;
            }
        }

        public final boolean isNegative() {
            // Index 8 is the most significant position, and the first nonzero value from the top
            // decides the sign. All zeros count as not negative.
            for (int i = 8; i >= 0; i --) {
                float value = current.strengths[i];
                if (value > 0) {
                    return false;
                }
                if (value < 0) {
                    return true;
                }
            }
            return false;
        }

        public final boolean isLessThan(SolverVariable variableB) {
            // Compares lexicographically from index 8 down: the first index where the values
            // differ decides, and equal vectors are not less.
            for (int i = 8; i >= 0; i --) {
                float va = variableB.strengths[i];
                float vb = current.strengths[i];
                if (vb == va) {
                    continue;
                }
                if (vb < va) {
                    return true;
                }
                return false;
            }
            return false;
        }

        public void clear() {
            Arrays.fill(current.strengths, 0);
        }

        @Override
        public String toString() {
            String result = "[ ";
            if (current != null) {
                for (int i = 0; i < 9; i++) {
                    result += current.strengths[i] + " ";
                }
            }
            // Prints the variable itself after its strengths; with no current variable the output
            // is empty brackets followed by null.
            result += "] " + current;
            return result;
        }
    }
}
