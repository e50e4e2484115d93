package o;

/**
 * WallClock2 returns epoch milliseconds from System.currentTimeMillis.
 */
public interface TimeSource3 {
    long currentTime();
}
