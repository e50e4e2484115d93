/*
 * Installs interaction tracking on activities, windows, popup windows and popup decor views by
 * wrapping their window callbacks or touch listeners. hook picks a path from the object's type. A
 * window gets a TouchWindowCallback around its existing callback plus a global focus listener on
 * its decor view. A window counts as hooked exactly when its callback is a TouchWindowCallback,
 * and unhookWindow restores the wrapped callback. The event handler and state listener must be set
 * before hooking to reach new callbacks. Popup listeners are read from private fields by
 * reflection and then wrapped.
 */
package core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.PopupWindow;

public class WindowHooker {
    public static final Logger LOG = Loggers.forClass(WindowHooker.class);
    /**
     * Supplies the per-context listeners that every wrapper forwards events to.
     */
    public final ListenerSet listenerSet;
    public HookCallbacks.EventHandler eventHandler;
    public final HookSupport configurator;
    public HookCallbacks.ObjectStateListener stateListener;
    public final ViewTreeObserver.OnGlobalFocusChangeListener focusListener;
    /**
     * When true, hooking and unhooking an activity also binds and unbinds FragmentTracker.
     */
    public final boolean reportEnabled;
    /**
     * Holds the disableProcessForegroundBinder argument, which is passed on to the HookSupport
     * bind and unbind calls.
     */
    public final boolean configFlag;

    public WindowHooker(ListenerSet listenerSet, HookSupport configurator, ViewTreeObserver.OnGlobalFocusChangeListener focusListener, boolean reportEnabled, boolean disableProcessForegroundBinder) {
        this.listenerSet = listenerSet;
        this.configurator = configurator;
        this.focusListener = focusListener;
        this.reportEnabled = reportEnabled;
        this.configFlag = disableProcessForegroundBinder;
    }

    /**
     * Matches by simple class name only, so any class named PopupDecorView in any package
     * qualifies.
     */
    public static boolean isPopupDecorView(Object obj) {
        return obj != null && obj.getClass().getSimpleName().equals("PopupDecorView");
    }

    /**
     * Logging runs before the check, so it also happens for a target that then fails; a null view
     * throws instead of returning.
     */
    public final void verifyContentView(Object obj, View view) {
        LOG.log('d', "about to hook popup window %s", obj);
        if (LOG.isEnabled()) {
            LOG.registerClass(obj.getClass());
        }
        if (view == null) {
            throw new com.soltefen.mobile.d.e(String.format("Popup window %s does not have content view, can't set touch listener", obj));
        }
    }

    public boolean isActivityHooked(Activity activity) {
        return activity != null && isHooked(activity.getWindow());
    }

    /**
     * Only windows can be unhooked; any other object returns false.
     */
    public boolean unhookObject(Object obj) {
        if (obj instanceof Window) {
            return unhookWindow((Window) obj);
        }
        return false;
    }

    /**
     * Checks run in order: a View whose host is named FlutterActivity hooks its enclosing window,
     * then activities, then unhooked windows, then popup windows, then popup decor views. An
     * already hooked window falls through and ends as false. For a window, the debug name is its
     * callback's simple class name, or empty when there is no callback.
     */
    public boolean hook(Object obj, ViewProvider viewProvider, FragmentListenerGroup fragmentListenerGroup) {
        if ((obj instanceof View) && "FlutterActivity".equals(viewProvider.getHostName())) {
            return hookViewWindow((View) obj, viewProvider);
        }
        if (obj instanceof Activity) {
            Activity activity = (Activity) obj;
            LOG.log('d', "About to hook activity %s", activity.getLocalClassName());
            return hookActivity(activity, viewProvider, fragmentListenerGroup);
        }
        if ((obj instanceof Window) && !isHooked((Window) obj)) {
            Window window = (Window) obj;
            LOG.log('d', "About to hook window %s", window);
            Window.Callback callback = window.getCallback();
            hookWindow(window, callback != null ? callback.getClass().getSimpleName() : "", viewProvider);
            return true;
        }
        if (obj instanceof PopupWindow) {
            return hookPopupWindow((PopupWindow) obj, viewProvider);
        }
        if (isPopupDecorView(obj)) {
            View findContentView = findContentView(obj);
            return findContentView != null && hookViewTouch(findContentView, viewProvider);
        }
        return false;
    }

