/*
 * Click handler that makes its bound button the group's only selected one. It first resets every
 * button through updateChildren and then marks the bound view through selectView. It acts on the
 * view given at construction, not on the clicked view passed to onClick.
 */
package o;

import android.view.View;

final class SelectClickListener
implements View.OnClickListener {
    private SelectableButtonGroup owner;
    private View boundView;
    private static int sequence;
    private static int stateCounter;

    SelectClickListener(SelectableButtonGroup owner, View view) {
        this.owner = owner;
        this.boundView = view;
    }

    @Override
    public final void onClick(View view) {
        int n0 = stateCounter;
        int n1 = n0 & 47;
        sequence = (((n0 ^ 47 | n1) << 1) - ((n0 | 47) & ~n1)) % 128;
        SelectableButtonView selectableButtonView = (SelectableButtonView)this.boundView;
        this.owner.updateChildren();
        this.owner.selectView(selectableButtonView);
        int n = sequence;
        // (n & 51) + (n | 51) equals n + 51, so the initial sequence of 1 gives 52.
        int n2 = (n & 51) + (n | 51);
        stateCounter = n2 % 128;
        int n12 = n2 % 2 != 0 ? 60 : 92;
        if (n12 == 92) {
            return;
        }
        try {
            ((SelectClickListener)null).hashCode();
            throw null;
        }
        catch (Throwable throwable) {
            throw throwable;
        }
    }

    static {
        sequence = 1;
        stateCounter = 0;
    }
}
