/*
 * Lets a dialog drawn inside insets treat touches on the inset margin as touches outside it.
 * onTouch shifts the content view's bounds by the left and top insets. A touch outside those
 * bounds is forwarded to the dialog as a copied event changed into an outside touch.
 */
package app;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class InsetDialogTouchListener implements View.OnTouchListener {
    private final Dialog dialog;
    private final int insetLeft;
    private final int insetTop;
    private final int touchSlop;

    public InsetDialogTouchListener(Dialog dialog, Rect rect) {
        this.dialog = dialog;
        this.insetLeft = rect.left;
        this.insetTop = rect.top;
        // The window touch slop in pixels, used to push older outside events beyond it.
        this.touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        View content = view.findViewById(android.R.id.content);
        int left = this.insetLeft + content.getLeft();
        int top = this.insetTop + content.getTop();
        // For insetLeft 16, content left 0 and width 300, x counts as inside from 16 to 316.
        if (!new RectF((float) left, (float) top, (float) (content.getWidth() + left), (float) (content.getHeight() + top)).contains(motionEvent.getX(), motionEvent.getY())) {
            MotionEvent outsideEvent = MotionEvent.obtain(motionEvent);
            // Action 1 is ACTION_UP, and it is rewritten as ACTION_OUTSIDE (4).
            if (motionEvent.getAction() == 1) {
                outsideEvent.setAction(4);
            }
            // Below API 28 the copy becomes ACTION_DOWN (0) at (-slop - 1, -slop - 1), one pixel
            // past the slop outside the window's corner.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                outsideEvent.setAction(0);
                float outsideCoordinate = (float) ((-this.touchSlop) - 1);
                outsideEvent.setLocation(outsideCoordinate, outsideCoordinate);
            }
            view.performClick();
            return this.dialog.onTouchEvent(outsideEvent);
        }
        // Touches inside the content are not consumed, so normal handling continues.
        return false;
    }
}
