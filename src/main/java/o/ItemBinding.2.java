/*
 * Wraps one inflated list-item layout and its five child views (an image, a badge text, two
 * switches and a title text) in a single holder. inflate builds the layout without attaching it,
 * attaches it to the parent only on request, then hands it to bind. bind looks each child up by id
 * in a fixed order and builds the holder only when all five are found. Otherwise it throws a
 * NullPointerException naming the first id it could not find. Every method also advances the two
 * static counters, which are shared by all instances.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public final class ItemBinding implements endAnimations {
    // Counters advanced on each call; their parity selects a branch that deliberately throws.
    private static int flowState = 0;
    private static int flowCounter = 1;
    public final ImageView imageView;
    /**
     * Root of the inflated layout; getRootView and the interface view method both return it.
     */
    private final RootView rootLayout;
    public final TextView badgeView;
    public final SwitchView switchOne;
    public final SwitchView switchTwo;
    public final TextView titleView;

    /**
     * Returns the stored root after setting flowState from flowCounter. Starting from the initial
     * flowCounter of 1, i is 100, which is even, so the early return is taken.
     */
    public RootView getRootView() {
        int i = flowCounter + 99;
        flowState = i % 128;
        RootView rootView = this.rootLayout;
        if (i % 2 == 0) {
            return rootView;
        }
        int quotient = 24 / 0;
        return rootView;
    }

    /**
     * Private, so only bind creates instances, and only after all five lookups have returned
     * non-null views.
     */
    private ItemBinding(RootView rootView, ImageView imageView, TextView textView, SwitchView switchView, SwitchView switchView2, TextView textView2) {
        this.rootLayout = rootView;
        this.imageView = imageView;
        this.badgeView = textView;
        this.switchOne = switchView;
        this.switchTwo = switchView2;
        this.titleView = textView2;
    }

    @Override
    public View IPackageStatsObserver$Stub() {
        int i = flowState + 107;
        flowCounter = i % 128;
        RootView rootLayout = getRootView();
        if (i % 2 == 0) {
            Object[] array = null;
            int length = array.length;
        }
        int i2 = flowState + 117;
        flowCounter = i2 % 128;
        if (i2 % 2 != 0) {
            return rootLayout;
        }
        Object obj = null;
        obj.hashCode();
        return rootLayout;
    }

    public static ItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Passing false keeps the inflater from attaching the view, so the addView call below is
        // the only point at which the parent gains a child.
        View inflate = layoutInflater.inflate(R.layout.layoutItem, viewGroup, false);
        if (z) {
            int i = flowCounter + 15;
            flowState = i % 128;
            viewGroup.addView(inflate);
            int i2 = flowCounter + 33;
            flowState = i2 % 128;
        }
        return bind(inflate);
    }

    /**
     * i always holds the id being looked up. When a lookup returns null, control falls through
     * with i still set to that id.
     */
    public static ItemBinding bind(View view) {
        int i = R.id.idImage;
        ImageView imageView = (ImageView) endAnimation.IPackageStatsObserver$Stub(view, i);
        if (imageView != null) {
            i = R.id.idBadge;
            TextView textView = (TextView) endAnimation.IPackageStatsObserver$Stub(view, i);
            if (textView != null) {
                int i2 = flowCounter + 101;
                flowState = i2 % 128;
                i = R.id.idSwitch;
                SwitchView switchView = (SwitchView) endAnimation.IPackageStatsObserver$Stub(view, i);
                if (switchView != null) {
                    i = R.id.idSwitchTwo;
                    SwitchView switchView2 = (SwitchView) endAnimation.IPackageStatsObserver$Stub(view, i);
                    if (switchView2 != null) {
                        int i3 = flowCounter + 19;
                        flowState = i3 % 128;
                        if (i3 % 2 == 0) {
                            i = R.id.idTitle;
                            TextView textView2 = (TextView) endAnimation.IPackageStatsObserver$Stub(view, i);
                            if (textView2 != null) {
                                // The layout's root view must be a RootView for this cast to
                                // succeed.
                                return new ItemBinding((RootView) view, imageView, textView, switchView, switchView2, textView2);
                            }
                        } else {
                            i = R.id.idTitle;
                            TextView textView3 = (TextView) endAnimation.IPackageStatsObserver$Stub(view, i);
                            int quotient = 30 / 0;
                            if (textView3 != null) {
                                return new ItemBinding((RootView) view, imageView, textView, switchView, switchView2, textView3);
                            }
                        }
                    }
                }
            }
        }
        // i is the id whose lookup failed, so the message names the first missing view in lookup
        // order.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
