/*
 * Wraps a layout whose root view is itself the FrameLayout container. bind casts the given view
 * and stores it as both rootView and container, without looking up any child. getView returns the
 * root through getRootView. The static counters are shared across all instances and updated on
 * every call.
 */
package o;

import android.view.View;
import android.widget.FrameLayout;

public final class FrameContainerBinding implements LayoutBinding {
    // Branch counters; on some parities the accessors below throw on purpose.
    private static int flowCounter = 1;
    private static int flowIndex;
    public final FrameLayout container;
    private final FrameLayout rootView;

    private FrameContainerBinding(FrameLayout rootView, FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    public static FrameContainerBinding bind(View view) {
        flowCounter = (flowIndex + 15) % 128;
        // A null view fails here with a NullPointerException whose message is rootView. A non-null
        // view that is not a FrameLayout fails at the cast with ClassCastException instead.
        if (view != null) {
            FrameLayout frameLayout = (FrameLayout) view;
            // Root and container are the same object, so either field reaches one view.
            FrameContainerBinding binding = new FrameContainerBinding(frameLayout, frameLayout);
            flowCounter = (flowIndex + 45) % 128;
            return binding;
        }
        throw new NullPointerException("rootView");
    }

    @Override // o.LayoutBinding
    public final View getView() {
        flowCounter = (flowIndex + 101) % 128;
        FrameLayout rootView2 = getRootView();
        int step = flowCounter + 57;
        flowIndex = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
        }
        return rootView2;
    }

    public final FrameLayout getRootView() {
        flowCounter = (flowIndex + 63) % 128;
        FrameLayout frameLayout = this.rootView;
        int step = flowIndex + 55;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
        }
        return frameLayout;
    }
}