    /**
     * An activity maps to its window. A window maps to its owning Dialog when the callback, its
     * unwrapped form, or the callback inside a TouchWindowCallback (directly or unwrapped) is a
     * Dialog; otherwise the object itself is returned.
     */
    public Object findHookTarget(Object obj) {
        if (obj instanceof Activity) {
            return ((Activity) obj).getWindow();
        }
        if (obj instanceof Window) {
            Window.Callback callback = ((Window) obj).getCallback();
            if (callback instanceof Dialog) {
                return callback;
            }
            Object unwrapped = CallbackUnwrapper.unwrap(callback);
            if (unwrapped instanceof Dialog) {
                return unwrapped;
            }
            if (callback instanceof TouchWindowCallback) {
                Window.Callback wrapped = ((TouchWindowCallback) callback).getWrapped();
                if (wrapped instanceof Dialog) {
                    return wrapped;
                }
                Object unwrappedInner = CallbackUnwrapper.unwrap(wrapped);
                if (unwrappedInner instanceof Dialog) {
                    return unwrappedInner;
                }
            }
        }
        return obj;
    }

    /**
     * Only windows hooked after this call receive the handler.
     */
    public void setEventHandler(HookCallbacks.EventHandler handler) {
        this.eventHandler = handler;
    }

    public final boolean hookViewTouch(View view, ViewProvider viewProvider) {
        verifyContentView(view, viewProvider.getView());
        // Reads the view's existing touch listener via reflection so it can be wrapped
        Object listenerInfo = this.configurator.readField(view, View.class.getName(), "mListenerInfo");
        // mListenerInfo is null until some listener has been set, so in that case there is no
        // prior touch listener. Otherwise its mOnTouchListener becomes the wrapper's delegate.
        // setOnTouchListener replaces the original, so only the wrapper keeps it reachable.
        view.setOnTouchListener(new WrappingTouchListener(this.listenerSet.forContext(view.getContext(), viewProvider), listenerInfo != null ? (View.OnTouchListener) this.configurator.readField(listenerInfo, listenerInfo.getClass().getName(), "mOnTouchListener") : null));
        return true;
    }

    public final View getContentView(ViewGroup viewGroup) {
        // On API 29 and above, returns the first child when there is one; otherwise returns the
        // group itself.
        return Build.VERSION.SDK_INT >= 29 && hasChildren(viewGroup) ? viewGroup.getChildAt(0) : viewGroup;
    }

    /**
     * Assumes obj is a ViewGroup whose first child is also a ViewGroup. With no children it
     * returns null, which makes hook return false.
     */
    public final View findContentView(Object obj) {
        ViewGroup viewGroup = (ViewGroup) obj;
        if (hasChildren(viewGroup)) {
            return getContentView((ViewGroup) viewGroup.getChildAt(0));
        }
        return null;
    }

    public final boolean hookActivity(Activity activity, ViewProvider viewProvider, FragmentListenerGroup fragmentListenerGroup) {
        LOG.log('d', "hookActivity : %s", activity.getLocalClassName());
        Window window = activity.getWindow();
        // Skipping hooked windows keeps callbacks from being wrapped twice and fragment tracking
        // from being bound again.
        if (isHooked(window)) {
            LOG.log('w', "Soltefen callback already set, Skipping setting window callback for activity %s", activity.getLocalClassName());
            return false;
        }
        // Fragment tracking is bound before the window callback is replaced.
        if (this.reportEnabled) {
            HookSupport.bindingDelegate(FragmentTracker.class, activity, fragmentListenerGroup, this.configFlag);
        }
        hookWindow(window, activity.getLocalClassName(), viewProvider);
        return true;
    }

    public final boolean hookViewWindow(View view, ViewProvider viewProvider) {
        // The view's class name becomes the debug name; an already hooked window returns false.
        Window window = WindowLocator.findWindow(view);
        if (isHooked(window)) {
            return false;
        }
        hookWindow(window, view.getClass().getName(), viewProvider);
        return true;
    }

