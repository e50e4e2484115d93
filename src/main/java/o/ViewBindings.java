/*
 * Holds typed references to the views of one layout: a header text, ten buttons, an image button,
 * a separator view, four images, a footer text, a table and an edit field, all under a root of
 * type setTabSelected. The static bind method looks up each child by resource id in a fixed order,
 * stops at the first missing one and throws with that id's resource name, and otherwise hands
 * every view to the private constructor. getRoot and getRootLayout return the stored root. bind
 * and both root accessors also update two static counters shared by all instances, each kept in
 * 0..127 by taking values modulo 128.
 */
package o;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

public final class ViewBindings implements endAnimations {
    /**
     * Static state shared across instances and calls; each update adds a constant to one counter
     * and stores the sum modulo 128 in the other, and readCounter starts at the default 0.
     */
    private static int writeCounter = 1;
    private static int readCounter;

    public final TextView headerText;

    /**
     * The ten buttons are filled in bind's lookup order, btn1 through btn10.
     */
    public final Button firstButton;
    public final Button secondButton;
    public final Button thirdButton;
    public final Button fourthButton;

    public final Button fifthButton;
    public final Button sixthButton;

    public final Button seventhButton;
    public final Button eighthButton;

    public final Button ninthButton;
    public final Button tenthButton;

    public final ImageButton imageButton;

    /**
     * Typed as a plain View because bind stores whatever findChildViewById returns for this id
     * without a cast.
     */
    public final View divider;

    public final ImageView logoImage;
    public final ImageView iconCenter;

    public final ImageView iconLeft;
    public final ImageView iconRight;

    public final TextView footerText;
    public final TableLayout table;
    public final EditText inputField;

    /**
     * Root of the bound layout; bind casts the view it was given to this type, so that view must
     * be a setTabSelected.
     */
    private final setTabSelected root;


    /**
     * Returns the same root as getRootLayout, which is the view bind received.
     */
    @Override
    public View getRoot() {
        // Trace from the initial state writeCounter 1: counter is 46 so readCounter becomes 46,
        // getRootLayout then sets writeCounter to 91, and the next step gives 92.
        int counter = ViewBindings.writeCounter + 45;
        ViewBindings.readCounter = counter % 128;
        setTabSelected rootLayout = getRootLayout();
        // Counter-dependent branches deliberately throw.
        if (counter % 2 != 0) {
            ((Object) null).hashCode();
        }

        counter = ViewBindings.writeCounter + 1;
        ViewBindings.readCounter = counter % 128;
        if (counter % 2 != 0) {
            int ignored = 46 / 0;
        }

        return rootLayout;
    }

    /**
     * Private, so instances come only from bind, which passes the views in the order they were
     * looked up.
     */
    private ViewBindings(setTabSelected root, TextView text,
                         Button btn1, Button btn2, Button btn3, Button btn4,
                         Button btn5, Button btn6, Button btn7, Button btn8,
                         Button btn9, Button btn10, ImageButton icon, View sep,
                         ImageView img1, ImageView img2, ImageView img3, ImageView img4,
                         TextView label, TableLayout grid, EditText edit) {
        this.root = root;
        this.headerText = text;
        this.firstButton = btn1;
        this.secondButton = btn2;
        this.thirdButton = btn3;
        this.fourthButton = btn4;
        this.fifthButton = btn5;
        this.sixthButton = btn6;
        this.seventhButton = btn7;
        this.eighthButton = btn8;
        this.ninthButton = btn9;
        this.tenthButton = btn10;
        this.imageButton = icon;
        this.divider = sep;
        this.logoImage = img1;
        this.iconCenter = img2;
        this.iconLeft = img3;
        this.iconRight = img4;
        this.footerText = label;
        this.table = grid;
        this.inputField = edit;
    }

    /**
     * The second counter update overwrites the first, so writeCounter ends at readCounter + 45
     * modulo 128; with readCounter 46 it becomes 91.
     */
    public setTabSelected getRootLayout() {
        int counter = ViewBindings.readCounter + 73;
        ViewBindings.writeCounter = counter % 128;
        setTabSelected rootLayout = this.root;
        counter = ViewBindings.readCounter + 45;
        ViewBindings.writeCounter = counter % 128;
        return rootLayout;
    }

