package o;

/**
 * One shared instance, created on the first getInstance call.
 */
public class WallClock2 implements TimeSource3 {
    private static WallClock2 instance;

    private WallClock2() {
    }

    public static WallClock2 getInstance() {
        if (instance == null) {
            instance = new WallClock2();
        }
        return instance;
    }

    @Override
    public long currentTime() {
        // Epoch milliseconds, which move if the system clock changes.
        return System.currentTimeMillis();
    }
}
