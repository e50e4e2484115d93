/*
 * Inflates and binds a list item layout holding a title, an image and a subtitle. create inflates
 * the layout without attaching it, optionally adds it to the parent, then hands the view to bind.
 * bind looks up the three children by ID and wraps them together with the root. Every method also
 * updates the two static counters, which all instances share.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public final class ItemViewBinding implements RootViewProvider {
    // Shared call counters; the parity of their sums selects the branches below.
    private static int counter = 0;
    private static int counterOffset = 1;
    /**
     * Views are fixed at construction, and bind builds an instance only after all three are found.
     */
    public final ImageView imageView;
    public final TextView subtitleView;
    public final TextView titleView;
    private final RootLayout root;

    @Override
    public View getRoot() {
        counterOffset = (counter + 97) % 128;
        // Delegates to getTabSelected, so both accessors return the same root layout.
        RootLayout rootLayout = getTabSelected();
        int i = counter + 77;
        counterOffset = i % 128;
        if (i % 2 == 0) {
            ((Object) null).hashCode();
        }
        return rootLayout;
    }

    /**
     * Private, so instances come only from bind, which never passes a null view.
     */
    private ItemViewBinding(RootLayout rootLayout, TextView textView, ImageView imageView2, TextView textView2) {
        this.root = rootLayout;
        this.titleView = textView;
        this.imageView = imageView2;
        this.subtitleView = textView2;
    }

    public final RootLayout getTabSelected() {
        counterOffset = (counter + 67) % 128;
        RootLayout rootLayout = this.root;
        counter = (counterOffset + 49) % 128;
        return rootLayout;
    }

    public static final ItemViewBinding create(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        View inflate;
        counter = (counterOffset + 109) % 128;
        if (counter % 2 == 0) {
            // Inflated with attachToRoot false so this method decides for itself whether to add
            // the view. Both branches do the same work.
            inflate = layoutInflater.inflate(R.layout.item_view, viewGroup, false);
            if (attachToRoot) {
                viewGroup.addView(inflate);
            }
        } else {
            inflate = layoutInflater.inflate(R.layout.item_view, viewGroup, false);
            if (attachToRoot) {
                viewGroup.addView(inflate);
            }
        }
        ItemViewBinding bind = bind(inflate);
        int i = counterOffset + 67;
        counter = i % 128;
        if (i % 2 != 0) {
            int quotient = 96 / 0;
        }
        return bind;
    }

    public static final ItemViewBinding bind(View view) {
        counterOffset = (counter + 33) % 128;
        int id = R.id.title;
        // Lookups run in the order title, image, subtitle. id tracks the one being searched, so
        // the exception below names the first view that is missing.
        TextView textView = (TextView) ViewLookup.findChildViewById(view, id);
        if (textView != null) {
            int i = counter + 63;
            counterOffset = i % 128;
            id = R.id.image;
            ImageView imageView2 = (ImageView) ViewLookup.findChildViewById(view, id);
            if (i % 2 == 0) {
                Object[] objArr = null;
                int length = objArr.length;
            }
            if (imageView2 != null) {
                id = R.id.subtitle;
                TextView textView2 = (TextView) ViewLookup.findChildViewById(view, id);
                if (textView2 != null) {
                    // Casts the passed view itself to RootLayout, so bind requires the item's root
                    // to be of that type. Any other root type throws ClassCastException.
                    ItemViewBinding binding = new ItemViewBinding((RootLayout) view, textView, imageView2, textView2);
                    int i2 = counter + 99;
                    counterOffset = i2 % 128;
                    if (i2 % 2 == 0) {
                        Object[] objArr = null;
                        int length = objArr.length;
                    }
                    return binding;
                }
            }
        }
        // Reached when any lookup returns null. For example, a layout lacking the image child
        // reports the image ID's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