    /**
     * Returns a complete binding or throws; it never returns null. Each child is found under v
     * with endAnimation.findChildViewById and cast to its declared widget type, so a view of
     * another type under one of these ids makes the cast throw ClassCastException.
     */
    public static ViewBindings bind(View v) {
        // With readCounter 0 this gives 27, so writeCounter becomes 27 and the parity test inside
        // the block sees an odd value.
        int counter = ViewBindings.readCounter + 27;
        ViewBindings.writeCounter = counter % 128;
        // Declared outside the labeled block so the code after it can report the id of the lookup
        // that failed.
        int id;
        TextView text;
        Button btn1;
        Button btn2;
        Button btn3;
        Button btn4;
        Button btn5;
        Button btn6;
        Button btn7;
        Button btn8;
        Button btn9;
        Button btn10;
        ImageButton icon;
        View sep;
        ImageView img1;
        ImageView img2;
        ImageView img3;
        ImageView img4;
        TextView label;
        TableLayout grid;
        EditText edit;

        // A null lookup leaves the block through break lookup, skipping the remaining lookups and
        // the return; because the order is fixed, when several views are absent the earliest one
        // in this sequence is the one reported.
        lookup: {
            id = ResourceIdTable.ResourceIdsTable.removeMenuProvider;
            text = (TextView) endAnimation.findChildViewById(v, id);
            // Counter-dependent branches deliberately throw.
            if (counter % 2 == 0) {
                int ignored = ((Object[]) null).length;
            }
            if (text == null)
                break lookup;
            id = ResourceIdTable.ResourceIdsTable.onPanelClosed;
            btn1 = (Button) endAnimation.findChildViewById(v, id);
            if (btn1 == null)
                break lookup;
            id = ResourceIdTable.ResourceIdsTable.onPreparePanel;
            btn2 = (Button) endAnimation.findChildViewById(v, id);
            if (btn2 == null)
                break lookup;
            id = ResourceIdTable.ResourceIdsTable.onRequestPermissionsResult;
            btn3 = (Button) endAnimation.findChildViewById(v, id);
            if (btn3 == null)
                break lookup;

            // From here the counters alternate: readCounter feeds writeCounter, and later
            // writeCounter feeds readCounter.
            counter = ViewBindings.readCounter + 51;
            ViewBindings.writeCounter = counter % 128;
            id = ResourceIdTable.ResourceIdsTable.onRetainCustomNonConfigurationInstance;
            btn4 = (Button) endAnimation.findChildViewById(v, id);
            if (counter % 2 == 0) {
                int ignored = 82 / 0;
            }
            if (btn4 == null)
                break lookup;
            id = ResourceIdTable.ResourceIdsTable.onPictureInPictureModeChanged;
            btn5 = (Button) endAnimation.findChildViewById(v, id);
            if (btn5 == null)
                break lookup;

            counter = ViewBindings.readCounter + 45;
            ViewBindings.writeCounter = counter % 128;
            id = ResourceIdTable.ResourceIdsTable.onRetainNonConfigurationInstance;
            btn6 = (Button) endAnimation.findChildViewById(v, id);
            if (counter % 2 == 0) {
                ((Object) null).hashCode();
            }
            if (btn6 == null)
                break lookup;
            id = ResourceIdTable.ResourceIdsTable.registerForActivityResult;
            btn7 = (Button) endAnimation.findChildViewById(v, id);
            if (btn7 == null)
                break lookup;
            id = ResourceIdTable.ResourceIdsTable.onTrimMemory;
            btn8 = (Button) endAnimation.findChildViewById(v, id);
            if (btn8 == null)
                break lookup;

            // Reads the writeCounter set just before; for example writeCounter 91 gives 158,
            // stored as 30.
            counter = ViewBindings.writeCounter + 67;
            ViewBindings.readCounter = counter % 128;

            id = ResourceIdTable.ResourceIdsTable.peekAvailableContext;
            btn9 = (Button) endAnimation.findChildViewById(v, id);
            if (btn9 == null)
                break lookup;

            counter = ViewBindings.readCounter + 57;
            ViewBindings.writeCounter = counter % 128;

            id = ResourceIdTable.ResourceIdsTable.onSaveInstanceState;
            btn10 = (Button) endAnimation.findChildViewById(v, id);
            if (btn10 == null)
                break lookup;
            id = ResourceIdTable.ResourceIdsTable.removeOnMultiWindowModeChangedListener;
            icon = (ImageButton) endAnimation.findChildViewById(v, id);
            if (icon == null)
                break lookup;
            id = ResourceIdTable.ResourceIdsTable.removeOnContextAvailableListener;
            // No cast here, matching the plain View type of the separator field.
            sep = endAnimation.findChildViewById(v, id);
            if (sep == null)
                break lookup;
            id = ResourceIdTable.ResourceIdsTable.supportShouldUpRecreateTask;
            img1 = (ImageView) endAnimation.findChildViewById(v, id);
            if (img1 == null)
                break lookup;
            id = ResourceIdTable.ResourceIdsTable.supportInvalidateOptionsMenu;
            img2 = (ImageView) endAnimation.findChildViewById(v, id);
            if (img2 == null)
                break lookup;

            counter = ViewBindings.writeCounter + 111;
            ViewBindings.readCounter = counter % 128;

            id = ResourceIdTable.ResourceIdsTable.supportRequestWindowFeature;
            img3 = (ImageView) endAnimation.findChildViewById(v, id);
            if (img3 == null)
                break lookup;
            id = ResourceIdTable.ResourceIdsTable.AppCompatDialogFragment;
            img4 = (ImageView) endAnimation.findChildViewById(v, id);
            if (img4 == null)
                break lookup;
            id = ResourceIdTable.ResourceIdsTable.setBackgroundResource;
            label = (TextView) endAnimation.findChildViewById(v, id);
            if (label == null)
                break lookup;
            id = ResourceIdTable.ResourceIdsTable.setSplitTrack;
            grid = (TableLayout) endAnimation.findChildViewById(v, id);
            if (grid == null)
                break lookup;
            id = ResourceIdTable.ResourceIdsTable.Toolbar;
            edit = (EditText) endAnimation.findChildViewById(v, id);
            if (edit == null)
                break lookup;
            // Reached only when all twenty lookups returned a view; v itself becomes the root.
            return new ViewBindings((setTabSelected) v, text,
                    btn1, btn2, btn3, btn4, btn5, btn6, btn7, btn8,
                    btn9, btn10, icon, sep, img1, img2, img3, img4,
                    label, grid, edit);
        }

        // A required view was missing: report its resource name.
        String resourceName = v.getResources().getResourceName(id);
        // getResourceName gives a package:type/entry name for the failed id; for an id with no
        // name it throws Resources.NotFoundException, which then escapes in place of this
        // exception.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
