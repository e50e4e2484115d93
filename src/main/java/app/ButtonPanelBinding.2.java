/*
 * Wraps the views of one panel layout in a single object with one field per child view. inflate
 * inflates the layout without attaching it, adds it to the parent only when asked, and then hands
 * the root to bind. bind looks up each required child by id in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. Otherwise it builds the binding
 * through the private constructor. getView and getRootView return the root layout that bind was
 * given.
 */
package app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public final class ButtonPanelBinding implements RootViewProvider {
    public final ButtonView actionButton;
    public final ButtonView firstButton;
    public final TextView captionText;
    public final ImageView iconImage;
    public final TextView titleText;
    /**
     * The root view passed to bind, stored as a RootLayout and returned by both getRootView and
     * getView.
     */
    private final RootLayout rootView;
    public final ButtonView secondButton;
    public final TextView subtitleText;
    public final ButtonView thirdButton;
    private static int nextSlot = 1;
    private static int slotCounter = 0;

    @Override
    public View getView() {
        try {
            int i = nextSlot + 53;
            slotCounter = i % 128;
            boolean odd = i % 2 != 0;
            RootLayout rootView = getRootView();
            if (odd) {
                // throws a NullPointerException on purpose
                Object[] nullArray = null;
                int length = nullArray.length;
            }
            return rootView;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Private, so every instance comes from bind, which calls it only after each of the eight
     * child lookups has returned a non-null view.
     */
    private ButtonPanelBinding(RootLayout rootView, ButtonView firstButton, ButtonView secondButton, ButtonView thirdButton, ButtonView actionButton, TextView titleText, TextView subtitleText, ImageView iconImage, TextView captionText) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.captionText = captionText;
    }

    public RootLayout getRootView() {
        int i = slotCounter + 83;
        nextSlot = i % 128;
        RootLayout rootView = this.rootView;
        if (i % 2 == 0) {
            // throws an ArithmeticException on purpose
            int trap = 42 / 0;
        }
        return rootView;
    }

    /**
     * Passing false to LayoutInflater.inflate still lets the parent supply layout params without
     * attaching; attaching is done separately with addView when attachToParent is true.
     */
    public static ButtonPanelBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.Ids.button_panel, viewGroup, false);
        if (attachToParent) {
            int i = nextSlot + 15;
            slotCounter = i % 128;
            boolean odd = i % 2 != 0;
            // viewGroup must be non-null here, since it is only dereferenced when attachToParent
            // is true.
            viewGroup.addView(root);
            if (odd) {
                // throws a NullPointerException on purpose
                Object[] nullArray = null;
                int length = nullArray.length;
            }
            int next = nextSlot + 75;
            slotCounter = next % 128;
            int parity = next % 2;
        }
        return bind(root);
    }

    /**
     * The id variable always holds the id of the view currently being looked up. When a lookup
     * returns null and the block is left, id still names the missing view for the error message.
     */
    public static ButtonPanelBinding bind(View view) {
        int id = R.ResourceIdsTable.first_button;
        // Any break out of this labeled block skips construction and falls through to the
        // exception after it.
        missingView:
        {
            ButtonView firstButton = (ButtonView) ViewLookup.findChild(view, id);
            if (firstButton == null) {
                break missingView;
            }
            int i = slotCounter + 87;
            nextSlot = i % 128;
            id = R.ResourceIdsTable.second_button;
            ButtonView secondButton = (ButtonView) ViewLookup.findChild(view, id);
            if (i % 2 == 0) {
                // throws an ArithmeticException on purpose
                int trap = 84 / 0;
            }
            if (secondButton == null) {
                break missingView;
            }
            int next = slotCounter + 91;
            nextSlot = next % 128;
            int parity = next % 2;
            id = R.ResourceIdsTable.third_button;
            ButtonView thirdButton = (ButtonView) ViewLookup.findChild(view, id);
            if (thirdButton == null) {
                break missingView;
            }
            id = R.ResourceIdsTable.action_button;
            ButtonView actionButton = (ButtonView) ViewLookup.findChild(view, id);
            if (actionButton == null) {
                break missingView;
            }
            id = R.ResourceIdsTable.title_text;
            TextView titleText = (TextView) ViewLookup.findChild(view, id);
            if (titleText == null) {
                break missingView;
            }
            id = R.ResourceIdsTable.subtitle_text;
            TextView subtitleText = (TextView) ViewLookup.findChild(view, id);
            if (subtitleText == null) {
                break missingView;
            }
            id = R.ResourceIdsTable.icon_image;
            ImageView iconImage = (ImageView) ViewLookup.findChild(view, id);
            if (iconImage == null) {
                break missingView;
            }
            int counter = nextSlot + 63;
            slotCounter = counter % 128;
            id = R.ResourceIdsTable.caption_text;
            TextView captionText = (TextView) ViewLookup.findChild(view, id);
            if (counter % 2 != 0) {
                // throws a NullPointerException on purpose
                Object[] nullArray = null;
                int length = nullArray.length;
            }
            if (captionText == null) {
                break missingView;
            }
            // The root passed to bind must be a RootLayout; any other view type makes this cast
            // throw a ClassCastException.
            ButtonPanelBinding binding = new ButtonPanelBinding((RootLayout) view, firstButton, secondButton, thirdButton, actionButton, titleText, subtitleText, iconImage, captionText);
            int last = nextSlot + 13;
            slotCounter = last % 128;
            int lastParity = last % 2;
            return binding;
        }
        // For example, if first_button and second_button are found but third_button is not, id is
        // third_button and the message ends with its resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
