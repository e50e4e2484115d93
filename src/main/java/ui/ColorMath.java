/*
 * Colour arithmetic on packed ARGB ints: compositing one colour over another, replacing alpha,
 * linear interpolation, and conversion between sRGB and CIE XYZ. Luminance converts a colour to
 * XYZ in a per-thread scratch array and reads the Y component. XYZ values are scaled so that white
 * has a Y of 100.
 */
package ui;

import android.graphics.Color;

public final class ColorMath {
    /**
     * Holds one three-element scratch array per thread, so luminance allocates only on its first
     * call on each thread and threads never share a buffer.
     */
    private static final ThreadLocal<double[]> xyzCache = new ThreadLocal<>();

    /**
     * Composites foreground over background. If the combined alpha is 0, every colour channel
     * is 0.
     */
    public static int compositeColors(int foreground, int background) {
        int bg_a = Color.alpha(background);
        int fg_a = Color.alpha(foreground);
        // Example: a foreground alpha of 128 over an opaque background gives 255, and over a fully
        // transparent background gives 255 - (255*127)/255 = 128.
        int a = compositeAlpha(fg_a, bg_a);
        return Color.argb(a, blendChannel(Color.red(foreground), fg_a, Color.red(background), bg_a, a), blendChannel(Color.green(foreground), fg_a, Color.green(background), bg_a, a), blendChannel(Color.blue(foreground), fg_a, Color.blue(background), bg_a, a));
    }

    private static int compositeAlpha(int a1, int a2) {
        return 255 - (((255 - a2) * (255 - a1)) / 255);
    }

    private static int blendChannel(int c1, int a1, int c2, int a2, int a) {
        if (a == 0) {
            return 0;
        }
        // Weights the foreground channel by its own alpha and the background channel by its alpha
        // times the foreground's remaining coverage, then divides by the result alpha, truncating.
        // Example: white at alpha 255 gives (255*255*255 + 0)/(255*255) = 255 over any background.
        return (((c1 * 255) * a1) + ((c2 * a2) * (255 - a1))) / (a * 255);
    }

    public static double luminance(int color) {
        double[] result = obtainXyzBuffer();
        colorToXyz(color, result);
        // Y lies in 0..100, so the result lies in 0..1; white gives (0.2126+0.7152+0.0722)*100 =
        // 100, hence 1.0.
        return result[1] / 100.0d;
    }

    public static int withAlpha(int color, int alpha) {
        if (alpha >= 0 && alpha <= 255) {
            // Masks off the old alpha byte with 0xFFFFFF and places the new alpha in the top eight
            // bits.
            return (color & 16777215) | (alpha << 24);
        }
        throw new IllegalArgumentException("alpha must be between 0 and 255.");
    }

    public static void colorToXyz(int color, double[] outXyz) {
        rgbToXyz(Color.red(color), Color.green(color), Color.blue(color), outXyz);
    }

    public static void rgbToXyz(int r, int g, int b, double[] outXyz) {
        double linearR;
        double linearG;
        double linearB;
        if (outXyz.length == 3) {
            // Each channel is normalised to 0..1 and linearised with the sRGB transfer curve: a
            // straight line below 0.04045 and the 2.4 power curve above it.
            double nR = ((double) r) / 255.0d;
            if (nR < 0.04045d) {
                linearR = nR / 12.92d;
            } else {
                linearR = Math.pow((0.055d + nR) / 1.055d, 2.4d);
            }
            double nG = ((double) g) / 255.0d;
            if (nG < 0.04045d) {
                linearG = nG / 12.92d;
            } else {
                linearG = Math.pow((0.055d + nG) / 1.055d, 2.4d);
            }
            double nB = ((double) b) / 255.0d;
            if (nB < 0.04045d) {
                linearB = nB / 12.92d;
            } else {
                linearB = Math.pow((0.055d + nB) / 1.055d, 2.4d);
            }
            // Multiplies linear RGB by the sRGB-to-XYZ matrix and scales by 100, the range that
            // luminance divides back out.
            outXyz[0] = ((0.4124d * linearR) + (0.3576d * linearG) + (0.1805d * linearB)) * 100.0d;
            outXyz[1] = ((0.2126d * linearR) + (0.7152d * linearG) + (0.0722d * linearB)) * 100.0d;
            outXyz[2] = ((linearR * 0.0193d) + (linearG * 0.1192d) + (linearB * 0.9505d)) * 100.0d;
            return;
        }
        throw new IllegalArgumentException("outXyz must have a length of 3.");
    }

    public static int xyzToColor(double x, double y, double z) {
        double linearR = ((3.2406d * x) + ((-1.5372d) * y) + ((-0.4986d) * z)) / 100.0d;
        double linearG = ((-0.9689d * x) + (1.8758d * y) + (0.0415d * z)) / 100.0d;
        double linearB = ((0.0557d * x) + ((-0.204d) * y) + (1.057d * z)) / 100.0d;
        // Reverses rgbToXyz: the inverse matrix gives linear RGB, then the sRGB curve is
        // reapplied, with exponent 1/2.4 above 0.0031308.
        double r = linearR > 0.0031308d ? (Math.pow(linearR, 0.4166666666666667d) * 1.055d) - 0.055d : linearR * 12.92d;
        double g = linearG > 0.0031308d ? (Math.pow(linearG, 0.4166666666666667d) * 1.055d) - 0.055d : linearG * 12.92d;
        double b = linearB > 0.0031308d ? (Math.pow(linearB, 0.4166666666666667d) * 1.055d) - 0.055d : linearB * 12.92d;
        // Out-of-gamut XYZ can give channels below 0 or above 255, so each rounded channel is
        // clamped before packing; the result is opaque.
        return Color.rgb(clampChannel((int) Math.round(r * 255.0d), 0, 255), clampChannel((int) Math.round(g * 255.0d), 0, 255), clampChannel((int) Math.round(b * 255.0d), 0, 255));
    }

    private static int clampChannel(int n, int lo, int hi) {
        return n < lo ? lo : Math.min(n, hi);
    }

    public static int lerpColor(int colorA, int colorB, float t) {
        float oneMinusT = 1.0f - t;
        // Each channel is blended separately and truncated by the int cast; t is not clamped, and
        // t of 0 yields colorA's channels while t of 1 yields colorB's.
        return Color.argb((int) ((((float) Color.alpha(colorA)) * oneMinusT) + (((float) Color.alpha(colorB)) * t)), (int) ((((float) Color.red(colorA)) * oneMinusT) + (((float) Color.red(colorB)) * t)), (int) ((((float) Color.green(colorA)) * oneMinusT) + (((float) Color.green(colorB)) * t)), (int) ((((float) Color.blue(colorA)) * oneMinusT) + (((float) Color.blue(colorB)) * t)));
    }

    private static double[] obtainXyzBuffer() {
        ThreadLocal<double[]> threadLocal = xyzCache;
        double[] xyz = threadLocal.get();
        if (xyz != null) {
            return xyz;
        }
        double[] newXyz = new double[3];
        threadLocal.set(newXyz);
        return newXyz;
    }
}
