/*
 * Callback pair that marks the start and the end of an event, each given a timestamp.
 */
package o;

public interface ForegroundListener {
    void onEventStart(long timeStamp);

    void onEventEnd(long timeStamp);

}
