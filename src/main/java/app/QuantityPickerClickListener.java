/*
 * Click listener that forwards each click, with its quantity-picker data and category holder, to
 * CategoryHolder.handleClick.
 */
package app;

import android.view.View;

import com.jaldara.emea.order_kmm.data.vo.viewdata.CustomisationViewData;

public final class QuantityPickerClickListener implements View.OnClickListener {
    // Obfuscation counters: clickSeq stays odd, so the null dereference below never runs.
    private static int clickSeq = 1;
    private static int clickIndex = 0;
    /**
     * Both references are fixed at construction and passed unchanged on every click.
     */
    public final CustomisationViewData.ProductOption.QuantityPicker picker;
    public final CustomisationAdapter.CategoryHolder holder;

    public QuantityPickerClickListener(CustomisationViewData.ProductOption.QuantityPicker quantityPicker, CustomisationAdapter.CategoryHolder categoryHolder) {
        this.picker = quantityPicker;
        this.holder = categoryHolder;
    }

    @Override
    public final void onClick(View view) {
        // Parity holds because odd plus 23 is even and stays even modulo 128, and even plus 83 is
        // odd; starting from 1, one click gives clickIndex 24 and clickSeq 107.
        clickIndex = (clickSeq + 23) % 128;
        CustomisationAdapter.CategoryHolder.handleClick(this.picker, this.holder, view);
        clickSeq = (clickIndex + 83) % 128;
        if (clickSeq % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }
}
