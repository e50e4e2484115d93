/*
 * Maps an animation fraction to a value by linear interpolation between evenly spaced samples in a
 * table; inputs at or beyond the ends are pinned to 0 and 1.
 */
package o;

import android.view.animation.Interpolator;

abstract class LookupTableInterpolator implements Interpolator {
    private final float[] values;
    private final float stepSize;

    protected LookupTableInterpolator(float[] values) {
        this.values = values;
        // Needs at least two samples; with one, the divisor is zero.
        this.stepSize = 1.0f / (float) (this.values.length - 1);
    }

    public float getInterpolation(float input) {
        if (input >= 1.0f) {
            return 1.0f;
        }
        if (input <= 0.0f) {
            return 0.0f;
        }
        // With 5 samples (step 0.25) and input 0.6, position is 2 and the result is values[2] plus
        // 0.4 of the gap to values[3]. The min keeps position + 1 inside the table.
        int position = Math.min((int) (((float) (this.values.length - 1)) * input), this.values.length - 2);
        float stepSize = this.stepSize;
        float startValue = this.values[position];
        return startValue + (((input - (((float) position) * stepSize)) / stepSize) * (this.values[position + 1] - startValue));
    }
}
