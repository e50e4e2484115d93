/*
 * View binding for the icon-and-title layout. inflate builds the view tree, and bind looks up each
 * required child by id, failing with the resource name of the first one missing. The root,
 * transition, included layout binding, two icons and title text are then held as fields, and
 * getView returns the root.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class IconTitleBinding implements LayoutBinding {
    private final RootLayout rootView;
    public final TransitionLayout transition;
    public final IncludedLayoutBinding open;
    public final TextView titleText;
    public final IconView firstIcon;
    public final IconView secondIcon;

    @Override
    public View getView() {
        return getRootView();
    }

    private IconTitleBinding(RootLayout rootView, TransitionLayout transition, IncludedLayoutBinding open, IconView firstIcon, IconView secondIcon, TextView titleText) {
        this.rootView = rootView;
        this.transition = transition;
        this.open = open;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.titleText = titleText;
    }

    public RootLayout getRootView() {
        return this.rootView;
    }

    public static IconTitleBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates without attaching and adds the view manually, so the returned view is the
        // layout root rather than the parent, which bind casts to RootLayout. viewGroup must be
        // non-null when attachToParent is true.
        View inflate = layoutInflater.inflate(ResourceTable.Ids.iconTitleLayout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static IconTitleBinding bind(View view) {
        // Lookups run in order: transition, included layout, first icon, second icon, title. The
        // first null stops the chain, so only that view is reported even if later ones are also
        // absent.
        int id = ResourceTable.ResourceIdsTable.transitionView;
        TransitionLayout transition = (TransitionLayout) BindingViews.findChild(view, id);
        if (transition != null) {
            id = ResourceTable.ResourceIdsTable.includedLayout;
            View includedView = BindingViews.findChild(view, id);
            if (includedView != null) {
                // The included layout is wrapped in its own binding at once, before the remaining
                // views are checked.
                IncludedLayoutBinding open = IncludedLayoutBinding.create(includedView);
                id = ResourceTable.ResourceIdsTable.firstIcon;
                IconView firstIcon = (IconView) BindingViews.findChild(view, id);
                if (firstIcon != null) {
                    id = ResourceTable.ResourceIdsTable.secondIcon;
                    IconView secondIcon = (IconView) BindingViews.findChild(view, id);
                    if (secondIcon != null) {
                        id = ResourceTable.ResourceIdsTable.titleText;
                        TextView textView = (TextView) BindingViews.findChild(view, id);
                        if (textView != null) {
                            // A root view of another type throws ClassCastException here, not the
                            // missing-view error.
                            return new IconTitleBinding((RootLayout) view, transition, open, firstIcon, secondIcon, textView);
                        }
                    }
                }
            }
        }
        // id holds the view that could not be found
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
