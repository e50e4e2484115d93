/*
 * Wraps an inflated action layout, holding typed references to its title, subtitle, action button,
 * icon and close buttons, and image. inflate builds the hierarchy from R.layout.action_layout and
 * hands it to bind, which looks up each required child by id and constructs the binding only once
 * all six are found. Callers then reach the views through the public final fields, and the layout
 * root through getRoot or the LayoutBinding method getRootView, which return the same stored
 * RootLayout.
 */
package app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public final class ActionLayoutBinding implements LayoutBinding {
    // Counters feeding the parity checks below
    private static int sCounter;
    private static int sIndex = 1;
    public final Button actionButton;
    public final IconButton closeButton;
    public final IconButton iconButton;
    public final ImageView imageView;
    public final TextView subtitleText;
    public final TextView titleText;
    /**
     * Root of the bound hierarchy; bind casts the view it receives to RootLayout, so a root of any
     * other type fails with ClassCastException.
     */
    private final RootLayout rootView;

    /**
     * Private so instances come only from bind, which passes only non-null children, so the fields
     * need no null checks.
     */
    private ActionLayoutBinding(RootLayout rootLayout, TextView textView, Button button, IconButton iconButton, IconButton iconButton2, ImageView imageView, TextView textView2) {
        this.rootView = rootLayout;
        this.titleText = textView;
        this.actionButton = button;
        this.iconButton = iconButton;
        this.closeButton = iconButton2;
        this.imageView = imageView;
        this.subtitleText = textView2;
    }

    /**
     * Returns the same RootLayout as getRoot, typed as View for the LayoutBinding interface.
     */
    @Override // app.LayoutBinding
    public View getRootView() {
        int i = sCounter + 59;
        sIndex = i % 128;
        RootLayout root = getRoot();
        int i2 = sCounter + 31;
        sIndex = i2 % 128;
        return root;
    }

    public RootLayout getRoot() {
        int i = sCounter + 107;
        sIndex = i % 128;
        RootLayout root = this.rootView;
        if (i % 2 == 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        int i2 = sIndex + 81;
        sCounter = i2 % 128;
        return root;
    }

    /**
     * The layout is inflated with attachToRoot false so the returned view is the layout's own root
     * rather than the parent. When z is true, that view is added to viewGroup afterwards, so
     * viewGroup must then be non-null.
     */
    public static ActionLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        int i = sIndex + 35;
        sCounter = i % 128;
        View inflate = layoutInflater.inflate(R.layout.action_layout, viewGroup, false);
        if (z) {
            int i2 = sIndex + 33;
            sCounter = i2 % 128;
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Children are looked up in a fixed order, and id always holds the one most recently searched
     * for, so the exception names the first missing view: if action_title is found but
     * action_button is not, id equals R.id.action_button when the checks fall through.
     */
    public static ActionLayoutBinding bind(View view) {
        int id = R.id.action_title;
        TextView textView = (TextView) ViewFinder.findChildViewById(view, id);
        if (textView != null) {
            int i = sCounter + 11;
            sIndex = i % 128;
            id = R.id.action_button;
            Button button = (Button) ViewFinder.findChildViewById(view, id);
            if (button != null) {
                id = R.id.action_icon;
                IconButton iconButton = (IconButton) ViewFinder.findChildViewById(view, id);
                if (iconButton != null) {
                    int i2 = sCounter + 81;
                    sIndex = i2 % 128;
                    id = R.id.action_close;
                    IconButton iconButton2 = (IconButton) ViewFinder.findChildViewById(view, id);
                    if (iconButton2 != null) {
                        id = R.id.action_image;
                        ImageView imageView = (ImageView) ViewFinder.findChildViewById(view, id);
                        if (imageView != null) {
                            int i3 = sCounter + 15;
                            sIndex = i3 % 128;
                            id = R.id.action_subtitle;
                            TextView textView2 = (TextView) ViewFinder.findChildViewById(view, id);
                            if (textView2 != null) {
                                return new ActionLayoutBinding((RootLayout) view, textView, button, iconButton, iconButton2, imageView, textView2);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
