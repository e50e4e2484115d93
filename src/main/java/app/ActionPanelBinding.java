/*
 * Binds the views of the action panel layout to typed fields. inflate builds the layout without
 * attaching it, adds it to the parent only when asked, and hands it to bind. bind looks up nine
 * children by ID and passes them, with the root cast to ContainerLayout, to the private
 * constructor. getView and getRootView both yield that root. The static phaseA and phaseB counters
 * are shared by every instance and stepped by these calls.
 */
package app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

public final class ActionPanelBinding implements Binding {
    public final Button actionButton;
    public final ContainerLayout container;
    public final Button cancelButton;
    public final Button closeButton;
    public final Button confirmButton;
    public final ImageView icon;
    public final LabelView primaryLabel;
    public final ContainerLayout panel;
    public final LabelView secondaryLabel;
    /**
     * The inflated root, exposed only through getRootView and getView.
     */
    private final ContainerLayout rootView;
    // Counters stepped on every call; the branches that divide by zero or read a null array always throw.
    private static int phaseA = 1;
    private static int phaseB;

    @Override
    public View getView() {
        int n = phaseB + 35;
        // Each update takes a non-negative sum modulo 128, so both counters stay between 0 and
        // 127; phaseA starts at 1 and phaseB at 0.
        phaseA = n % 128;
        ContainerLayout root;
        if (n % 2 == 0) {
            root = getRootView();
            int check = 36 / 0;
        } else {
            root = getRootView();
        }
        n = phaseA + 95;
        phaseB = n % 128;
        return root;
    }

    /**
     * Stores references only; bind reaches this constructor just after all nine lookups returned
     * non-null.
     */
    private ActionPanelBinding(ContainerLayout rootView, Button confirmButton, LabelView primaryLabel, LabelView secondaryLabel, ImageView icon, Button actionButton, ContainerLayout container, Button cancelButton, ContainerLayout panel, Button closeButton) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
        this.icon = icon;
        this.actionButton = actionButton;
        this.container = container;
        this.cancelButton = cancelButton;
        this.panel = panel;
        this.closeButton = closeButton;
    }

    public ContainerLayout getRootView() {
        int n = phaseA + 69;
        phaseB = n % 128;
        ContainerLayout root = this.rootView;
        n = phaseB + 73;
        phaseA = n % 128;
        if (n % 2 != 0) {
            return root;
        }
        int check = 20 / 0;
        return root;
    }

    public static ActionPanelBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.actionPanel, viewGroup, false);
        // The inflater was told not to attach, so the parent gets the view only here; viewGroup
        // must be non-null when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            // Example from fresh state: phaseA 1 gives n 72 and phaseB 72, then 72 + 29 sets
            // phaseA to 101.
            int n = phaseA + 71;
            phaseB = n % 128;
            viewGroup.addView(view);
            n = phaseB + 29;
            phaseA = n % 128;
        }
        return ActionPanelBinding.bind(view);
    }

    public static ActionPanelBinding bind(View view) {
        int n = phaseA + 49;
        phaseB = n % 128;
        // id always holds the ID of the lookup in progress, so after a break it still names the
        // missing view and the message below reports it.
        int id = R.id.confirmButton;
        // Every null result breaks out of this block; the only normal exit is the return after the
        // ninth lookup succeeds.
        missing:
        {
            // Lookups run in a fixed order, confirmButton first and closeButton last, so when
            // several views are absent the earliest one in that order is reported.
            Button confirmButton = (Button) Views.findChildById(view, id);
            if (confirmButton == null) {
                break missing;
            }
            n = phaseB + 3;
            phaseA = n % 128;
            LabelView primaryLabel;
            if (n % 2 == 0) {
                id = R.id.primaryLabel;
                primaryLabel = (LabelView) Views.findChildById(view, id);
                int length = ((Object[]) null).length;
            } else {
                id = R.id.primaryLabel;
                primaryLabel = (LabelView) Views.findChildById(view, id);
            }
            if (primaryLabel == null) {
                break missing;
            }
            n = phaseA + 87;
            phaseB = n % 128;
            id = R.id.secondaryLabel;
            LabelView secondaryLabel = (LabelView) Views.findChildById(view, id);
            if (secondaryLabel == null) {
                break missing;
            }
            id = R.id.icon;
            ImageView icon = (ImageView) Views.findChildById(view, id);
            if (icon == null) {
                break missing;
            }
            id = R.id.actionButton;
            Button actionButton = (Button) Views.findChildById(view, id);
            if (actionButton == null) {
                break missing;
            }
            id = R.id.container;
            ContainerLayout container = (ContainerLayout) Views.findChildById(view, id);
            if (container == null) {
                break missing;
            }
            n = phaseA + 109;
            phaseB = n % 128;
            Button cancelButton;
            if (n % 2 != 0) {
                id = R.id.cancelButton;
                cancelButton = (Button) Views.findChildById(view, id);
                int check = 9 / 0;
            } else {
                id = R.id.cancelButton;
                cancelButton = (Button) Views.findChildById(view, id);
            }
            if (cancelButton == null) {
                break missing;
            }
            n = phaseB + 75;
            phaseA = n % 128;
            ContainerLayout panel;
            if (n % 2 == 0) {
                id = R.id.panel;
                panel = (ContainerLayout) Views.findChildById(view, id);
                int length = ((Object[]) null).length;
            } else {
                id = R.id.panel;
                panel = (ContainerLayout) Views.findChildById(view, id);
            }
            if (panel == null) {
                break missing;
            }
            n = phaseA + 77;
            phaseB = n % 128;
            id = R.id.closeButton;
            Button closeButton = (Button) Views.findChildById(view, id);
            if (closeButton != null) {
                // The root is cast to ContainerLayout, so a layout whose root has another type
                // fails with ClassCastException even when all nine children exist.
                return new ActionPanelBinding((ContainerLayout) view, confirmButton, primaryLabel, secondaryLabel, icon, actionButton, container, cancelButton, panel, closeButton);
            }
        }
        // Reached only through a break; getResourceName turns the numeric ID into its resource
        // name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
