package o;

final class HttpUtils {
    /**
     * Compares magnitudes only; equal magnitudes or any NaN give false.
     */
    static boolean isAbsGreater(float f, float f2) {
        return Math.abs(f) > Math.abs(f2);
    }
}
