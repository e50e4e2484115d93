/*
 * Binds a bottom sheet menu item to a row: the base class bind runs first, then the label is set
 * as the title text.
 */
package o

import androidx.core.content.ContextCompat
import com.jaldara.emea.ui.widgets.bottomsheetmenu.BottomSheetItemModel

class BottomSheetMenuViewHolder(private val binding: DuplicateTaskCompletionException, completed: SelectableAdapter.OnChangedListener): ClickableViewHolder(binding.root, completed) {

    override fun bind(o: Any?) {    this.bindItem(o as BottomSheetItemModel?) }

    fun bindItem(model: BottomSheetItemModel?) {
        super.bind(model)
        binding.titleView.text = model?.label
        // without a color the default text color is kept
        if (IStreetViewPanoramaFragmentDelegate.orZero(model?.color) != 0) {
            binding.titleView.setTextColor(ContextCompat.getColor(itemView.context, IStreetViewPanoramaFragmentDelegate.orZero(model?.color)))
        }
    }
}
