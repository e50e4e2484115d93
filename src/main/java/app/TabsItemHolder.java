/*
 * Holds the views of one tab item: inflate() builds the layout and hands its root to bind(), which
 * looks up three child views by ID and wraps them with the root, throwing with the resource name
 * of the first missing ID. The root is stored twice, as rootView and tabRoot, and getRoot returns
 * it.
 */
package app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class TabsItemHolder implements Binding {
    // Counters advanced on every call; their parity selects the branches below.
    private static int counter = 1;
    private static int sOffset = 0;
    public final TextView avatarText;
    public final AvatarView avatarView;
    public final TextView prompt;
    private final TabItemLayout rootView;
    public final TabItemLayout tabRoot;

    /**
     * Same object as tabRoot, fetched through getRootView.
     */
    @Override
    public View getRoot() {
        try {
            int i = sOffset + 43;
            counter = i % 128;
            int parity = i % 2;
        } catch (Exception e) {
            throw e;
        }
        TabItemLayout root = getRootView();
        int i = sOffset + 35;
        counter = i % 128;
        int parity = i % 2;
        return root;
    }

    private TabsItemHolder(TabItemLayout root, TextView avatarText, AvatarView avatarView, TextView prompt, TabItemLayout tabRoot) {
        this.rootView = root;
        this.avatarText = avatarText;
        this.avatarView = avatarView;
        this.prompt = prompt;
        this.tabRoot = tabRoot;
    }

    public TabItemLayout getRootView() {
        int i = counter + 47;
        sOffset = i % 128;
        int parity = i % 2;
        TabItemLayout root = this.rootView;
        int i2 = counter + 95;
        sOffset = i2 % 128;
        if (i2 % 2 != 0) {
            ((Object) null).hashCode();
        }
        return root;
    }

    /**
     * The layout is inflated against parent without attaching, then added only when attachToParent
     * is true, before its child views are bound.
     */
    public static TabsItemHolder inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int i = sOffset + 85;
        counter = i % 128;
        int parity = i % 2;
        View rootView = inflater.inflate(R.layout.layoutProgress, parent, false);
        if (attachToParent) {
            int i3 = sOffset + 3;
            counter = i3 % 128;
            int bit = i3 % 2;
            parent.addView(rootView);
            if (bit == 0) {
                int length = ((Object[]) null).length;
            }
        }
        TabsItemHolder bind = bind(rootView);
        int i3 = counter + 71;
        sOffset = i3 % 128;
        if (i3 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return bind;
    }

    /**
     * Finds the three child views in order; id always holds the ID being looked up, so a missing
     * view leaves id naming it.
     */
    public static TabsItemHolder bind(View rootView) {
        int i = counter + 121;
        sOffset = i % 128;
        int id;
        missingId: {
            id = R.id.idTabs;
            TextView avatarText = (TextView) ViewFinder.findById(rootView, id);
            if (i % 2 != 0) {
                ((Object) null).hashCode();
            }
            // A missing first or third view breaks out of the labelled block to the throw; a
            // missing avatar view instead skips the inner branch and falls out of the block, so id
            // is still R.id.avatar there.
            if (avatarText == null) {
                break missingId;
            }
            id = R.id.avatar;
            AvatarView avatarView = (AvatarView) ViewFinder.findById(rootView, id);
            if (avatarView != null) {
                int i1 = counter + 81;
                sOffset = i1 % 128;
                id = R.id.state;
                TextView prompt = (TextView) ViewFinder.findById(rootView, id);
                if (i1 % 2 != 0) {
                    ((Object) null).hashCode();
                }
                if (prompt == null) {
                    break missingId;
                }
                // The root itself must be a TabItemLayout and fills both rootView and tabRoot.
                TabItemLayout root = (TabItemLayout) rootView;
                return new TabsItemHolder(root, avatarText, avatarView, prompt, root);
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
