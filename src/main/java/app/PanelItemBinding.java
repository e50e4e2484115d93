/*
 * Gives typed access to a panel item's children: two panel views, two text views and an image
 * view. inflate creates the item layout without attaching it, adds it to the parent itself when
 * asked, then passes it to bind. bind looks each child up by resource id in a fixed order. It
 * either returns a binding holding all of them or throws a NullPointerException naming the first
 * id it could not find. Static counters, stepped modulo 128 on each call, pick branches by parity
 * and hold no view data.
 */
package app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public final class PanelItemBinding implements LayoutBinding {
    // Branch-selection counters.
    private static int flowCounter;
    /**
     * Shared by every instance and thread; flowMarker starts at 1, so the first inflate computes 1
     * + 83 = 84.
     */
    private static int flowMarker = 1;
    /**
     * The view passed to bind; getRoot and getRootView return it.
     */
    private final RootLayout rootView;
    public final PanelView primaryPanel;
    public final PanelView secondaryPanel;
    public final TextView primaryText;
    public final ImageView iconImage;
    public final TextView secondaryText;

    @Override // app.LayoutBinding
    public final View getRoot() {
        int i = flowCounter + 3;
        flowMarker = i % 128;
        int i2 = i % 2;
        RootLayout root;
        try {
            root = getRootView();
        } catch (Exception e) {
            throw e;
        }
        int i3 = flowMarker + 71;
        flowCounter = i3 % 128;
        int i4 = i3 % 2;
        return root;
    }

    private PanelItemBinding(RootLayout rootView, PanelView primaryPanel, PanelView secondaryPanel, TextView primaryText, ImageView iconImage, TextView secondaryText) {
        this.rootView = rootView;
        this.primaryPanel = primaryPanel;
        this.secondaryPanel = secondaryPanel;
        this.primaryText = primaryText;
        this.iconImage = iconImage;
        this.secondaryText = secondaryText;
    }

    public final RootLayout getRootView() {
        RootLayout root;
        try {
            int i = flowMarker + 121;
            flowCounter = i % 128;
            int i2 = i % 2;
            root = this.rootView;
        } catch (Exception e) {
            throw e;
        }
        int i3 = flowMarker + 119;
        flowCounter = i3 % 128;
        int i4 = i3 % 2;
        return root;
    }

    /**
     * When attachToParent is true the parent must be non-null, since the view is added to it
     * directly; with false the parent only supplies layout parameters during inflation.
     */
    public static PanelItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        int i = flowMarker + 83;
        flowCounter = i % 128;
        int i2 = i % 2;
        // Inflating unattached and adding the view afterwards means bind receives the item root
        // itself, not the parent, so bind's RootLayout cast applies to the item.
        View inflate = layoutInflater.inflate(R.Ids.panel_item, viewGroup, false);
        if ((attachToParent ? 0 : 1) != 1) {
            viewGroup.addView(inflate);
        }
        // A failure in bind propagates unchanged, and by then the view may already be attached to
        // the parent.
        PanelItemBinding binding = bind(inflate);
        // In the trace below bind leaves flowMarker at 31, so i3 is 86 and the even value returns
        // the binding directly.
        int i3 = flowMarker + 55;
        flowCounter = i3 % 128;
        if ((i3 % 2 != 0 ? 67 : 31) != 67) {
            return binding;
        }
        try {
            int i4 = 52 / 0;
            return binding;
        } catch (Throwable th) {
            throw th;
        }
    }

    public static PanelItemBinding bind(View view) {
        // id is reassigned just before each lookup, so when the labelled block is left it still
        // names the view that was not found.
        int id = R.ResourceIdsTable.primary_panel;
        PanelView primaryPanel = (PanelView) ChildViews.findById(view, id);
        // Each null result breaks out of this block to the throw at its end; lookups run primary
        // panel, secondary panel, primary text, icon image, secondary text.
        missing: {
            if (primaryPanel != null) {
                // Trace from the starting values via inflate: flowMarker is still 1, so i is 10,
                // which is even, and the second arm does the secondary panel lookup.
                int i = flowMarker + 9;
                flowCounter = i % 128;
                PanelView secondaryPanel;
                if ((i % 2 != 0 ? 71 : 21) != 21) {
                    id = R.ResourceIdsTable.secondary_panel;
                    secondaryPanel = (PanelView) ChildViews.findById(view, id);
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable th) {
                        throw th;
                    }
                    if (secondaryPanel == null) {
                        break missing;
                    }
                } else {
                    id = R.ResourceIdsTable.secondary_panel;
                    secondaryPanel = (PanelView) ChildViews.findById(view, id);
                    if ((secondaryPanel != null ? 0 : 1) != 0) {
                        break missing;
                    }
                }
                // With flowMarker still 1, i2 is 108, even, so again the second arm looks up the
                // primary text.
                int i2 = flowMarker + 107;
                flowCounter = i2 % 128;
                TextView primaryText;
                if (i2 % 2 != 0) {
                    id = R.ResourceIdsTable.primary_text;
                    primaryText = (TextView) ChildViews.findById(view, id);
                    int i3;
                    try {
                        ((Object) null).hashCode();
                        i3 = primaryText != null ? 69 : 5;
                    } catch (Throwable th) {
                        throw th;
                    }
                    if (i3 == 5) {
                        break missing;
                    }
                } else {
                    View found;
                    try {
                        id = R.ResourceIdsTable.primary_text;
                        found = ChildViews.findById(view, id);
                    } catch (Exception e) {
                        throw e;
                    }
                    try {
                        primaryText = (TextView) found;
                    } catch (Exception e) {
                        throw e;
                    }
                    if (primaryText == null) {
                        break missing;
                    }
                }
                id = R.ResourceIdsTable.icon_image;
                ImageView iconImage = (ImageView) ChildViews.findById(view, id);
                if (iconImage != null) {
                    int marker;
                    try {
                        marker = flowMarker;
                    } catch (Exception e) {
                        throw e;
                    }
                    // Continuing the trace, i4 is 86, which is even and selects the first arm for
                    // the secondary text.
                    int i4 = marker + 85;
                    int i5 = i4 % 128;
                    try {
                        flowCounter = i5;
                    } catch (Exception e) {
                        throw e;
                    }
                    TextView secondaryText;
                    if ((i4 % 2 != 0 ? 6 : 58) != 6) {
                        id = R.ResourceIdsTable.secondary_text;
                        secondaryText = (TextView) ChildViews.findById(view, id);
                        if (secondaryText == null) {
                            break missing;
                        }
                    } else {
                        id = R.ResourceIdsTable.secondary_text;
                        secondaryText = (TextView) ChildViews.findById(view, id);
                        try {
                            int i6 = 97 / 0;
                        } catch (Throwable th) {
                            throw th;
                        }
                        if (secondaryText == null) {
                            break missing;
                        }
                    }
                    // The root passed to bind must be a RootLayout; any other view type fails this
                    // cast with ClassCastException.
                    PanelItemBinding binding = new PanelItemBinding((RootLayout) view, primaryPanel, secondaryPanel, primaryText, iconImage, secondaryText);
                    // flowCounter is 86 here, so i7 is 159 and flowMarker becomes 31; the odd
                    // value returns the binding directly.
                    int i7 = flowCounter + 73;
                    flowMarker = i7 % 128;
                    if ((i7 % 2 == 0 ? 43 : 48) != 43) {
                        return binding;
                    }
                    try {
                        ((Object) null).hashCode();
                        return binding;
                    } catch (Throwable th) {
                        throw th;
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
