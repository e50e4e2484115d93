/*
 * Wraps one payment option row. inflate builds the row from the payment_option_item layout and
 * passes it to bind, which finds the view with ID idFooter as titleView plus the subtitle, image
 * and left and right buttons, and keeps them with the row root. Any missing child makes bind throw
 * a NullPointerException naming that ID. getRootView and getParent both return the root
 * PaymentOptionLayout.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public final class PaymentOptionItemBinding implements LayoutBinding {
    private static int nextIndex = 1;
    private static int lastIndex;
    /**
     * The row root itself, which bind casts from the view it is given.
     */
    private final PaymentOptionLayout parent;
    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageView imageView;
    public final OptionButton leftButton;
    public final OptionButton rightButton;

    @Override
    public View getRootView() {
        int i2 = nextIndex + 55;
        lastIndex = i2 % 128;
        int i4 = i2 % 2;
        PaymentOptionLayout parent = getParent();
        int i5 = lastIndex + 121;
        nextIndex = i5 % 128;
        if (i5 % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
        return parent;
    }

    /**
     * Private so instances come only from bind, once every child has been found.
     */
    private PaymentOptionItemBinding(PaymentOptionLayout parent, TextView titleView, TextView subtitleView, ImageView imageView, OptionButton leftButton, OptionButton rightButton) {
        this.parent = parent;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.imageView = imageView;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
    }

    public PaymentOptionLayout getParent() {
        int i2 = nextIndex + 113;
        lastIndex = i2 % 128;
        PaymentOptionLayout parent = this.parent;
        if (i2 % 2 != 0) {
            Object obj = null;
            obj.hashCode();
        }
        return parent;
    }

    public static PaymentOptionItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflating with attachToRoot false returns the row itself rather than viewGroup, which
        // bind needs as its PaymentOptionLayout root; attaching happens separately below.
        View inflate = layoutInflater.inflate(PaymentOptionRes.layout.payment_option_item, viewGroup, false);
        // When z is true the row is added to viewGroup, which must then be non-null.
        if (z) {
            int i2 = lastIndex + 21;
            nextIndex = i2 % 128;
            if (i2 % 2 == 0) {
                viewGroup.addView(inflate);
                Object[] objArr = null;
                int length = objArr.length;
            } else {
                viewGroup.addView(inflate);
            }
        }
        PaymentOptionItemBinding bind = bind(inflate);
        int i3 = lastIndex + 21;
        nextIndex = i3 % 128;
        if (!(i3 % 2 == 0)) {
            return bind;
        }
        Object obj = null;
        obj.hashCode();
        return bind;
    }

    public static PaymentOptionItemBinding bind(View view) {
        // i always holds the ID of the lookup in progress, so when a lookup fails it names the
        // view that was missing.
        int i = PaymentOptionRes.id.idFooter;
        // Each child is cast to its declared type, so a view with the right ID but another class
        // throws ClassCastException instead of the missing-view error.
        TextView titleView = (TextView) ViewLookup.findChildViewById(view, i);
        // A null lookup leaves this block, by break or by skipping a nested if, and reaches the
        // throw; success returns from inside it.
        lookup: {
            if (titleView != null) {
                i = PaymentOptionRes.id.subtitle;
                TextView subtitleView = (TextView) ViewLookup.findChildViewById(view, i);
                if (subtitleView != null) {
                    int i3 = nextIndex + 87;
                    lastIndex = i3 % 128;
                    int i2 = i3 % 2;
                    i = PaymentOptionRes.id.image;
                    ImageView imageView = (ImageView) ViewLookup.findChildViewById(view, i);
                    if (imageView != null) {
                        int i4 = lastIndex + 23;
                        nextIndex = i4 % 128;
                        OptionButton leftButton;
                        if (i4 % 2 == 0) {
                            i = PaymentOptionRes.id.left_button;
                            leftButton = (OptionButton) ViewLookup.findChildViewById(view, i);
                            Object obj = null;
                            obj.hashCode();
                            if (leftButton == null) {
                                break lookup;
                            }
                        } else {
                            i = PaymentOptionRes.id.left_button;
                            leftButton = (OptionButton) ViewLookup.findChildViewById(view, i);
                            if (leftButton == null) {
                                break lookup;
                            }
                        }
                        i = PaymentOptionRes.id.right_button;
                        OptionButton rightButton = (OptionButton) ViewLookup.findChildViewById(view, i);
                        if (rightButton == null) {
                            break lookup;
                        }
                        // The root is cast to PaymentOptionLayout, so a layout with another root
                        // type fails here with ClassCastException.
                        return new PaymentOptionItemBinding((PaymentOptionLayout) view, titleView, subtitleView, imageView, leftButton, rightButton);
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its resource name for the message.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
