/*
 * Contract for deciding whether two byte arrays match each other.
 */
package o;

public interface ByteArrayMatcher {
    boolean matches(byte[] first, byte[] second);
}
