/*
 * Binds a row layout whose root is a LinearLayout holding a panel and a text. inflate builds it
 * from R.layout.panel_row, attaches it to the parent only when z is true, and passes it to bind,
 * which requires both children. The root LinearLayout serves as both rootView and rowLayout, and
 * getRoot returns it through getRootLayout.
 */
package app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class PanelRowBinding implements Binding {
    // Counters feeding the opaque branch predicates below.
    private static int branchState = 0;
    private static int branchSeed = 1;
    private final LinearLayout rootView;
    /**
     * Refers to the same object as rootView, since bind passes the root for both.
     */
    public final LinearLayout rowLayout;
    public final PanelView panel;
    public final TextView text;

    @Override // app.Binding
    public View getRoot() {
        // From branchState 0, i is 93 and branchSeed becomes 93; 93 is odd, so the ternary yields
        // 0 and the first branch reads the root.
        int i = branchState + 93;
        branchSeed = i % 128;
        LinearLayout linearLayout;
        if ((i % 2 == 0 ? 1 : 0) != 1) {
            linearLayout = getRootLayout();
        } else {
            linearLayout = getRootLayout();
            int i1 = 92 / 0;
        }
        int i2 = branchState + 73;
        branchSeed = i2 % 128;
        if ((i2 % 2 == 0 ? 61 : 22) != 61) {
            return linearLayout;
        }
        ((Object) null).hashCode();
        return linearLayout;
    }

    private PanelRowBinding(LinearLayout linearLayout, PanelView panelView, TextView textView, LinearLayout linearLayout2) {
        this.rootView = linearLayout;
        this.panel = panelView;
        this.text = textView;
        this.rowLayout = linearLayout2;
    }

    public LinearLayout getRootLayout() {
        LinearLayout linearLayout;
        int i = branchState + 67;
        branchSeed = i % 128;
        if (i % 2 == 0) {
            linearLayout = this.rootView;
            ((Object) null).hashCode();
        } else {
            linearLayout = this.rootView;
        }
        return linearLayout;
    }

    public static PanelRowBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        int i = branchState + 65;
        branchSeed = i % 128;
        int i2 = i % 2;
        int i3 = R.layout.panel_row;
        // attachToRoot is false; the view is added to viewGroup below only when z is true, which
        // then requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(i3, viewGroup, false);
        if (z) {
            int i4 = branchState + 111;
            branchSeed = i4 % 128;
            int i5 = i4 % 2;
            viewGroup.addView(inflate);
            int i6 = branchSeed + 11;
            branchState = i6 % 128;
            int i7 = i6 % 2;
        }
        return bind(inflate);
    }

    public static PanelRowBinding bind(View view) {
        int i = R.id.row_panel;
        PanelView panelView = (PanelView) ViewLookup.findChildViewById(view, i);
        if (panelView != null) {
            int i2 = branchSeed + 81;
            branchState = i2 % 128;
            int i3 = i2 % 2;
            i = R.id.row_text;
            TextView textView = (TextView) ViewLookup.findChildViewById(view, i);
            if (textView != null) {
                // Casts the root to LinearLayout; a root of another type throws ClassCastException
                // here.
                LinearLayout linearLayout = (LinearLayout) view;
                PanelRowBinding binding = new PanelRowBinding(linearLayout, panelView, textView, linearLayout);
                int i4 = branchState + 55;
                branchSeed = i4 % 128;
                int i5 = i4 % 2;
                return binding;
            }
        }
        // i holds R.id.row_panel if the panel is missing, or R.id.row_text if only the text is
        // missing, so the message names that view.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
