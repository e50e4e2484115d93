/*
 * Tracks configuration and trim-memory callbacks. On a configuration change it records the new
 * orientation, and only when that is a real change to a defined value does it notify each
 * registered listener in turn. On a background-level trim event it tells the shared ActivityState
 * to enter background, unless that state already reports being backgrounded. Listener and
 * processing exceptions are caught and logged, so one failing listener does not stop the others
 * and nothing escapes to the caller.
 */
package o;

import android.content.res.Configuration;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tracks application orientation changes.
 */
public class OrientationTracker extends CallbacksBase {

    public static final Logger logger = LoggerProvider.forClass(OrientationTracker.class);

    public final ActivityState activityState;
    /**
     * Copy-on-write, so addListener may run while notifyListeners iterates; the loop then walks a
     * snapshot taken when it started.
     */
    public final List<TrackerCallbacks.IndexedEventListener> listeners;

    public int orientation;

    public OrientationTracker(final ActivityState activityState) {
        // Starts undefined, so the first defined orientation reported always counts as a change.
        this.orientation = Configuration.ORIENTATION_UNDEFINED;
        this.listeners = new CopyOnWriteArrayList<>();
        this.activityState = activityState;
    }

    public final boolean updateOrientation(final int newOrientation) {
        // Example: current 1 (portrait) and new 2 (landscape) updates the field and returns true.
        // A new value equal to the current one, or undefined (0), returns false and leaves the
        // field as it was.
        if (newOrientation != orientation && newOrientation != Configuration.ORIENTATION_UNDEFINED) {
            logger.log('d', "Orientation changed from %d to %d", orientation, newOrientation);
            orientation = newOrientation;
            return true;
        }
        return false;
    }

    @Override
    public Logger getLogger() {
        return logger;
    }

    public final void notifyListeners() {
        for (TrackerCallbacks.IndexedEventListener listener : listeners) {
            try {
                listener.onOrientationChanged(this, orientation);
            } catch (Exception e) {
                logger.logException('e', "Exception when calling OrientationChangedListener %s", e, listener);
            }
        }
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        // The super call runs first and sits outside the try, so its exceptions are not caught
        // here.
        super.onConfigurationChanged(newConfig);
        try {
            if (updateOrientation(newConfig.orientation)) {
                notifyListeners();
            }
        } catch (Exception e) {
            logger.logException('e', "Exception when processing onConfigurationChanged event", e);
        }
    }

    /**
     * Add listener invoked when orientation change occurs.
     */
    public void addListener(final TrackerCallbacks.IndexedEventListener listener) {
        if (null != listener) {
            logger.log('i', "New Orientation changed listener %s added", listener);
            listeners.add(listener);
        }
    }

    /**
     * Levels 20, 40, 60 and 80 are reported when the UI is hidden or the app is in the background.
     */
    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        if (20 == level || 40 == level || 60 == level || 80 == level) {
            try {
                logger.log('i', "Application enter background");
                if (!activityState.isBackgrounded()) {
                    activityState.onEnterBackground();
                }
            } catch (Exception e) {
                logger.logException('e', "Exception when processing onTrimMemory event", e);
            }
        }
    }

}
