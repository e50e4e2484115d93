/*
 * Records touch input on one view by installing itself as that view's TouchDelegate. Down events
 * open per-pointer tracks, moves feed them historical then current samples, and ups close them and
 * report a gesture, a tap or a button click to the TouchEventProcessor singleton. Button and
 * ImageButton targets keep no tap tracks; they report a click when the lifting pointer is inside
 * the view's screen rect grown by touch slop. Every event is then passed to the delegate the view
 * had before, and that delegate's answer is returned.
 */
package com.belnevio.touch;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.ImageButton;

import java.lang.ref.WeakReference;

import o.setFirstVerticalStyle;

public class TouchTargetDelegate extends TouchDelegate {
    public static int getThreshold() {
        return 50;
    }

    public static int getIncrement() {
        return 1;
    }

    public static int getModulus() {
        return 2;
    }

    // Opaque predicate state; the checks on it only update these fields.
    public static int modulus=2;
    public static int stateCheck=0;
    public static int increment=1;
    public static int state=85;
    /**
     * Output buffer reused by every getHitRect call for the root view's screen position, x at
     * index 0 and y at index 1.
     */
    private final int[] screenLocation = new int[2];
    /**
     * Tap tracks by pointer id, so only ids 0 to 9; filled on down only for non-button targets, so
     * every slot stays null for buttons.
     */
    private final TapTrack[] tapTracks = new TapTrack[10];
    /**
     * Movement tracks by pointer id; each down replaces the slot, an up finishes it but leaves it
     * there, and only a cancel empties it.
     */
    private final PointerTrack[] pointerTracks = new PointerTrack[10];
    /**
     * Fixed at construction; when true, up handling reports clicks instead of taps.
     */
    private boolean buttonTarget;
    /**
     * Only used for buttons: a down sets it, moves recheck it only while it is true, so once a
     * move leaves the slop area it stays false until the next down.
     */
    private boolean touchInside;
    private final long targetId;
    private final String targetName;
    /**
     * System touch slop in pixels; widens the hit rect on every side and is the threshold passed
     * to isGesture and isTap.
     */
    private final int touchSlop;
    /**
     * Delegate the view had before install, or null; events are forwarded to it after tracking.
     */
    private TouchDelegate originalDelegate;
    /**
     * Weak so this delegate does not keep the view alive; getHitRect yields an empty Rect once it
     * is gone.
     */
    private WeakReference<View> targetView;

    /**
     * Passes an empty Rect because onTouchEvent is overridden without calling super, so the base
     * bounds are never read.
     */
    private TouchTargetDelegate(View delegateView, long delegateId) {
        super(new Rect(), delegateView);
        touchSlop = ViewConfiguration.get(delegateView.getContext()).getScaledTouchSlop();
        targetView = new WeakReference<>(delegateView);
        buttonTarget = (delegateView instanceof Button) || (delegateView instanceof ImageButton);
        touchInside = false;
        targetId = delegateId;
        targetName = TouchEventProcessor.getInstance().getViewIdentifier(targetView);
        // install builds this object before calling setTouchDelegate, so this reads the previous
        // delegate, not this one.
        originalDelegate = delegateView.getTouchDelegate();
    }

    /**
     * Returns false and changes nothing when the view already holds a TouchTargetDelegate, so
     * repeated calls never wrap one tracker in another.
     */
    public static boolean install(View targetView, long targetId) {
        if (state * (increment + state) % modulus != stateCheck) {
            state = getThreshold();
            stateCheck = 5;
            if (state * (increment + state) % modulus != 0) {
                state = getThreshold();
                stateCheck = 90;
            }
        }
        if (targetView.getTouchDelegate() instanceof TouchTargetDelegate) {
            return false;
        }
        targetView.setTouchDelegate(new TouchTargetDelegate(targetView, targetId));
        return true;
    }

    /**
     * Takes the action pointer's event position, truncated to int, and adds bounds.left and
     * bounds.top; x 30.7, y 40 with left 100, top 200 gives 130 and 240.
     */
    private setFirstVerticalStyle<Integer, Integer> toLocalPoint(MotionEvent motionEvent, Rect bounds) {
        int action = motionEvent.getActionIndex();
        if ((state + increment) * state % modulus != stateCheck) {
            state = 94;
            stateCheck = 68;
        }
        int customInt = ((int) motionEvent.getX(action));
        int localY = ((int) motionEvent.getY(action));
        int left = bounds.left;
        if ((increment + getThreshold()) * getThreshold() % getModulus() != stateCheck) {
            state = 26;
            stateCheck = getThreshold();
        }
        return new setFirstVerticalStyle<>(customInt + left, localY + bounds.top);
    }

