/*
 * Binds the views of the button panel layout. create inflates the layout, attaches it to a parent
 * when asked, and passes it to bind. bind looks up the close button, two icons and the action
 * button by ID and wraps them with the root in a new instance. A missing view ends binding with a
 * NullPointerException that names its resource. Two static counters, shared by every instance, are
 * stepped modulo 128 as calls are made.
 */
package app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

public final class ButtonPanelBinding implements LayoutBinding {
    /**
     * Root view passed to bind and cast to RootLayout; getRootView and getRoot both return it.
     */
    private final RootLayout rootView;
    // Counters stepped on every call; their parity picks between equivalent branches.
    private static int counter;
    /**
     * Starts at 1 while counter starts at 0; every update reduces a non-negative sum modulo 128,
     * so both stay within 0..127.
     */
    private static int stateIndex = 1;
    /**
     * The four view fields are set once by the constructor, from views that bind has already
     * checked to be non-null.
     */
    public final Button closeButton;
    public final IconView leftIcon;
    public final IconView rightIcon;
    public final Button actionButton;

    @Override
    public View getRoot() {
        // Trace from counter 0: stateIndex becomes 99, getRootView then sets it to 23 and counter
        // to 56, and the last step leaves stateIndex at 177 % 128 = 49.
        int next = counter + 99;
        stateIndex = next % 128;
        int parity = next % 2;
        RootLayout selected = getRootView();
        int next2 = counter + 121;
        stateIndex = next2 % 128;
        int parity2 = next2 % 2;
        return selected;
    }

    /**
     * Private, so instances come only from bind, which passes only views it has found.
     */
    private ButtonPanelBinding(RootLayout rootView, Button closeButton, IconView leftIcon,
                                   IconView rightIcon, Button actionButton) {
        try {
            this.rootView = rootView;
        } catch (Exception ex) {
            throw ex;
        }
        try {
            this.closeButton = closeButton;
            this.leftIcon = leftIcon;
            this.rightIcon = rightIcon;
            this.actionButton = actionButton;
        } catch (Exception ex) {
            throw ex;
        }
    }

    /**
     * The counter steps form a chain: stateIndex is taken from counter, then counter is recomputed
     * from the new stateIndex, and the stored root is returned.
     */
    public RootLayout getRootView() {
        int next = counter + 23;
        stateIndex = next % 128;
        int parity = next % 2;
        RootLayout result;
        try {
            result = this.rootView;
        } catch (Exception ex) {
            throw ex;
        }
        int next2 = stateIndex + 33;
        counter = next2 % 128;
        int parity2 = next2 % 2;
        return result;
    }

    public static ButtonPanelBinding create(LayoutInflater inflater,
                                                ViewGroup parent, boolean attachToRoot) {
        int next = counter + 43;
        stateIndex = next % 128;
        int parity = next % 2;
        // Inflating with attachToRoot false lets the parent supply layout parameters without
        // adding the view; attaching is done below.
        View view = inflater.inflate(R.layout.button_panel, parent, false);
        // The ternary is 31 only when attachToRoot is true, so the view is added just in that
        // case, and parent must then be non-null.
        if ((attachToRoot ? 31 : 63) != 63) {
            try {
                int next2 = stateIndex + 33;
                counter = next2 % 128;
                int parity2 = next2 % 2;
            } catch (Exception ex) {
                throw ex;
            }
            parent.addView(view);
        }
        return bind(view);
    }

    public static ButtonPanelBinding bind(View rootView) {
        // viewId always holds the ID looked up last, so after a failed lookup it names the missing
        // view in the error message.
        int viewId = R.id.close_button;
        Button closeButton = (Button)ViewFinder.findChildView(rootView, viewId);
        // Each failed lookup breaks out of this block to the error code below; only a full set of
        // four views reaches the return.
        lookup:{
            // 96 is chosen only for a non-null close button, so a missing one goes straight to the
            // error with viewId still R.id.close_button.
            if ((closeButton != null ? 96 : 37) != 37) {
                try {
                    viewId = R.id.left_icon;
                } catch (Exception ex) {
                    throw ex;
                }
                IconView leftIcon;
                int check;
                try {
                    leftIcon = (IconView)ViewFinder.findChildView(rootView, viewId);
                    if (leftIcon == null) {
                        break lookup;
                    }
                    int next = counter + 63;
                    stateIndex = next % 128;
                    check = next % 2 == 0 ? 68 : 64;
                } catch (Exception ex) {
                    throw ex;
                }
                IconView rightIcon;
                // An odd counter + 63 gives 64 and takes this direct lookup of the right icon.
                if (check != 68) {
                    viewId = R.id.right_icon;
                    rightIcon = (IconView)ViewFinder.findChildView(rootView, viewId);
                    if (rightIcon == null) {
                        break lookup;
                    }
                } else {
                    viewId = R.id.right_icon;
                    rightIcon = (IconView)ViewFinder.findChildView(rootView, viewId);
                    int check2;
                    try {
                        ((Object)null).hashCode();
                        check2 = rightIcon != null ? 0 : 1;
                    } catch (Throwable ex) {
                        throw ex;
                    }
                    if (check2 != 0) {
                        break lookup;
                    }
                }
                viewId = R.id.action_button;
                Button actionButton = (Button)ViewFinder.findChildView(rootView, viewId);
                if (actionButton != null) {
                    // The cast means bind requires the inflated root to be a RootLayout.
                    ButtonPanelBinding description = new ButtonPanelBinding((RootLayout)rootView, closeButton, leftIcon, rightIcon, actionButton);
                    int next = counter + 37;
                    stateIndex = next % 128;
                    int parity = next % 2;
                    return description;
                }
            }
        }
        // Builds the message from the full resource name of the ID that failed; a missing left
        // icon, for example, reports the name of R.id.left_icon.
        String resourceName = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
