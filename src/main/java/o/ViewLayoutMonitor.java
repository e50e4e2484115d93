/*
 * Waits for global layout passes on an activity's root view, a fragment's view or a given window
 * view, and fans each event out to registered notifier lists. Each watcher registers itself on its
 * view's ViewTreeObserver in its constructor. The activity and fragment watchers fire once,
 * disposing themselves before notifying; the window watcher keeps reporting every pass. The
 * monitor holds at most one watcher of each kind and disposes the active one before creating its
 * replacement. Notifier lists are copy-on-write, so a registration made during dispatch does not
 * disturb the loop in progress.
 */
package o;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ViewLayoutMonitor {

    public static final Logger logger = Logging.getLogger(GlobalLayoutMonitor.class);

    /**
     * Current watchers, replaced by attachActivity, setWindowListener and setFragmentListener;
     * null until first set.
     */
    public ActivityListener activityListener;
    public WindowListener windowListener;
    public FragmentListener fragmentListener;

    /**
     * Copy-on-write lists let the dispatch loops iterate a snapshot while notifiers are added
     * concurrently or from inside a callback.
     */
    public final List<LayoutListeners.ActivityEventNotifier> activityListeners = new CopyOnWriteArrayList<>();
    public final List<LayoutListeners.FragmentEventNotifier> fragmentListeners = new CopyOnWriteArrayList<>();
    public final List<LayoutListeners.WindowEventNotifier> windowListeners = new CopyOnWriteArrayList<>();

    /**
     * Base watcher: construction registers it and marks it active, so the view passed in must be
     * non-null. dispose() in each subclass unregisters it and clears active, which makes isValid
     * report it as gone.
     */
    public abstract static class GlobalLayoutMonitor implements ViewTreeObserver.OnGlobalLayoutListener {

        public View view;
        public String tag;
        public boolean active;

        public GlobalLayoutMonitor(View view, String tag) {
            this.view = view;
            this.tag = tag;
            // Registration happens here, so constructing an instance is enough to start receiving
            // callbacks.
            this.view.getViewTreeObserver().addOnGlobalLayoutListener(this);
            this.active = true;
        }

        public boolean isActive() {
            return this.active;
        }

        public boolean isViewValid() {
            // Fails once dispose() has nulled the view, so a second dispose skips the removal
            // call.
            return this.view != null && this.view.getViewTreeObserver() != null;
        }

        public abstract void dispose();

    }

    public class ActivityListener extends GlobalLayoutMonitor {

        public Activity activity;

        public ActivityListener(View owner, Activity activity) {
            // Watches the root of the given view; the tag is the activity's log name and is passed
            // on to every notifier.
            super(owner.getRootView(), LogNames.nameOf(activity));
            this.activity = activity;
        }

        @Override
        public void dispose() {
            // Failures during removal are logged and swallowed, so callers such as attachActivity
            // are not interrupted.
            try {
                logger.log('d', "removing listener from window of activity %s", tag);
                if (isViewValid()) {
                    logger.log('d', "dismissing GlobalLayoutListener from window of activity %s", tag);
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                this.view = null;
                this.active = false;
                this.activity = null;
            } catch (Throwable throwable) {
                logger.logException('e', "Unexpected error", throwable);
            }
        }

        @Override
        public void onGlobalLayout() {
            // The activity is captured before dispose() nulls the field so notifiers still receive
            // it; disposing first makes this one-shot, and later layout passes of the same window
            // are not reported.
            final Activity activity = this.activity;
            dispose();
            for (LayoutListeners.ActivityEventNotifier activityEventNotifier : activityListeners) {
                try {
                    activityEventNotifier.onActivityLayout(this, activity, tag);
                } catch (Throwable throwable) {
                    // A failing notifier is logged and the loop continues with the remaining ones.
                    logger.logException('s', "Unexpected error for activity %s" +
                            " to be processed by %s ", throwable, tag, activityEventNotifier);
                }
            }
        }
    }


    /**
     * Unlike the other watchers, this one does not dispose itself in onGlobalLayout. Every layout
     * pass of the window reaches windowListeners until clearWindowListener or setWindowListener
     * disposes it.
     */
    public class WindowListener extends GlobalLayoutMonitor {
        public WindowListener(View window, String key) {
            super(window, key);
        }

        @Override
        public void dispose() {
            try {
                logger.log('d', "removing listener from WindowCallbackHookChecker %s", tag);
                if (isViewValid()) {
                    logger.log('d', "dismissing GlobalLayoutListener from WindowCallbackHookChecker %s", tag);
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                this.view = null;
                this.active = false;
            } catch (Throwable throwable) {
                logger.logException('e', "Unexpected error", throwable);
            }
        }

        @Override
        public void onGlobalLayout() {
            logger.log('d', "Window layout is visible for window %s", tag);
            for (LayoutListeners.WindowEventNotifier activityEventNotifier : windowListeners) {
                try {
                    activityEventNotifier.onWindowLayout(tag);
                    logger.log('d', "on rootview changes detected and transmited for check if window is hooked");
                } catch (Throwable throwable) {
                    logger.logException('s', "Unexpected error for window listener %s" +
                            " to be processed by %s ", throwable, tag, activityEventNotifier);
                }
            }
        }
    }

    public class FragmentListener extends GlobalLayoutMonitor {

        public WindowFromEventData eventData;

        public FragmentListener(String tag, WindowFromEventData eventData) {
            // The watched view comes from eventData, so a null eventData fails here with a
            // NullPointerException.
            super(eventData.getView(), tag);
            this.eventData = eventData;
            logger.log('d', "Added FragmentLayoutMonitor for Fragment %s", tag);
        }

        @Override
        public void dispose() {
            try {
                logger.log('d', "removing listener from fragment %s", tag);
                if (isViewValid()) {
                    logger.log('d', "dismissing GlobalLayoutListener from fragment %s", tag);
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                this.view = null;
                this.active = false;
                this.eventData = null;
            } catch (Throwable throwable) {
                logger.logException('e', "Unexpected error", throwable);
            }
        }

        @Override
        public void onGlobalLayout() {
            logger.log('d', "Window layout is visible for window %s", tag);
            // Captured before dispose() clears the field, following the same one-shot pattern as
            // the activity watcher.
            final WindowFromEventData eventData = this.eventData;
            dispose();
            for (LayoutListeners.FragmentEventNotifier fragmentEventNotifier : fragmentListeners) {
                try {
                    fragmentEventNotifier.onResumed(tag, eventData);
                    logger.log('d', "report activity loaded task for activity %s" +
                            " to be processed by %s", tag, fragmentEventNotifier);

                } catch (Throwable throwable) {
                    logger.logException('s', "Unexpected error for activity %s" +
                            " to be processed by %s ", throwable, tag, fragmentEventNotifier);
                }
            }
        }
    }


    public void setWindowListener(View view, String sessionId) {
        // Disposes the previous window watcher first, so only one window view is observed at a
        // time.
        clearWindowListener();
        windowListener = new WindowListener(view, sessionId);
    }

    public void attachActivity(Activity activity) {
        // removeListener ignores a null or already-inactive watcher, for example on the first call
        // or after the previous activity watcher has fired.
        removeListener(activityListener);
        activityListener = new ActivityListener(activity.getWindow().getDecorView(), activity);
    }

    public void setFragmentListener(String tag, WindowFromEventData data) {
        removeListener(fragmentListener);
        this.fragmentListener = new FragmentListener(tag, data);
    }

    public void addActivityListener(LayoutListeners.ActivityEventNotifier activityEventNotifier) {
        activityListeners.add(activityEventNotifier);
    }

    public void addWindowListener(LayoutListeners.WindowEventNotifier activityEventNotifier) {
        // Null window notifiers are dropped rather than stored.
        if (activityEventNotifier != null) {
            windowListeners.add(activityEventNotifier);
        }
    }

    public void addFragmentListener(LayoutListeners.FragmentEventNotifier fragmentEventNotifier) {
        fragmentListeners.add(fragmentEventNotifier);
    }

    /**
     * Disposes only watchers that exist and are still active, so repeating the call or passing a
     * fired one-shot watcher does nothing.
     */
    public final void removeListener(GlobalLayoutMonitor listener) {
        if (isValid(listener)) {
            listener.dispose();
        }
    }

    public void clearWindowListener() {
        removeListener(windowListener);
    }

    public boolean isValid(GlobalLayoutMonitor listener) {
        return listener != null && listener.isActive();
    }

}
