/*
 * Collects typed references to the children of one inflated layout. bind looks each child up by
 * resource id in a fixed order. It stops at the first one not found and throws a
 * NullPointerException that names it. When all are found, it hands them and the root, cast to
 * ContainerView, to the private constructor. Three children go through BadgeBinding, IconBinding
 * and ReceiverBinding first. getRootView and getView then return the stored root, and all three
 * methods also step two static counters shared by every instance.
 */
package o;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class LayoutBinding implements RootViewProvider {
    /**
     * Static, so every instance and every bind call share and rewrite it; each update adds a
     * constant to the other counter and keeps the remainder modulo 128, so values stay in 0 to
     * 127.
     */
    private static int branchSeed = 1;
    private static int branchState = 0;
    /**
     * Root passed to bind, already cast to ContainerView; getView and getRootView return it.
     */
    private final ContainerView layout;
    public final BadgeBinding badge;
    public final ImageView button;
    /**
     * Holds a Toolbar, found under the coordinator id; field names here do not match the stored
     * types, so go by the declared type.
     */
    public final androidx.appcompat.widget.Toolbar coordinator;
    public final IconBinding icon;
    public final IconView mapView;
    /**
     * Holds the CoordinatorLayout found under the primaryIcon id.
     */
    public final androidx.coordinatorlayout.widget.CoordinatorLayout primaryIcon;
    public final ReceiverBinding receiver;
    public final IconView secondaryIcon;
    public final IconView selected;
    public final Button timeout;
    public final ContainerView titleView;
    public final LinearLayout tertiaryIcon;
    public final ImageView unbind;
    /**
     * The maps MapView, found under the view id; the field named mapView holds an IconView
     * instead.
     */
    public final com.google.android.gms.maps.MapView view;
    public final TextView textView;

    /** Looks up every required child view and throws if one of them is missing. */
    public static LayoutBinding bind(View view) {
        // id is reassigned before each lookup so that, when the chain stops, the throw below names
        // the id that was missing.
        int id = R.id.badge;
        View badgeView = ViewLookup.findChildViewById(view, id);
        if (badgeView != null) {
            // With the starting seed of 1 this sets branchState to 22 on the first call.
            int i = branchSeed + 21;
            branchState = i % 128;
            // Badge, icon and receiver children are passed to their own binding classes rather
            // than stored as plain views.
            BadgeBinding badge = BadgeBinding.bind(badgeView);
            id = R.id.icon;
            View iconView = ViewLookup.findChildViewById(view, id);
            if (i % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            if (iconView != null) {
                IconBinding icon = IconBinding.bind(iconView);
                id = R.id.receiver;
                View receiverView = ViewLookup.findChildViewById(view, id);
                if (receiverView != null) {
                    ReceiverBinding receiver = ReceiverBinding.bind(receiverView);
                    id = R.id.timeout;
                    // The casts trust the layout: a child of another type under the id throws
                    // ClassCastException, not the missing-view exception.
                    Button timeout = (Button) ViewLookup.findChildViewById(view, id);
                    if (timeout != null) {
                        id = R.id.button;
                        ImageView button = (ImageView) ViewLookup.findChildViewById(view, id);
                        if (button != null) {
                            id = R.id.mapView;
                            IconView mapView = (IconView) ViewLookup.findChildViewById(view, id);
                            if (mapView != null) {
                                id = R.id.secondaryIcon;
                                IconView secondaryIcon = (IconView) ViewLookup.findChildViewById(view, id);
                                if (secondaryIcon != null) {
                                    // Counter step only; the lookups that follow do not read it.
                                    int i2 = branchState + 97;
                                    branchSeed = i2 % 128;
                                    id = R.id.selected;
                                    IconView selected = (IconView) ViewLookup.findChildViewById(view, id);
                                    if (selected != null) {
                                        id = R.id.unbind;
                                        ImageView unbind = (ImageView) ViewLookup.findChildViewById(view, id);
                                        if (unbind != null) {
                                            int i3 = branchSeed + 109;
                                            branchState = i3 % 128;
                                            id = R.id.tertiaryIcon;
                                            LinearLayout tertiaryIcon = (LinearLayout) ViewLookup.findChildViewById(view, id);
                                            if (i3 % 2 != 0) {
                                                ((Object) null).hashCode();
                                            }
                                            if (tertiaryIcon != null) {
                                                int i4 = branchState + 123;
                                                branchSeed = i4 % 128;
                                                id = R.id.primaryIcon;
                                                androidx.coordinatorlayout.widget.CoordinatorLayout primaryIcon = (androidx.coordinatorlayout.widget.CoordinatorLayout) ViewLookup.findChildViewById(view, id);
                                                if (primaryIcon != null) {
                                                    id = R.id.view;
                                                    com.google.android.gms.maps.MapView map = (com.google.android.gms.maps.MapView) ViewLookup.findChildViewById(view, id);
                                                    if (map != null) {
                                                        int i5 = branchState + 51;
                                                        branchSeed = i5 % 128;
                                                        id = R.id.textView;
                                                        TextView textView = (TextView) ViewLookup.findChildViewById(view, id);
                                                        if (textView != null) {
                                                            id = R.id.coordinator;
                                                            androidx.appcompat.widget.Toolbar coordinator = (androidx.appcompat.widget.Toolbar) ViewLookup.findChildViewById(view, id);
                                                            if (coordinator != null) {
                                                                id = R.id.titleView;
                                                                ContainerView titleView = (ContainerView) ViewLookup.findChildViewById(view, id);
                                                                if (titleView != null) {
                                                                    // Reached only when all fifteen lookups succeed; the
                                                                    // root itself is cast, so bind requires a
                                                                    // ContainerView as its argument. The argument order
                                                                    // must match the private constructor's parameter
                                                                    // list.
                                                                    return new LayoutBinding((ContainerView) view, badge, icon, receiver, timeout, button, mapView, secondaryIcon, selected, unbind, tertiaryIcon, primaryIcon, map, textView, coordinator, titleView);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed null check falls through to here; the resource name of the last id tried is
        // appended, for example the name of the icon id when only that child is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getRootView() {
        // Delegates to getView; the counter steps before and after do not change the returned
        // root.
        int i = branchSeed + 37;
        branchState = i % 128;
        ContainerView rootView = getView();
        int i3 = branchSeed + 91;
        branchState = i3 % 128;
        if (i3 % 2 != 0) {
            ((Object) null).hashCode();
        }
        return rootView;
    }

    /**
     * Only bind calls this, after checking every child is non-null, so no null checks are repeated
     * here.
     */
    private LayoutBinding(ContainerView layout, BadgeBinding badge, IconBinding icon, ReceiverBinding receiver, Button timeout, ImageView button, IconView mapView, IconView secondaryIcon, IconView selected, ImageView unbind, LinearLayout tertiaryIcon, androidx.coordinatorlayout.widget.CoordinatorLayout primaryIcon, com.google.android.gms.maps.MapView view, TextView textView, androidx.appcompat.widget.Toolbar coordinator, ContainerView titleView) {
        try {
            this.layout = layout;
            this.badge = badge;
            this.icon = icon;
            this.receiver = receiver;
            this.timeout = timeout;
            this.button = button;
            this.mapView = mapView;
            this.secondaryIcon = secondaryIcon;
            this.selected = selected;
            this.unbind = unbind;
            this.tertiaryIcon = tertiaryIcon;
            this.primaryIcon = primaryIcon;
            this.view = view;
            this.textView = textView;
            this.coordinator = coordinator;
            this.titleView = titleView;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Returns the root given to bind; the counter step happens on every call.
     */
    public ContainerView getView() {
        int i = branchState + 97;
        branchSeed = i % 128;
        ContainerView rootView = this.layout;
        if (i % 2 == 0) {
            ((Object) null).hashCode();
        }
        return rootView;
    }
}
