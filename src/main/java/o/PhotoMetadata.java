/*
 * Binds a layout whose root is a TableRow holding three required ActionBar children and one
 * required FrameLayout. inflate inflates the layout resource without attaching, adds it to
 * viewGroup when z is true, and then calls bind. bind checks each child in turn and throws naming
 * the first missing ID. getRootView returns the row through getRow, and the static counters are
 * shared across all calls and kept in 0..127 by the modulo.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TableRow;

public final class PhotoMetadata implements LayoutBinding {
    // Call counters; their parity picks between equivalent branches, some of which dereference null.
    private static int counter = 1;
    private static int lastState;
    private final TableRow row;
    public final ActionBar titleBar;
    public final FrameLayout frame;
    public final ActionBar subtitleBar;
    public final ActionBar actionBar;
    @Override // o.LayoutBinding
    public View getRootView() {
        TableRow tableRow;
        int i3 = lastState + 57;
        counter = i3 % 128;
        int i4 = i3 % 2;
        if (i4 == 0) {
            tableRow = getRow();
            Object obj = null;
            int hashCode = obj.hashCode();
        } else {
            tableRow = getRow();
        }
        int i5 = counter;
        int i6 = i5 + 33;
        lastState = i6 % 128;
        int i7 = i6 % 2;
        return tableRow;
    }

    private PhotoMetadata(TableRow row, ActionBar titleBar, FrameLayout frame, ActionBar subtitleBar, ActionBar actionBar) {
        this.row = row;
        this.titleBar = titleBar;
        this.frame = frame;
        this.subtitleBar = subtitleBar;
        this.actionBar = actionBar;
    }

    /**
     * Returns the stored row unchanged; the counter updates around it do not affect the result.
     * For example, with counter at 1, lastState becomes 96 and then 58.
     */
    public TableRow getRow() {
        int i2 = counter + 95;
        lastState = i2 % 128;
        int i3 = i2 % 2;
        TableRow tableRow = this.row;
        int i4 = counter + 57;
        lastState = i4 % 128;
        int i5 = i4 % 2;
        return tableRow;
    }

    public static PhotoMetadata inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(ResourceIdGroups.Stub.photo_metadata, viewGroup, false);
        if (z) {
            int i2 = lastState + 87;
            counter = i2 % 128;
            int i3 = i2 % 2;
            viewGroup.addView(inflate);
        }
        PhotoMetadata bind = bind(inflate);
        int i4 = lastState + 49;
        counter = i4 % 128;
        int i5 = i4 % 2;
        return bind;
    }

    /**
     * Lookups run in the order title bar, frame, subtitle bar, action bar. i tracks the current ID
     * so a failure reports the first child not found, and the root view must be a TableRow for the
     * cast below to succeed.
     */
    public static PhotoMetadata bind(View view) {
        int i = ResourceIdGroups.Ids.photo_metadata_title_bar;
        ActionBar actionBar = (ActionBar) ViewFinder.findChildViewById(view, i);
        if (actionBar != null) {
            int i2 = lastState + 99;
            counter = i2 % 128;
            int i3 = i2 % 2;
            i = ResourceIdGroups.Ids.photo_metadata_frame;
            FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(view, i);
            if (frameLayout != null) {
                int i4 = lastState + 39;
                counter = i4 % 128;
                int i5 = i4 % 2;
                i = ResourceIdGroups.Ids.photo_metadata_subtitle_bar;
                ActionBar actionBar2 = (ActionBar) ViewFinder.findChildViewById(view, i);
                if (actionBar2 != null) {
                    i = ResourceIdGroups.Ids.photo_metadata_action_bar;
                    ActionBar actionBar3 = (ActionBar) ViewFinder.findChildViewById(view, i);
                    if (actionBar3 != null) {
                        // The three ActionBar lookups map in order to titleBar, subtitleBar and
                        // actionBar, with the frame between them, which matches the constructor's
                        // parameter order.
                        PhotoMetadata photoMetadata = new PhotoMetadata((TableRow) view, actionBar, frameLayout, actionBar2, actionBar3);
                        int i6 = lastState + 47;
                        counter = i6 % 128;
                        int i7 = i6 % 2;
                        return photoMetadata;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
