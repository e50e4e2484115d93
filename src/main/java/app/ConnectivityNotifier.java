/*
 * Shares one process-wide connectivity watcher among listeners: adding the first listener
 * registers a default-network callback, and removing the last one unregisters it. Platform
 * callbacks are handed to ThreadUtil.runOnMainThread, where the monitor compares the new state
 * with the last one it saw. It forwards only real changes to the notifier's own listener, which
 * passes them on to a copy of the registered set. The listener set and the monitoring flag are
 * guarded by the notifier's lock.
 */
package app;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class ConnectivityNotifier {

  /**
   * Volatile so the double-checked lock in getInstance never hands out a partly built instance to
   * another thread.
   */
  private static volatile ConnectivityNotifier instance;

  final Set<Connectivity.Listener> listeners = new HashSet<>();
  private final ConnectivityMonitor connectivityMonitor;
  private boolean isMonitoring;

  static ConnectivityNotifier getInstance(Context context) {
    if (instance == null) {
      synchronized (ConnectivityNotifier.class) {
        if (instance == null) {
          // The application context is held instead of the caller's, so a short-lived caller
          // context is not kept by the process-wide instance.
          instance = new ConnectivityNotifier(context.getApplicationContext());
        }
      }
    }
    return instance;
  }

  private ConnectivityNotifier(final Context context) {
    // The connectivity manager is looked up through this provider each time the monitor needs it,
    // not in the constructor.
    Providers.Provider<ConnectivityManager> connectivityManagerProvider =
        Providers.memoize(
            new Providers.Provider() {
              @Override
              public Object get() {
                return getConnectivityManager();
              }

              public ConnectivityManager getConnectivityManager() {
                return (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
              }
            });
    Connectivity.Listener connectivityListener =
        new Connectivity.Listener() {
          @Override
          public void onConnectivityChanged(boolean isConnected) {
            ThreadUtil.checkMainThread();

            // Make a copy, in case listeners are added while we're notifying.
            List<Connectivity.Listener> listenersCopy;
            // The copy is taken under the same lock that guards addListener and removeListener;
            // listeners are then called outside that lock.
            synchronized (ConnectivityNotifier.this) {
              listenersCopy = new ArrayList<>(listeners);
            }
            for (Connectivity.Listener listener : listenersCopy) {
              listener.onConnectivityChanged(isConnected);
            }
          }
        };
    connectivityMonitor = new ConnectivityNotifier.NetworkCallbackMonitor(connectivityManagerProvider, connectivityListener);
  }

  void addListener(Connectivity.Listener listener) {
    synchronized (this) {
      listeners.add(listener);
      startMonitoringIfNeeded();
    }
  }

  void removeListener(Connectivity.Listener listener) {
    synchronized (this) {
      listeners.remove(listener);
      stopMonitoringIfUnused();
    }
  }

  private void startMonitoringIfNeeded() {
    if (!isMonitoring && !listeners.isEmpty()) {
      // If registration fails, the flag stays false, so the next addListener call tries to
      // register again.
      isMonitoring = connectivityMonitor.register();
    }
  }

  private void stopMonitoringIfUnused() {
    // Unregisters only if a register call succeeded earlier, which is what isMonitoring records.
    if (isMonitoring && listeners.isEmpty()) {
      connectivityMonitor.unregister();
      isMonitoring = false;
    }
  }

  interface ConnectivityMonitor {
    boolean register();

    void unregister();
  }

  static final class NetworkCallbackMonitor implements ConnectivityMonitor {
    private final Providers.Provider<ConnectivityManager> connectivityManagerProvider;
    final Connectivity.Listener listener;

    private final ConnectivityManager.NetworkCallback networkCallback =
        new ConnectivityManager.NetworkCallback() {
          @Override
          public void onAvailable(Network network) {
            dispatchConnectivity(true);
          }

          @Override
          public void onLost(Network network) {
            dispatchConnectivity(false);
          }

          private void dispatchConnectivity(final boolean connected) {
            ThreadUtil.runOnMainThread(
                new Runnable() {
                  @Override
                  public void run() {
                    updateConnectivity(connected);
                  }
                });
          }

          // Runs on the main thread, so isConnected is written only there after register seeds it.
          // For example, onAvailable while already connected changes nothing and notifies nobody.
          void updateConnectivity(boolean connected) {
            ThreadUtil.checkMainThread();
            boolean wasConnected = isConnected;
            isConnected = connected;

            if (wasConnected != connected) {
              listener.onConnectivityChanged(connected);
            }
          }
        };

    boolean isConnected;

    NetworkCallbackMonitor(
        Providers.Provider<ConnectivityManager> connectivityManagerProvider,
        Connectivity.Listener listener) {
      this.connectivityManagerProvider = connectivityManagerProvider;
      this.listener = listener;
    }

    @Override
    public boolean register() {
      Network activeNetwork = connectivityManagerProvider.get().getActiveNetwork();
      // Seeds the last-known state from the active network, so the first callback is only reported
      // if it differs.
      isConnected = activeNetwork != null;
      try {
        connectivityManagerProvider.get().registerDefaultNetworkCallback(networkCallback);
        return true;
      } catch (RuntimeException e) {
        if (Log.isLoggable("ConnectivityMonitor", Log.WARN)) {
          Log.w("ConnectivityMonitor", "Failed to register callback", e);
        }
        return false;
      }
    }

    @Override
    public void unregister() {
      connectivityManagerProvider.get().unregisterNetworkCallback(networkCallback);
    }
  }
}
