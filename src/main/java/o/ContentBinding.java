/*
 * Binds a content layout by finding a text view, an image button and an icon button inside a root
 * view, in that order, and holds them with the root. bind either returns a binding with all three
 * views set or throws NullPointerException naming the first view it could not find. getRootView
 * hands back the root that was given to bind.
 */
package o;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

public final class ContentBinding implements BindingRoot {
    // State counters that only steer the equivalent branches below.
    private static int sequenceIndex = 1;
    private static int stateCounter;
    public final TextView textView;
    public final ImageButton imageButton;
    public final IconButtonView iconButton;
    private final View rootView;

    private ContentBinding(View view, TextView textView, ImageButton imageButton, IconButtonView iconButton) {
        this.rootView = view;
        this.textView = textView;
        this.imageButton = imageButton;
        this.iconButton = iconButton;
    }

    @Override
    public View getRootView() {
        int state = stateCounter;
        int next = state + 107;
        int nextState = next % 128;
        sequenceIndex = nextState;
        int parity = next % 2;
        View view = this.rootView;
        int nextCounter = stateCounter + 17;
        sequenceIndex = nextCounter % 128;
        int finalParity = nextCounter % 2;
        return view;
    }

    /**
     * The id variable is set before each lookup, so when a lookup returns null the error below
     * names that view.
     */
    public static ContentBinding bind(View root) {
        int state = stateCounter + 91;
        int nextState = state % 128;
        sequenceIndex = nextState;
        TextView textView;
        int id;

        // Leaving this labelled block, by break or by falling out of it, leads to the error path;
        // only a complete set of views reaches the return.
        missing:
        {
            if (state % 2 == 0) {
                id = AppResources.ResourceIdsTable.content_text;
                textView = (TextView) BindingViews.findChildViewById(root, id);
                int junk = 59 / 0;
                if (textView == null) {
                    break missing;
                }
            } else {
                id = AppResources.ResourceIdsTable.content_text;
                textView = (TextView) BindingViews.findChildViewById(root, id);
                if (textView == null) {
                    break missing;
                }
            }

            id = AppResources.ResourceIdsTable.content_image_button;
            ImageButton imageButton = (ImageButton) BindingViews.findChildViewById(root, id);
            // A null image button skips this block and falls out of the labelled block with id
            // still set to content_image_button.
            if (imageButton != null) {
                int counter = stateCounter;
                int nextCounter = counter + 31;
                int nextSeq = nextCounter % 128;
                sequenceIndex = nextSeq;

                boolean isEven = nextCounter % 2 == 0;
                IconButtonView iconButton;
                if (isEven) {
                    id = AppResources.ResourceIdsTable.content_icon_button;
                    iconButton = (IconButtonView) BindingViews.findChildViewById(root, id);
                    int junk = 89 / 0;
                    if (iconButton == null) {
                        break missing;
                    }
                } else {
                    id = AppResources.ResourceIdsTable.content_icon_button;
                    iconButton = (IconButtonView) BindingViews.findChildViewById(root, id);
                    if (iconButton == null) {
                        break missing;
                    }
                }
                // The view passed to bind is kept as the binding's root, so getRootView returns
                // that same object.
                return new ContentBinding(root, textView, imageButton, iconButton);
            }
        }

        // getResourceName turns the numeric id into its package:type/entry resource name, so the
        // message identifies which required view was missing.
        String resName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + resName);
    }
}
