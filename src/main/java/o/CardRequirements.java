/*
 * Binds the card-requirements layout. inflate inflates it without attaching, adds it to the parent
 * when z is true, then calls bind. bind finds the single TextView by id and pairs it with the
 * root, cast to RootView. A missing TextView throws NullPointerException carrying the resource
 * name, and getView returns the root through getRoot.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class CardRequirements implements ViewBinder {
    // Counters stepped on every call; their parity selects the branches below.
    private static int stateA = 1;
    private static int stateSeq = 0;
    private final RootView root;
    public final TextView textView;

    private CardRequirements(RootView rootView, TextView textView) {
        this.root = rootView;
        this.textView = textView;
    }

    public RootView getRoot() {
        RootView rootView;
        int i = stateA + 61;
        // For example, stateA 1 gives i = 62 and stateSeq = 62; i is even, so the root is returned
        // directly.
        stateSeq = i % 128;
        if (i % 2 == 0) {
            rootView = this.root;
        } else {
            rootView = this.root;
            Object obj = null;
            obj.hashCode();
        }
        return rootView;
    }

    public static CardRequirements inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        int i = stateSeq + 103;
        stateA = i % 128;
        // Inflated with attachToRoot false so that the explicit addView below is the only
        // attachment.
        View inflate = layoutInflater.inflate(AppResources.Ids.cardRequirementsLayout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
            int i3 = stateSeq + 19;
            stateA = i3 % 128;
        }
        return bind(inflate);
    }

    public static CardRequirements bind(View view) {
        int i = stateSeq + 37;
        stateA = i % 128;
        int i2 = AppResources.ResourceIdsTable.cardRequirementsText;
        TextView textView = (TextView) Views.findView(view, i2);
        // The message uses the resource name looked up from i2, so the failing id is readable in
        // the exception.
        if (textView == null) {
            String resourceName = view.getResources().getResourceName(i2);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The inflated root must be a RootView, otherwise this cast throws ClassCastException.
        CardRequirements cardRequirements = new CardRequirements((RootView) view, textView);
        int i3 = stateSeq + 1;
        stateA = i3 % 128;
        return cardRequirements;
    }

    /**
     * Returns the RootView obtained from getRoot to satisfy ViewBinder.
     */
    @Override // o.ViewBinder
    public View getView() {
        RootView root;
        int i = stateA + 35;
        stateSeq = i % 128;
        if (i % 2 == 0) {
            root = getRoot();
        } else {
            root = getRoot();
            int i3 = 0 / 0;
        }
        int i4 = stateSeq + 61;
        stateA = i4 % 128;
        return root;
    }
}
