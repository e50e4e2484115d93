/*
 * Binds a layout's child views into one holder object. bind looks up each child by resource id in
 * a fixed order. Only when all of them are found does it build an instance, with the root view
 * cast to ContainerLayout and used as both rootView and container. The first view that is not
 * found stops the lookups and throws a NullPointerException.
 */
package o;

import android.view.View;
import android.widget.ImageView;

public final class UriData implements RootViewProvider {
    public final LabelView actionView;
    public final LabelView divider;
    public final LabelView header;
    public final ImageView image;
    /**
     * The same object as the public container field; returned by getRootView and getRoot.
     */
    private final ContainerLayout rootView;
    public final TypefaceView typeface;
    public final UriView uri;
    public final LabelView text;
    public final ContainerLayout container;
    private static int stateIndex = 0;
    private static int stateCounter = 1;

    /**
     * Returns the result of getRootView, typed as View for callers that use RootViewProvider.
     */
    @Override // app.RootViewProvider
    public View getRoot() {
        int i = stateCounter + 17;
        stateIndex = i % 128;
        ContainerLayout root = getRootView();
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return root;
    }

    /**
     * Private, so instances come only from bind, which passes the root view for both rootView and
     * container.
     */
    private UriData(ContainerLayout rootView, LabelView header, ImageView image, LabelView text, LabelView actionView, LabelView divider, ContainerLayout container, TypefaceView typeface, UriView uri) {
        this.rootView = rootView;
        this.header = header;
        this.image = image;
        this.text = text;
        this.actionView = actionView;
        this.divider = divider;
        this.container = container;
        this.typeface = typeface;
        this.uri = uri;
    }

    /**
     * Returns the root view that was passed at construction.
     */
    public ContainerLayout getRootView() {
        int i = stateCounter + 81;
        stateIndex = i % 128;
        ContainerLayout root = this.rootView;
        int i2 = stateIndex + 23;
        stateCounter = i2 % 128;
        if (i2 % 2 != 0) {
            return root;
        }
        int length = ((Object[]) null).length;
        return root;
    }

    /**
     * The lookup order is header, image, text, actionView, divider, typeface, uri; each lookup
     * runs only if the previous view was found.
     */
    public static UriData bind(View view) {
        // Each lookup stores its id first, so a missing view is reported by the last id tried.
        int i = R.id.header;
        LabelView header = (LabelView) ViewFinder.findById(view, i);
        if (header != null) {
            int i2 = stateIndex + 89;
            stateCounter = i2 % 128;
            i = R.id.image;
            ImageView image = (ImageView) ViewFinder.findById(view, i);
            if (i2 % 2 == 0) {
                int quotient = 22 / 0;
            }
            if (image != null) {
                int i3 = stateIndex + 41;
                stateCounter = i3 % 128;
                i = R.id.text;
                LabelView text = (LabelView) ViewFinder.findById(view, i);
                if (text != null) {
                    i = R.id.actionView;
                    LabelView actionView = (LabelView) ViewFinder.findById(view, i);
                    if (actionView != null) {
                        i = R.id.divider;
                        LabelView divider = (LabelView) ViewFinder.findById(view, i);
                        if (divider != null) {
                            // The root itself is cast, not looked up, so view must be a
                            // ContainerLayout or a ClassCastException is thrown; this is reached
                            // only after divider is found.
                            ContainerLayout container = (ContainerLayout) view;
                            i = R.id.typeface;
                            TypefaceView typeface = (TypefaceView) ViewFinder.findById(view, i);
                            if (typeface != null) {
                                int i4 = stateIndex + 73;
                                stateCounter = i4 % 128;
                                i = R.id.uri;
                                UriView uri = (UriView) ViewFinder.findById(view, i);
                                if (i4 % 2 == 0) {
                                    int length = ((Object[]) null).length;
                                }
                                if (uri != null) {
                                    // container fills both the rootView and the container
                                    // parameters.
                                    UriData uriData = new UriData(container, header, image, text, actionView, divider, container, typeface, uri);
                                    int i5 = stateCounter + 119;
                                    stateIndex = i5 % 128;
                                    return uriData;
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if only the typeface lookup returns null, i still holds R.id.typeface and
        // the message ends with that id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
