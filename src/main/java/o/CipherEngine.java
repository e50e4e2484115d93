/*
 * Contract for a block cipher: set direction and parameters with init, then process data from an
 * input offset into an output offset.
 */
package o;

public interface CipherEngine {
    int getBlockSize();

    void init(boolean encrypting, CipherParams params) throws IllegalArgumentException;

    int process(byte[] input, int inOffset, byte[] output, int outOffset) throws com.solretix.a.GMSignatureSpi, IllegalStateException;

    void reset();
}
