/*
 * Collects color and state-set pairs in two parallel lists and builds an Android ColorStateList
 * from them. Entries keep insertion order, and ColorStateList returns the color of the first state
 * set that matches, so an empty default set added early hides every entry added after it.
 */
package o;

import android.content.res.ColorStateList;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

public class ColorStateBuilder {
    private static final int[] EMPTY_STATE = new int[0];

    private final List<Integer> colors = new ArrayList();
    private final List<int[]> stateSets = new ArrayList();

    /**
     * The varargs array is stored as given; calling with no states stores an empty set, which
     * matches like addDefault.
     */
    public ColorStateBuilder add(int color, int... states) {
        this.colors.add(color);
        this.stateSets.add(states);
        return this;
    }

    // Adds a color that applies when no other state set matches.
    public ColorStateBuilder addDefault(int color) {
        this.colors.add(color);
        this.stateSets.add(EMPTY_STATE);
        return this;
    }

    public ColorStateList build() {
        return new ColorStateList(this.toStateArray(), this.toColorArray());
    }

    /**
     * Unboxes each color at the same index as its state set, so the two arrays stay aligned.
     */
    private int[] toColorArray() {
        int[] result = new int[this.colors.size()];

        for(int index = 0; index < this.colors.size(); ++index) {
            result[index] = this.colors.get(index);
        }

        return result;
    }

    private int[][] toStateArray() {
        // Each row is replaced by the stored state set below.
        int[][] result = (int[][]) Array.newInstance(Integer.TYPE, new int[]{this.stateSets.size(), 1});

        for(int index = 0; index < this.stateSets.size(); ++index) {
            result[index] = this.stateSets.get(index);
        }

        return result;
    }
}
