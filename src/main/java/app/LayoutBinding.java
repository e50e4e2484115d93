/*
 * Holds typed references to the child views of one inflated layout. Instances come only from bind,
 * which looks up each required child by id under the given root and throws on the first one that
 * is missing. The root fills both the private root field and the public contentView. Static
 * counters shared by every instance are rewritten modulo 128 by getRoot, getRootView and bind, but
 * they do not feed into the references returned.
 */
package app;

import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class LayoutBinding implements BindingRoot {
    /**
     * Shared by all instances and updated without synchronization; every write keeps the value in
     * the range 0 to 127.
     */
    private static int flowState = 0;
    private static int flowSeed = 1;
    public final Button button;
    public final LinearLayout contentLayout;
    public final ContainerLayout contentView;
    public final androidx.appcompat.widget.Toolbar toolbar;
    private final ContainerLayout rootView;
    public final ContainerLayout selectedView;
    public final TextView subtitleText;
    public final TextView titleView;
    public final NumberUtils utils;
    public final TransitionView transitionView;

    /**
     * Private, so the only way to get an instance is bind, which has already checked that every
     * view argument is non-null.
     */
    private LayoutBinding(ContainerLayout rootView, Button button, LinearLayout contentLayout, ContainerLayout selectedView, ContainerLayout contentView, TextView titleView, TransitionView transitionView, NumberUtils utils, TextView subtitleText, androidx.appcompat.widget.Toolbar toolbar) {
        this.rootView = rootView;
        this.button = button;
        this.contentLayout = contentLayout;
        this.selectedView = selectedView;
        this.contentView = contentView;
        this.titleView = titleView;
        this.transitionView = transitionView;
        this.utils = utils;
        this.subtitleText = subtitleText;
        this.toolbar = toolbar;
    }

    @Override // app.BindingRoot
    public View getRootView() {
        int i = flowSeed + 15;
        flowState = i % 128;
        int i3 = i % 2;
        // Returns the same object as getRoot, widened to View to satisfy BindingRoot.
        ContainerLayout root = getRoot();
        int i4 = flowSeed + 41;
        flowState = i4 % 128;
        if (i4 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return root;
    }

    public ContainerLayout getRoot() {
        int i = flowState + 47;
        flowSeed = i % 128;
        ContainerLayout root = this.rootView;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return root;
    }

    /**
     * Looks up children in a fixed order: button, content_layout, selected_view, title_view,
     * transition_view, utils, subtitle_text, toolbar. The first null result falls through to the
     * throw. For example, if button exists but content_layout does not, i still holds
     * R.id.content_layout, and the message names that resource.
     */
    public static LayoutBinding bind(View view) {
        // Holds the id of the view looked up last, reported when that view is missing
        int i = R.id.button;
        Button button = (Button) ViewLookup.findChildViewById(view, i);
        if (button != null) {
            i = R.id.content_layout;
            LinearLayout contentLayout = (LinearLayout) ViewLookup.findChildViewById(view, i);
            if (contentLayout != null) {
                i = R.id.selected_view;
                ContainerLayout selectedView = (ContainerLayout) ViewLookup.findChildViewById(view, i);
                if (selectedView != null) {
                    // The root itself must be a ContainerLayout; any other View type throws
                    // ClassCastException here, after the first three lookups have succeeded.
                    ContainerLayout rootView = (ContainerLayout) view;
                    i = R.id.title_view;
                    TextView titleView = (TextView) ViewLookup.findChildViewById(view, i);
                    if (titleView != null) {
                        int i5 = flowState + 115;
                        flowSeed = i5 % 128;
                        i = R.id.transition_view;
                        TransitionView transitionView = (TransitionView) ViewLookup.findChildViewById(view, i);
                        if (transitionView != null) {
                            int i10 = flowSeed + 1;
                            flowState = i10 % 128;
                            i = R.id.utils;
                            NumberUtils utils = (NumberUtils) ViewLookup.findChildViewById(view, i);
                            if (utils != null) {
                                i = R.id.subtitle_text;
                                TextView subtitleText = (TextView) ViewLookup.findChildViewById(view, i);
                                if (subtitleText != null) {
                                    i = R.id.toolbar;
                                    androidx.appcompat.widget.Toolbar toolbar = (androidx.appcompat.widget.Toolbar) ViewLookup.findChildViewById(view, i);
                                    if (toolbar != null) {
                                        // rootView is passed twice, filling both the private root
                                        // field and contentView.
                                        return new LayoutBinding(rootView, button, contentLayout, selectedView, rootView, titleView, transitionView, utils, subtitleText, toolbar);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        Resources resources = view.getResources();
        // getResourceName throws Resources.NotFoundException if i has no resource name.
        String resourceName = resources.getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
