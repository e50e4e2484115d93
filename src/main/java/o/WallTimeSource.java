package o;

/**
 * SystemWallClock returns epoch milliseconds from System.currentTimeMillis.
 */
public interface WallTimeSource {
    long currentTime();
}
