/*
 * Service that passes incoming data events and paths on to DataEventDispatcher, giving it the
 * application context rather than the service itself.
 */
package o;

public class UserDataListenerService extends ListenerServiceBase {
    @Override
    public void onDataEvent(IncomingEvent event) {
        DataEventDispatcher.dispatchEvent(getApplicationContext(), event);
    }

    @Override
    public void onPath(String str) {
        DataEventDispatcher.dispatchPath(getApplicationContext(), str);
    }
}
