/*
 * Holds three startup clock readings, all fixed at construction, as a value type. Two instances
 * are equal when all three longs match, and toString and hashCode are built from the same three
 * fields.
 */
package app;

final class StartupTimeValue extends StartupTime {

  private final long epochMillis;

  private final long elapsedRealtime;

  private final long uptimeMillis;

  StartupTimeValue(
      final long epochMillis, final long elapsedRealtime, final long uptimeMillis) {
    this.epochMillis = epochMillis;
    this.elapsedRealtime = elapsedRealtime;
    this.uptimeMillis = uptimeMillis;
  }

  @Override
  public long getEpochMillis() {
    return epochMillis;
  }

  @Override
  public long getElapsedRealtime() {
    return elapsedRealtime;
  }

  @Override
  public long getUptimeMillis() {
    return uptimeMillis;
  }

  @Override
  public String toString() {
    return "StartupTime{"
        + "epochMillis="
        + epochMillis
        + ", elapsedRealtime="
        + elapsedRealtime
        + ", uptimeMillis="
        + uptimeMillis
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any StartupTime through its getters, so an instance of another subclass
    // holding the same three values counts as equal.
    if (o instanceof StartupTime) {
      StartupTime that = (StartupTime) o;
      return (this.epochMillis == that.getEpochMillis())
          && (this.elapsedRealtime == that.getElapsedRealtime())
          && (this.uptimeMillis == that.getUptimeMillis());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field multiplies by 1000003 and XORs in the field with its high
    // 32 bits folded onto its low bits; the final cast keeps the low 32 bits. It uses the same
    // fields that equals compares, so equal values always give equal hashes.
    long h = 1;
    h *= 1000003;
    h ^= (epochMillis >>> 32) ^ epochMillis;
    h *= 1000003;
    h ^= (elapsedRealtime >>> 32) ^ elapsedRealtime;
    h *= 1000003;
    h ^= (uptimeMillis >>> 32) ^ uptimeMillis;
    return (int) h;
  }
}
