package o;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * Listens to the connection of a service and wraps its binder in a client.
 */
public abstract class BoundServiceConnection implements ServiceConnection {
    /**
     * Final, so subclasses only see onServiceBound. Each connection wraps the binder through
     * IRemoteService.Stub.asInterface in a new client.
     */
    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder service) {
        onServiceBound(componentName, new BoundServiceClient(IRemoteService.Stub.asInterface(service), componentName) {
        });
    }

    /**
     * Callback to be invoked when the service is connected and the client is constructed.
     */
    public abstract void onServiceBound(ComponentName componentName, BoundServiceClient client);
}
