/*
 * Wraps a window's callback to observe input and window state before passing each event on
 * unchanged. Touch events go to the touch event detector, key-down events for the back and menu
 * keys go to the key listeners, and focus changes, panel preparation and detachment go to the
 * state listeners. Every observer call sits in a catch that only logs, and the super call that
 * forwards to the wrapped callback runs afterwards, so a failing listener never changes what the
 * window receives or returns.
 */
package o;

import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

import java.util.ArrayList;
import java.util.List;

public class TouchWindowCallback extends WindowCallbackWrapper {
    public static final Logger logger = Loggers.registerClass(TouchWindowCallback.class);
    /**
     * Created in the constructor and consulted by dispatchKeyEvent to decide which key events
     * reach the key listeners.
     */
    public Stub mKeyDetector;
    /**
     * The lists allow duplicates, so a listener added twice is notified twice per event; the add
     * methods drop null listeners.
     */
    public List<WindowListeners.ObjectStateListener> keyListeners = new ArrayList<>();
    public TouchEventDetector mTouchEventDetector;
    public List<WindowListeners.WindowStateListener> transactListeners = new ArrayList<>();
    public String activityName;
    public int windowId;

    public static class Stub {
        /** True for a key-down of the back (4) or menu (82) key. */
        public boolean matchesBackOrMenu(KeyEvent keyEvent) {
            boolean z = true;
            // Action 0 is the key-down action, so a press and its release notify listeners once,
            // not twice.
            if (keyEvent.getAction() != 0 || !(4 == keyEvent.getKeyCode() || 82 == keyEvent.getKeyCode())) {
                z = false;
            }
            return z;
        }
    }

    public TouchWindowCallback(Window.Callback callback, TouchEventDetector touchEventDetector, int windowId) {
        super(callback);
        // Failing here keeps a null detector from producing a caught and logged error on every
        // touch event.
        if (touchEventDetector == null) {
            throw new NullPointerException("TouchEventDetector can't be null");
        }
        this.windowId = windowId;
        this.mTouchEventDetector = touchEventDetector;
        mKeyDetector = new Stub();
    }

    public TouchWindowCallback(Window.Callback callback, TouchEventDetector touchEventDetector, String activityName, int windowId) {
        this(callback, touchEventDetector, windowId);
        this.activityName = activityName;
        logger.log('d', "Create window callback for a window associated with Activity %s", activityName);
    }

    public final void dispatchFocusGained() {
        for (WindowListeners.WindowStateListener listener : this.transactListeners) {
            listener.onWindowFocused(this);
        }
    }

    /**
     * Each listener gets onBackKey for code 4 or onMenuKey for code 82; any other code passes
     * through the loop without a call.
     */
    public final void dispatchKey(int number) {
        for (WindowListeners.ObjectStateListener listener : this.keyListeners) {
            if (number != 4) {
                if (number != 82) {
                } else {
                    listener.onMenuKey(this);
                }
            } else {
                listener.onBackKey(this);
            }
        }
    }

    public int getWindowId() {
        return this.windowId;
    }

    public void addTransactListener(WindowListeners.WindowStateListener listener) {
        if (listener != null) {
            this.transactListeners.add(listener);
        }
    }

    public final void dispatchDetached() {
        for (WindowListeners.WindowStateListener listener : this.transactListeners) {
            listener.onWindowDetached(this);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        try {
            if (mKeyDetector.matchesBackOrMenu(keyEvent)) {
                dispatchKey(keyEvent.getKeyCode());
            }
        } catch (Throwable th) {
            logger.logError('e', "failed to dispatchKeyEvent", th);
        }
        return super.dispatchKeyEvent(keyEvent);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        try {
            this.mTouchEventDetector.onTouchEvent(motionEvent);
        } catch (Throwable th) {
            logger.logError('e', "failed to handle touch event", th);
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    /**
     * Listeners hear of the detachment before the wrapped callback does.
     */
    @Override
    public void onDetachedFromWindow() {
        try {
            dispatchDetached();
        } catch (Throwable th) {
            logger.logError('e', "failed to onDetachedFromWindow", th);
        }
        super.onDetachedFromWindow();
    }

    public final void dispatchPrepared() {
        for (WindowListeners.WindowStateListener listener : this.transactListeners) {
            listener.onWindowPrepared(this);
        }
    }

    public void addKeyListener(WindowListeners.ObjectStateListener objectStateListener) {
        if (objectStateListener != null) {
            this.keyListeners.add(objectStateListener);
        }
    }

    @Override
    public boolean onPreparePanel(int i, View view, Menu menu) {
        try {
            dispatchPrepared();
        } catch (Throwable th) {
            logger.logError('e', "failed to handle prepare panel", th);
        }
        return super.onPreparePanel(i, view, menu);
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        try {
            // Losing focus notifies listeners through onWindowPrepared, the same callback
            // onPreparePanel triggers, while gaining focus uses onWindowFocused.
            if (!z) {
                logger.log('d', "Window lost focus");
                dispatchPrepared();
            } else {
                logger.log('d', "Window gained focus");
                dispatchFocusGained();
            }
        } catch (Throwable th) {
            logger.logError('e', "failed to handle focus lost", th);
        }
        super.onWindowFocusChanged(z);
    }
}
