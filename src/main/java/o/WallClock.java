/*
 * Time provider whose two methods both return System.currentTimeMillis; two calls made one after
 * the other can differ.
 */
package o;

public final class WallClock implements TimeProvider {
    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    @Override
    public long nowMillis() {
        return System.currentTimeMillis();
    }
}
