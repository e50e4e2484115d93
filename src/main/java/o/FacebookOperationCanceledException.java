package o;

public interface FacebookOperationCanceledException {
    /**
     * Compares two byte arrays and reports whether they match.
     */
    boolean matches(byte[] first, byte[] second);
}
