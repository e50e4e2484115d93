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
    private final int left;
    private final int insetTop;
    private final int touchSlop;

    public InsetDialogTouchListener(Dialog dialog, Rect rect) {
        this.dialog = dialog;
        this.left = rect.left;
        this.insetTop = rect.top;
        this.touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        View findViewById = view.findViewById(android.R.id.content);
        int left = this.left + findViewById.getLeft();
        int top = this.insetTop + findViewById.getTop();
        // The content bounds are shifted by the inset, so touches in the inset margin count as
        // outside the dialog.
        if (!new RectF((float) left, (float) top, (float) (findViewById.getWidth() + left), (float) (findViewById.getHeight() + top)).contains(motionEvent.getX(), motionEvent.getY())) {
            MotionEvent obtain = MotionEvent.obtain(motionEvent);
            // Action 1 is ACTION_UP and 4 is ACTION_OUTSIDE: a release outside the content is
            // reported as an outside touch.
            if (motionEvent.getAction() == 1) {
                obtain.setAction(4);
            }
            // Before API 28, the event becomes ACTION_DOWN (0) at (-slop-1, -slop-1). With a slop
            // of 8 that is (-9, -9), one pixel past the slop, so Dialog's outside-touch check sees
            // it as outside the window.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                obtain.setAction(0);
                float f = (float) ((-this.touchSlop) - 1);
                obtain.setLocation(f, f);
            }
            view.performClick();
            return this.dialog.onTouchEvent(obtain);
        }
        // Touches inside the content return false so the views in the dialog still handle them.
        return false;
    }
}
