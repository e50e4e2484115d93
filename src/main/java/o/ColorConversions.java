/*
 * Static color-space helpers: sRGB components to linear values and XYZ, luminance Y to and from
 * L*, and L* to a neutral ARGB color. CamColor uses the matrices along with argbToXyz, argbToLstar
 * and lstarToInt.
 */
package o;

import android.graphics.Color;

final class ColorConversions {
    /**
     * CamColor.fromIntInViewing uses rgbToCone to take XYZ to cone responses, and CamColor.toArgb
     * uses coneToRgb to take them back to XYZ.
     */
    static final float[][] rgbToCone = {new float[]{0.401288f, 0.650173f, -0.051461f}, new float[]{-0.250268f, 1.204414f, 0.045854f}, new float[]{-0.002079f, 0.048952f, 0.953127f}};
    static final float[][] coneToRgb = {new float[]{1.8620678f, -1.0112547f, 0.14918678f}, new float[]{0.38752654f, 0.62144744f, -0.00897398f}, new float[]{-0.0158415f, -0.03412294f, 1.0499644f}};
    static final float[] whitePoint = {95.047f, 100.0f, 108.883f};
    /**
     * Row 1 of srgbToXyz is the luminance row, the only one argbToY needs.
     */
    static final float[][] srgbToXyz = {new float[]{0.41233894f, 0.35762063f, 0.18051042f}, new float[]{0.2126f, 0.7152f, 0.0722f}, new float[]{0.01932141f, 0.11916382f, 0.9503448f}};

    static int lstarToInt(float lstar) {
        if (lstar < 1.0f) {
            return -16777216;
        }
        if (lstar > 99.0f) {
            return -1;
        }
        float fy = (lstar + 16.0f) / 116.0f;
        float y = lstar > 8.0f ? fy * fy * fy : lstar / 903.2963f;
        float cube = fy * fy * fy;
        boolean cubeExceedsEpsilon = cube > 0.008856452f;
        float x = cubeExceedsEpsilon ? cube : ((fy * 116.0f) - 16.0f) / 903.2963f;
        float z = cubeExceedsEpsilon ? cube : ((fy * 116.0f) - 16.0f) / 903.2963f;
        return ui.ColorMath.xyzToColor(x * whitePoint[0], y * whitePoint[1], z * whitePoint[2]);
    }

    static float argbToLstar(int argb) {
        return yToLstar(argbToY(argb));
    }

    /**
     * Y is on a 0–100 scale: Y = 100 gives 116·1 − 16 = 100, and below Y = 0.8856 the linear
     * branch applies.
     */
    static float yToLstar(float y) {
        if (y / 100.0f <= 0.008856452f) {
            return (y / 100.0f) * 903.2963f;
        }
        return (((float) Math.cbrt(y / 100.0f)) * 116.0f) - 16.0f;
    }

    static float argbToY(int argb) {
        float redL = linearize(Color.red(argb));
        float greenL = linearize(Color.green(argb));
        float blueL = linearize(Color.blue(argb));
        return (srgbToXyz[1][0] * redL) + (srgbToXyz[1][1] * greenL) + (srgbToXyz[1][2] * blueL);
    }

    static float[] argbToXyz(int argb) {
        float redL = linearize(Color.red(argb));
        float greenL = linearize(Color.green(argb));
        float blueL = linearize(Color.blue(argb));
        float x = (srgbToXyz[0][0] * redL) + (srgbToXyz[0][1] * greenL) + (srgbToXyz[0][2] * blueL);
        float y = (srgbToXyz[1][0] * redL) + (srgbToXyz[1][1] * greenL) + (srgbToXyz[1][2] * blueL);
        return new float[]{x, y, (srgbToXyz[2][0] * redL) + (srgbToXyz[2][1] * greenL) + (srgbToXyz[2][2] * blueL)};
    }

    static float lstarToY(float lstar) {
        return 100.0f * (lstar > 8.0f ? (float) Math.pow((lstar + 16.0d) / 116.0d, 3.0d) : lstar / 903.2963f);
    }

    /**
     * Undoes the sRGB gamma and scales to 0–100: 255 gives 100 and 0 gives 0. Values up to 0.04045
     * (about 10 of 255) use the linear segment.
     */
    static float linearize(int rgbComponent) {
        float normalized = rgbComponent / 255.0f;
        if (normalized <= 0.04045f) {
            return 100.0f * (normalized / 12.92f);
        }
        return 100.0f * ((float) Math.pow((normalized + 0.055f) / 1.055f, 2.4000000953674316d));
    }

    /**
     * An amount of 0 gives start, 1 gives stop and 0.5 the midpoint; amounts outside [0, 1]
     * extrapolate.
     */
    static float lerp(float start, float stop, float amount) {
        return start + ((stop - start) * amount);
    }
}
