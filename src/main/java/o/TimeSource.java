package o;

/**
 * The interface fixes no unit for these long values.
 */
public interface TimeSource {
    long getDelay();

    long getOffset();

    long getPeriod();

    void reset();

    void setOffset(long j);

    void setPeriod(long j);

    void setStart(long j);
}
