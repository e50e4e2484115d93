/*
 * Holds an expanded flag and a component id hint for an expandable view, saving them to and
 * restoring them from a Bundle. When the restored state is expanded, it asks an enclosing
 * CoordinatorLayout to update the views that depend on this one.
 */
package shared;

import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;
import com.google.android.material.expandable.ExpandableWidget;

public final class ExpansionStateHelper {
    private final View view;
    private boolean expanded = false;
    private int expandedComponentIdHint = 0;

    public ExpansionStateHelper(ExpandableWidget view) {
        // The widget is cast to View, so it must also be a View or a ClassCastException is thrown
        // here.
        this.view = (View) view;
    }

    public boolean isExpanded() {
        return this.expanded;
    }

    public Bundle saveState() {
        Bundle result = new Bundle();
        // These keys must match the ones read in restoreState.
        result.putBoolean("expanded", this.expanded);
        result.putInt("expandedComponentIdHint", this.expandedComponentIdHint);
        return result;
    }

    public void restoreState(Bundle state) {
        // Missing keys fall back to collapsed and a hint of 0.
        this.expanded = state.getBoolean("expanded", false);
        this.expandedComponentIdHint = state.getInt("expandedComponentIdHint", 0);
        // Only an expanded restore triggers the dependent-view update, since collapsed is the
        // default.
        if (this.expanded) {
            dispatchParentLayout();
        }
    }

    public void setExpandedComponentIdHint(int expandedComponentIdHint) {
        this.expandedComponentIdHint = expandedComponentIdHint;
    }

    public int getExpandedComponentIdHint() {
        return this.expandedComponentIdHint;
    }

    private void dispatchParentLayout() {
        ViewParent parent = this.view.getParent();
        // A parent of any other type, or no parent, is ignored.
        if (parent instanceof androidx.coordinatorlayout.widget.CoordinatorLayout) {
            ((androidx.coordinatorlayout.widget.CoordinatorLayout) parent).dispatchDependentViewsChanged(this.view);
        }
    }
}
