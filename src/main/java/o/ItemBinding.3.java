/*
 * Holds typed references to the child views of one item layout whose root is a ContainerLayout.
 * Instances are built only through bind, which finds each child by resource id and throws if any
 * is absent. Callers set content through the public fields, and getView returns the root by way of
 * getRootView. The static counter and lastCounter are shared by every instance and by bind, and
 * are stepped modulo 128 on each call.
 */
package o;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ItemBinding implements RootBinding {
    /**
     * Shared across all instances and calls; each update takes a value modulo 128, keeping both
     * fields in 0..127.
     */
    private static int counter = 1;
    private static int lastCounter;
    public final ImageView iconView;
    public final ColorView colorView;
    /**
     * bind passes the root layout here too, so this field and getRootView refer to the same
     * object.
     */
    public final ContainerLayout selectedTwo;
    public final ActionButton firstButton;
    public final ActionButton secondButton;
    public final ActionButton thirdButton;
    public final ActionButton fourthButton;
    public final ActionButton fifthButton;
    public final ActionButton sixthButton;
    public final TextView titleView;
    public final ImageView thumbView;
    public final NumberView utils;
    public final ContainerLayout selectedOne;
    public final TextView textView;
    private final ContainerLayout rootView;

    /**
     * Private, so instances come only from bind; arguments follow field order, with the root
     * first.
     */
    private ItemBinding(ContainerLayout containerLayout, ImageView imageView, ColorView colorView, ContainerLayout containerLayout2, ActionButton actionButton, ActionButton actionButton2, ActionButton actionButton3, ActionButton actionButton4, ActionButton actionButton5, ActionButton actionButton6, TextView textView, ImageView imageView2, NumberView numberView, ContainerLayout containerLayout3, TextView textView2) {
        this.rootView = containerLayout;
        this.iconView = imageView;
        this.colorView = colorView;
        this.selectedTwo = containerLayout2;
        this.firstButton = actionButton;
        this.secondButton = actionButton2;
        this.thirdButton = actionButton3;
        this.fourthButton = actionButton4;
        this.fifthButton = actionButton5;
        this.sixthButton = actionButton6;
        this.titleView = textView;
        this.thumbView = imageView2;
        this.utils = numberView;
        this.selectedOne = containerLayout3;
        this.textView = textView2;
    }

    public ContainerLayout getRootView() {
        try {
            int i = counter + 123;
            lastCounter = i % 128;
            ContainerLayout rootView = this.rootView;
            // With counter at 1, the step above sets lastCounter to 124 and this one sets counter
            // to 87; the odd 215 skips the throw and the root is returned.
            int i2 = lastCounter + 91;
            counter = i2 % 128;
            if (i2 % 2 == 0) {
                // throws NullPointerException on an even count
                ((Object) null).hashCode();
            }
            return rootView;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public View getView() {
        // Returns the root as a plain View; whether getRootView throws depends on the counter
        // value left by earlier calls.
        int i = counter + 43;
        lastCounter = i % 128;
        int i2 = i % 2;
        ContainerLayout rootView = getRootView();
        int i3 = counter + 73;
        lastCounter = i3 % 128;
        int i4 = i3 % 2;
        return rootView;
    }

    // Looks up every required child view; throws if one of them is missing.
    public static ItemBinding bind(View view) {
        // Holds the id of the lookup in progress, so after a break it names the absent view in the
        // thrown message.
        int id;
        // Any null lookup breaks out of this labeled block to the throw below; only a full set of
        // views reaches the return.
        missing: {
            id = R.id.icon_view;
            ImageView imageView = (ImageView) ViewFinder.findChildViewById(view, id);
            if (imageView == null) {
                break missing;
            }
            id = R.id.color_view;
            ColorView colorView = (ColorView) ViewFinder.findChildViewById(view, id);
            if (colorView == null) {
                break missing;
            }
            // The root itself is cast here, so once the first two lookups succeed, a view that is
            // not a ContainerLayout fails with ClassCastException.
            ContainerLayout containerLayout = (ContainerLayout) view;
            id = R.id.first_button;
            ActionButton actionButton = (ActionButton) ViewFinder.findChildViewById(view, id);
            if (actionButton == null) {
                break missing;
            }
            int i3 = lastCounter + 69;
            counter = i3 % 128;
            id = R.id.second_button;
            ActionButton actionButton2 = (ActionButton) ViewFinder.findChildViewById(view, id);
            if (actionButton2 == null) {
                break missing;
            }
            int i4 = lastCounter + 57;
            counter = i4 % 128;
            id = R.id.third_button;
            ActionButton actionButton3 = (ActionButton) ViewFinder.findChildViewById(view, id);
            if (actionButton3 == null) {
                break missing;
            }
            id = R.id.fourth_button;
            ActionButton actionButton4 = (ActionButton) ViewFinder.findChildViewById(view, id);
            if (actionButton4 == null) {
                break missing;
            }
            id = R.id.fifth_button;
            ActionButton actionButton5 = (ActionButton) ViewFinder.findChildViewById(view, id);
            if (actionButton5 == null) {
                break missing;
            }
            id = R.id.sixth_button;
            ActionButton actionButton6 = (ActionButton) ViewFinder.findChildViewById(view, id);
            if (actionButton6 == null) {
                break missing;
            }
            id = R.id.title_view;
            TextView textView = (TextView) ViewFinder.findChildViewById(view, id);
            if (textView == null) {
                break missing;
            }
            id = R.id.thumb_view;
            ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(view, id);
            if (imageView2 == null) {
                break missing;
            }
            id = R.id.number_view;
            NumberView numberView = (NumberView) ViewFinder.findChildViewById(view, id);
            if (numberView == null) {
                break missing;
            }
            int i5 = lastCounter + 41;
            counter = i5 % 128;
            id = R.id.selected_one;
            ContainerLayout containerLayout2 = (ContainerLayout) ViewFinder.findChildViewById(view, id);
            if (i5 % 2 == 0) {
                // always throws ArithmeticException
                int i7 = 23 / 0;
            }
            if (containerLayout2 == null) {
                break missing;
            }
            id = R.id.text_view;
            TextView textView2 = (TextView) ViewFinder.findChildViewById(view, id);
            if (textView2 != null) {
                // containerLayout is passed twice, as the root and as selectedTwo; selected_one
                // comes from its own lookup.
                return new ItemBinding(containerLayout, imageView, colorView, containerLayout, actionButton, actionButton2, actionButton3, actionButton4, actionButton5, actionButton6, textView, imageView2, numberView, containerLayout2, textView2);
            }
        }
        // getResourceName turns the id into its resource name for the message; for example, if
        // thumb_view is absent, id still holds R.id.thumb_view here.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
