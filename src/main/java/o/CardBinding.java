/*
 * Holds typed references to the views of one card layout and is created only through bind. bind
 * looks up each required child by resource id in a fixed order and fails on the first one that is
 * absent. The view passed to bind is itself cast to CardRootView and stored twice: as the private
 * root that getRootLayout and getRoot return, and as the public root field. Callers read the
 * public view fields directly after bind returns.
 */
package o;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Represent the data binding class which provides a reference to the views
 * of the card layout via a set of public views for easy access.
 */
public final class CardBinding implements BindingRoot {

    private static int flowState;
    private static int flowSeed = 1;
    /**
     * The view given to bind; getRootLayout hands it back, and getRoot exposes it through the
     * BindingRoot interface.
     */
    private final CardRootView state;

    public final Button button;

    public final ControlView control;

    public final ImageView image;

    public final CardRootView root;

    public final TextView subtitle;

    public final TextView subtitleControl;

    public final LabelView title;

    public final LabelView titleControl;

    /**
     * Sets the binding class fields to the corresponding views in the card.
     */
    private CardBinding(CardRootView rootView, Button button,
            ControlView control,
            ImageView image, CardRootView root, TextView subtitle,
            TextView subtitleControl,
            LabelView title, LabelView titleControl) {
        // bind passes the same view as rootView and root, so state and the public root field
        // always refer to one object.
        this.state = rootView;
        this.button = button;
        this.control = control;
        this.image = image;
        this.root = root;
        this.subtitle = subtitle;
        this.subtitleControl = subtitleControl;
        this.title = title;
        this.titleControl = titleControl;
    }

    @Override // o.BindingRoot
    public View getRoot() {
        int i = flowSeed + 67;
        flowState = i % 128;
        CardRootView rootView;
        if (i % 2 != 0) {
            rootView = getRootLayout();
            int i1 = 64 / 0;
        } else {
            rootView = getRootLayout();
        }
        return rootView;
    }

    /**
     * Returns the stored view with its concrete CardRootView type, for callers that need more than
     * the plain View that getRoot gives.
     */
    public CardRootView getRootLayout() {
        int i = flowSeed + 27;
        flowState = i % 128;
        int i1 = i % 2;
        CardRootView rootView = this.state;
        int i2 = flowSeed + 61;
        flowState = i2 % 128;
        int i3 = i2 % 2;
        return rootView;
    }

    /**
     * Each lookup reassigns id before searching, so when a lookup returns null, id still names the
     * missing view and the exception after the nested checks reports it. For example, if button
     * and control are found but image is not, the message names the image resource.
     */
    public static CardBinding bind(View view) {
        int id = CardResources.ResourceIdsTable.button;
        Button button = (Button) ViewLookup.findChildView(view, id);
        if (button != null) {
            id = CardResources.ResourceIdsTable.control;
            ControlView control = (ControlView) ViewLookup.findChildView(view, id);
            if (control != null) {
                id = CardResources.ResourceIdsTable.image;
                ImageView image = (ImageView) ViewLookup.findChildView(view, id);
                if (image != null) {
                    // The root is the passed view itself, cast rather than looked up. A view of
                    // another type fails here with ClassCastException once button, control and
                    // image have been found.
                    CardRootView root = (CardRootView) view;
                    id = CardResources.ResourceIdsTable.subtitle;
                    TextView subtitle = (TextView) ViewLookup.findChildView(view, id);
                    if (subtitle != null) {
                        int i = flowSeed + 23;
                        flowState = i % 128;
                        int i1 = i % 2;
                        id = CardResources.ResourceIdsTable.subtitleControl;
                        TextView subtitleControl = (TextView) ViewLookup.findChildView(view, id);
                        if (subtitleControl != null) {
                            id = CardResources.ResourceIdsTable.title;
                            LabelView title = (LabelView) ViewLookup.findChildView(view, id);
                            if (title != null) {
                                int i2 = flowSeed + 3;
                                flowState = i2 % 128;
                                id = CardResources.ResourceIdsTable.titleControl;
                                LabelView titleControl = (LabelView) ViewLookup.findChildView(view, id);
                                if (i2 % 2 != 0) {
                                    ((Object) null).hashCode();
                                }
                                if (titleControl != null) {
                                    CardBinding binding = new CardBinding(root, button, control, image, root, subtitle, subtitleControl, title, titleControl);
                                    int i3 = flowSeed + 99;
                                    flowState = i3 % 128;
                                    if (i3 % 2 != 0) {
                                        int i4 = 13 / 0;
                                    }
                                    return binding;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the remembered id
        // into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
