/*
 * Wraps a layout whose root is a CoordinatorLayout holding two required FrameLayout children,
 * found by ID under the root. The private constructor leaves bind as the only way to create an
 * instance, and bind fails fast when either child is missing. getRoot and getCoordinatorLayout
 * both return the view that was passed to bind.
 */
package o;

import android.view.View;
import android.widget.FrameLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class FrameLayoutsBinding implements RootViewProvider {


    private final CoordinatorLayout coordinatorLayout;
    public final FrameLayout firstLayout;
    public final FrameLayout secondLayout;
    public final CoordinatorLayout rootLayout;
    private static int callCounter = 0;
    private static int slotIndex = 1;

    /**
     * Returns the coordinator stored at bind time, which is the same object as rootLayout.
     */
    @Override
    public View getRoot() {
        int i = callCounter + 13;
        slotIndex = i % 128;
        int i2 = i % 2;
        return getCoordinatorLayout();
    }

    private FrameLayoutsBinding(CoordinatorLayout coordinatorLayout, FrameLayout frameLayout,
                   FrameLayout frameLayout2, CoordinatorLayout coordinatorLayout2) {
        this.coordinatorLayout = coordinatorLayout;
        this.firstLayout = frameLayout;
        this.secondLayout = frameLayout2;
        this.rootLayout = coordinatorLayout2;
    }

    public CoordinatorLayout getCoordinatorLayout() {
        int i = callCounter;
        int i2 = i + 93;
        slotIndex = i2 % 128;
        int i3 = i2 % 2;
        CoordinatorLayout coordinatorLayout = this.coordinatorLayout;
        int i4 = i + 37;
        slotIndex = i4 % 128;
        int i5 = i4 % 2;
        return coordinatorLayout;
    }

    /**
     * The given view must be a CoordinatorLayout, or the casts below throw ClassCastException; it
     * is stored both as the private root and as rootLayout.
     */
    public static FrameLayoutsBinding bind(View view) {

        int next = R.id.firstLayout;
        FrameLayout frame = (FrameLayout) ViewFinder.findChildViewById(view, next);
        while(true) {
            // A found child yields 89 and leaves the loop; a null child falls through to the
            // throw, so the loop never repeats.
            if ((frame != null ? 89 : 24) == 89) {
                break;
            }
            // The resource name of the missing ID goes into the exception message to show which
            // child is absent.
            String resourceName = view.getResources().getResourceName(next);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        int next1 = slotIndex + 103;
        callCounter = next1 % 128;
        int parity = next1 % 2;
            next1 = R.id.secondLayout;
            FrameLayout second = (FrameLayout) ViewFinder.findChildViewById(view, next1);
            // The second child is checked only after the first is found, so a view missing both
            // reports firstLayout.
            if (second != null) {
                FrameLayoutsBinding anotherCol = new FrameLayoutsBinding((CoordinatorLayout) view, frame, second, (CoordinatorLayout) view);
                int i5 = slotIndex + 93;
                callCounter = i5 % 128;
                int i6 = i5 % 2;
                return anotherCol;

            }
            int previewView = R.id.secondLayout;
            String resourceName = view.getResources().getResourceName(previewView);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
