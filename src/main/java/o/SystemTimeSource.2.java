/*
 * Supplies the current epoch time in milliseconds from System.currentTimeMillis, which follows the
 * system clock and can jump if that clock is changed.
 */
package o;

public class SystemTimeSource implements EpochClock {
    @Override
    public long now() {
        return System.currentTimeMillis();
    }
}
