/*
 * Forwards every Window.Callback method to a wrapped callback after writing a verbose log line
 * about it, so subclasses can override single methods and still pass events on through super. When
 * no callback is wrapped, methods returning a boolean give false, those returning a view or action
 * mode give null, and void methods do nothing. A null event is logged as -1 for a motion action or
 * "NULL" for a key, accessibility event or menu item.
 */
package o;

import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

public abstract class WindowCallbackWrapper implements Window.Callback {

    /**
     * Registered under this class's own tag, separate from the logger that TouchWindowCallback
     * declares for itself.
     */
    public static final Logger logger = Loggers.registerClass(WindowCallbackWrapper.class);

    /**
     * Public and not final, so it can be reassigned after construction; each method reads it at
     * call time.
     */
    public Window.Callback wrapped;

    public WindowCallbackWrapper(Window.Callback wrapped) {
        this.wrapped = wrapped;
    }

    public Window.Callback getWrapped() {
        return wrapped;
    }

    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent motionEvent) {
        // getAction packs the pointer index in with the action for multi-touch events, so the
        // logged number is not always a plain action constant.
        logger.log('v',"dispatchGenericMotionEvent motionEvent : %d", motionEvent != null ? motionEvent.getAction() : -1);
        return wrapped != null ? wrapped.dispatchGenericMotionEvent(motionEvent) : false;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        // keyCodeToString gives the KEYCODE_ name, so the log shows KEYCODE_BACK rather than 4.
        logger.log('v',"dispatchKeyEvent key : %s", keyEvent != null ? KeyEvent.keyCodeToString(keyEvent.getKeyCode()) : "NULL");
        return wrapped != null ? wrapped.dispatchKeyEvent(keyEvent) : false;
    }

    @Override
    public boolean dispatchKeyShortcutEvent(KeyEvent keyEvent) {
        logger.log('v',"dispatchKeyShortcutEvent key : %s", keyEvent != null ? KeyEvent.keyCodeToString(keyEvent.getKeyCode()) : "NULL");
        return wrapped != null ? wrapped.dispatchKeyShortcutEvent(keyEvent) : false;
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
        // The event type is logged by its TYPE_ name rather than its bit value.
        logger.log('v',"dispatchPopulateAccessibilityEvent accessibilityEvent : %s", accessibilityEvent != null ? AccessibilityEvent.eventTypeToString(accessibilityEvent.getEventType()) : "NULL");
        return wrapped != null ? wrapped.dispatchPopulateAccessibilityEvent(accessibilityEvent) : false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        logger.log('v',"dispatchTouchEvent motionEvent : %d", motionEvent != null ? motionEvent.getAction() : -1);
        return wrapped != null ? wrapped.dispatchTouchEvent(motionEvent) : false;
    }

    @Override
    public boolean dispatchTrackballEvent(MotionEvent motionEvent) {
        logger.log('v',"dispatchTrackballEvent motionEvent : %d", motionEvent != null ? motionEvent.getAction() : -1);
        return wrapped != null ? wrapped.dispatchTrackballEvent(motionEvent) : false;
    }

    @Override
    public void onActionModeFinished(ActionMode actionMode) {
        logger.log('v',"onActionModeFinished");
        if (wrapped != null) {
            wrapped.onActionModeFinished(actionMode);
        }
    }

    @Override
    public void onActionModeStarted(ActionMode actionMode) {
        logger.log('v',"onActionModeStarted");
        if (wrapped != null) {
            wrapped.onActionModeStarted(actionMode);
        }
    }

    @Override
    public void onAttachedToWindow() {
        logger.log('v',"onAttachedToWindow");
        if (wrapped != null) {
            wrapped.onAttachedToWindow();
        }
    }

    @Override
    public void onContentChanged() {
        logger.log('v',"onContentChanged");
        if (wrapped != null) {
            wrapped.onContentChanged();
        }
    }

    @Override
    public boolean onCreatePanelMenu(int panelMenu, Menu menu) {
        logger.log('v',"onCreatePanelMenu panelMenu : %d", panelMenu);
        // Returning false when nothing is wrapped tells the window not to show the panel menu.
        return wrapped != null ? wrapped.onCreatePanelMenu(panelMenu, menu) : false;
    }

    @Override
    public View onCreatePanelView(int pandelViewId) {
        logger.log('v',"onCreatePanelView pandelViewId : %d", pandelViewId);
        // Returning null lets the window create its default panel view.
        return wrapped != null ? wrapped.onCreatePanelView(pandelViewId) : null;
    }

    @Override
    public void onDetachedFromWindow() {
        logger.log('v',"onDetachedFromWindow");
        if (wrapped != null) {
            wrapped.onDetachedFromWindow();
        }
    }

    @Override
    public boolean onMenuItemSelected(int id, MenuItem menuItem) {
        logger.log('v',"onMenuItemSelected title : %s", menuItem != null ? menuItem.getTitle() : "NULL");
        return wrapped != null ? wrapped.onMenuItemSelected(id, menuItem) : false;
    }

    @Override
    public boolean onMenuOpened(int id, Menu menu) {
        logger.log('v',"onMenuOpened id : %s", id);
        return wrapped != null ? wrapped.onMenuOpened(id, menu) : false;
    }

    @Override
    public void onPanelClosed(int index, Menu menu) {
        logger.log('v',"onPanelClosed index %d", index);
        if (wrapped != null) {
            wrapped.onPanelClosed(index, menu);
        }
    }

    @Override
    public boolean onPreparePanel(int panel, View panelView, Menu menu) {
        logger.log('v',"onPreparePanel panel : %d", panel);
        // With nothing wrapped this returns false, which keeps the panel from being displayed.
        return wrapped != null ? wrapped.onPreparePanel(panel, panelView, menu) : false;
    }

    @Override
    public boolean onSearchRequested() {
        logger.log('v',"onSearchRequested");
        // Returning false reports that no search was started.
        return wrapped != null ? wrapped.onSearchRequested() : false;
    }

    @Override
    public boolean onSearchRequested(SearchEvent searchEvent) {
        logger.log('v',"onSearchRequested");
        return wrapped != null ? wrapped.onSearchRequested(searchEvent) : false;
    }

    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams layoutParams) {
        logger.log('v',"onWindowAttributesChanged");
        if (wrapped != null) {
            wrapped.onWindowAttributesChanged(layoutParams);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean changeStatus) {
        // changeStatus carries the new focus state, true when the window has gained focus.
        logger.log('v',"onWindowFocusChanged, change status %b", changeStatus);
        if (wrapped != null) {
            wrapped.onWindowFocusChanged(changeStatus);
        }
    }

    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        logger.log('v',"onWindowStartingActionMode");
        // Returning null when nothing is wrapped leaves presenting the action mode to the system.
        return wrapped != null ? wrapped.onWindowStartingActionMode(callback) : null;
    }

    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
        logger.log('v',"onWindowStartingActionMode type %d", type);
        return wrapped != null ? wrapped.onWindowStartingActionMode(callback, type) : null;
    }
}
