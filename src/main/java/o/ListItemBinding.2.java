/*
 * Gives typed access to the child views of one inflated list item. inflate creates the item layout
 * under an optional parent and passes it to bind. bind looks up each required child by ID, in a
 * fixed order, and wraps them with the root in a new instance. If any child is missing, bind
 * throws a NullPointerException that names the first missing resource. getRoot returns the stored
 * root through getRootLayout, and these calls also update the static counters that all instances
 * share.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ListItemBinding implements ViewBinding {
    private static int recycleCounter = 0;
    private static int sequenceCounter = 1;
    public final TextView badgeView;
    public final Button actionButton;
    public final TextView captionView;
    public final LinearLayout contentLayout;
    /**
     * Typed as RootView because bind casts the view it receives, so a root of any other class
     * fails with a ClassCastException before any instance exists.
     */
    private final RootView rootLayout;
    public final ImageView iconImage;
    public final TextView titleView;
    public final LinearLayout footerLayout;
    public final TextView subtitleView;
    public final TextView timestampView;

    @Override
    public View getRoot() {
        int i = sequenceCounter + 115;
        recycleCounter = i % 128;
        int i2 = i % 2;
        // Delegates to getRootLayout so both accessors return the same stored root.
        RootView rootView = getRootLayout();
        int i3 = recycleCounter + 45;
        sequenceCounter = i3 % 128;
        if ((i3 % 2 == 0 ? 1 : 0) != 1) {
            return rootView;
        }
        try {
            int i4 = 87 / 0;
            return rootView;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Private, so instances come only from bind once every child lookup has succeeded; the
     * arguments follow the order in which bind finds the views.
     */
    private ListItemBinding(RootView rootView, ImageView imageView, TextView textView, Button button, TextView textView2, TextView textView3, LinearLayout linearLayout, LinearLayout linearLayout2, TextView textView4, TextView textView5) {
        this.rootLayout = rootView;
        this.iconImage = imageView;
        this.titleView = textView;
        this.actionButton = button;
        this.subtitleView = textView2;
        this.captionView = textView3;
        this.contentLayout = linearLayout;
        this.footerLayout = linearLayout2;
        this.timestampView = textView4;
        this.badgeView = textView5;
    }

    public RootView getRootLayout() {
        try {
            int i = sequenceCounter + 103;
            recycleCounter = i % 128;
            RootView rootView;
            if (i % 2 != 0) {
                rootView = this.rootLayout;
                try {
                    int i2 = 71 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            } else {
                rootView = this.rootLayout;
            }
            int i3 = sequenceCounter + 17;
            recycleCounter = i3 % 128;
            int i4 = i3 % 2;
            return rootView;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * When the third argument is true, the parent must be non-null, because the new item is added
     * to it with addView before binding.
     */
    public static ListItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        int i = sequenceCounter + 21;
        recycleCounter = i % 128;
        int i2 = i % 2;
        try {
            // Passing false keeps the inflater from attaching the view, so it returns the item
            // itself rather than the parent, which is what bind needs as its root.
            View inflate = layoutInflater.inflate(R.Layouts.layoutResId, viewGroup, false);
            if (z) {
                int i3 = sequenceCounter + 55;
                recycleCounter = i3 % 128;
                int i4 = i3 % 2;
                viewGroup.addView(inflate);
            }
            // Binding runs whether or not the item was attached, so a missing child is reported
            // the same way in both cases.
            return bind(inflate);
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * The lookups run in the order icon, title, button, subtitle, caption, content, footer,
     * timestamp, badge, and each one happens only if all earlier ones returned non-null.
     */
    public static ListItemBinding bind(View view) {
        // Holds the ID of the most recent lookup, so after a failure it names the first view that
        // was not found.
        int id;
        String resourceName;
        try {
            int i = sequenceCounter + 13;
            recycleCounter = i % 128;
            ImageView iconImage;
            if (i % 2 != 0) {
                id = R.Ids.bindingDelegate;
                iconImage = (ImageView) ViewFinder.findChildView(view, id);
                try {
                    int i2 = 55 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            } else {
                id = R.Ids.bindingDelegate;
                iconImage = (ImageView) ViewFinder.findChildView(view, id);
            }
            // Each nested check moves to the next lookup only on success; any null falls through
            // to the error at the end.
            if (iconImage != null) {
                id = R.Ids.sequence;
                TextView titleView = (TextView) ViewFinder.findChildView(view, id);
                if (titleView != null) {
                    int i3 = sequenceCounter + 73;
                    recycleCounter = i3 % 128;
                    int i4 = i3 % 2;
                    id = R.Ids.buttonId;
                    Button actionButton = (Button) ViewFinder.findChildView(view, id);
                    if (actionButton != null) {
                        id = R.Ids.subtitleId;
                        TextView subtitleView = (TextView) ViewFinder.findChildView(view, id);
                        if (subtitleView != null) {
                            id = R.Ids.detailsId;
                            TextView captionView = (TextView) ViewFinder.findChildView(view, id);
                            if (captionView != null) {
                                id = R.Ids.contentId;
                                LinearLayout contentLayout = (LinearLayout) ViewFinder.findChildView(view, id);
                                if (contentLayout != null) {
                                    id = R.Ids.footerContainerId;
                                    LinearLayout footerLayout = (LinearLayout) ViewFinder.findChildView(view, id);
                                    if (footerLayout != null) {
                                        id = R.Ids.timestampId;
                                        TextView timestampView = (TextView) ViewFinder.findChildView(view, id);
                                        if (timestampView != null) {
                                            int i5 = recycleCounter + 35;
                                            sequenceCounter = i5 % 128;
                                            TextView badgeView;
                                            if (i5 % 2 == 0) {
                                                id = R.Ids.badgeId;
                                                badgeView = (TextView) ViewFinder.findChildView(view, id);
                                                try {
                                                    int length = ((Object[]) null).length;
                                                } catch (Throwable th2) {
                                                    throw th2;
                                                }
                                            } else {
                                                id = R.Ids.badgeId;
                                                badgeView = (TextView) ViewFinder.findChildView(view, id);
                                            }
                                            // Only here are all nine children known to be present;
                                            // the root view itself is cast, not looked up.
                                            if (badgeView != null) {
                                                return new ListItemBinding((RootView) view, iconImage, titleView, actionButton, subtitleView, captionView, contentLayout, footerLayout, timestampView, badgeView);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null; for example, if the title is absent, id
            // still holds R.Ids.sequence and the message names that resource.
            resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException(new StringBuilder("Missing required view with ID: ").append(resourceName).toString());
        } catch (Exception e) {
            throw e;
        }
    }
}
