/*
 * Holds the views of the inflated button-row layout: the root layout, two item views and a button.
 * inflate inflates the layout without attaching it, adds it to the parent only on request, then
 * passes it to bind, which looks up each required child by ID and either builds the binding or
 * throws naming the missing ID. Every method also advances the shared static counters seedA and
 * seedB, and on some counter values getRoot, getRootView and bind throw instead of returning.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

public final class ButtonRowBinding implements LayoutBinding {
    public final Button button;

    public final ItemView firstView;

    public final ItemView secondView;

    private final RootLayout rootView;
    // Shared state counters; the parity of each step picks the branch, and some branches throw.
    private static int seedA = 0;
    private static int seedB = 1;

    /**
     * Gets the root through getRootView, so it can throw there as well as on its own parity check;
     * for example with seedB = 1, getRootView sets seedA to 44, next is 147 (odd) so the root is
     * returned and seedB becomes 19.
     */
    @Override
    public View getRoot() {
        int step = seedB + 113;
        seedA = step % 128;
        RootLayout root = getRootView();
        int next = seedA + 103;
        seedB = next % 128;
        if (next % 2 == 0) {
            throw new NullPointerException();
        }
        return root;
    }

    private ButtonRowBinding(RootLayout rootView,
            ItemView firstView, ItemView secondView,
            Button button) {
        this.rootView = rootView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.button = button;
    }

    /**
     * Throws when seedB + 43 is odd, that is when seedB is even; with seedB = 1 the step is 44,
     * seedA becomes 44 and the root is returned.
     */
    public final RootLayout getRootView() {
        int step = seedB + 43;
        seedA = step % 128;
        if (step % 2 != 0) {
            throw new NullPointerException();
        }
        return this.rootView;
    }

    public static ButtonRowBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
            boolean attachToParent) {
        // Inflating with attachToParent false makes inflate return the row itself rather than the
        // parent, which bind needs; the parent is still passed so layout parameters can be
        // resolved.
        View viewInflate = layoutInflater.inflate(R.layout.button_row, viewGroup,
                false);
        if (attachToParent) {
            int step = seedB + 47;
            seedA = step % 128;
            viewGroup.addView(viewInflate);
            int next = seedA + 87;
            seedB = next % 128;
        }
        ButtonRowBinding binding = bind(viewInflate);
        int last = seedB + 89;
        seedA = last % 128;
        return binding;
    }

    /**
     * Children are looked up in the order first item, second item, button, and id always holds the
     * last ID tried, so the error names the first view that was missing.
     */
    public static ButtonRowBinding bind(View view) {
        int id = R.id.first_item;
        ItemView firstView = (ItemView) ViewLookup.findChildViewById(view, id);
        if (firstView != null) {
            id = R.id.second_item;
            ItemView secondView = (ItemView) ViewLookup.findChildViewById(view, id);
            if (secondView != null) {
                int step = seedB + 107;
                seedA = step % 128;
                id = R.id.action_button;
                Button button = (Button) ViewLookup.findChildViewById(view, id);
                // This parity check comes before the button null test, so an odd step throws even
                // when the button was found.
                if (step % 2 != 0) {
                    throw new NullPointerException();
                }
                if (button != null) {
                    ButtonRowBinding binding = new ButtonRowBinding((RootLayout) view, firstView,
                            secondView, button);
                    int next = seedB + 27;
                    seedA = next % 128;
                    if (next % 2 != 0) {
                        throw new ArithmeticException("/ by zero");
                    }
                    return binding;
                }
            }
        }
        // Reached when any lookup returned null; the remembered ID is turned into its resource
        // name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
