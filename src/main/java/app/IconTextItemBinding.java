/*
 * Binds the views of the icon_text_item layout to typed fields: an icon image, a title, a subtitle
 * and the root layout. inflate builds the view tree through a LayoutInflater, adds it to the
 * parent when asked, then passes it to bind. bind looks up each child by id and builds the binding
 * through the private constructor. The binding's fields are final once built, and getRoot and
 * getRootView both return the root that bind received. A layout missing any of the three children
 * makes bind throw instead of returning a partial binding.
 */
package app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public final class IconTextItemBinding implements LayoutBinding {
    // Counter checks below never take their odd branches; they only pad the control flow.
    private static int sCounter;
    private static int sIndex = 1;
    /**
     * Same object as container, since bind passes the cast root for both.
     */
    private final RootLayout rootView;
    public final RootLayout container;
    public final ImageView imageView;
    public final TextView subtitle;
    public final TextView title;

    @Override
    public View getRoot() {
        int i = sIndex + 93;
        sCounter = i % 128;
        int i2 = i % 2;
        RootLayout rootView = getRootView();
        int i3 = sIndex + 113;
        sCounter = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 58 / 0;
        }
        return rootView;
    }

    private IconTextItemBinding(RootLayout rootView, ImageView icon, TextView title, RootLayout container, TextView subtitle) {
        this.rootView = rootView;
        this.imageView = icon;
        this.title = title;
        this.container = container;
        this.subtitle = subtitle;
    }

    public RootLayout getRootView() {
        int i = sIndex + 113;
        sCounter = i % 128;
        if (i % 2 != 0) {
            RootLayout rootView = this.rootView;
            int i2 = 31 / 0;
            return rootView;
        }
        return this.rootView;
    }

    /**
     * When attachToParent is true, parent must be non-null because the inflated view is passed to
     * its addView before binding.
     */
    public static IconTextItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int i = sCounter + 87;
        sIndex = i % 128;
        View inflate;
        if (i % 2 != 0) {
            inflate = inflater.inflate(R.layout.icon_text_item, parent, false);
        } else {
            inflate = inflater.inflate(R.layout.icon_text_item, parent, true);
        }
        // Detached case skips addView and binds the inflated view directly.
        if (!attachToParent) {
            return bind(inflate);
        }
        parent.addView(inflate);
        int i2 = sCounter + 33;
        sIndex = i2 % 128;
        int i3 = i2 % 2;
        return bind(inflate);
    }

    /**
     * Looks up icon, title and subtitle in that order and stops at the first one missing; the root
     * must be a RootLayout, since it is cast once the title is found.
     */
    public static IconTextItemBinding bind(View rootView) {
        // id always holds the last id looked up, so the error below names the first missing child;
        // for example, a found icon with no title leaves id at item_title.
        int id = R.id.item_icon;
        ImageView imageView = (ImageView) ViewLookup.findChildViewById(rootView, id);
        if (imageView != null) {
            int i = sIndex + 99;
            sCounter = i % 128;
            id = R.id.item_title;
            TextView textView = (TextView) ViewLookup.findChildViewById(rootView, id);
            if (i % 2 != 0) {
                ((Object) null).hashCode();
            }
            if (textView != null) {
                RootLayout root = (RootLayout) rootView;
                id = R.id.item_subtitle;
                TextView textView2 = (TextView) ViewLookup.findChildViewById(rootView, id);
                if (textView2 != null) {
                    IconTextItemBinding binding = new IconTextItemBinding(root, imageView, textView, root, textView2);
                    int i2 = sIndex + 47;
                    sCounter = i2 % 128;
                    if (i2 % 2 != 0) {
                        ((Object) null).hashCode();
                    }
                    return binding;
                }
            }
        }
        // Reached only when a lookup returned null; the name is resolved through the root view's
        // resources.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
