/*
 * Declares accessors for a start time and an end time, both returned as long values.
 */
package o;

public interface Timing {

    long getEndTime();

    long getStartTime();
}
