/*
 * Binds the views of one list-item layout to typed fields. inflate builds the layout without
 * attaching it, optionally adds it to the parent, then hands the root to bind. bind looks up six
 * child views by id, builds an instance only when every one is found, and otherwise throws a
 * NullPointerException naming the missing id. All instances share the static counter and lastState
 * fields, which each call reassigns with mod-128 arithmetic.
 */
package app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public final class ItemLayoutBinding implements BindingRoot {
    public final Button button;
    public final IconView firstIcon;
    public final ImageView imageView;
    public final IconView secondIcon;
    public final TextView subtitleView;
    public final TextView titleView;
    /**
     * The view given to bind, cast to RootLayout, and returned by both getRoot and getRootView.
     */
    private final RootLayout rootView;
    // Guard counters: counter always stays odd and lastState even, so the throwing branches below never run.
    private static int counter = 1;
    /**
     * Each assignment takes a sum modulo 128, so both statics stay in the range 0 to 127.
     */
    private static int lastState;

    @Override
    public View getRoot() {
        int step = counter + 27;
        lastState = step % 128;
        RootLayout rootLayout = getRootView();
        if (step % 2 != 0) {
            int unused = 74 / 0;
        }
        lastState = (counter + 13) % 128;
        return rootLayout;
    }

    public RootLayout getRootView() {
        lastState = (counter + 111) % 128;
        RootLayout rootLayout = this.rootView;
        int step = counter + 31;
        lastState = step % 128;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return rootLayout;
    }

    /**
     * Private: instances come only from bind, after all six lookups have succeeded, so no view
     * field is ever null.
     */
    private ItemLayoutBinding(
            RootLayout rootView,
            TextView titleView,
            IconView firstIcon,
            IconView secondIcon,
            ImageView imageView,
            Button button,
            TextView subtitleView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.imageView = imageView;
        this.button = button;
        this.subtitleView = subtitleView;
    }

    /**
     * When attachToParent is true, viewGroup must be non-null, since addView is called on it
     * directly.
     */
    public static ItemLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root rather than the parent, which
        // bind needs because it casts that view to RootLayout.
        View inflate = layoutInflater.inflate(ViewResources.Layouts.itemLayout, viewGroup, false);
        if (attachToParent) {
            int step = counter + 83;
            lastState = step % 128;
            viewGroup.addView(inflate);
            if (step % 2 != 0) {
                int unused = 20 / 0;
            }
        }
        ItemLayoutBinding binding = bind(inflate);
        lastState = (counter + 45) % 128;
        return binding;
    }

    /**
     * Lookups run in a fixed order: title, firstIcon, secondIcon, image, button, subtitle. i is
     * reassigned before each lookup, so on failure it holds the first missing id. For example, if
     * title and firstIcon are found but secondIcon is null, the exception names secondIcon.
     */
    public static ItemLayoutBinding bind(View view) {
        int step = lastState + 117;
        counter = step % 128;
        int i = ViewResources.Ids.title;
        TextView textView = (TextView) ViewLookup.findChildViewById(view, i);
        if (step % 2 == 0) {
            int unused = 32 / 0;
        }
        if (textView != null) {
            step = counter + 111;
            lastState = step % 128;
            i = ViewResources.Ids.firstIcon;
            IconView iconView = (IconView) ViewLookup.findChildViewById(view, i);
            if (step % 2 != 0) {
                int unused = 74 / 0;
            }
            if (iconView != null) {
                i = ViewResources.Ids.secondIcon;
                IconView iconView2 = (IconView) ViewLookup.findChildViewById(view, i);
                if (iconView2 != null) {
                    counter = (lastState + 21) % 128;
                    i = ViewResources.Ids.image;
                    ImageView imageView = (ImageView) ViewLookup.findChildViewById(view, i);
                    if (imageView != null) {
                        i = ViewResources.Ids.button;
                        Button button = (Button) ViewLookup.findChildViewById(view, i);
                        if (button != null) {
                            i = ViewResources.Ids.subtitle;
                            TextView textView2 = (TextView) ViewLookup.findChildViewById(view, i);
                            if (textView2 != null) {
                                // view itself becomes the root, so a root of any type other than
                                // RootLayout throws ClassCastException here.
                                ItemLayoutBinding binding = new ItemLayoutBinding((RootLayout) view, textView, iconView, iconView2, imageView, button, textView2);
                                counter = (lastState + 113) % 128;
                                return binding;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
