/*
 * Drives a smooth scroll of a list toward a target position. While the target view is not yet laid
 * out, each step subtracts the scrolled distance from a remaining interim distance. When both axes
 * reach zero, it asks for a direction vector and queues a long linear move along it. Once the
 * target view is found, it computes the offset that fits the view into the padded area according
 * to a snap preference, and queues a decelerating move. Scroll time per pixel comes from the
 * screen density and is computed once and cached.
 */
package o;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

public class setPostOnViewCreatedAlpha extends setSharedElementReturnTransition.toString {
    /**
     * Direction toward the target from the last interim step; its signs give the default snap
     * preferences, and it is null before the first step and after a reset.
     */
    protected PointF onGetStatsCompleted;
    private float onTransact;
    /**
     * The linear interpolator drives interim moves toward an unseen target; the decelerating one
     * drives the final move onto the found view.
     */
    protected final LinearInterpolator IPackageStatsObserver$Stub = new LinearInterpolator();
    protected final DecelerateInterpolator IPackageStatsObserver = new DecelerateInterpolator();
    private boolean bccc00630063c = false;
    /**
     * Remaining interim distance in pixels on x, with b006300630063c0063c holding y; each moves
     * toward zero as steps consume scroll distance.
     */
    protected int asInterface = 0;
    protected int b006300630063c0063c = 0;
    private final DisplayMetrics bc00630063c0063c;

    public setPostOnViewCreatedAlpha(Context context) {
        this.bc00630063c0063c = context.getResources().getDisplayMetrics();
    }

    @Override
    protected void IPackageStatsObserver$Stub(View view, setSharedElementReturnTransition.read state, setSharedElementReturnTransition.toString.asInterface action) {
        // The direction signs serve as snap preferences, so a target scrolled toward in the
        // positive x direction is aligned to the end edge.
        int dx = asInterface(view, b006300630063c0063c());
        int dy = onGetStatsCompleted(view, onGetStatsCompleted());
        // Time uses the straight-line length of the offset, e.g. dx 30 and dy 40 give a distance
        // of 50.
        int time = IPackageStatsObserver$Stub((int) Math.sqrt(dx * dx + dy * dy));
        // A zero duration means no offset, so no action is queued.
        if (time > 0) {
            action.b006300630063c0063c(-dx, -dy, time, this.IPackageStatsObserver);
        }
    }

    @Override
    protected void asInterface(int dx, int dy, setSharedElementReturnTransition.read state, setSharedElementReturnTransition.toString.asInterface action) {
        // When asInterface() returns 0 the scroll is stopped instead of tracking distance.
        if (asInterface() == 0) {
            IPackageStatsObserver$Stub$dppppp();
            return;
        }
        this.asInterface = asInterface(this.asInterface, dx);
        int remainingY = this.b006300630063c0063c = asInterface(this.b006300630063c0063c, dy);
        // A new interim target is requested only after both remaining distances have been used up
        // or crossed zero.
        if (this.asInterface == 0 && remainingY == 0) {
            onGetStatsCompleted(action);
        }
    }

    @Override
    protected void IPackageStatsObserver() {
        // Clearing the distances and the vector makes the next run start from a fresh interim
        // target.
        this.b006300630063c0063c = 0;
        this.asInterface = 0;
        this.onGetStatsCompleted = null;
    }

    protected float asInterface(DisplayMetrics metrics) {
        // Milliseconds per pixel, e.g. densityDpi 160 gives 25 / 160 = 0.15625.
        return 25.0F / metrics.densityDpi;
    }

    // Computed lazily from the display metrics and cached
    private float bcc00630063c0063() {
        if (!this.bccc00630063c) {
            this.onTransact = asInterface(this.bc00630063c0063c);
            this.bccc00630063c = true;
        }
        return this.onTransact;
    }

    protected int IPackageStatsObserver$Stub(int distance) {
        // Deceleration time stretches the linear time, e.g. 1000 px at 160 dpi gives ceil(156.25)
        // = 157, then ceil(157 / 0.3356) = 468.
        return (int) Math.ceil(b006300630063c0063c(distance) / 0.3356);
    }

    protected int b006300630063c0063c(int distance) {
        // Rounds up so that any nonzero distance gets at least 1 ms.
        return (int) Math.ceil(Math.abs(distance) * bcc00630063c0063());
    }

    protected int b006300630063c0063c() {
        PointF pointF = this.onGetStatsCompleted;
        // A null vector or a zero component yields preference 0, meaning the view is fit with the
        // smallest move.
        if (pointF != null && pointF.x != 0.0F) {
            if (this.onGetStatsCompleted.x > 0.0F) {
                return 1;
            }
            return -1;
        }
        return 0;
    }

