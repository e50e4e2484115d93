/*
 * A FrameLayout that passes each system-window inset rect to an optional listener before doing its
 * usual inset handling.
 */
package app;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.appcompat.widget.FitWindowsViewGroup;
import androidx.appcompat.widget.FitWindowsViewGroup.OnFitSystemWindowsListener;

public class FitSystemWindowsFrameLayout extends FrameLayout implements FitWindowsViewGroup {
    private OnFitSystemWindowsListener listener;

    public FitSystemWindowsFrameLayout(Context context) {
        super(context);
    }

    public FitSystemWindowsFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void setOnFitSystemWindowsListener(OnFitSystemWindowsListener listener) {
        this.listener = listener;
    }

    @Override
    protected boolean fitSystemWindows(Rect rect) {
        // Read once into a local so the null check and the call use the same listener.
        OnFitSystemWindowsListener currentListener = this.listener;
        if (currentListener != null) {
            // Runs before the superclass call, so the listener sees the rect before the frame
            // applies it. The return value comes from the superclass alone.
            currentListener.onFitSystemWindows(rect);
        }
        return super.fitSystemWindows(rect);
    }
}
