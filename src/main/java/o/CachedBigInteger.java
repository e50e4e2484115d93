/*
 * BigInteger subclass that builds its decimal string once and returns that same string on later
 * toString calls. Equality and hashing are plain BigInteger.
 */
package o;

import java.math.BigInteger;
import java.util.Random;

public class CachedBigInteger extends BigInteger {
    /**
     * Null until the first toString call; not used by equals or hashCode.
     */
    private String cachedString;

    public CachedBigInteger(String val, int radix) {
        super(val, radix);
    }

    public CachedBigInteger(int bitLength, Random rnd) {
        super(bitLength, rnd);
    }

    @Override
    public String toString() {
        if (this.cachedString == null) {
            this.cachedString = super.toString();
        }
        return this.cachedString;
    }

    @Override
    public boolean equals(Object x) {
        return super.equals(x);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }
}
