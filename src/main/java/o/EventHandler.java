/*
 * Declares a subscribe and dispatch contract keyed by EventType, where each Callback receives the
 * EventData of an event.
 */
package o;

import analytics.EventData;

public interface EventHandler {
    void subscribe(EventType eventType, Callback callback);
    void dispatch(EventType eventType, EventData eventData);
    enum EventType {
        ViewFocusedChanged, ViewTouched, ViewItemSelected, WebViewEvent,
        DialogPopup, StartScreenName, Error, Custom, PayLoad,
        PageUnload, Background, DomBlob,
        ActivityLoaded, Stats, Debug
    }

    interface Callback {
        void handle(EventData eventData);
    }
}
