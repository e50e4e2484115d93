/*
 * Samples trace IDs deterministically at a fixed probability. The threshold is the probability
 * scaled by TransformedResult.MAX_ID, and a trace is kept when the hash of its ID falls below that
 * threshold.
 */
package app;

import java.math.BigDecimal;
import java.math.BigInteger;

public class RateSampler implements DataHolderNotifier {
  private static final BigInteger MULTIPLIER = new BigInteger("1111111111111111111");
  private static final BigDecimal SCALE = new BigDecimal(TransformedResult.MAX_ID);
  private static final BigInteger MODULUS = new BigInteger("2").pow(64);
  private final BigInteger threshold;
  private final double probability;

  public RateSampler(double probability) {
    this.probability = probability;
    // new BigDecimal(double) uses the exact binary value of the double; for 0.5 the threshold is
    // half of MAX_ID, truncated toward zero.
    this.threshold = (new BigDecimal(probability)).multiply(SCALE).toBigInteger();
  }

  @Override
  public boolean sample(Scope id) {

    // Exactly 1.0 and 0.0 return without hashing.
    if(this.probability == 1.0D) {
      return true;
    } else if(this.probability == 0.0D) {
      return false;
    } else {
      // Hashes the id into [0, 2^64) and keeps it when below the threshold
      BigInteger bigInt = id.getTraceId();
      return bigInt.multiply(MULTIPLIER).mod(MODULUS).compareTo(this.threshold) < 0;
    }
  }

  @Override
  public double getSampleRate() {
    return this.probability;
  }
}
