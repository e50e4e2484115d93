/*
 * Splits one progress value at 0.5 into two slots, one falling and one rising.
 */
package o;

final class ProgressSplitHelper {
    static void splitProgress(float linear, final float[] array) {
        // For example, 0.25 gives [0.5, 0], and 0.75 gives [0, 0.5]. At exactly 0.5 both slots are
        // 0.
        if (linear <= 0.5f) {
            linear *= 2.0f;
            linear = 1.0f - linear;
            array[0] = linear;
            array[1] = 0;
        }
        else {
            linear *= 2.0f;
            --linear;
            array[0] = 0;
            array[1] = linear;
        }
    }
}
