/*
 * Binding for R.layout.resolveHelperLayout that keeps only the root view and no typed children.
 * inflate creates the view unattached, adds it to the parent when asked, and then passes it to
 * bind, which rejects a null root.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class AutoResolveHelper implements LayoutBinding {
    private static int counter = 0;
    private static int counterValue = 1;
    private final View rootView;

    @Override
    public View getView() {
        counterValue = (counter + 85) % 128;
        View view = this.rootView;
        counterValue = (counter + 93) % 128;
        return view;
    }

    private AutoResolveHelper(View view) {
        this.rootView = view;
    }

    /**
     * The view is inflated with attachToRoot false, and addView runs only when z is true; in that
     * case viewGroup must not be null.
     */
    public static AutoResolveHelper inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        ViewGroup viewGroup2 = viewGroup;
        counterValue = (counter + 91) % 128;
        View inflate = layoutInflater.inflate(R.layout.resolveHelperLayout, viewGroup2, false);
        if (z) {
            counterValue = (counter + 67) % 128;
            viewGroup2.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * A null view throws NullPointerException with the message "rootView" before any instance is
     * built.
     */
    public static AutoResolveHelper bind(View view) {
        counter = (counterValue + 113) % 128;
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        AutoResolveHelper helper = new AutoResolveHelper(view);
        int sum = counterValue + 97;
        counter = sum % 128;
        if (sum % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return helper;
    }
}
