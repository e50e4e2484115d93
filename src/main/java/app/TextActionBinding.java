/*
 * Binds the five children of the text action layout to typed fields. inflate builds the layout
 * detached, adds it to viewGroup only when attachToParent is true, and passes it to bind. bind
 * looks up each child by ID in a fixed order and builds the binding around the root cast to
 * ContainerLayout. getView returns the same root as getRoot. The static counterA and counterB are
 * shared by all instances and stepped on each call.
 */
package app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

public final class TextActionBinding implements Binding {
    public final Button actionButton;
    public final TextView footerText;
    private final ContainerLayout root;
    public final TextView subtitleText;
    public final TextView titleText;
    public final TransitionView transition;
    // Counters stepped on every call; the branches that divide by zero or read a null array always throw.
    private static int counterA;
    /**
     * Both counters are set from a non-negative sum modulo 128, so they stay in 0 to 127; counterB
     * starts at 1 and counterA at 0.
     */
    private static int counterB = 1;

    private TextActionBinding(ContainerLayout root, TextView titleText, TransitionView transition, Button actionButton, TextView subtitleText, TextView footerText) {
        this.root = root;
        this.titleText = titleText;
        this.transition = transition;
        this.actionButton = actionButton;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    public ContainerLayout getRoot() {
        int n = counterB + 105;
        counterA = n % 128;
        ContainerLayout root = this.root;
        n = counterA + 123;
        counterB = n % 128;
        return root;
    }

    public static TextActionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.textAction, viewGroup, false);
        // addView runs only on request, so viewGroup may be null only when attachToParent is
        // false.
        if (attachToParent) {
            int n = counterB + 49;
            counterA = n % 128;
            viewGroup.addView(view);
            n = counterB + 125;
            counterA = n % 128;
        }
        return TextActionBinding.bind(view);
    }

    public static TextActionBinding bind(View view) {
        // id is reassigned before every lookup, so after a break it still names the child that was
        // not found.
        int id = R.id.titleText;
        missing:
        {
            TextView titleText = (TextView) Views.findChildById(view, id);
            if (titleText == null) {
                break missing;
            }
            // Example: when counterA is 0, n is 23, which is odd, so the first branch below is
            // taken.
            int n = counterA + 23;
            counterB = n % 128;
            TransitionView transition;
            if (n % 2 != 0) {
                id = R.id.transition;
                transition = (TransitionView) Views.findChildById(view, id);
            } else {
                id = R.id.transition;
                transition = (TransitionView) Views.findChildById(view, id);
                int length = ((Object[]) null).length;
            }
            if (transition == null) {
                break missing;
            }
            id = R.id.actionButton;
            Button actionButton = (Button) Views.findChildById(view, id);
            if (actionButton == null) {
                break missing;
            }
            n = counterA + 37;
            counterB = n % 128;
            id = R.id.subtitleText;
            TextView subtitleText = (TextView) Views.findChildById(view, id);
            if (subtitleText == null) {
                break missing;
            }
            id = R.id.footerText;
            TextView footerText = (TextView) Views.findChildById(view, id);
            if (footerText == null) {
                break missing;
            }
            // The binding is built before the counter step below; a root that is not a
            // ContainerLayout makes this cast throw ClassCastException.
            TextActionBinding binding = new TextActionBinding((ContainerLayout) view, titleText, transition, actionButton, subtitleText, footerText);
            n = counterB + 21;
            counterA = n % 128;
            if (n % 2 != 0) {
                int check = 69 / 0;
            }
            return binding;
        }
        // Reached only through a break; the resource name of the missing ID becomes the exception
        // message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getView() {
        int n = counterA + 39;
        counterB = n % 128;
        ContainerLayout root = getRoot();
        n = counterA + 83;
        counterB = n % 128;
        return root;
    }
}
