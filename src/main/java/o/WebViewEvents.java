/*
 * Parses JSON strings from a WebView into events and sends each parsed one to the handler as a
 * WebViewEvent, stored as the "dom" property of an EventData built for that view.
 */
package o;

import android.view.View;

/**
 * Parses events coming from a WebView and dispatches them
 */
public class WebViewEvents {
    public static final DebugLog LOG = DebugLogs.getLogger(WebViewEvents.class);


    public final EventParser parser;
    public final EventHandler handler;
    public final EventLogger logger;

    public WebViewEvents(EventParser parser, EventHandler handler, EventLogger logger) {
        this.parser = parser;
        this.handler = handler;
        this.logger = logger;
    }

    public void onEvent(String json, View webView) {
        // A null view drops the event silently, without parsing or logging.
        if (webView != null) {
            Event obj = parser.parse(json);
            // A null parse result is only logged as a warning and is never dispatched.
            if (obj != null) {
                LOG.log('d', "onEvent [webview : %d; event : %s", webView.hashCode(), obj);
                EventData data = new EventData(webView);
                data.setProperty("dom", obj);
                handler.dispatch(EventHandler.EventType.WebViewEvent, data);
            } else {
                LOG.log('w', "could not parse event %s to object", json);
            }
        }
    }
}
