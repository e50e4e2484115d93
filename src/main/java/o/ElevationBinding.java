/*
 * Binds a layout whose root view is itself an ElevationView. inflate inflates the layout, adds it
 * to the parent when asked, then calls bind to wrap it, and getRoot returns it through
 * getRootElement. Both fields refer to the same view. Two static counters, shared by all
 * instances, are rewritten modulo 128 on each call, so their values depend on the order of every
 * earlier call.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class ElevationBinding implements LayoutBinding {
    // State counters that steer the guard branches; a guard that fires throws on purpose.
    private static int sStateIndex = 1;
    private static int sStateCounter = 0;

    public final ElevationView elevation;
    private final ElevationView rootElement;

    @Override
    public View getRoot() {
        // Example starting from sStateCounter 0: sStateIndex becomes 19, then getRootElement
        // computes 19 + 115 = 134 and sets sStateCounter to 6. Because 134 is even, it returns
        // without entering the guard.
        sStateIndex = (sStateCounter + 19) % 128;
        ElevationView rootElement = getRootElement();
        sStateIndex = (sStateCounter + 3) % 128;
        return rootElement;
    }

    private ElevationBinding(ElevationView rootElement, ElevationView elevation) {
        this.rootElement = rootElement;
        this.elevation = elevation;
    }

    public ElevationView getRootElement() {
        int state = sStateIndex + 115;
        sStateCounter = state % 128;
        ElevationView rootElement = this.rootElement;
        if (state % 2 != 0) {
            // guard branch: fails deliberately
            int length = ((Object[]) null).length;
        }
        return rootElement;
    }

    public static ElevationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        int state = sStateIndex + 85;
        sStateCounter = state % 128;
        View view = inflater.inflate(R.Ids.elevation_layout, parent, state % 2 != 0);
        if (!attachToRoot) {
            return ElevationBinding.bind(view);
        }
        // When attachToRoot is true, parent must be non-null for this call.
        parent.addView(view);
        sStateIndex = (sStateCounter + 33) % 128;
        return ElevationBinding.bind(view);
    }

    public static ElevationBinding bind(View rootView) {
        sStateIndex = (sStateCounter + 81) % 128;
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not an ElevationView fails here with ClassCastException; the same view
        // then fills both fields, since the layout has no other bound child.
        ElevationView rootElement = (ElevationView) rootView;
        ElevationBinding result = new ElevationBinding(rootElement, rootElement);
        int state = sStateCounter + 23;
        sStateIndex = state % 128;
        if (state % 2 == 0) {
            // guard branch: fails deliberately
            ((Object) null).hashCode();
        }
        return result;
    }
}
