/*
 * Two-way mapping between Priority constants and the int codes 0, 1 and 2, built once in the
 * static block; fromValue and toValue each throw when a value or constant has no entry.
 */
package o;

import android.util.SparseArray;

import java.util.HashMap;

public final class PriorityCodes {
    /**
     * Reverse index filled from valueByPriority, so the two maps hold the same three pairs.
     */
    private static SparseArray<Priority> priorityByValue = new SparseArray<>();
    private static HashMap<Priority, Integer> valueByPriority = new HashMap<>();

    static {
        valueByPriority.put(Priority.DEFAULT, 0);
        valueByPriority.put(Priority.VERY_LOW, 1);
        valueByPriority.put(Priority.HIGHEST, 2);
        // SparseArray.append accepts keys out of order, so the unordered HashMap key set still
        // yields a correct reverse index.
        for (Priority key : valueByPriority.keySet()) {
            priorityByValue.append(valueByPriority.get(key).intValue(), key);
        }
    }

    /**
     * Returns the Priority for a code, e.g. 1 gives VERY_LOW; any code other than 0, 1 or 2 throws
     * IllegalArgumentException.
     */
    public static Priority fromValue(int value) {
        Priority priority = priorityByValue.get(value);
        if (priority != null) {
            return priority;
        }
        throw new IllegalArgumentException("Unknown Priority for value " + value);
    }

    /**
     * Returns the code for a Priority, e.g. HIGHEST gives 2; a constant without a mapping, and
     * null too since HashMap.get(null) finds no entry here, throws IllegalStateException.
     */
    public static int toValue(Priority priority) {
        Integer value = valueByPriority.get(priority);
        if (value != null) {
            return value.intValue();
        }
        throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
    }
}
