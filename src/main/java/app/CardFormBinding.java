/*
 * Binds the child views of an inflated card form layout to typed public fields. inflate builds the
 * layout without attaching it, adds it to the parent only when asked, then hands the new view to
 * bind. bind looks up each required child by resource id in a fixed order, and the first lookup
 * that returns null stops the process with a NullPointerException naming that id's resource. The
 * root view is not looked up but cast, and it fills both rootLayout and rootContainer.
 */
package app;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

public final class CardFormBinding implements BindingRoot {
    public final CardView cardView;
    public final TextView hintText;
    public final Button cancelButton;
    public final Button saveButton;
    public final TextView titleView;
    public final RootLayout rootContainer;
    public final ToggleView firstSwitch;
    public final ToggleView secondSwitch;
    public final HeaderPanel firstView;
    private final RootLayout rootLayout;
    /**
     * Private, so instances come only from bind, after every required view has been found.
     */
    private CardFormBinding(RootLayout rootLayout, HeaderPanel firstView, CardView cardView, TextView titleView, Button saveButton, Button cancelButton, TextView hintText, RootLayout rootContainer, ToggleView firstSwitch, ToggleView secondSwitch) {
        this.rootLayout = rootLayout;
        this.firstView = firstView;
        this.cardView = cardView;
        this.titleView = titleView;
        this.saveButton = saveButton;
        this.cancelButton = cancelButton;
        this.hintText = hintText;
        this.rootContainer = rootContainer;
        this.firstSwitch = firstSwitch;
        this.secondSwitch = secondSwitch;
    }

    /**
     * Returns the same RootLayout as getRootLayout, typed as View to satisfy BindingRoot.
     */
    @Override
    public View getRoot() {
        int i = lastSequence + 13;
        int i2 = i % 128;
        counter = i2;
        int i3 = i % 2;
        RootLayout root = getRootLayout();
        int i4 = lastSequence + 49;
        counter = i4 % 128;
        int i5 = i4 % 2;
        return root;
    }

    public RootLayout getRootLayout() {
        int i = counter + 119;
        int i2 = i % 128;
        lastSequence = i2;
        if (!(i % 2 != 0)) {
            return this.rootLayout;
        }
        RootLayout layout = this.rootLayout;
        // Odd counter values fail on purpose.
        Object[] array = null;
        int length = array.length;
        return layout;
    }

    public static CardFormBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        int i = lastSequence + 73;
        int i2 = i % 128;
        counter = i2;
        int i3 = i % 2;
        // Inflating with false returns the inflated layout itself rather than the parent, which
        // bind needs as its root; attaching is done separately below.
        View inflate = layoutInflater.inflate(AppResources.Ids.layoutId, viewGroup, false);
        if (attachToParent) {
            // Only reached when attachToParent is true, so a null viewGroup is usable only with
            // attachToParent false.
            viewGroup.addView(inflate);
            int i4 = lastSequence + 91;
            int i5 = i4 % 128;
            counter = i5;
            int i6 = i4 % 2;
        }
        return bind(inflate);
    }

    public static CardFormBinding bind(View view) {
        // i always holds the id of the lookup in progress, so when a lookup fails it still names
        // the missing view for the error message built after the nested checks.
        int i = AppResources.ResourceIdsTable.firstView;
        HeaderPanel firstView = (HeaderPanel) ViewLookup.findChildViewById(view, i);
        String str = "Missing required view with ID: ";
        if (firstView != null) {
            i = AppResources.ResourceIdsTable.cardView;
            CardView cardView = (CardView) ViewLookup.findChildViewById(view, i);
            if (cardView != null) {
                int i2 = counter + 71;
                lastSequence = i2 % 128;
                int i3 = i2 % 2;
                i = AppResources.ResourceIdsTable.titleView;
                TextView titleView = (TextView) ViewLookup.findChildViewById(view, i);
                if (titleView != null) {
                    i = AppResources.ResourceIdsTable.saveButton;
                    Button saveButton = (Button) ViewLookup.findChildViewById(view, i);
                    // Comparing the ternary result with 29 amounts to a plain non-null check on
                    // saveButton.
                    if ((saveButton != null ? 29 : 40) == 29) {
                        i = AppResources.ResourceIdsTable.cancelButton;
                        Button cancelButton = (Button) ViewLookup.findChildViewById(view, i);
                        if (cancelButton != null) {
                            int i4 = lastSequence + 35;
                            counter = i4 % 128;
                            int i5 = i4 % 2;
                            i = AppResources.ResourceIdsTable.hintText;
                            TextView hintText = (TextView) ViewLookup.findChildViewById(view, i);
                            if (hintText != null) {
                                // The root is cast rather than looked up, so bind requires the
                                // passed view itself to be a RootLayout, or a ClassCastException
                                // is thrown instead of the missing-view error.
                                RootLayout rootLayout = (RootLayout) view;
                                i = AppResources.ResourceIdsTable.firstSwitch;
                                ToggleView firstSwitch = (ToggleView) ViewLookup.findChildViewById(view, i);
                                if (firstSwitch != null) {
                                    i = AppResources.ResourceIdsTable.secondSwitch;
                                    ToggleView secondSwitch = (ToggleView) ViewLookup.findChildViewById(view, i);
                                    if (secondSwitch != null) {
                                        // rootLayout is passed twice, once for the private
                                        // rootLayout field and once for the public rootContainer
                                        // field, so both refer to the same view.
                                        CardFormBinding binding = new CardFormBinding(rootLayout, firstView, cardView, titleView, saveButton, cancelButton, hintText, rootLayout, firstSwitch, secondSwitch);
                                        int i6 = counter + 39;
                                        lastSequence = i6 % 128;
                                        int i7 = i6 % 2;
                                        return binding;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any lookup returns null; getResourceName turns the id still held in i
        // into a readable name, which is appended to the fixed prefix.
        Resources resources = view.getResources();
        str = str.concat(resources.getResourceName(i));
        throw new NullPointerException(str);
    }

    private static int counter = 1;
    private static int lastSequence;
}
