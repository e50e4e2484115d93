/*
 * Rounds a double to three decimal places by scaling by 1000, rounding to an int and scaling back;
 * for example 2.71828 becomes 2718.28, then 2718, then 2.718.
 */
package o;

import kotlin.math.MathKt;

public final class RoundingUtils {
    private static int sequence;
    private static int sequenceIndex = 1;

    public static final double roundToThreePlaces(double value) {
        int next = sequence + 113;
        sequenceIndex = next % 128;
        int i = next % 2;
        double scale = 1000;
        // roundToInt throws for NaN and clamps to the Int range, so results are capped near
        // 2147483.647.
        double round = ((double) MathKt.roundToInt(scale * value)) / scale;
        int next2 = sequence + 41;
        sequenceIndex = next2 % 128;
        int i2 = next2 % 2;
        return round;
    }
}
