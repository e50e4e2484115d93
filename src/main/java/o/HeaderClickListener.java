/*
 * Click listener that hands the header and handler captured at construction, plus the clicked
 * view, to CustomisationViews.HeaderHandler.onHeaderClick.
 */
package o;

import android.view.View;

import com.jaldara.emea.order_kmm.data.vo.viewdata.CustomisationViewData;

public final class HeaderClickListener implements View.OnClickListener {
    // Counters only steer which branch runs; both branches make the same call.
    private static int remainder = 1;
    private static int counter;
    public final CustomisationViewData.Header header;
    public final CustomisationViews.HeaderHandler listener;

    /**
     * Arguments come header first, then handler, the same order onHeaderClick receives them in.
     * CategoryClickListener takes its handler first instead.
     */
    public HeaderClickListener(CustomisationViewData.Header header, CustomisationViews.HeaderHandler listener) {
        this.header = header;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        int step = counter + 13;
        remainder = step % 128;
        if ((step % 2 == 0 ? 0 : 1) != 0) {
            CustomisationViews.HeaderHandler.onHeaderClick(this.header, this.listener, view);
        } else {
            CustomisationViews.HeaderHandler.onHeaderClick(this.header, this.listener, view);
            ((Object) null).hashCode();
        }
        int nextStep = remainder + 69;
        counter = nextStep % 128;
        if ((nextStep % 2 != 0 ? 69 : 59) != 69) {
            return;
        }
        int quotient = 32 / 0;
    }
}
