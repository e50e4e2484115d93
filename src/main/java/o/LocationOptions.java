package o;

/**
 * Only the interval has a setter. Every other option keeps the default set here for the object's
 * lifetime.
 */
public class LocationOptions {

    public enum Mode {
        AUTO,
        CONTINUOUS,
        INFINITY,
        MACRO
    }

    /**
     * Stays -1 until setInterval is called.
     */
    private int interval = -1;
    private boolean allowHighAccuracy = false;
    private boolean singleUpdate = false;
    private boolean allowBackground = false;
    private boolean waitForAccuracy = true;
    private boolean passive = false;
    private boolean keepAlive = false;
    private boolean oneShot = false;
    /**
     * Priority always starts at AUTO and cannot be changed.
     */
    private Mode priority = Mode.AUTO;

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public boolean isAllowHighAccuracy() {
        return allowHighAccuracy;
    }

    public boolean isSingleUpdate() {
        return singleUpdate;
    }

    public boolean isKeepAlive() {
        return keepAlive;
    }

    public boolean isAllowBackground() {
        return allowBackground;
    }

    public boolean isWaitForAccuracy() {
        return waitForAccuracy;
    }

    public Mode getPriority() {
        return priority;
    }

    public boolean isOneShot() {
        return oneShot;
    }
}
