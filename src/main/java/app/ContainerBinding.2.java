/*
 * Wraps an inflated container layout, keeping its root as a ContainerLayout and its required
 * session lookup dialog child. inflate builds the view tree and passes it to bind, which resolves
 * that child or throws.
 */
package app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class ContainerBinding implements RootBinding {
    private final ContainerLayout tab;
    public final SessionLookupDialogBinding transition;

    @Override
    public View getRoot() {
        return getTab();
    }

    private ContainerBinding(ContainerLayout root, SessionLookupDialogBinding sessionLookupDialogBinding) {
        tab = root;
        transition = sessionLookupDialogBinding;
    }

    public ContainerLayout getTab() {
        return tab;
    }

    public static ContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params, but attaching is left to attachToParent: when it is
        // true, the root is added afterwards.
        View root = inflater.inflate(R.layout.container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ContainerBinding bind(View rootView) {
        SessionLookupDialogBinding sessionLookupDialogBinding = (SessionLookupDialogBinding)
                ViewLookup.findChildView(rootView, R.id.session_lookup_dialog);
        // A missing child is reported with the resource name of the expected id.
        if (sessionLookupDialogBinding == null) {
            String missingId =
                    rootView.getResources().getResourceName(R.id.session_lookup_dialog);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root must itself be a ContainerLayout; any other view type fails here with
        // ClassCastException.
        return new ContainerBinding((ContainerLayout) rootView, sessionLookupDialogBinding);
    }
}
