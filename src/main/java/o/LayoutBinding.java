/*
 * Binds the views of the linear_content layout: a root LinearLayout, a ContentView with id
 * content_view, and a child with id included_layout that gets its own IncludedLayoutBinding. bind
 * looks up both children and throws if either is missing. inflate creates the layout, attaches it
 * to the parent if asked and then calls bind. getRootView meets the RootViewProvider contract by
 * returning getRoot.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public final class LayoutBinding implements RootViewProvider {
    private static int counter = 1;
    private static int step;
    
    /**
     * The bound root view, also exposed publicly as container.
     */
    private final LinearLayout rootView;
    
    public final ContentView contentView;
    
    public final LinearLayout container;
    
    /**
     * Binding built from the included_layout child by IncludedLayoutBinding.bind.
     */
    public final IncludedLayoutBinding includedLayout;
    
    private LayoutBinding(final LinearLayout linearLayout, final ContentView contentView, final LinearLayout container, final IncludedLayoutBinding includedLayout) {
        this.rootView = linearLayout;
        this.contentView = contentView;
        this.container = container;
        this.includedLayout = includedLayout;
    }
    
    /**
     * id records which lookup is in progress, content_view first and included_layout second, so
     * the thrown message names the view that was not found.
     */
    public static LayoutBinding bind(final View view) {
        int id = R.id.content_view;
        final ContentView contentView = (ContentView) ViewLookup.findChildById(view, id);
        if (contentView != null) {
            final int i = counter + 59;
            step = i % 128;
            final int parity = i % 2;
            // The root itself must be a LinearLayout, otherwise this cast throws
            // ClassCastException.
            final LinearLayout linearLayout = (LinearLayout)view;
            id = R.id.included_layout;
            final View viewById = ViewLookup.findChildById(view, id);
            if (viewById != null) {
                // The same root is passed twice, so rootView and container refer to one view.
                final LayoutBinding binding = new LayoutBinding(linearLayout, contentView, linearLayout, IncludedLayoutBinding.bind(viewById));
                final int i2 = step + 49;
                counter = i2 % 128;
                final int parity2 = i2 % 2;
                return binding;
            }
        }
        // Reached when either lookup returned null; id still holds the resource id of the lookup
        // that failed.
        final String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    public static LayoutBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        final int i = counter + 63;
        step = i % 128;
        final int parity = i % 2;
        // Always inflated unattached; when b is true it is added to viewGroup afterwards, so
        // viewGroup must not be null in that case.
        final View inflate = layoutInflater.inflate(R.layout.linear_content, viewGroup, false);
        if (b) {
            final int i2 = step + 31;
            counter = i2 % 128;
            final int parity2 = i2 % 2;
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
    
    public final LinearLayout getRoot() {
        final int i = step + 65;
        counter = i % 128;
        final int parity = i % 2;
        final LinearLayout root = this.rootView;
        final int i2 = counter + 35;
        step = i2 % 128;
        if (i2 % 2 != 0) {
            Object obj = null;
            obj.hashCode();
        }
        return root;
    }
    
    @Override
    public final View getRootView() {
        final int i = counter + 75;
        step = i % 128;
        final int parity = i % 2;
        final LinearLayout root = this.getRoot();
        final int i2 = step + 55;
        counter = i2 % 128;
        if (i2 % 2 == 0) {
            Object[] objArr = (Object[]) null;
            int length = objArr.length;
        }
        return root;
    }
}
