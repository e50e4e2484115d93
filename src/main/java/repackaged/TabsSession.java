/*
 * Holds the service, callback and component name of one tabs session. requestRelationship passes
 * the origin, extras and relation bundles to the service along with this session's callback, and
 * returns the service's answer. getBinder returns the callback's binder.
 */
package repackaged;

import android.content.ComponentName;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.List;

public final class TabsSession {
    private final Object lock = new Object();

    private final TabsService service;
    private final TabsCallback callback;
    private final ComponentName componentName;

    TabsSession(TabsService service,
            TabsCallback callback,
            ComponentName componentName) {
        this.service = service;
        this.callback = callback;
        this.componentName = componentName;
    }

    public boolean requestRelationship(Uri originUri,
            Bundle extras,
            List<Bundle> relations) {
        try {
            // A RemoteException also returns false, so a caller cannot tell a refused request from
            // a failed remote call.
            return service.requestRelationship(callback, originUri,
                    extras, relations);
        } catch (RemoteException e) {
            // Remote failure is reported as false.
        }
        return false;
    }

    IBinder getBinder() {
        return callback.asBinder();
    }

    ComponentName getComponentName() {
        return componentName;
    }
}