    protected int onGetStatsCompleted() {
        PointF pointF = this.onGetStatsCompleted;
        if (pointF != null && pointF.y != 0.0F) {
            if (this.onGetStatsCompleted.y > 0.0F) {
                return 1;
            }
            return -1;
        }
        return 0;
    }

    protected void onGetStatsCompleted(setSharedElementReturnTransition.toString.asInterface action) {
        // Asks for a direction toward the target position obtained from asBinder(); a null or zero
        // vector means no direction is known.
        PointF vector = asInterface(asBinder());
        if (vector != null && (vector.x != 0.0F || vector.y != 0.0F)) {
            IPackageStatsObserver(vector);
            this.onGetStatsCompleted = vector;
            this.asInterface = (int) (vector.x * 10000.0F);
            this.b006300630063c0063c = (int) (vector.y * 10000.0F);
            // Interim moves cover 10000 px per axis, scaled by 1.2 together with the time, e.g.
            // vector (0, 1) at 160 dpi gives dy 12000 and time (int)(1563 * 1.2) = 1875.
            int time = b006300630063c0063c(10000);
            action.b006300630063c0063c((int) (this.asInterface * 1.2F), (int) (this.b006300630063c0063c * 1.2F), (int) (time * 1.2F), this.IPackageStatsObserver$Stub);
            return;
        }
        // Without a direction the action jumps straight to the target position and scrolling
        // stops.
        action.IPackageStatsObserver(asBinder());
        IPackageStatsObserver$Stub$dppppp();
    }

    /**
     * Returns how far to move so that the view span fits the box: -1 aligns starts, 1 aligns ends,
     * and 0 moves the least, e.g. view 100..150 in box 0..120 gives start offset -100, end offset
     * -30, result -30.
     */
    public int IPackageStatsObserver(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        if (snapPreference == -1) {
            return boxStart - viewStart;
        }
        if (snapPreference == 0) {
            int startOffset = boxStart - viewStart;
            if (startOffset > 0) {
                return startOffset;
            }
            int endOffset = boxEnd - viewEnd;
            if (endOffset < 0) {
                return endOffset;
            }
            return 0;
        } else if (snapPreference == 1) {
            return boxEnd - viewEnd;
        } else {
            throw new IllegalArgumentException("snap preference should be one of the constants defined in SmoothScroller, starting with SNAP_");
        }
    }

    public int onGetStatsCompleted(View view, int snapPreference) {
        setSharedElementReturnTransition.bccc00630063c manager = onTransact();
        if (manager == null || !manager.onGetStatsCompleted()) {
            return 0;
        }
        setSharedElementReturnTransition.dppppp layoutParams = (setSharedElementReturnTransition.dppppp) view.getLayoutParams();
        // Uses the view's vertical bounds widened by its margins against the box between the
        // manager's top and bottom padding; it returns 0 when there is no manager or when the
        // manager's onGetStatsCompleted() check fails.
        return IPackageStatsObserver(manager.onTransact(view) - layoutParams.topMargin, manager.IPackageStatsObserver$Stub(view) + layoutParams.bottomMargin, manager.getPaddingTop(), manager.bcccc00630063() - manager.getPaddingBottom(), snapPreference);
    }

    public int asInterface(View view, int snapPreference) {
        setSharedElementReturnTransition.bccc00630063c manager = onTransact();
        if (manager == null || !manager.IPackageStatsObserver()) {
            return 0;
        }
        setSharedElementReturnTransition.dppppp layoutParams = (setSharedElementReturnTransition.dppppp) view.getLayoutParams();
        // Horizontal counterpart of the vertical case, using left and right margins and padding.
        return IPackageStatsObserver(manager.bc00630063c0063c(view) - layoutParams.leftMargin, manager.asBinder(view) + layoutParams.rightMargin, manager.getPaddingLeft(), manager.write() - manager.getPaddingRight(), snapPreference);
    }

    // Returns 0 once the value reaches or crosses zero
    private int asInterface(int value, int delta) {
        // Subtracts delta and clamps at zero if the sign flips or the value reaches zero, e.g.
        // value 30 with delta 50 gives -20, and 30 * -20 <= 0, so the result is 0.
        int result = value - delta;
        if (value * result <= 0) {
            return 0;
        }
        return result;
    }

    @Override
    protected void IPackageStatsObserver$Stub() {
    }
}
