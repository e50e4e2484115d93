/*
 * Inflates or wraps an option card layout and holds typed references to its title, subtitle,
 * counter, icon, action and card child views. create inflates without attaching, optionally adds
 * the result to the parent, then hands it to bind. bind looks up each child in turn and fails with
 * the resource name of the first one missing. The root is cast to ContentLayout, so the layout's
 * top view must be of that type.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public final class OptionCardBinding implements RootViewProvider {
    public final ImageView actionView;
    public final CardContainerView card;
    public final TextView counterView;
    public final ImageView iconView;
    public final TextView subtitleView;
    public final TextView titleView;
    private final ContentLayout root;

    @Override // ui.RootViewProvider
    public View getRootView() {
        return getRoot();
    }

    private OptionCardBinding(ContentLayout contentLayout, TextView textView, ImageView imageView, ImageView imageView2, TextView textView2, CardContainerView cardContainerView, TextView textView3) {
        this.root = contentLayout;
        this.titleView = textView;
        this.iconView = imageView;
        this.actionView = imageView2;
        this.subtitleView = textView2;
        this.card = cardContainerView;
        this.counterView = textView3;
    }

    public ContentLayout getRoot() {
        return this.root;
    }

    public static OptionCardBinding create(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // With attach false, the inflated root itself is returned and the parent only supplies
        // layout parameters. bind needs that root, so it is added to the parent manually.
        View inflate = layoutInflater.inflate(OrderResources.layout.option_card, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static OptionCardBinding bind(View view) {
        // Holds the id of the last looked-up view, so the error names the one that is missing
        int id = OrderResources.id.title;
        TextView textView = (TextView) ViewLookup.findById(view, id);
        if (textView != null) {
            id = OrderResources.id.icon;
            ImageView imageView = (ImageView) ViewLookup.findById(view, id);
            if (imageView != null) {
                id = OrderResources.id.action;
                ImageView imageView2 = (ImageView) ViewLookup.findById(view, id);
                if (imageView2 != null) {
                    id = OrderResources.id.subtitle;
                    TextView textView2 = (TextView) ViewLookup.findById(view, id);
                    if (textView2 != null) {
                        id = OrderResources.id.card;
                        CardContainerView cardContainerView = (CardContainerView) ViewLookup.findById(view, id);
                        if (cardContainerView != null) {
                            id = OrderResources.id.counter;
                            TextView textView3 = (TextView) ViewLookup.findById(view, id);
                            if (textView3 != null) {
                                // Reached only after all six children are found. A root that is
                                // not a ContentLayout throws ClassCastException at this cast.
                                return new OptionCardBinding((ContentLayout) view, textView, imageView, imageView2, textView2, cardContainerView, textView3);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and id still holds that lookup's id. For
        // example, a missing subtitle leaves id at OrderResources.id.subtitle, and the message
        // names it.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
