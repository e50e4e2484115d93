/*
 * Holds typed references to the views of an already inflated layout with an image, a transition
 * view, three icon buttons and a title. bind is the only way to create it: it searches the given
 * view for each child by id and returns a binding only when all six are present, otherwise
 * throwing with the missing id's resource name. The root is kept as a RootLayout and returned by
 * both getRoot and getRootView.
 */
package app;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ImageButtonsBinding implements LayoutBinding {
    // Counters feeding the parity checks below
    private static int sCounter;
    private static int sIndex = 1;
    public final TransitionView transition;
    public final ImageView imageView;
    public final IconButton firstButton;
    public final IconButton secondButton;
    public final IconButton thirdButton;
    public final TextView titleText;
    private final RootLayout rootView;

    /**
     * Parameter order differs from the field declaration order; bind passes the image before the
     * transition view.
     */
    private ImageButtonsBinding(RootLayout rootLayout, ImageView imageView, TransitionView transitionView, IconButton iconButton, IconButton iconButton2, IconButton iconButton3, TextView textView) {
        this.rootView = rootLayout;
        this.imageView = imageView;
        this.transition = transitionView;
        this.firstButton = iconButton;
        this.secondButton = iconButton2;
        this.thirdButton = iconButton3;
        this.titleText = textView;
    }

    /**
     * Returns the same object as getRoot, typed as View to satisfy LayoutBinding.
     */
    @Override // app.LayoutBinding
    public View getRootView() {
        int i = sCounter + 125;
        sIndex = i % 128;
        RootLayout root = getRoot();
        int i2 = sIndex + 25;
        sCounter = i2 % 128;
        return root;
    }

    public RootLayout getRoot() {
        int i = sIndex + 53;
        sCounter = i % 128;
        RootLayout root = this.rootView;
        int i2 = sCounter + 21;
        sIndex = i2 % 128;
        if (i2 % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
        return root;
    }

    /**
     * Each lookup reassigns id before searching, so if first_button is absent, the message is
     * built from R.id.first_button, the first missing child in the order image, transition, first,
     * second and third button, then title. The cast of view to RootLayout happens last, only after
     * every child is found.
     */
    public static ImageButtonsBinding bind(View view) {
        int id = R.id.image;
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(view, id);
        if (imageView != null) {
            int i = sCounter + 99;
            sIndex = i % 128;
            id = R.id.transition;
            TransitionView transitionView = (TransitionView) ViewFinder.findChildViewById(view, id);
            if (transitionView != null) {
                id = R.id.first_button;
                IconButton iconButton = (IconButton) ViewFinder.findChildViewById(view, id);
                if (iconButton != null) {
                    int i2 = sIndex + 39;
                    sCounter = i2 % 128;
                    id = R.id.second_button;
                    IconButton iconButton2 = (IconButton) ViewFinder.findChildViewById(view, id);
                    if (iconButton2 != null) {
                        id = R.id.third_button;
                        IconButton iconButton3 = (IconButton) ViewFinder.findChildViewById(view, id);
                        if (iconButton3 != null) {
                            id = R.id.title;
                            TextView textView = (TextView) ViewFinder.findChildViewById(view, id);
                            if (textView != null) {
                                return new ImageButtonsBinding((RootLayout) view, imageView, transitionView, iconButton, iconButton2, iconButton3, textView);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
