/*
 * A view binding for a layout that holds one Button. inflate builds the layout, adds it to the
 * parent when asked, and passes the root to bind. bind finds the button by id and wraps it
 * together with the root. getRoot and getDelegate hand that root back. The static counters
 * flowSeed and flowState are shared by all instances and change on every call, which picks the
 * branch each method takes.
 */
package o;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

public final class ButtonLayoutBinding implements RootViewHolder {
    // Counters that steer the opaque branches in this class.
    private static int flowSeed;
    private static int flowState = 1;
    /**
     * The Button under R.id.button inside the root; bind throws before construction if it is
     * absent, so this is never null.
     */
    public final Button button;
    /**
     * The bound root view, cast to RootLayout in bind; getRoot and getDelegate both return it.
     */
    private final RootLayout delegate;

    /**
     * Returns the stored root; the arithmetic around it only moves the shared counters, keeping
     * each within 0 to 127 by the modulo.
     */
    public RootLayout getDelegate() {
        int i = flowSeed + 19;
        flowState = i % 128;
        int i1 = i % 2;
        RootLayout delegate = this.delegate;
        int i2 = flowState + 115;
        flowSeed = i2 % 128;
        if ((i2 % 2 != 0 ? 1 : 0) != 1) {
            return delegate;
        }
        try {
            int length = ((Object[]) null).length;
            return delegate;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Private, so instances are only made by bind, which inflate also goes through.
     */
    private ButtonLayoutBinding(RootLayout rootLayout, Button button) {
        this.delegate = rootLayout;
        this.button = button;
    }

    @Override
    public View getRoot() {
        int i;
        try {
            int i1 = flowSeed + 35;
            flowState = i1 % 128;
            i = i1 % 2 == 0 ? 1 : 0;
        } catch (Exception e) {
            throw e;
        }
        RootLayout rootLayout;
        if (i != 0) {
            rootLayout = getDelegate();
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            rootLayout = getDelegate();
        }
        int i1 = flowSeed + 23;
        flowState = i1 % 128;
        if ((i1 % 2 == 0 ? 97 : 65) != 65) {
            try {
                int length = ((Object[]) null).length;
                return rootLayout;
            } catch (Throwable e) {
                throw e;
            }
        }
        return rootLayout;
    }

    /**
     * Both branches act the same way: they inflate with attachToRoot false, then call addView
     * themselves when attachToParent is true, so viewGroup must be non-null in that case.
     */
    public static ButtonLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        int i;
        try {
            int i1 = flowSeed + 3;
            flowState = i1 % 128;
            i = i1 % 2;
        } catch (Exception e) {
            throw e;
        }
        int i1 = 1;
        View view;
        if (i == 0) {
            // Passing viewGroup while not attaching lets the inflater build layout params from the
            // parent without adding the view yet.
            view = layoutInflater.inflate(R.layout.button_layout, viewGroup, false);
            if ((attachToParent ? 65 : 97) == 65) {
                viewGroup.addView(view);
            }
        } else {
            view = layoutInflater.inflate(R.layout.button_layout, viewGroup, false);
            if ((attachToParent ? 0 : 1) != 1) {
                viewGroup.addView(view);
            }
        }
        ButtonLayoutBinding binding = bind(view);
        int i2 = flowSeed + 67;
        flowState = i2 % 128;
        if ((i2 % 2 != 0 ? 0 : i1) != 0) {
            try {
                int length = ((Object[]) null).length;
                return binding;
            } catch (Throwable e) {
                throw e;
            }
        }
        return binding;
    }

    /**
     * The given view must be the layout's RootLayout root or the cast below fails; a missing
     * button ends in a NullPointerException instead of a null result.
     */
    public static ButtonLayoutBinding bind(View view) {
        int i = flowState + 1;
        flowSeed = i % 128;
        int i1 = i % 2;
        int id = R.id.button;
        Button button = (Button) ViewLookup.findChildViewById(view, id);
        if (button != null) {
            ButtonLayoutBinding binding = new ButtonLayoutBinding((RootLayout) view, button);
            int i2 = flowState + 35;
            flowSeed = i2 % 128;
            int i3 = i2 % 2;
            return binding;
        }
        Resources resources;
        try {
            resources = view.getResources();
        } catch (Exception e) {
            throw e;
        }
        try {
            // The message uses the full resource name in package:type/entry form, so the missing
            // view can be identified.
            String resourceName = resources.getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } catch (Exception e) {
            throw e;
        }
    }
}
