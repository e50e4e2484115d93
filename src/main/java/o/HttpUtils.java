/*
 * Reports whether a's absolute value is strictly greater than b's.
 */
package o;

final class HttpUtils {
    static boolean isAbsGreater(float a, float b) {
        return Math.abs(a) > Math.abs(b);
    }
}
