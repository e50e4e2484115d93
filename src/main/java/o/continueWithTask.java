/*
 * Holds a layout whose root is a FrameLayout containing one required TextView. inflate inflates
 * without attaching, adds the view to the parent only when asked, and passes it to bind. bind
 * finds the TextView by id and wraps both views, or throws, naming the missing id. getView returns
 * the root through getContainer, and two static counters shared by all instances are rewritten
 * modulo 128 as these methods run.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class continueWithTask implements endAnimations {
    // Counters updated on every call; their parity steers the branches below.
    private static int sequence = 1;
    private static int stateIndex = 0;
    /**
     * Root of the inflated layout, cast from the view given to bind and returned by getContainer.
     */
    private final FrameLayout layout;
    /**
     * Public and final; it is the only child view this holder exposes.
     */
    public final TextView label;

    /**
     * The attach flag is never passed to the inflater, so bind always receives the layout's own
     * root rather than the parent.
     */
    public static continueWithTask inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        stateIndex = (sequence + 115) % 128;
        View inflate;
        if (stateIndex % 2 != 0) {
            inflate = layoutInflater.inflate(ResourceIdTable.Ids.ensureViewModelStore, viewGroup, false);
            if (!attachToParent) {
                return bind(inflate);
            }
        } else {
            inflate = layoutInflater.inflate(ResourceIdTable.Ids.ensureViewModelStore, viewGroup, false);
            if (!attachToParent) {
                return bind(inflate);
            }
        }
        // Runs only when attachToParent is true, so viewGroup must then be non-null.
        viewGroup.addView(inflate);
        stateIndex = (sequence + 37) % 128;
        return bind(inflate);
    }

    /**
     * Private, so instances come only from bind after the TextView lookup has succeeded.
     */
    private continueWithTask(FrameLayout frameLayout, TextView textView) {
        this.layout = frameLayout;
        this.label = textView;
    }

    /**
     * Returns the root FrameLayout stored by the constructor, updating both counters on the way.
     */
    public FrameLayout getContainer() {
        stateIndex = (sequence + 97) % 128;
        FrameLayout frameLayout;
        if (stateIndex % 2 != 0) {
            frameLayout = this.layout;
            // Throws ArithmeticException on this branch.
            int unused = 65 / 0;
        } else {
            frameLayout = this.layout;
        }
        sequence = (stateIndex + 49) % 128;
        if (sequence % 2 == 0) {
            // Throws NullPointerException on this branch.
            ((Object) null).hashCode();
        }
        return frameLayout;
    }

    @Override
    public View getView() {
        sequence = (stateIndex + 103) % 128;
        FrameLayout container = getContainer();
        stateIndex = (sequence + 77) % 128;
        return container;
    }

    /**
     * Needs exactly one child, looked up by the id held in i, which is reused in the failure
     * message.
     */
    public static continueWithTask bind(View view) {
        sequence = (stateIndex + 97) % 128;
        int i = ResourceIdTable.ResourceIdsTable.get;
        TextView textView;
        if (sequence % 2 == 0) {
            textView = (TextView) endAnimation.findChildViewById(view, i);
            // Throws NullPointerException on this branch.
            ((Object) null).hashCode();
        } else {
            textView = (TextView) endAnimation.findChildViewById(view, i);
        }
        // A null lookup ends in an exception naming the id's resource, so a successful call never
        // returns null.
        if (!(textView != null)) {
            String valueOf = view.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(valueOf));
        }
        // The bound view must itself be a FrameLayout, or this cast throws ClassCastException.
        continueWithTask binding = new continueWithTask((FrameLayout) view, textView);
        stateIndex = (sequence + 59) % 128;
        return binding;
    }
}
