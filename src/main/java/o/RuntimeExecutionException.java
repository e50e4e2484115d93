/*
 * View-binding holder for the labeled_item_pair layout: inflate builds the view tree and hands it
 * to bind, which finds a label, two ItemView children and a title by id and keeps them in public
 * fields. The root view is cast to ContainerLayout and kept twice, as container (returned by
 * getRootView) and as rootLayout.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class RuntimeExecutionException implements RootViewProvider {
    private final ContainerLayout container;
    public final TextView label;
    public final ItemView firstChild;
    public final ItemView secondChild;
    public final ContainerLayout rootLayout;
    public final TextView title;

    @Override
    public View getRootView() {
        return getContainer();
    }

    private RuntimeExecutionException(ContainerLayout container, TextView label, ItemView firstChild, ItemView secondChild, ContainerLayout rootLayout, TextView title) {
        this.container = container;
        this.label = label;
        this.firstChild = firstChild;
        this.secondChild = secondChild;
        this.rootLayout = rootLayout;
        this.title = title;
    }

    public ContainerLayout getContainer() {
        return this.container;
    }

    public static RuntimeExecutionException inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates without attaching and adds the view by hand below, so the returned view is the
        // layout root rather than the parent, which bind then casts to ContainerLayout.
        View inflate = layoutInflater.inflate(R.layout.labeled_item_pair, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    // Looks up every required child view; a missing one ends in an exception naming its id.
    public static RuntimeExecutionException bind(View view) {
        // id is overwritten before each lookup, so when one yields null the exception below names
        // that view's resource.
        int id = R.id.label;
        TextView textView = (TextView) ViewFinder.findView(view, id);
        if (textView != null) {
            id = R.id.first_child;
            ItemView item = (ItemView) ViewFinder.findView(view, id);
            if (item != null) {
                id = R.id.second_child;
                ItemView item2 = (ItemView) ViewFinder.findView(view, id);
                if (item2 != null) {
                    // The root view must itself be a ContainerLayout; otherwise this cast throws
                    // ClassCastException instead of the missing-view exception.
                    ContainerLayout containerLayout = (ContainerLayout) view;
                    id = R.id.title;
                    TextView textView2 = (TextView) ViewFinder.findView(view, id);
                    if (textView2 != null) {
                        return new RuntimeExecutionException(containerLayout, textView, item, item2, containerLayout, textView2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