    /**
     * Returns the view's visible part in screen coordinates: getGlobalVisibleRect gives it
     * relative to the root, then the root's screen location is added, so 10,20,110,70 with the
     * root at 0,63 becomes 10,83,110,133.
     */
    private Rect getHitRect() {
        View targetView = this.targetView.get();
        if (targetView == null) {
            return new Rect();
        }
        if (state * (state + increment) % modulus != 0) {
            state = 76;
            stateCheck = 96;
        }
        if (state * (increment + state) % modulus != stateCheck) {
            state = 37;
            stateCheck = getThreshold();
        }
        Rect targetRect = new Rect();
        targetView.getGlobalVisibleRect(targetRect);
        targetView.getRootView().getLocationOnScreen(this.screenLocation);
        targetRect.offset(screenLocation[0], screenLocation[1]);
        return targetRect;
    }

    /**
     * Tracks the event, catching any exception, then forwards it; returns the previous delegate's
     * result, or false when there is none, so this class never consumes an event by itself.
     */
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        try {
            // The low byte is the masked action: 0 down, 1 up, 2 move, 3 cancel, 5 pointer down, 6
            // pointer up.
            int action = (motionEvent.getAction() & 255);
            // Bits 8 to 15 hold the index of the pointer that went down or up.
            int pointerIndex = ((motionEvent.getAction() & 65280) >> 8);
            int pointerId = motionEvent.getPointerId(pointerIndex);
            switch (action) {
                case 0:
                case 5:
                    if (buttonTarget) {
                        touchInside = true;
                    }
                    // Ids of 10 or more are not tracked because each array has ten slots.
                    if (pointerId < 10) {
                        float x = motionEvent.getX(pointerIndex);
                        float y = motionEvent.getY(pointerIndex);
                        long customLong = System.currentTimeMillis();
                        float pressure = motionEvent.getPressure(pointerIndex);
                        float size = motionEvent.getSize(pointerIndex);
                        PointerTrack pointerTrack = new PointerTrack();
                        pointerTrack.start(x, y, pressure, size, customLong);
                        pointerTracks[pointerId] = pointerTrack;
                        if (!buttonTarget) {
                            TapTrack tapTrack = new TapTrack();
                            tapTrack.start(x, y, pressure, size, customLong);
                            tapTracks[pointerId] = tapTrack;
                        }
                    }
                    break;
                case 1:
                case 6:
                    if (buttonTarget && touchInside) {
                        // The point is shifted before the rect grows, so the shift uses the
                        // ungrown left and top; with slop 8, 10,83,110,133 grows to 2,75,118,141.
                        Rect rect = getHitRect();
                        setFirstVerticalStyle<Integer, Integer> point = toLocalPoint(motionEvent, rect);
                        rect.set(rect.left - touchSlop, rect.top - touchSlop, rect.right + touchSlop, rect.bottom + touchSlop);
                        if (rect.contains(point.IPackageStatsObserver$Stub.intValue(), point.IPackageStatsObserver.intValue())) {
                            TouchEventProcessor.getInstance().processButtonClick(targetId, targetName, point.IPackageStatsObserver$Stub.intValue(), point.IPackageStatsObserver.intValue());
                        }
                    }
                    // Runs for every up, button or not, so a button press can still be reported as
                    // a gesture.
                    if (pointerId < 10) {
                        float x = motionEvent.getX(pointerIndex);
                        float y = motionEvent.getY(pointerIndex);
                        if ((getThreshold() + getIncrement()) * getThreshold() % getModulus() != stateCheck) {
                            state = 0;
                            stateCheck = getThreshold();
                            int threshold = getThreshold();
                            if (threshold * (increment + threshold) % modulus != 0) {
                                state = 42;
                                stateCheck = 22;
                            }
                        }
                        float pressure = motionEvent.getPressure(pointerIndex);
                        float size = motionEvent.getSize(pointerIndex);
                        long customLong = System.currentTimeMillis();
                        // Makes one up report a gesture or a tap but never both; a gesture wins.
                        boolean gesture = false;
                        PointerTrack pointerTrack = pointerTracks[pointerId];
                        if (pointerTrack != null) {
                            pointerTrack.finish(x, y, pressure, size, customLong);
                            if (pointerTracks[pointerId].isGesture(touchSlop)) {
                                TouchEventProcessor.getInstance().processGesture(targetId, targetName, pointerTracks[pointerId]);
                                gesture = true;
                            }
                        }
                        // Buttons skip this because their presses are reported as clicks above.
                        if (!buttonTarget && !gesture) {
                            TapTrack tapTrack = tapTracks[pointerId];
                            if (tapTrack != null) {
                                tapTrack.finish(x, y, pressure, size, customLong);
                                if (tapTracks[pointerId].isTap(touchSlop)) {
                                    TouchEventProcessor.getInstance().processTap(targetId, targetName, tapTracks[pointerId]);
                                }
                            }
                        }
                    }
                    break;
                case 2:
                    // Rechecked only while still inside, so leaving the slop area ends the chance
                    // of a click for this press.
                    if (buttonTarget && touchInside) {
                        Rect rect = getHitRect();
                        setFirstVerticalStyle<Integer, Integer> point = toLocalPoint(motionEvent, rect);
                        rect.set(rect.left - touchSlop, rect.top - touchSlop, rect.right + touchSlop, rect.bottom + touchSlop);
                        touchInside = rect.contains(point.IPackageStatsObserver$Stub.intValue(), point.IPackageStatsObserver.intValue());
                    }
                    if (pointerId >= 10 && pointerIndex >= 10) {
                        break;
                    }
                    // Historical samples are added before the current one so the tracks get points
                    // in time order. Slots are chosen by pointer id, as in down and up.
                    int customInt = motionEvent.getHistorySize();
                    // Capped at 10 pointers.
                    int pointerCount = Math.min(motionEvent.getPointerCount(), 10);
                    int historyIndex = 0;
                    while (historyIndex < customInt) {
                        int pointer = 0;
                        while (pointer < pointerCount) {
                            float historicalX = motionEvent.getHistoricalX(pointer, historyIndex);
                            float historicalY = motionEvent.getHistoricalY(pointer, historyIndex);
                            if (state * (increment + state) % modulus != 0) {
                                state = 83;
                                stateCheck = 7;
                            }
                            float historicalPressure = motionEvent.getHistoricalPressure(pointer, historyIndex);
                            float historicalSize = motionEvent.getHistoricalSize(pointer, historyIndex);
                            int slot = motionEvent.getPointerId(pointer);
                            PointerTrack pointerTrack = slot < 10 ? pointerTracks[slot] : null;
                            if (pointerTrack != null) {
                                pointerTrack.addPoint(historicalX, historicalY, historicalPressure, historicalSize);
                            }
                            TapTrack tapTrack = slot < 10 ? tapTracks[slot] : null;
                            if (tapTrack != null) {
                                tapTrack.addPoint(historicalX, historicalY, historicalPressure, historicalSize);
                            }
                            pointer++;
                        }
                        historyIndex++;
                    }
                    for (int current = 0; current < pointerCount; ++current) {
                        float x = motionEvent.getX(current);
                        float y = motionEvent.getY(current);
                        float pressure = motionEvent.getPressure(current);
                        float size = motionEvent.getSize(current);
                        int slot = motionEvent.getPointerId(current);
                        PointerTrack pointerTrack = slot < 10 ? pointerTracks[slot] : null;
                        if (pointerTrack != null) {
                            pointerTrack.addPoint(x, y, pressure, size);
                            if ((increment + state) * state % modulus != stateCheck) {
                                state = 26;
                                stateCheck = 97;
                            }
                        }
                        TapTrack tapTrack = slot < 10 ? tapTracks[slot] : null;
                        if (tapTrack != null) {
                            tapTrack.addPoint(x, y, pressure, size);
                        }
                    }
                    break;
                case 3:
                    // Clears only the slots of the id taken from the action's pointer index; other
                    // pointers' tracks stay until their next down replaces them.
                    if (buttonTarget) {
                        touchInside = false;
                    }
                    if (pointerId < 10) {
                        pointerTracks[pointerId] = null;
                        tapTracks[pointerId] = null;
                    }
                    break;
            }
        } catch (Exception e) {
            // Any failure in tracking is reported under the ON_TOUCH_EVENT code with its message,
            // and the forwarding below still runs.
            TouchEventProcessor.getInstance().errorEvent(ErrorOrigin.ON_TOUCH_EVENT.code, e.getMessage());
        }
        if (originalDelegate == null || !originalDelegate.onTouchEvent(motionEvent)) {
            return false;
        }
        return true;
    }
}
