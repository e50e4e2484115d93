/*
 * Wraps an inflated search bar view. bind finds eight required children by id, wraps one of them
 * in a nested ContainerBinding, and returns a holder of typed references. If a child is missing,
 * it throws NullPointerException naming the first id that was not found. The root is cast to
 * RootLayout only after every lookup succeeds, and getHolder and getRoot both return it.
 */
package ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class SearchBarBinding implements LayoutBinding {
    public final ImageButton button;
    public final ContainerBinding container;
    public final ImageView imageView;
    public final ProgressBar progressBar;
    public final TextView titleView;
    public final EditText editText;
    public final TransitionView transition;
    public final TextView subtitleView;

    private final RootLayout holder;

    /**
     * titleView comes before progressBar here, unlike in the field order. titleView and
     * subtitleView share a type, so swapping them in bind would compile unnoticed.
     */
    private SearchBarBinding(RootLayout rootView, ImageButton imageButton, ContainerBinding container, ImageView imageView, TextView titleView, ProgressBar progressBar, EditText editText, TransitionView transition, TextView subtitleView) {
        this.holder = rootView;
        this.button = imageButton;
        this.container = container;
        this.imageView = imageView;
        this.titleView = titleView;
        this.progressBar = progressBar;
        this.editText = editText;
        this.transition = transition;
        this.subtitleView = subtitleView;
    }

    @Override
    public View getHolder() {
        return getRoot();
    }

    public RootLayout getRoot() {
        return this.holder;
    }

    public static SearchBarBinding bind(View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = AppResources.ResourceIdsTable.imageButtonId;
            ImageButton imageButton = (ImageButton) ViewLookup.findChildView(rootView, id);
            if (imageButton == null) {
                break missingId;
            }

            id = AppResources.ResourceIdsTable.openId;
            // Looked up as a plain View because only its ContainerBinding is stored. The null
            // check must come before it is wrapped.
            View open = ViewLookup.findChildView(rootView, id);
            if (open == null) {
                break missingId;
            }
            // The nested binding is built before the remaining lookups run, so it is created even
            // when a later child turns out to be missing.
            ContainerBinding container = ContainerBinding.fromView(open);

            id = AppResources.ResourceIdsTable.imageViewId;
            ImageView imageView = (ImageView) ViewLookup.findChildView(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = AppResources.ResourceIdsTable.titleViewId;
            TextView titleView = (TextView) ViewLookup.findChildView(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = AppResources.ResourceIdsTable.progressBarId;
            ProgressBar progressBar = (ProgressBar) ViewLookup.findChildView(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = AppResources.ResourceIdsTable.editTextId;
            EditText editText = (EditText) ViewLookup.findChildView(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = AppResources.ResourceIdsTable.transitionId;
            TransitionView transition = (TransitionView) ViewLookup.findChildView(rootView, id);
            if (transition == null) {
                break missingId;
            }

            id = AppResources.ResourceIdsTable.subtitleViewId;
            TextView subtitleView = (TextView) ViewLookup.findChildView(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            // The root is cast here, after all lookups, so a root that is not a RootLayout but has
            // every child present fails with ClassCastException at this point.
            return new SearchBarBinding((RootLayout) rootView, imageButton, container, imageView, titleView, progressBar, editText, transition, subtitleView);
        }
        // Reached only through a break, with id set to the first child id whose lookup returned
        // null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
