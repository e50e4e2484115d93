/*
 * Holds the root of the detail item layout and seven of its child views, each found once by id.
 * inflate inflates the layout, optionally adds it to a parent, and passes the view to bind, which
 * looks up each id in turn. create is inflate with no parent. The static counters are shared by
 * all instances and updated by the static methods and both root getters, so those calls interleave
 * through that shared state.
 */
package app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public final class DetailItemBinding implements Binding {
    public final HeightView heightView;
    public final ImageView iconView;
    public final TextView titleView;
    public final ContentPanel contentView;
    public final ActionButtonView actionView;
    public final TextView captionView;
    public final TextView detailView;
    private final RootLayout root;
    // Counters that drive the opaque branch conditions; some branches throw on purpose.
    private static int primaryCounter = 1;
    /**
     * Starts at 0 by default; each later assignment is a sum taken mod 128, so once assigned both
     * counters stay within 0 to 127. For example, primaryCounter 1 plus 55 gives 56.
     */
    private static int secondaryCounter;

    @Override
    public View getRootView() {
        // Returns the same RootLayout as getRoot, typed as View for the Binding interface.
        int i = primaryCounter + 55;
        secondaryCounter = i % 128;
        RootLayout root = getRoot();
        int i2 = primaryCounter + 81;
        secondaryCounter = i2 % 128;
        if (i2 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return root;
    }

    /**
     * Private, so instances come only from bind with every view already found.
     */
    private DetailItemBinding(RootLayout root, HeightView heightView, ImageView iconView, TextView titleView, ContentPanel contentView, ActionButtonView actionView, TextView captionView, TextView detailView) {
        this.root = root;
        this.heightView = heightView;
        this.iconView = iconView;
        this.titleView = titleView;
        this.contentView = contentView;
        this.actionView = actionView;
        this.captionView = captionView;
        this.detailView = detailView;
    }

    /**
     * Both branches of the first check pick this.root.
     */
    public final RootLayout getRoot() {
        RootLayout rootLayout;
        int i2 = primaryCounter + 97;
        secondaryCounter = i2 % 128;
        if (i2 % 2 != 0) {
            rootLayout = this.root;
            int quotient = 10 / 0;
        } else {
            rootLayout = this.root;
        }
        i2 = secondaryCounter + 75;
        primaryCounter = i2 % 128;
        if (i2 % 2 == 0) {
            ((Object) null).hashCode();
        }
        return rootLayout;
    }

    public static DetailItemBinding create(LayoutInflater layoutInflater) {
        int i = secondaryCounter + 67;
        primaryCounter = i % 128;
        DetailItemBinding bind = inflate(layoutInflater, null, false);
        i = primaryCounter + 113;
        secondaryCounter = i % 128;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return bind;
    }

    /**
     * The inflater is given the parent only for layout params, with attachToRoot false. When z is
     * true the view is then added through addView as the parent's last child, so viewGroup must be
     * non-null in that case.
     */
    public static DetailItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        int i = secondaryCounter + 117;
        primaryCounter = i % 128;
        View inflate = layoutInflater.inflate(R.Layouts.detailItem, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        DetailItemBinding bind = bind(inflate);
        i = primaryCounter + 9;
        secondaryCounter = i % 128;
        return bind;
    }

    /**
     * Lookups are nested, and i is set to each id just before its lookup. When one view is
     * missing, i still holds that id, so the exception names it: if captionView is absent, the
     * message ends with captionView's resource name. The root is cast to RootLayout only after
     * every lookup succeeds.
     */
    public static DetailItemBinding bind(View view) {
        int i = R.Ids.heightView;
        HeightView heightView = (HeightView) ViewLookup.findById(view, i);
        if (heightView != null) {
            int i2 = secondaryCounter + 27;
            primaryCounter = i2 % 128;
            i = R.Ids.iconView;
            ImageView iconView = (ImageView) ViewLookup.findById(view, i);
            if (iconView != null) {
                i = R.Ids.titleView;
                TextView titleView = (TextView) ViewLookup.findById(view, i);
                if (titleView != null) {
                    i = R.Ids.contentView;
                    ContentPanel contentView = (ContentPanel) ViewLookup.findById(view, i);
                    if (contentView != null) {
                        i2 = primaryCounter + 25;
                        secondaryCounter = i2 % 128;
                        i = R.Ids.actionView;
                        ActionButtonView actionView = (ActionButtonView) ViewLookup.findById(view, i);
                        if (i2 % 2 != 0) {
                            int quotient = 69 / 0;
                        }
                        if (actionView != null) {
                            i = R.Ids.captionView;
                            TextView captionView = (TextView) ViewLookup.findById(view, i);
                            if (captionView != null) {
                                i2 = primaryCounter + 99;
                                secondaryCounter = i2 % 128;
                                i = R.Ids.detailView;
                                TextView detailView = (TextView) ViewLookup.findById(view, i);
                                if (i2 % 2 != 0) {
                                    ((Object) null).hashCode();
                                }
                                if (detailView != null) {
                                    return new DetailItemBinding((RootLayout) view, heightView, iconView, titleView, contentView, actionView, captionView, detailView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name of the missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
