/*
 * Binds a layout with a LinearLayout root that holds a required Button and two required TextViews,
 * exposed as final fields. inflate inflates the layout resource, adds the view to viewGroup when z
 * is true, and passes it to bind. bind finds each child by ID in a fixed order and constructs the
 * holder only when all three are found. getRootView returns the root through getRootLayout. The
 * counter pair is static and shared across calls, and each update adds a constant to one counter
 * and stores the result modulo 128 in the other.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class Period implements LayoutBinding {
    // Call counters; their parity picks between equivalent branches, some of which dereference null.
    private static int counter = 1;
    private static int lastState;
    private final LinearLayout rootLayout;
    public final Button actionButton;
    public final TextView titleView;
    public final TextView subtitleView;
    @Override // o.LayoutBinding
    public View getRootView() {
        int i3 = counter + 91;
        lastState = i3 % 128;
        int i4 = i3 % 2;
        LinearLayout layout;
        if (i4 != 0) {
            layout = getRootLayout();
            Object[] objArr = null;
            int length = objArr.length;
        } else {
            layout = getRootLayout();
        }
        return layout;
    }

    private Period(LinearLayout rootLayout, Button actionButton, TextView titleView, TextView subtitleView) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    /**
     * Returns the root LinearLayout given to the private constructor, which is the same view bind
     * received.
     */
    public LinearLayout getRootLayout() {
        LinearLayout layout;
        int i3 = lastState + 45;
        counter = i3 % 128;
        int i4 = i3 % 2;
        if (i4 == 0) {
            layout = this.rootLayout;
            Object obj = null;
            int hashCode = obj.hashCode();
        } else {
            layout = this.rootLayout;
        }
        int i5 = lastState + 57;
        counter = i5 % 128;
        int i6 = i5 % 2;
        return layout;
    }

    public static Period inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View view;
        int i2 = counter + 19;
        lastState = i2 % 128;
        int i3 = i2 % 2;
        if (i3 != 1) {
            view = layoutInflater.inflate(ResourceIdGroups.Stub.period, viewGroup, false);
            if (z) {
                viewGroup.addView(view);
            }
        } else {
            view = layoutInflater.inflate(ResourceIdGroups.Stub.period, viewGroup, true);
            if (z) {
                viewGroup.addView(view);
            }
        }
        Period bind = bind(view);
        int i4 = counter + 15;
        lastState = i4 % 128;
        if (i4 % 2 != 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        return bind;
    }

    public static Period bind(View view) {
        int i3 = lastState + 15;
        counter = i3 % 128;
        int i4 = i3 % 2;
        // i is overwritten before each lookup, so when one fails the message at the end names the
        // ID that returned null. For example, a missing title leaves i at period_title.
        int i = ResourceIdGroups.Ids.period_action_button;
        Button button = (Button) ViewFinder.findChildViewById(view, i);
        if ((button != null ? 'T' : ')') == 'T') {
            int i2 = counter + 37;
            lastState = i2 % 128;
            TextView textView;
            if (i2 % 2 != 0) {
                i = ResourceIdGroups.Ids.period_title;
                textView = (TextView) ViewFinder.findChildViewById(view, i);
                Object obj = null;
                int hashCode = obj.hashCode();
            } else {
                i = ResourceIdGroups.Ids.period_title;
                textView = (TextView) ViewFinder.findChildViewById(view, i);
            }
            // The subtitle is looked up only after the title is found, so a view that lacks both
            // reports the title.
            if (textView != null) {
                i = ResourceIdGroups.Ids.period_subtitle;
                TextView textView2 = (TextView) ViewFinder.findChildViewById(view, i);
                if (textView2 != null) {
                    // The root is cast to LinearLayout here, so bind expects the layout's
                    // top-level view to be one.
                    return new Period((LinearLayout) view, button, textView, textView2);
                }
            }
        }
        // This is reached whenever any of the three lookups returns null, and getResourceName
        // converts the numeric ID into a readable name for the message.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
