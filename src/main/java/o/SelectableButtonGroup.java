/*
 * LinearLayout that acts as a single-choice button bar. Buttons join through addSelectableView,
 * which wires a SelectClickListener to each one. A click resets every SelectableButtonView child
 * to the default icon, gives the clicked button the search icon and records its view id, which
 * getIndex reads back. Each method besides the constructors also advances two static counters that
 * all instances share, reduced modulo 128.
 */
package o;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class SelectableButtonGroup extends LinearLayout {
    // id of the selected child view, -1 while none is selected
    private int childIndex;
    // state counters for the inserted integrity checks
    static int sequence = 1;
    static int marker;

    public SelectableButtonGroup(Context context) {
        super(context);
        this.childIndex = -1;
    }

    public SelectableButtonGroup(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.childIndex = -1;
    }

    public SelectableButtonGroup(Context context, AttributeSet attributeSet, int n) {
        super(context, attributeSet, n);
        this.childIndex = -1;
    }

    /**
     * Restores the default icon on one button; marker ends as sequence plus 57, modulo 128.
     */
    private static void applyDrawable(SelectableButtonView button) {
        int n = sequence;
        // (n ^ 85) + ((n & 85) << 1) is n + 85, so a sequence of 1 gives 86.
        int n2 = ((n ^ 85) + ((n & 85) << 1)) % 128;
        marker = n2;
        button.setCCAButtonDrawable(CcaButtonIcons.Type.iconDefault);
        marker = (sequence + 57) % 128;
    }

    /**
     * Views that are not buttons are added without a listener. The child is attached through
     * super.addView, because this class's one-argument addView attaches nothing.
     */
    public final void addSelectableView(View view) {
        int n2 = marker;
        sequence = (((n2 | 122) << 1) - (n2 ^ 122) + 0 - 1) % 128;
        if (view instanceof SelectableButtonView) {
            view.setOnClickListener(new SelectClickListener(this, view));
            int n9 = marker;
            int n10 = n9 ^ 65;
            int n11 = (n9 & 65 | n10) << 1;
            int n12 = -n10;
            sequence = ((n11 ^ n12) + ((n11 & n12) << 1)) % 128;
        }
        super.addView(view);
        int n13 = marker;
        int n14 = n13 & 45;
        int n15 = ((n13 | 45) & ~n14) - ~-(-(n14 << 1)) - 1;
        sequence = n15 % 128;
        int n18 = n15 % 2 == 0 ? 92 : 13;
        if (n18 != 92) {
            return;
        }
        try {
            throw null;
        }
        catch (Throwable throwable) {
            throw throwable;
        }
    }

    /**
     * Visits every child by position and sets the default icon on each SelectableButtonView,
     * leaving other children untouched. It runs before selectView, so only one button keeps the
     * search icon.
     */
    final void updateChildren() {
        int n2 = marker;
        int n = 1;
        // sequence becomes marker plus 7, and marker then becomes sequence plus 103, both modulo
        // 128: a marker of 0 gives 7 and then 110.
        marker = ((sequence = (((n2 ^ 7 | n2 & 7) << 1) - (n2 & ~7 | ~n2 & 7)) % 128) + 105 - 1 - 1) % 128;
        int n7 = 0;
        while ((n7 < this.getChildCount() ? 70 : 17) != 17) {
            int n8 = sequence;
            int n9 = n8 & 47;
            int n10 = -(-(n8 ^ 47 | n9));
            marker = ((n9 & n10) + (n10 | n9)) % 128;
            View view = this.getChildAt(n7);
            if (view instanceof SelectableButtonView) {
                int n11 = sequence;
                int n12 = ((n11 | 53) << 1) - (n11 ^ 53);
                marker = n12 % 128;
                if ((n12 % 2 != 0 ? 46 : 0) == 46) {
                    applyDrawable((SelectableButtonView)view);
                    try {
                        throw null;
                    }
                    catch (Throwable throwable) {
                        throw throwable;
                    }
                }
                applyDrawable((SelectableButtonView)view);
                int n26 = sequence;
                int n27 = n26 & 41;
                int n28 = (n26 | 41) & ~n27;
                int n29 = n27 << 1;
                marker = ((n28 & n29) + (n28 | n29)) % 128;
            }
            // These three lines add one to n7: for n7 = 2, (2 | 1) << 1 is 6, and 6 minus (2 ^ 1 =
            // 3) gives 3.
            int n31 = (n7 ^ 1 | n7 & 1) << 1;
            int n32 = -(n7 & ~1 | ~n7 & 1);
            n7 = (n32 & n31) + (n32 | n31);
            int n33 = marker;
            int n34 = (n33 ^ 115 | n33 & 115) << 1;
            int n35 = -(n33 & ~115 | ~n33 & 115);
            sequence = ((n34 ^ n35) + ((n35 & n34) << 1)) % 128;
        }
        int n36 = sequence + 5;
        marker = n36 % 128;
        if ((n36 % 2 == 0 ? 0 : n) == 0) {
            return;
        }
        try {
            ((SelectableButtonGroup)null).hashCode();
            throw null;
        }
        catch (Throwable throwable) {
            throw throwable;
        }
    }

    /**
     * Gives the button the search icon and records its view id; the caller resets the other
     * buttons first.
     */
    final void selectView(SelectableButtonView selectableButtonView) {
        sequence = (30 + marker - 1) % 128;
        selectableButtonView.setCCAButtonDrawable(CcaButtonIcons.Type.iconSearch);
        this.setIndex(selectableButtonView.getId());
        int n = sequence;
        int n5 = ((n | 9) << 1) - (n ^ 9);
        marker = n5 % 128;
        int n6 = n5 % 2 == 0 ? 84 : 68;
        if (n6 != 68) {
            return;
        }
        try {
            ((SelectableButtonGroup)null).hashCode();
            throw null;
        }
        catch (Throwable throwable) {
            throw throwable;
        }
    }

    /**
     * Returns the id stored by setIndex, which is a view id rather than a child position, or -1
     * before any selection.
     */
    public final int getIndex() {
        int n = sequence;
        int n2 = 49 & n;
        int n3 = -(-(n ^ 49 | n2));
        marker = ((n2 ^ n3) + ((n2 & n3) << 1)) % 128;
        int n4 = this.childIndex;
        int n5 = n & 115;
        int n6 = (n ^ 115 | n5) << 1;
        int n7 = -((n | 115) & ~n5);
        int n8 = (n6 & n7) + (n7 | n6);
        marker = n8 % 128;
        int n14 = n8 % 2 != 0 ? 81 : 18;
        if (n14 == 18) {
            return n4;
        }
        try {
            ((SelectableButtonGroup)null).hashCode();
            throw null;
        }
        catch (Throwable throwable) {
            throw throwable;
        }
    }

    /**
     * Does not call LinearLayout.addView, so a child passed here is not attached.
     */
    @Override
    public void addView(View view) {
        int n = sequence + 103;
        marker = n % 128;
        int n2 = n % 2 != 0 ? 0 : 1;
        try {
            if (n2 != 0) return;
            int n3 = 88 / 0;
            return;
        }
        catch (Throwable throwable) {
            throw throwable;
        }
    }

    /**
     * Stores the id of the last selected button; called only from selectView.
     */
    private void setIndex(int index) {
        int n2 = sequence;
        int n5 = (n2 | 43) << 1;
        int n6 = -(n2 & ~43 | ~n2 & 43);
        int n3 = ((n5 | n6) << 1) - (n6 ^ n5);
        marker = n3 % 128;
        int n4 = n3 % 2 != 0 ? 47 : 56;
        this.childIndex = index;
        if (n4 != 56) {
            try {
                throw null;
            }
            catch (Throwable throwable) {
                throw throwable;
            }
        }
    }
}
