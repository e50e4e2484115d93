/*
 * Adapts RichContentCarousel.ItemListener callbacks to the static handler on
 * LabelValueRow.Companion. The row is fixed when the listener is built.
 */
package o;

import com.jaldara.emea.base_kmm.data.domain.RichContentCarouselItem;

/**
 * Forwards the selected carousel item to LabelValueRow.handleClick for the held row.
 */
public final class LabelValueRowItemListener implements RichContentCarousel.ItemListener {
    /**
     * Final and set once, so each listener stays bound to the same row.
     */
    public final LabelValueRow row;
    // counters stepped on every call
    private static int primaryCounter = 1;
    private static int secondaryCounter;

    public LabelValueRowItemListener(LabelValueRow labelValueRow) {
        this.row = labelValueRow;
    }

    @Override
    public final void onItemSelected(RichContentCarouselItem richContentCarouselItem) {
        int i = secondaryCounter + 19;
        primaryCounter = i % 128;
        boolean z = i % 2 == 0;
        // The row and item are passed through unchanged, with no null checks here.
        LabelValueRow.Companion.handleClick(this.row, richContentCarouselItem);
        if (!z) {
            return;
        }
        int length = ((Object[]) null).length;
    }
}
