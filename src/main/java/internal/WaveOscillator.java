package internal;

import java.lang.reflect.Array;
import java.text.DecimalFormat;

/**
 * Points live in fixed arrays holding up to 10 entries, each a position with three values.
 */
public abstract class WaveOscillator {
    protected static float twoPi = 6.2831855F;
    protected int curveType = 0;
    protected androidx.constraintlayout.motion.utils.CurveFit curve;
    protected boolean isMonotonic = false;
    protected String label;
    protected float lastValue = Float.NaN;
    protected int pointCount;
    protected int[] positions = new int[10];
    protected float[] scratch = new float[3];
    protected long time;
    protected float[][] values = ((float[][]) Array.newInstance(Float.TYPE, 10, 3));

    @Override
    public String toString() {
        String str = this.label;
        DecimalFormat decimalFormat = new DecimalFormat("##.##");
        for (int i = 0; i < this.pointCount; i++) {
            str = (str + "[" + this.positions[i] + " , " + decimalFormat.format(this.values[i][0]) + ", "
                    + decimalFormat.format(this.values[i][1]) + ", " + decimalFormat.format(this.values[i][2])) + "] ";
        }
        return str;
    }

    public void setLabel(String str) {
        this.label = str;
    }

    protected float evaluate(float f) {
        // f is the phase in cycles. Type 0 and unknown types give sine and 5 gives cosine. Type 6
        // gives 1 at f=0.25 and 0 at f=0 and f=0.5. Type 3 gives 0 at f=0 and 0.5 at f=0.25.
        switch (this.curveType) {
            case 1:
                return Math.signum(twoPi * f);
            case 2:
                return 1.0f - Math.abs(f);
            case 3:
                return (((f * 2.0f) + 1.0f) % 2.0f) - 1.0f;
            case 4:
                return 1.0f - (((f * 2.0f) + 1.0f) % 2.0f);
            case 5:
                return (float) Math.cos((double) (twoPi * f));
            case 6:
                float abs = 1.0f - Math.abs(((f * 4.0f) % 4.0f) - 2.0f);
                return 1.0f - (abs * abs);
            default:
                return (float) Math.sin((double) (twoPi * f));
        }
    }

    protected void setTime(long j) {
        this.time = j;
    }

    /**
     * Precondition: pointCount is below 10, the capacity of positions and values.
     */
    public void addPoint(int i, float f, float f2, int i2, float f3) {
        int[] iArr = this.positions;
        int i3 = this.pointCount;
        iArr[i3] = i;
        float[][] fArr = this.values;
        fArr[i3][0] = f;
        fArr[i3][1] = f2;
        fArr[i3][2] = f3;
        // The highest curve type among all added points wins.
        this.curveType = Math.max(this.curveType, i2);
        this.pointCount++;
    }

    public void buildCurve(int i) {
        if (this.pointCount == 0) {
            System.err.println("Error no points added to " + this.label);
            return;
        }
        // Sorting keeps each value row paired with its position.
        Sorter.sort(this.positions, this.values, 0, this.pointCount - 1);
        int i2 = 1;
        // Counts distinct positions among the added points.
        for (int i3 = 1; i3 < this.pointCount; i3++) {
            if (this.positions[i3] != this.positions[i3 - 1]) {
                i2++;
            }
        }
        int i4 = i2 == 0 ? 1 : i2;
        double[] dArr = new double[i4];
        double[][] dArr2 = (double[][]) Array.newInstance(Double.TYPE, i4, 3);
        int i5 = 0;
        for (int i6 = 0; i6 < this.pointCount; i6++) {
            // Only the first point at each position is kept; later duplicates are dropped.
            if (i6 <= 0 || this.positions[i6] != this.positions[i6 - 1]) {
                // Positions are scaled by 0.01, so position 50 becomes 0.5 on the curve axis.
                dArr[i5] = ((double) this.positions[i6]) * 0.01d;
                dArr2[i5][0] = (double) this.values[i6][0];
                dArr2[i5][1] = (double) this.values[i6][1];
                dArr2[i5][2] = (double) this.values[i6][2];
                i5++;
            }
        }
        this.curve = androidx.constraintlayout.motion.utils.CurveFit.get(i, dArr, dArr2);
    }

    protected static class Sorter {
        // Iterative quicksort over positions that keeps the value rows in step.
        static void sort(int[] iArr, float[][] fArr, int i, int i2) {
            int[] iArr2 = new int[(iArr.length + 10)];
            // Each stack pair holds the high bound below the low bound, so the low bound pops
            // first.
            iArr2[0] = i2;
            iArr2[1] = i;
            int i3 = 2;
            while (i3 > 0) {
                int i4 = i3 - 1;
                int i5 = iArr2[i4];
                i3 = i4 - 1;
                int i6 = iArr2[i3];
                // Ranges of fewer than two elements need no work.
                if (i5 < i6) {
                    int partition = partition(iArr, fArr, i5, i6);
                    int i7 = i3 + 1;
                    // Pushes the left range and then the right, so the right half is sorted first.
                    iArr2[i3] = partition - 1;
                    int i8 = i7 + 1;
                    iArr2[i7] = i5;
                    int i9 = i8 + 1;
                    iArr2[i8] = i6;
                    i3 = i9 + 1;
                    iArr2[i9] = partition + 1;
                }
            }
        }

        private static int partition(int[] iArr, float[][] fArr, int i, int i2) {
            // Takes the last element as pivot; keys equal to it move to the left side.
            int i3 = iArr[i2];
            int i4 = i;
            while (i < i2) {
                if (iArr[i] <= i3) {
                    swap(iArr, fArr, i4, i);
                    i4++;
                }
                i++;
            }
            swap(iArr, fArr, i4, i2);
            return i4;
        }

        private static void swap(int[] iArr, float[][] fArr, int i, int i2) {
            int i3 = iArr[i];
            iArr[i] = iArr[i2];
            iArr[i2] = i3;
            float[] fArr2 = fArr[i];
            fArr[i] = fArr[i2];
            fArr[i2] = fArr2;
        }
    }
}
