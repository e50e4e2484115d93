/*
 * Interface for a timer that reports its delay, offset and period, sets its start, offset and
 * period, and can be reset.
 */
package o;

public interface TimeSource {
    long getDelay();

    long getOffset();

    long getPeriod();

    void reset();

    void setOffset(long offset);

    void setPeriod(long period);

    void setStart(long start);
}
