/*
 * Binds a layout whose root is a PanelLayout containing eleven required children: five TextViews,
 * a ContentView, an ImageView, a HeightView, a TableLayout and two Buttons. inflate inflates
 * without attaching, adds the result to viewGroup when z is true, and then calls bind. bind
 * resolves the children one at a time in a fixed nested order and builds the holder only when
 * every lookup succeeds; otherwise it throws naming the first missing ID. getRootView returns the
 * panel through getRootPanel, and the static counters are shared by all calls, with each update
 * stored modulo 128.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

public final class PhotoMetadata$Builder implements LayoutBinding {
    // Call counters; their parity picks between equivalent branches, some of which dereference null.
    private static int stateCounter = 1;
    private static int lastState;
    /**
     * This is the root of the bound layout, the same view bind received. It stays private and is
     * returned by getRootPanel and getRootView.
     */
    private final PanelLayout rootPanel;
    public final TextView nameView;
    public final ContentView contentView;
    public final ImageView iconView;
    public final HeightView heightView;
    public final TextView labelView;
    public final TextView detailView;
    public final TableLayout tableLayout;
    public final Button button;
    public final Button secondButton;
    public final TextView valueView;
    public final TextView captionView;
    @Override // o.LayoutBinding
    public View getRootView() {
        int i2 = lastState + 73;
        stateCounter = i2 % 128;
        int i3 = i2 % 2;
        PanelLayout panel = getRootPanel();
        int i4 = lastState + 19;
        stateCounter = i4 % 128;
        int i5 = i4 % 2;
        return panel;
    }

    /**
     * The constructor is private, so instances come only from bind, which passes each child view
     * only after checking it is non-null.
     */
    private PhotoMetadata$Builder(PanelLayout rootPanel, TextView nameView, ContentView contentView, ImageView iconView, HeightView heightView, TextView labelView, TextView detailView, TableLayout tableLayout, Button button, Button secondButton, TextView valueView, TextView captionView) {
        this.rootPanel = rootPanel;
        this.nameView = nameView;
        this.contentView = contentView;
        this.iconView = iconView;
        this.heightView = heightView;
        this.labelView = labelView;
        this.detailView = detailView;
        this.tableLayout = tableLayout;
        this.button = button;
        this.secondButton = secondButton;
        this.valueView = valueView;
        this.captionView = captionView;
    }

    public PanelLayout getRootPanel() {
        PanelLayout panel;
        int i = stateCounter + 75;
        lastState = i % 128;
        if (i % 2 == 0) {
            panel = this.rootPanel;
        } else {
            panel = this.rootPanel;
            Object obj = null;
            int hashCode = obj.hashCode();
        }
        int i2 = lastState + 101;
        stateCounter = i2 % 128;
        if (i2 % 2 == 0) {
            Object obj2 = null;
            int hashCode2 = obj2.hashCode();
        }
        return panel;
    }

    public static PhotoMetadata$Builder inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so the inflated view joins viewGroup only through the addView
        // call when z is true. viewGroup still supplies layout parameters during inflation.
        View inflate = layoutInflater.inflate(ResourceIdGroups.Stub.photo_metadata_builder, viewGroup, false);
        if (z) {
            int i = lastState + 11;
            stateCounter = i % 128;
            int i2 = i % 2;
            viewGroup.addView(inflate);
        }
        // Binding runs after any addView, so a missing child throws only after the view has
        // already been added to viewGroup.
        PhotoMetadata$Builder bind = bind(inflate);
        int i3 = lastState + 7;
        stateCounter = i3 % 128;
        if (!(i3 % 2 == 0)) {
            return bind;
        }
        Object[] objArr = null;
        int length = objArr.length;
        return bind;
    }

    public static PhotoMetadata$Builder bind(View view) {
        // i is overwritten before each lookup, so on failure it holds the ID that returned null.
        // For example, if name, content and icon are found but height is not, the exception names
        // photo_metadata_builder_height.
        int i = ResourceIdGroups.Ids.photo_metadata_builder_name;
        TextView nameView = (TextView) ViewFinder.findChildViewById(view, i);
        if (nameView != null) {
            i = ResourceIdGroups.Ids.photo_metadata_builder_content;
            ContentView contentView = (ContentView) ViewFinder.findChildViewById(view, i);
            if (contentView != null) {
                i = ResourceIdGroups.Ids.photo_metadata_builder_icon;
                ImageView iconView = (ImageView) ViewFinder.findChildViewById(view, i);
                if (iconView != null) {
                    i = ResourceIdGroups.Ids.photo_metadata_builder_height;
                    HeightView heightView = (HeightView) ViewFinder.findChildViewById(view, i);
                    if (heightView != null) {
                        i = ResourceIdGroups.Ids.photo_metadata_builder_label;
                        TextView labelView = (TextView) ViewFinder.findChildViewById(view, i);
                        if (labelView != null) {
                            // This updates the counters between lookups: with lastState at 0,
                            // stateCounter becomes 89. The value does not choose which view is
                            // looked up.
                            int i2 = lastState + 89;
                            stateCounter = i2 % 128;
                            int i3 = i2 % 2;
                            i = ResourceIdGroups.Ids.photo_metadata_builder_detail;
                            TextView detailView = (TextView) ViewFinder.findChildViewById(view, i);
                            if (detailView != null) {
                                int i4 = lastState + 109;
                                stateCounter = i4 % 128;
                                TableLayout tableLayout;
                                if (i4 % 2 == 0) {
                                    i = ResourceIdGroups.Ids.photo_metadata_builder_table;
                                    tableLayout = (TableLayout) ViewFinder.findChildViewById(view, i);
                                    Object[] objArr = null;
                                    int length = objArr.length;
                                } else {
                                    i = ResourceIdGroups.Ids.photo_metadata_builder_table;
                                    tableLayout = (TableLayout) ViewFinder.findChildViewById(view, i);
                                }
                                // Each later lookup is nested inside the previous non-null check,
                                // so the order of lookups decides which missing child is reported
                                // when several are absent.
                                if (tableLayout != null) {
                                    i = ResourceIdGroups.Ids.photo_metadata_builder_button;
                                    Button button = (Button) ViewFinder.findChildViewById(view, i);
                                    if (button != null) {
                                        int i5 = stateCounter + 45;
                                        lastState = i5 % 128;
                                        Button secondButton;
                                        if (i5 % 2 == 0) {
                                            i = ResourceIdGroups.Ids.photo_metadata_builder_second_button;
                                            secondButton = (Button) ViewFinder.findChildViewById(view, i);
                                        } else {
                                            i = ResourceIdGroups.Ids.photo_metadata_builder_second_button;
                                            secondButton = (Button) ViewFinder.findChildViewById(view, i);
                                            int i6 = 11 / 0;
                                        }
                                        if (secondButton != null) {
                                            i = ResourceIdGroups.Ids.photo_metadata_builder_value;
                                            TextView valueView = (TextView) ViewFinder.findChildViewById(view, i);
                                            if (valueView != null) {
                                                i = ResourceIdGroups.Ids.photo_metadata_builder_caption;
                                                TextView captionView = (TextView) ViewFinder.findChildViewById(view, i);
                                                if (captionView != null) {
                                                    // The root is cast to PanelLayout, so the layout's
                                                    // top-level view must be that type or the cast
                                                    // throws ClassCastException.
                                                    PhotoMetadata$Builder photoMetadata$Builder = new PhotoMetadata$Builder((PanelLayout) view, nameView, contentView, iconView, heightView, labelView, detailView, tableLayout, button, secondButton, valueView, captionView);
                                                    int i7 = lastState + 101;
                                                    stateCounter = i7 % 128;
                                                    int i8 = i7 % 2;
                                                    return photoMetadata$Builder;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached whenever any lookup in the chain returns null, and getResourceName turns
        // the numeric ID in i into its resource name for the message.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
