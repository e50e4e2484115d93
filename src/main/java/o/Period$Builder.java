/*
 * Binds a layout that has a FrameLayout root and one required TransitionView child, and exposes
 * both to callers. inflate creates the view from the layout resource, optionally adds it to the
 * given parent, and passes it to bind, which looks up the child by ID and builds the holder.
 * getRootView returns the root through getFrameLayout. The two static counters are shared by every
 * instance and call, and each method rewrites one of them from the other, always reduced modulo
 * 128.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class Period$Builder implements LayoutBinding {
    // Call counters; their parity picks between equivalent branches, some of which dereference null.
    private static int stateCounter;
    private static int lastState = 1;
    private final FrameLayout frameLayout;
    public final TransitionView transition;
    @Override // o.LayoutBinding
    public View getRootView() {
        // This updates the counters only, and the modulo keeps the result in 0..127: with
        // stateCounter at 0, lastState becomes 97. The returned view comes from getFrameLayout
        // either way.
        int i2 = stateCounter + 97;
        lastState = i2 % 128;
        int i3 = i2 % 2;
        FrameLayout layout = getFrameLayout();
        int i4 = stateCounter + 3;
        lastState = i4 % 128;
        int i5 = i4 % 2;
        return layout;
    }

    private Period$Builder(FrameLayout frameLayout, TransitionView transition) {
        this.frameLayout = frameLayout;
        this.transition = transition;
    }

    public FrameLayout getFrameLayout() {
        FrameLayout layout;
        int i = stateCounter + 63;
        lastState = i % 128;
        if ((i % 2 == 0 ? 'X' : '\\') != 'X') {
            layout = this.frameLayout;
        } else {
            layout = this.frameLayout;
            Object obj2 = null;
            int hashCode = obj2.hashCode();
        }
        int i2 = lastState;
        int i3 = i2 + 41;
        stateCounter = i3 % 128;
        int i4 = i3 % 2;
        if (i4 != 0) {
            Object obj3 = null;
            int hashCode2 = obj3.hashCode();
        }
        return layout;
    }

    public static Period$Builder inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View view;
        int i2 = stateCounter + 123;
        lastState = i2 % 128;
        if (i2 % 2 == 0) {
            view = layoutInflater.inflate(ResourceIdGroups.Stub.period_builder, viewGroup, true);
        } else {
            view = layoutInflater.inflate(ResourceIdGroups.Stub.period_builder, viewGroup, false);
        }
        // When z is true, the inflated view is also added to viewGroup as a child before binding.
        if (z) {
            int i3 = stateCounter + 5;
            lastState = i3 % 128;
            int i4 = i3 % 2;
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static Period$Builder bind(View view) {
        int i = stateCounter + 17;
        lastState = i % 128;
        int i1 = i % 2;
        int i2 = ResourceIdGroups.Ids.period_builder_transition;
        TransitionView transitionView = (TransitionView) ViewFinder.findChildViewById(view, i2);
        // A null lookup means the layout lacks the required child, and getResourceName turns i2
        // into its resource name for the exception message.
        if (transitionView == null) {
            String resourceName = view.getResources().getResourceName(i2);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // bind casts the passed view to FrameLayout without checking, so the layout's top-level
        // view must be one or the cast throws ClassCastException.
        Period$Builder builder = new Period$Builder((FrameLayout) view, transitionView);
        int i3 = stateCounter + 35;
        lastState = i3 % 128;
        int i4 = i3 % 2;
        return builder;
    }
}
