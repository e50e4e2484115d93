/*
 * Collects up to ten keyed points, each a position with a value, period and offset, and fits them
 * into a CurveFit. addPoint stores points in the parallel positions and values arrays and raises
 * curveType to the largest type seen. buildCurve sorts by position, keeps one row per distinct
 * position and passes the times and rows to CurveFit.get. evaluate maps a phase in cycles to the
 * waveform chosen by curveType.
 */
package internal;

import java.lang.reflect.Array;
import java.text.DecimalFormat;

public abstract class WaveOscillator {
    protected static float twoPi = 6.2831855F;
    protected int curveType = 0;
    protected androidx.constraintlayout.motion.utils.CurveFit curve;
    protected boolean isMonotonic = false;
    protected String label;
    protected float lastValue = Float.NaN;
    protected int pointCount;
    /**
     * The arrays are fixed at ten entries and never grow, so an eleventh addPoint throws
     * ArrayIndexOutOfBoundsException.
     */
    protected int[] positions = new int[10];
    protected float[] scratch = new float[3];
    protected long time;
    /**
     * Each row holds value, period and offset in that order and matches positions by index.
     */
    protected float[][] values = ((float[][]) Array.newInstance(Float.TYPE, 10, 3));

    @Override
    public String toString() {
        // A null label starts the text as "null". Each point then adds text such as "[50 , 1.5, 2,
        // 0] ", with at most two decimals.
        String text = this.label;
        DecimalFormat decimalFormat = new DecimalFormat("##.##");
        for (int i = 0; i < this.pointCount; i++) {
            text = (text + "[" + this.positions[i] + " , " + decimalFormat.format(this.values[i][0]) + ", "
                    + decimalFormat.format(this.values[i][1]) + ", " + decimalFormat.format(this.values[i][2])) + "] ";
        }
        return text;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    protected float evaluate(float phase) {
        // phase is in cycles. Type 0 and unknown types give sine and 5 gives cosine. Type 6 gives 1
        // at phase=0.25 and 0 at phase=0 and phase=0.5. Type 3 gives 0 at phase=0 and 0.5 at
        // phase=0.25.
        switch (this.curveType) {
            // Type 1 is the sign of the phase, e.g. -1 for -0.3 and 0 at 0. Type 2 is 1 - |phase|,
            // so 0.25 gives 0.75.
            case 1:
                return Math.signum(twoPi * phase);
            case 2:
                return 1.0f - Math.abs(phase);
            case 3:
                return (((phase * 2.0f) + 1.0f) % 2.0f) - 1.0f;
            // Type 4 is the negation of type 3, so phase 0.25 gives 1 - 1.5 = -0.5.
            case 4:
                return 1.0f - (((phase * 2.0f) + 1.0f) % 2.0f);
            case 5:
                return (float) Math.cos((double) (twoPi * phase));
            case 6:
                float abs = 1.0f - Math.abs(((phase * 4.0f) % 4.0f) - 2.0f);
                return 1.0f - (abs * abs);
            default:
                return (float) Math.sin((double) (twoPi * phase));
        }
    }

    protected void setTime(long time) {
        this.time = time;
    }

    public void addPoint(int position, float value, float period, int curveType, float offset) {
        int index = this.pointCount;
        this.positions[index] = position;
        this.values[index][0] = value;
        this.values[index][1] = period;
        this.values[index][2] = offset;
        // When points disagree on type, the highest one applies to all of them.
        this.curveType = Math.max(this.curveType, curveType);
        this.pointCount++;
    }

    public void buildCurve(int fitType) {
        // With no points it reports on stderr and leaves any earlier curve in place.
        if (this.pointCount == 0) {
            System.err.println("Error no points added to " + this.label);
            return;
        }
        Sorter.sort(this.positions, this.values, 0, this.pointCount - 1);
        int distinctCount = 1;
        // Counts distinct positions among the added points.
        for (int i = 1; i < this.pointCount; i++) {
            if (this.positions[i] != this.positions[i - 1]) {
                distinctCount++;
            }
        }
        int size = distinctCount == 0 ? 1 : distinctCount;
        double[] times = new double[size];
        double[][] rows = (double[][]) Array.newInstance(Double.TYPE, size, 3);
        int index = 0;
        for (int i = 0; i < this.pointCount; i++) {
            // Only the first row after sorting is kept for each run of equal positions. The sort
            // is not stable, so insertion order does not decide which duplicate survives.
            if (i <= 0 || this.positions[i] != this.positions[i - 1]) {
                // Positions are scaled by 0.01, so position 50 becomes time 0.5.
                times[index] = ((double) this.positions[i]) * 0.01d;
                rows[index][0] = (double) this.values[i][0];
                rows[index][1] = (double) this.values[i][1];
                rows[index][2] = (double) this.values[i][2];
                index++;
            }
        }
        this.curve = androidx.constraintlayout.motion.utils.CurveFit.get(fitType, times, rows);
    }

    protected static class Sorter {
        // Iterative quicksort over positions that keeps the value rows in step.
        static void sort(int[] keys, float[][] rows, int low, int high) {
            int[] stack = new int[(keys.length + 10)];
            stack[0] = high;
            stack[1] = low;
            int count = 2;
            while (count > 0) {
                // Ranges are pushed end first, so start pops first. The right subrange is pushed
                // last and sorted first.
                int start = stack[--count];
                int end = stack[--count];
                if (start < end) {
                    int partition = partition(keys, rows, start, end);
                    stack[count++] = partition - 1;
                    stack[count++] = start;
                    stack[count++] = end;
                    stack[count++] = partition + 1;
                }
            }
        }

        /**
         * Lomuto partition with the last key as pivot: keys not above the pivot move left, then
         * the pivot goes to store. For example, 30, 10, 20 becomes 10, 20, 30, and 1 is returned.
         */
        private static int partition(int[] keys, float[][] rows, int low, int high) {
            int pivot = keys[high];
            int store = low;
            while (low < high) {
                if (keys[low] <= pivot) {
                    swap(keys, rows, store, low);
                    store++;
                }
                low++;
            }
            swap(keys, rows, store, high);
            return store;
        }

        /**
         * Rows are swapped as references, so each values row stays with its position.
         */
        private static void swap(int[] keys, float[][] rows, int a, int b) {
            int key = keys[a];
            keys[a] = keys[b];
            keys[b] = key;
            float[] row = rows[a];
            rows[a] = rows[b];
            rows[b] = row;
        }
    }
}
