/*
 * Single shared WallTimeSource, created on the first getInstance call, that reports
 * System.currentTimeMillis() as its current time.
 */
package o;

public class SystemWallClock implements WallTimeSource {
    private static SystemWallClock instance;

    private SystemWallClock() {
    }

    public static SystemWallClock getInstance() {
        if (instance == null) {
            instance = new SystemWallClock();
        }
        return instance;
    }

    @Override
    public long currentTime() {
        return System.currentTimeMillis();
    }
}
