/*
 * Callback pair for screen events: one receives event data with a duration, the other marks
 * completion.
 */
package o;

import analytics.EventData;

public interface ScreenEventListener {

    void onScreenEvent(EventData eventData, long duration);

    void onScreenEventComplete(EventData eventData);
}
