/*
 * Binds the views of a payment sheet layout whose root is a PaymentSheetLayout. bind looks up
 * twelve children by ID in a fixed order, from header through footer, and keeps them with the
 * root; getRootView and getRoot both return that root. Any child that is not found stops bind with
 * a NullPointerException naming its ID, so a caller gets either a binding with every field set or
 * an exception.
 */
package o;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class PaymentSheetBinding implements LayoutBinding {
    private static int nextIndex = 1;
    private static int currentIndex;
    /**
     * Root layout that bind receives; getRoot and getRootView return it.
     */
    private final PaymentSheetLayout rootLayout;
    /**
     * header, divider and footer are kept as plain View, so their lookups accept any view class.
     */
    public final View header;
    /**
     * closeButton and dismissButton share the HeaderActionView type but come from the separate IDs
     * close_button and dismiss_button.
     */
    public final HeaderActionView closeButton;
    public final HeaderTitleView title;
    public final TextView subtitle;

    public final ImageView icon;
    public final View divider;
    public final OptionButton primaryButton;
    public final OptionButton secondaryButton;
    public final OptionButton tertiaryButton;
    public final OptionButton cancelButton;
    public final HeaderActionView dismissButton;
    public final View footer;

    @Override
    public View getRootView() {
        int i2 = nextIndex + 95;
        currentIndex = i2 % 128;
        PaymentSheetLayout root = getRoot();
        if (i2 % 2 != 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        return root;
    }

    /**
     * Private so instances come only from bind, once every lookup has succeeded.
     */
    private PaymentSheetBinding(PaymentSheetLayout rootLayout, View header, HeaderActionView closeButton, HeaderTitleView title, TextView subtitle, ImageView icon, View divider, OptionButton primaryButton, OptionButton secondaryButton, OptionButton tertiaryButton, OptionButton cancelButton, HeaderActionView dismissButton, View footer) {
        try {
            this.rootLayout = rootLayout;
            this.header = header;
            this.closeButton = closeButton;
            this.title = title;
            this.subtitle = subtitle;
            this.icon = icon;
            this.divider = divider;
            this.primaryButton = primaryButton;
            this.secondaryButton = secondaryButton;
            this.tertiaryButton = tertiaryButton;
            this.cancelButton = cancelButton;
            this.dismissButton = dismissButton;
            this.footer = footer;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Returns the root stored at construction; no lookup happens here.
     */
    public PaymentSheetLayout getRoot() {
        int i2 = currentIndex + 119;
        nextIndex = i2 % 128;
        int i = i2 % 2;
        PaymentSheetLayout root = this.rootLayout;
        int i3 = nextIndex + 77;
        currentIndex = i3 % 128;
        if (i3 % 2 != 0) {
            Object obj = null;
            obj.hashCode();
        }
        return root;
    }

    /**
     * Expects view to be the PaymentSheetLayout root; it is cast at the end, so another root type
     * throws ClassCastException once all children are found.
     */
    public static PaymentSheetBinding bind(View view) {
        // i tracks the ID being looked up at each step, so when a lookup fails the throw below
        // reports that exact ID.
        int i = PaymentSheetRes.id.header;
        View header = ViewLookup.findChildViewById(view, i);
        // A failed lookup leaves this labeled block, by break or by skipping its nested if; the
        // only normal exit is the return after the constructor call.
        lookup: {
            // Lookups run in field order, so when several views are missing the error names the
            // earliest, starting with header.
            if (header != null) {
                int i2 = currentIndex + 29;
                nextIndex = i2 % 128;
                HeaderActionView closeButton;
                if (i2 % 2 == 0) {
                    i = PaymentSheetRes.id.close_button;
                    closeButton = (HeaderActionView) ViewLookup.findChildViewById(view, i);
                    Object[] objArr = null;
                    int length = objArr.length;
                    if (closeButton == null) {
                        break lookup;
                    }
                } else {
                    i = PaymentSheetRes.id.close_button;
                    // Casts run before the null check; a null result passes the cast, while a view
                    // of another class throws ClassCastException.
                    closeButton = (HeaderActionView) ViewLookup.findChildViewById(view, i);
                    if (closeButton == null) {
                        break lookup;
                    }
                }
                i = PaymentSheetRes.id.title;
                // title must be a HeaderTitleView and subtitle a TextView; each null result ends
                // the search at its own ID.
                HeaderTitleView title = (HeaderTitleView) ViewLookup.findChildViewById(view, i);
                if (title != null) {
                    i = PaymentSheetRes.id.subtitle;
                    TextView subtitle = (TextView) ViewLookup.findChildViewById(view, i);
                    if (subtitle != null) {
                        i = PaymentSheetRes.id.icon;
                        // icon must be an ImageView, and a null result ends the search at the icon
                        // ID.
                        ImageView icon = (ImageView) ViewLookup.findChildViewById(view, i);
                        if (icon != null) {
                            i = PaymentSheetRes.id.divider;
                            // divider is required too, even though any View class is accepted.
                            View divider = ViewLookup.findChildViewById(view, i);
                            if (divider != null) {
                                int i3 = nextIndex + 5;
                                currentIndex = i3 % 128;
                                OptionButton primaryButton;
                                if (i3 % 2 != 0) {
                                    i = PaymentSheetRes.id.primary_button;
                                    primaryButton = (OptionButton) ViewLookup.findChildViewById(view, i);
                                    int zero = 3 / 0;
                                    if (primaryButton == null) {
                                        break lookup;
                                    }
                                } else {
                                    i = PaymentSheetRes.id.primary_button;
                                    // primary_button is the first OptionButton looked up;
                                    // secondary_button and tertiary_button follow with the same
                                    // cast.
                                    primaryButton = (OptionButton) ViewLookup.findChildViewById(view, i);
                                    if (primaryButton == null) {
                                        break lookup;
                                    }
                                }
                                int i4 = currentIndex + 83;
                                nextIndex = i4 % 128;
                                OptionButton secondaryButton;
                                if (i4 % 2 == 0) {
                                    i = PaymentSheetRes.id.secondary_button;
                                    secondaryButton = (OptionButton) ViewLookup.findChildViewById(view, i);
                                    Object[] objArr = null;
                                    int length = objArr.length;
                                    if (secondaryButton == null) {
                                        break lookup;
                                    }
                                } else {
                                    i = PaymentSheetRes.id.secondary_button;
                                    secondaryButton = (OptionButton) ViewLookup.findChildViewById(view, i);
                                    if (secondaryButton == null) {
                                        break lookup;
                                    }
                                }
                                int i5 = nextIndex + 77;
                                currentIndex = i5 % 128;
                                int i6 = i5 % 2;
                                i = PaymentSheetRes.id.tertiary_button;
                                OptionButton tertiaryButton = (OptionButton) ViewLookup.findChildViewById(view, i);
                                if (tertiaryButton != null) {
                                    int i7 = currentIndex + 125;
                                    nextIndex = i7 % 128;
                                    int i8 = i7 % 2;
                                    i = PaymentSheetRes.id.cancel_button;
                                    // cancel_button must be an OptionButton, the fourth and last
                                    // of that type.
                                    OptionButton cancelButton = (OptionButton) ViewLookup.findChildViewById(view, i);
                                    if (cancelButton != null) {
                                        i = PaymentSheetRes.id.dismiss_button;
                                        HeaderActionView dismissButton = (HeaderActionView) ViewLookup.findChildViewById(view, i);
                                        if (dismissButton != null) {
                                            View footer;
                                            try {
                                                // footer is the last lookup; its try block rethrows
                                                // any exception from the lookup unchanged.
                                                i = PaymentSheetRes.id.footer;
                                                footer = ViewLookup.findChildViewById(view, i);
                                            } catch (Exception e) {
                                                throw e;
                                            }
                                            // A null footer falls through to the throw with i set
                                            // to the footer ID.
                                            if (footer != null) {
                                                // All twelve children are present at this point, so
                                                // the constructor receives no null view.
                                                PaymentSheetBinding paymentSheetBinding = new PaymentSheetBinding((PaymentSheetLayout) view, header, closeButton, title, subtitle, icon, divider, primaryButton, secondaryButton, tertiaryButton, cancelButton, dismissButton, footer);
                                                int i9 = nextIndex + 97;
                                                currentIndex = i9 % 128;
                                                if (i9 % 2 != 0) {
                                                    Object[] objArr2 = null;
                                                    int length = objArr2.length;
                                                }
                                                return paymentSheetBinding;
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
        // Any failed lookup ends here with i still holding the missing view's ID; getResourceName
        // turns it into a name for the message.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
