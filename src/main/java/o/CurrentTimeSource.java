/*
 * Source of the current time as a long, returned by currentTime(); the unit is left to the
 * implementation.
 */
package o;

public interface CurrentTimeSource {
    long currentTime();
}