    public final boolean unhookWindow(Window window) {
        if (!isHooked(window)) {
            return false;
        }
        // Unbinds only when the context is an activity, matching the binding done in hookActivity.
        if (this.reportEnabled && (window.getContext() instanceof Activity)) {
            HookSupport.unbindDelegate(FragmentTracker.class, window.getContext(), this.configFlag);
        }
        // The cast holds because isHooked confirmed the callback type. Restoring the wrapped
        // callback removes only this one layer.
        window.setCallback(((TouchWindowCallback) window.getCallback()).getWrapped());
        if (window.getDecorView() != null) {
            // Removes the same listener instance that hookWindow added.
            window.getDecorView().getViewTreeObserver().removeOnGlobalFocusChangeListener(this.focusListener);
        }
        return true;
    }

    public final void logWindowHook(Window window, String str) {
        LOG.log('d', "Hooking window [Window:%s; debugName:%s; callBack:%s]", window, str, window.getCallback());
    }

    public final void hookWindow(Window window, String str, ViewProvider viewProvider) {
        if (LOG.isEnabled()) {
            logWindowHook(window, str);
        }
        View decorView = window.getDecorView();
        if (decorView != null) {
            decorView.getViewTreeObserver().addOnGlobalFocusChangeListener(this.focusListener);
        }
        // The new callback wraps the current one, so the original still gets events; the window's
        // hashCode is passed to identify it.
        TouchWindowCallback touchWindowCallback = new TouchWindowCallback(window.getCallback(), this.listenerSet.forContext(window.getContext(), viewProvider), str, window.hashCode());
        // The handler and listener are copied from the fields at hook time; a null one is left
        // unset on the callback.
        HookCallbacks.EventHandler handler = this.eventHandler;
        if (handler != null) {
            touchWindowCallback.setEventHandler(handler);
        }
        HookCallbacks.ObjectStateListener objectStateListener = this.stateListener;
        if (objectStateListener != null) {
            touchWindowCallback.setStateListener(objectStateListener);
        }
        window.setCallback(touchWindowCallback);
        if (LOG.isEnabled()) {
            LOG.dumpView(viewProvider.getView());
        }
    }

    public void setPopupListener(HookCallbacks.ObjectStateListener objectStateListener) {
        this.stateListener = objectStateListener;
    }

    public final boolean hasChildren(ViewGroup viewGroup) {
        return viewGroup.getChildCount() > 0;
    }

    /**
     * A null window is never hooked.
     */
    public final boolean isHooked(Window window) {
        return window != null && (window.getCallback() instanceof TouchWindowCallback);
    }

    public final boolean hookPopupWindow(PopupWindow window, ViewProvider viewProvider) {
        View view = viewProvider.getView();
        verifyContentView(window, view);
        // Reads the private interceptor by reflection, since PopupWindow offers only a setter for
        // it.
        View.OnTouchListener touchListener = (View.OnTouchListener) this.configurator.readField(window, PopupWindow.class.getName(), "mTouchInterceptor");
        // A wrapper already in place means this popup was hooked before.
        if (touchListener instanceof WrappingTouchListener) {
            LOG.log('d', "Popup window %s already hooked", window);
            return false;
        }
        Logger logger = LOG;
        Object[] objArr = new Object[1];
        String message;
        if (touchListener == null) {
            objArr[0] = window;
            message = "Popup window %s does not have an on touch listener";
        } else {
            objArr[0] = touchListener;
            message = "Wrapping popup window touch listener %s";
        }
        logger.log('d', message, objArr);
        Context context = view.getContext();
        // The new wrapper delegates to the old interceptor, which may be null.
        window.setTouchInterceptor(new WrappingTouchListener(this.listenerSet.forContext(context, viewProvider), touchListener));
        // On API 27 and below, the dismiss listener is also wrapped unless it already is. The
        // wrapper keeps the old listener and the event handler current at this moment.
        if (Build.VERSION.SDK_INT <= 27) {
            PopupWindow.OnDismissListener dismissListener = (PopupWindow.OnDismissListener) this.configurator.readField(window, PopupWindow.class.getName(), "mOnDismissListener");
            if (!(dismissListener instanceof WrappingDismissListener)) {
                window.setOnDismissListener(new WrappingDismissListener(window, dismissListener, this.eventHandler));
            }
            if (dismissListener == null) {
                LOG.log('d', "Popup window %s does not have dismiss listener", window);
            } else {
                LOG.log('d', "wrapping popup window dismiss listener %s", dismissListener);
            }
        }
        return true;
    }
}
