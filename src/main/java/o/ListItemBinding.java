/*
 * Holds typed references to the views of one list item layout. inflate creates the layout from
 * ListItemResources.Layout.layoutId, optionally adds it to a parent, and passes it to bind. bind
 * looks up six required children by id and fails by naming the first one that is missing. The
 * inflated view itself becomes the root, read back through getRootLayout or, as a plain View,
 * through getRoot.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Represent the data binding class which provides a reference to the views
 * of the list item layout via a set of public views for easy access.
 */
public final class ListItemBinding implements BindingRoot {

    private static int flowSeed = 0;
    private static int flowState = 1;
    public final HeaderView header;

    public final ActivityResultLauncher image;

    public final LabelView button;

    public final TextView nestedScrollingChildHelper;

    /**
     * The view passed to bind, cast to ListItemRootView; it is the only view field without public
     * access.
     */
    private final ListItemRootView root;

    public final TextView subtitle;

    public final ImageView title;

    /**
     * Sets the binding class fields to the corresponding views in the list item.
     */
    private ListItemBinding(ListItemRootView root, HeaderView header,
            TextView subtitle, LabelView button,
            ImageView title,
            ActivityResultLauncher image,
            TextView nestedScrollingChildHelper) {
        this.root = root;
        this.header = header;
        this.image = image;
        this.subtitle = subtitle;
        this.button = button;
        this.title = title;
        this.nestedScrollingChildHelper = nestedScrollingChildHelper;
    }

    @Override // o.BindingRoot
    public View getRoot() {
        int i = flowSeed + 1;
        flowState = i % 128;
        int i1 = i % 2;
        ListItemRootView rootView = getRootLayout();
        int i2 = flowSeed + 15;
        flowState = i2 % 128;
        if (i2 % 2 != 0) {
            return rootView;
        }
        int i3 = 22 / 0;
        return rootView;
    }

    /**
     * Returns the root with its concrete type, while getRoot returns the same object typed as
     * View.
     */
    public ListItemRootView getRootLayout() {
        int i = flowState + 37;
        flowSeed = i % 128;
        ListItemRootView rootView = this.root;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        int i1 = flowState + 37;
        flowSeed = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 91 / 0;
        }
        return rootView;
    }

    /**
     * Passes a null parent and false, so the view is inflated without parent layout parameters and
     * is not added to any parent.
     */
    public static ListItemBinding inflate(LayoutInflater inflater) {
        int i = flowSeed + 75;
        flowState = i % 128;
        int i2 = i % 2;
        ListItemBinding inflate = inflate(inflater, null, false);
        int i3 = flowSeed + 87;
        flowState = i3 % 128;
        if (i3 % 2 != 0) {
            return inflate;
        }
        int length = ((Object[]) null).length;
        return inflate;
    }

    public static ListItemBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent) {
        int i = flowState + 87;
        flowSeed = i % 128;
        int i1 = i % 2;
        // Inflation never attaches directly. The parent is passed only so the inflater can build
        // layout parameters for it; adding to the parent, when asked, is done below through
        // addView.
        View inflate = inflater.inflate(ListItemResources.Layout.layoutId, viewGroup, false);
        // With attachToParent true the viewGroup must be non-null, since addView is called on it.
        if (attachToParent) {
            int i2 = flowSeed + 31;
            flowState = i2 % 128;
            if (i2 % 2 == 0) {
                viewGroup.addView(inflate);
                int i3 = 41 / 0;
            } else {
                viewGroup.addView(inflate);
            }
        }
        return bind(inflate);
    }

    /**
     * Lookups run in the order header, subtitle, button, title, image, nestedScrollingChildHelper,
     * and id is reassigned before each. The thrown message therefore names the first one that
     * returned null; for example, it names the button resource when header and subtitle exist but
     * button does not.
     */
    public static ListItemBinding bind(View view) {
        int id = ListItemResources.Ids.header;
        HeaderView header = (HeaderView) ViewLookup.findChildView(view, id);
        if (header != null) {
            int i = flowState + 61;
            flowSeed = i % 128;
            int i1 = i % 2;
            id = ListItemResources.Ids.subtitle;
            TextView subtitle = (TextView) ViewLookup.findChildView(view, id);
            if (subtitle != null) {
                id = ListItemResources.Ids.button;
                LabelView button = (LabelView) ViewLookup.findChildView(view, id);
                if (button != null) {
                    int i2 = flowSeed + 11;
                    flowState = i2 % 128;
                    int i3 = i2 % 2;
                    id = ListItemResources.Ids.title;
                    ImageView title = (ImageView) ViewLookup.findChildView(view, id);
                    if (title != null) {
                        id = ListItemResources.Ids.image;
                        ActivityResultLauncher image = (ActivityResultLauncher) ViewLookup.findChildView(view, id);
                        if (image != null) {
                            id = ListItemResources.Ids.nestedScrollingChildHelper;
                            TextView nestedScrollingChildHelper = (TextView) ViewLookup.findChildView(view, id);
                            if (nestedScrollingChildHelper != null) {
                                // The cast to ListItemRootView happens only after all six children
                                // are found. A view of another type then fails with
                                // ClassCastException instead of the missing-view error.
                                return new ListItemBinding((ListItemRootView) view, header, subtitle, button, title, image, nestedScrollingChildHelper);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

}
