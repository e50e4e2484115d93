/*
 * Tracks the app's root windows (activity windows, fragment roots, dialogs, popups and
 * FlutterViews) and hooks them so that the shared ActivityState knows which root is active.
 * Lifecycle callbacks and the ActivityLoaded event feed refreshActivity and handleFragmentEvent.
 * These find a RootElement in the RootRegistry by a RootKey built from the window and any Flutter
 * or screen id, hook it unless the screen is sensitive, and mark it active. Popup shown and
 * dismissed events run verifyNewRoots, which re-reads the global root views and rebuilds the
 * ordered root list. Activity, fragment and Flutter lookups run under one lock; stop clears the
 * volatile monitoring flag, and the config-driven hookEnabled flag controls layout monitoring.
 */
package o;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.widget.PopupWindow;

import java.util.ArrayDeque;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class WindowMonitor implements ScreenListener, ConfigListener {

    public static final SdkLogger LOG = SdkLoggers.forClass(WindowMonitor.class);

    /**
     * Serialises registry lookups and hooking for activity, fragment and Flutter roots, which
     * arrive from lifecycle callbacks, the event bus and trackView.
     */
    public final Object lock = new Object();

    public final WindowHooker windowHooker;
    public final RootViewsResolver rootProvider;
    public final ActivityState activityState;
    public final ViewLayoutMonitor viewLayoutMonitor;
    public final ScreenRules screenRules;
    public final SdkEventBus eventHandler;
    public final TaskRunner taskRunner;
    public final RootRegistry rootRegistry;
    public final ListenerGroup listenerGroup;
    /**
     * Volatile because handlers read it outside the lock; only stop sets it, to false, and nothing
     * in this class sets it back.
     */
    public volatile boolean monitoring = true;
    /**
     * Mirrors recoverFromWindowOverwrite from configuration; when true, activity appearances and
     * fragment view creation start layout monitoring.
     */
    public boolean hookEnabled = false;

    public WindowMonitor(ActivityState state,
                         WindowHooker hooker,
                         RootViewsResolver resolver,
                         PopupWatcher.Listener popupListener, ViewLayoutMonitor layoutMonitor,
                         ScreenRules rules,
                         SdkEventBus handler,
                         TaskRunner runner,
                         RootRegistry registry,
                         ListenerGroup group) {
        windowHooker = hooker;
        rootProvider = resolver;
        activityState = state;
        viewLayoutMonitor = layoutMonitor;
        screenRules = rules;
        eventHandler = handler;
        taskRunner = runner;
        // Registers as the hooker's listener and sets its popup listener. The ActivityLoaded
        // handler refreshes only when the loaded activity differs from the current one, so loading
        // the same activity again does nothing.
        hooker.setPopupListener(popupListener);
        hooker.addListener(this);
        rootRegistry = registry;
        listenerGroup = group;
        eventHandler.subscribe(SdkEventBus.EventType.ActivityLoaded, new SdkEventBus.Listener() {
            @Override
            public void onEvent(EventArgs args) {
                Activity openScreenName = (Activity) args.getProperties().get("ActivityLoaded");
                Activity current = activityState.getCurrentActivity();
                if (current==null || !current.equals(openScreenName)) {
                    refreshActivity(openScreenName);
                }
            }
        });
    }

    public final RootKey keyFor(Object viewRoot) {
        // Key built from the window alone, with no event args, so only the window's context can
        // add a Flutter or screen id.
        return createKey(viewRoot, null);
    }

    public final RootElement takeMatching(List<RootElement> collection, RootElement elem) {
        // Removes and returns the first match, or null, so one old element can't be matched by two
        // new roots. Example: with [a, b] where only b matches, b is returned and the list becomes
        // [a].
        RootElement res = null;
        for (int i =0; i < collection.size(); i++) {
            RootElement current = collection.get(i);
            if (current.matches(elem)) {
                res = current;
                collection.remove(i);
                break;
            }
        }
        return res;
    }


    @Override
    public void stop() {
        LOG.log('d', "Monitor stops");
        // Only the current activity's window is unhooked here; other activities are unhooked later
        // when canHookActivity sees them with monitoring off.
        Activity currentActivity = activityState.getCurrentActivity();
        if (currentActivity!=null) {
            windowHooker.unhookWindow(currentActivity.getWindow());
        }
        monitoring = false;
    }

    // Starts listening on a specific activity
    public void hookActivity(final Activity activity) {
        // The null checks only log and return, so a missing activity or decor view never throws
        // here.
        if (activity == null) {
            LOG.log('e', "Starting monitoring activity for window overwrite failed. activity is NULL");
            return;
        }
        // Check that the DecorView is not null
        if (activity.getWindow() == null || activity.getWindow().getDecorView() == null) {
            LOG.log('e', "Starting monitoring activity for window overwrite failed. DecorView is NULL");
            return;
        }
        viewLayoutMonitor.monitor(activity.getWindow().getDecorView(), LogNames.screenNameOf(activity));
    }

    public final void hookFlutterView(View flutterView) {
        synchronized (lock) {
            // The view is keyed as type 1 with its view id; with no registry element it logs and
            // returns without changing the active root. This path does not check the monitoring
            // flag.
            RootElement flutterElement = rootRegistry.find(viewKey(flutterView));
            if (flutterElement == null) {
                LOG.log('e', "Attempting to track FlutterView failed, viewElement is NULL");
                return;
            }
            windowHooker.hook(flutterView, flutterElement, listenerGroup);
            activityState.setActiveRoot(flutterElement);
        }
    }

    @Override
    public void onActivityResumed(Object sender, Activity activity, String activityName) {
        // Resume is the only lifecycle step here that hooks and sets the active root; created,
        // started, paused and stopped do nothing.
        refreshActivity(activity);
    }

    @Override
    public void onActivityCreated(Object sender, Activity activity, String activityName) {

    }

    @Override
    public void onActivityStarted(Object sender, Activity activity, String activityName) {

    }

    @Override
    public void onActivityPaused(Object sender, Activity activity, String activityName) {

    }

    @Override
    public void onActivityStopped(Object sender, Activity activity, String activityName) {

    }

    @Override
    public void onActivityDestroyed(Object sender, Activity activity, String activityName) {
        // Roots are keyed by the window's hashCode; a destroyed activity without a window leaves
        // its root in place.
        if (activity.getWindow() != null) {
            activityState.removeRoot(activity.getWindow().hashCode());
        }
    }

    @Override
    public void onActivityAppear(Object sender, Activity activity, String activityName) {
        LOG.log('d', "onActivityAppear");
        // isActivityHooked is true only when the activity is not yet hooked, may be hooked and is
        // not sensitive, so only then is the window hooked; layout monitoring follows hookEnabled
        // on its own.
        if (isActivityHooked(activity)) {
            hookActivityWindow(activity);
        }
        if (hookEnabled) {
            hookActivity(activity);
        }
    }

    @Override
    public void onWindowCallbackOverridden(String openScreenName) {
        Activity current = activityState.getCurrentActivity();
        // When the window callback was replaced, the current activity is hooked again under the
        // same conditions as onActivityAppear.
        if (isActivityHooked(current)) {
            LOG.log('e', "Window callback was overriden on screen %s, rehooking window to last activity %s", openScreenName, current.getClass().getSimpleName());
            hookActivityWindow(current);
        }
    }

    @Override
    public void onScreenExit(String openScreenName) {

    }

    @Override
    public void onScreenEnter(String screenName) {

    }

    @Override
    public void onFragmentViewCreated(String screenName, EventArgs eventArgs) {
        // Fragment views get layout monitoring under the same hookEnabled flag as activities.
        if (hookEnabled) {
            hookFragment(screenName, eventArgs);
        }
    }

    @Override
    public void initialize(ComponentLookup componentLookup) {

    }

    public final void schedule(TaskRunner.Token token, Runnable runnable) {
        // Scheduling failures are logged with the token and swallowed, so the runnable is dropped.
        try {
            taskRunner.schedule(runnable, token);
        } catch (com.soltefen.mobile.internal.TaskScheduleException exception) {
            LOG.logThrowable('e', "Could not schedule task for token %s due to exception", exception, token);
        }
    }

    // Starts listening on a specific fragment
    public void hookFragment(String screenName, EventArgs eventArgs) {
        if (eventArgs == null) {
            LOG.log('e', "Starting monitoring fragment for window overwrite failed. EventArgs is NULL");
            return;
        }
        if (eventArgs.getRootView() == null) {
            LOG.log('e', "Starting monitoring fragment for window overwrite failed. EventArgs rootView is NULL");
            return;
        }
        viewLayoutMonitor.monitor(eventArgs.getRootView(), screenName);
    }

    @Override
    public void onFragmentResumed(String screenName, EventArgs eventArgs) {
        handleFragmentEvent(screenName, eventArgs);
    }
    @Override
    public void onFragmentPaused(String screenName, EventArgs eventArgs) {
    }

    public final void handleFragmentEvent(String screenName, EventArgs eventArgs) {
        // While monitoring, the layout monitor hears of every fragment event, even when the
        // registry has no element for the key. A sensitive fragment is not hooked but still
        // becomes the active root. Sensitivity is judged on the event's screen name, not on the
        // screenName argument.
        if (monitoring) {
            synchronized (lock) {
                RootKey fragmentKey = fragmentKey(eventArgs);
                RootElement fragmentElement = rootRegistry.find(fragmentKey);
                viewLayoutMonitor.onFragmentEvent(screenName, eventArgs);
                if (fragmentElement != null) {
                    if (!isSensitive(eventArgs.getScreenName())) {
                        windowHooker.hook(fragmentKey.getRoot(), fragmentElement, listenerGroup);
                    }
                    activityState.setActiveRoot(fragmentElement);
                }
            }
        }
    }

    public final boolean isActivityHooked(Activity revertHolder) {
        // False when the hooker already holds the activity, when canHookActivity refuses it (null,
        // or monitoring off, which also unhooks), or when its local class name is sensitive.
        return !windowHooker.isHooked(revertHolder) && canHookActivity(revertHolder) && !isSensitive(revertHolder.getLocalClassName());
    }

    public final boolean isSensitive(String screenName) {
        // Only the screen name is passed; the other two ScreenInfo fields are null.
        int maskingLevel = screenRules.getMaskingLevel(new ScreenMatching.ScreenInfo(screenName, null, null));
        // a masking level of 5 marks the screen as sensitive
        boolean sensitive = maskingLevel == 5;
        if (sensitive) {
            LOG.log('d', "Screen %s mark as sensitive", screenName);
        }
        return sensitive;
    }

    public final RootElement hookRoot(Object viewRoot) {
        // The element is found through the owner of the view root, plus the current screen's
        // Flutter or screen id. The second log line covers both a false hook result and a missing
        // element; the element, possibly null, is returned either way.
        Object key = windowHooker.getOwner(viewRoot);
        RootElement rootElement = rootRegistry.find(createKey(key));
        if (rootElement != null && windowHooker.hook(viewRoot, rootElement, listenerGroup)) {
            LOG.log('i', "Successfully hooked %s of owner %s", viewRoot, key);
        } else {
            LOG.log('i', "Root %s for scope %s is already hooked", viewRoot, key);
        }
        return rootElement;
    }

    public final void hookActivityWindow(Activity activity) {
        // Hooks the activity itself after finding its element by window key. Unlike
        // refreshActivity it neither sets the active root nor checks sensitivity, since both
        // callers check through isActivityHooked first.
        synchronized (lock) {
            RootKey currentActivityKey = keyFor(activity.getWindow());
            RootElement activityElement = rootRegistry.find(currentActivityKey);
            if (activityElement == null) {
                LOG.log('e', "Attempting to hook Activity %s failed, viewElement is NULL", activity.getClass().getSimpleName());
                return;
            }
            windowHooker.hook(activity, activityElement, listenerGroup);
        }
    }

    @Override
    public void start() {

    }

    @Override
    public void onDismissed(Object sender) {
        // Dialog holders are removed later on the Event queue, by the dialog's hashCode; other
        // popup holders are removed at once by id. A dismissed PopupWindow is removed by hashCode
        // and then excluded from the rescan, so it isn't hooked and re-added.
        LOG.log('v', "In onDismissed, sender: %s", sender);
        if (sender instanceof PopupHolder) {
            PopupHolder popupHolder = (PopupHolder) sender;
            if (popupHolder.getPopup() instanceof Dialog) {
                schedule(TaskRunner.Token.Event, new RemoveRootTask(popupHolder.getPopup().hashCode()));
            } else {
                activityState.removeRoot(popupHolder.getId());
            }
        } else if (sender instanceof PopupWindow) {
            activityState.removeRoot(sender.hashCode());
            if (monitoring) {
                verifyNewRoots(Collections.singleton(sender));
            }
        }
    }

    @Override
    public void onHidden(Object sender) {
        // On API levels above 27, hiding pops the top root only when the current root is a popup.
        if (Build.VERSION.SDK_INT > 27 && activityState.getCurrentRootType().equals(RootInfo.Type.Popup)) {
            activityState.removeTopRoot();
        }
    }

    @Override
    public void onShown(Object sender) {
        // Each shown event triggers a full rescan with nothing excluded.
        if (monitoring) {
            verifyNewRoots(Collections.emptySet());
        }
    }



    public void verifyNewRoots(Collection<Object> excludes) {
        // Each hooked root is pushed onto the deque, followed by its matching previous element if
        // any, so the match sits before the new element. Example: views v1, v2 with elements e1,
        // e2, where only e2 matches old o2, pushes e1, e2, o2, giving o2, e2, e1. Old roots with
        // no match are not carried into the new list. A null view list leaves state unchanged, and
        // a HookException skips only that view.
        LOG.log('v', "In verifyNewRoots: %s", excludes);
        Iterable<Object> rootViews = getRootViews();
        if (rootViews == null) {
            return;
        }
        List<RootElement> currentRoots = activityState.getRoots();
        ArrayDeque<RootElement> newRoots = new ArrayDeque<>();
        for (Object root : rootViews) {
            if (excludes.contains(root)) {
                LOG.log('d', "Object %s marked as excluded from hooking, ignoring", root);
                continue;
            }
            try {
                RootElement hooked = hookRoot(root);
                if (hooked != null) {
                    RootElement match = takeMatching(currentRoots, hooked);
                    newRoots.push(hooked);
                    if (match != null) {
                        newRoots.push(match);
                    }
                }
            } catch (com.soltefen.mobile.hooking.HookException exception) {
                LOG.logThrowable('e', "Exception when trying to hook object %s", exception, root);
            }
        }
        activityState.setRoots(newRoots);

        // If the current root after the rebuild is a dialog, a DialogPopup event with its view is
        // dispatched on the Event queue rather than inline.
        if ( activityState.getCurrentRootType().equals(RootInfo.Type.Dialog)) {
            final View dialogView = activityState.getCurrentRoot().getView();
            if (dialogView != null) {
                schedule(TaskRunner.Token.Event, new Runnable() {
                    @Override
                    public void run() {
                        eventHandler.dispatch(SdkEventBus.EventType.DialogPopup, EventArgs.fromView((dialogView)));
                    }
                });
            } else {
                LOG.log('e', "Failed extracting root view from dialog , dropping dialog event");
            }
        }
    }

    public void setHookEnabled(boolean hookEnabled) {
        this.hookEnabled = hookEnabled;
    }

    /**
     * Runnable form of removeRoot, used so dialog removal is ordered on the Event queue; token is
     * the hashCode key.
     */
    public class RemoveRootTask implements Runnable {

        public final int token;

        public RemoveRootTask(int token) {
            this.token = token;
        }

        @Override
        public void run() {
            activityState.removeRoot(token);
        }
    }

    @SuppressWarnings("unchecked")
    public final Iterable<Object> getRootViews() {
        try {
            return rootProvider.getRoots(rootProvider.resolveGlobal());
        } catch (com.soltefen.mobile.internal.RootResolveException e) {
            LOG.logThrowable('e', e.getMessage(), e);
        } catch (IllegalStateException e) {
            LOG.logThrowable('e', "Exception when trying to obtain Window root stack from WindowManagerGlobal resolver", e);
        }
        return null;
    }

    public final boolean canHookActivity(Activity activity) {
        // With monitoring off, this check also removes the window callback from the activity, so
        // each refused activity is left unhooked.
        if (activity == null) {
            LOG.log('d', "activity is null");
            return false;
        }
        if (!monitoring) {
            if (windowHooker.unhookWindow(activity.getWindow())) {
                LOG.log('d', "Acme monitoring is down, acme window callback removed from activity %s", activity.getLocalClassName());
            }
            return false;
        }
        return true;
    }

    public final void refreshActivity(Activity activity) {
        // Sensitive activities are left unhooked but still become the active root, and the layout
        // monitor hears of the refresh either way. Nothing changes when the registry has no
        // element.
        if (canHookActivity(activity)) {
            synchronized (lock) {
                RootKey currentActivityKey = keyFor(activity.getWindow());
                RootElement activityElement = rootRegistry.find(currentActivityKey);
                if (activityElement != null) {
                    if (!isSensitive(activity.getLocalClassName())) {
                        windowHooker.hook(activity, activityElement, listenerGroup);
                    }
                    viewLayoutMonitor.onActivityRefreshed(activity);
                    activityState.setActiveRoot(activityElement);
                }
            }
        }
    }

    @Override
    public boolean trackView(View view) throws com.soltefen.mobile.exceptions.GlassboxRecordingException {
        // Returns false for anything that is not a FlutterView. A view that reports no first frame
        // yet is logged twice but still hooked; a null result does not count as false.
        if (!ReflectionHelper.getInstance().isInstanceOf(RootRegistry.FLUTTER_VIEW, view)) {
            return false;
        }
        if (Boolean.FALSE.equals(hasRenderedFirstFrame(view))) {
            LOG.log('e', "Failed tracking FlutterView. trackView has been called before FlutterView has rendered.");
            LOG.log('s', "Failed tracking FlutterView. trackView has been called before FlutterView has rendered.");
        }
        hookFlutterView(view);
        return true;
    }

    public final Boolean hasRenderedFirstFrame(View flutterView) {
        // Calls hasRenderedFirstFrame by reflection; a missing method or a non-Boolean result
        // yields false with a warning.
        Boolean hasRenderedFirstFrame;
        try {
            hasRenderedFirstFrame = (Boolean) ReflectionHelper.getInstance().invokeMethod(flutterView, RootRegistry.FLUTTER_VIEW, "hasRenderedFirstFrame", new Object[0]);
        } catch (ClassCastException | NoSuchMethodException cce) {
            hasRenderedFirstFrame = false;
            LOG.logThrowable('w', "can't cast to Boolean", cce);
        }
        return hasRenderedFirstFrame;
    }

    public final RootKey viewKey(View flutterView) {
        // Type-1 key from the view and its view id, with -1 for the screen id; a null view gets an
        // empty key, which hookFlutterView still looks up.
        if (flutterView != null) {
            return new RootKey(flutterView, ViewIds.getViewId(flutterView), -1, 1);
        }
        LOG.log('e', "Couldn't get FlutterView Element on view: %s with id: %s", flutterView == null ? null : flutterView.getClass().getSimpleName(), flutterView != null ? ViewIds.getViewId(flutterView) : null);
        return new RootKey();
    }

    public final RootKey createKey(Object viewRoot) {
        // Starts from the window key and lets the current screen override it: a positive Flutter
        // view id makes it type 1; otherwise a positive screen id sets the end and makes it type
        // 2. Example: Flutter id 0 and screen id 4 gives type 2 with end 4.
        RootKey key = createKey(viewRoot, null);
        int screenStackIndex = activityState.getCurrentScreen().getFlutterViewId();
        if (screenStackIndex>0) {
            key.setFlutterViewId(screenStackIndex);
            key.setType(1);
        } else {
            int overlayKey = activityState.getCurrentScreen().getScreenId();
            if (overlayKey > 0) {
                key.setEnd(overlayKey);
                key.setType(2);
            }
        }
        return key;
    }

    public final RootKey createKey(Object viewRoot, EventArgs eventArgs) {
        // Order of checks: an activity window whose context is an IndexedFragment gives a type-1
        // key with its Flutter view id, and a ScreenContext gives type 2 with its screen id. Next
        // come event args with a Flutter id other than -1, then a screen id other than -1, and
        // otherwise a plain key; -1 marks an unused id slot.
        Context context = (viewRoot instanceof Window && (((Window) viewRoot).getContext() instanceof Activity)) ? ((Window) viewRoot).getContext() : null;
        if (context instanceof IndexedFragment) {
            LOG.log('d', "FullscreenFlutter has been detected on the original Context, returning the object as FullscreenFlutter");
            return new RootKey(viewRoot, ((IndexedFragment) context).getFlutterViewId(), -1, 1);
        }
        if (context instanceof ScreenContext) {
            LOG.log('d', "ShoshaScreen has been detected on the original Context, returning the object as ShoshaScreen");
            return new RootKey(viewRoot, -1, ((ScreenContext) context).getScreenId(), 2);
        }
        if (eventArgs != null) {
            int flutterId = eventArgs.getFlutterViewId();
            if (flutterId != -1) {
                return new RootKey(viewRoot, flutterId , -1, 1);
            } else {
                int screenId = eventArgs.getScreenId();
                if (screenId != -1) {
                    return new RootKey(viewRoot, -1 , screenId, 2);
                }
            }
        }
        return new RootKey(viewRoot);
    }

    public final RootKey fragmentKey(EventArgs eventArgs) {
        // Keys a fragment by its activity's window plus the event's ids; a view without an
        // activity context gets an empty key.
        if (eventArgs.getView() != null && eventArgs.getView().getContext() instanceof Activity) {
            Activity fragmentActivity = (Activity) eventArgs.getView().getContext();
            return createKey(fragmentActivity.getWindow(), eventArgs);
        }
        LOG.log('e', "Couldn't get FragmentView Element on Fragment: %s", eventArgs.getScreenName());
        return new RootKey();
    }

    @Override
    public Collection<Integer> getConfigIds() {
        // Uses the default configuration ids, so ConfigLoader.notifyListeners delivers those
        // configs here.
        return SdkConfig.DEFAULT_CONFIG_IDS;
    }

    @Override
    public void onConfigurationChanged(SdkConfig config) {
        // Acts only on a change: turning recovery on starts layout monitoring of the current
        // activity, and turning it off stops all layout monitoring.
        Boolean hookWindow = config.getBoolean("recoverFromWindowOverwrite", Boolean.FALSE);
        if (hookEnabled != hookWindow) {
            setHookEnabled(hookWindow);
            if (hookEnabled) {
                hookActivity(activityState.getCurrentActivity());
            } else {
                viewLayoutMonitor.stopMonitoring();
            }
        }
    }
}
