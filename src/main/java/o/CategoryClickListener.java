/*
 * Click listener that forwards each click to CustomisationViews.CategoryHandler.onCategoryClick.
 * It passes the handler, product option category and label captured at construction, plus the
 * clicked view.
 */
package o;

import android.view.View;

import com.jaldara.emea.order_kmm.data.vo.viewdata.CustomisationViewData;

public final class CategoryClickListener implements View.OnClickListener {
    // Counters only steer which branch runs; both branches make the same call.
    private static int counter;
    private static int remainder = 1;
    public final CustomisationViewData.ProductOptionCategory category;
    public final String label;
    public final CustomisationViews.CategoryHandler listener;

    /**
     * All three values are kept exactly as given and reach every click unchanged; nothing here
     * checks them for null.
     */
    public CategoryClickListener(CustomisationViews.CategoryHandler listener, CustomisationViewData.ProductOptionCategory category, String label) {
        this.listener = listener;
        this.category = category;
        this.label = label;
    }

    @Override
    public final void onClick(View view) {
        int step = counter + 65;
        remainder = step % 128;
        if ((step % 2 == 0 ? 0 : 1) != 1) {
            CustomisationViews.CategoryHandler.onCategoryClick(this.listener, this.category, this.label, view);
            int quotient = 56 / 0;
        } else {
            CustomisationViews.CategoryHandler.onCategoryClick(this.listener, this.category, this.label, view);
        }
    }
}
