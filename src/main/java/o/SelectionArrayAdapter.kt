/*
 * Shows a list of strings as TextView rows, with one selected row and any number of disabled rows.
 * The selection and the disabled positions can be set from outside, and a row click also sets the
 * selection. Each change calls notifyDataSetChanged, so getView restyles the visible rows. A click
 * also passes the position to the optional listener.
 */
package o

import android.content.Context
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import com.jaldara.uk.R

class SelectionArrayAdapter(
    context: Context, private val colors: ItemColorProvider, values: List<String>
) : ArrayAdapter<String>(context, R.layout.expiry_picker_item, values) {

    /**
     * -1 means no row is selected, since no position matches it.
     */
    private var selectedItemIndex = -1
    private var deactivatedItems: List<Int> = ArrayList()
    private var selectedItemListener: AdapterView.OnItemClickListener? = null
    private val selectedItemBackground = ShapeDrawable(
        RoundRectShape(
            context.resources.getDimension(R.dimen.expiry_picker_corner_radius).let {
                // Eight radii, an x and y pair for each of the four corners, all set to the same
                // dimension.
                floatArrayOf(it, it, it, it, it, it, it, it)
            },
            null, null
        )
    ).apply {
        paint.color = colors.selectedItemBackground
    }

    fun setItemClickListener(listener: AdapterView.OnItemClickListener?) {
        selectedItemListener = listener
    }

    fun setSelectedPosition(position: Int) {
        selectedItemIndex = position
        notifyDataSetChanged()
    }

    fun setDisabledPositions(disabledPositions: List<Int>) {
        deactivatedItems = disabledPositions
        notifyDataSetChanged()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        (super.getView(position, convertView, parent) as TextView).apply {
            // Rows are recycled, so the enabled state is reset here before a disabled position
            // turns it off again.
            isEnabled = true
            // The selected check runs first, so a position that is both selected and disabled is
            // drawn as selected and stays enabled.
            if (selectedItemIndex == position) {
                background = selectedItemBackground
                setTextColor(colors.itemInvertedTextColor)
            } else {
                setBackgroundResource(android.R.color.transparent)
                if (deactivatedItems.contains(position)) {
                    setTextColor(colors.itemDisabledTextColor)
                    isEnabled = false
                } else {
                    setTextColor(colors.itemTextColor)
                }
            }
            // A click selects the item and forwards it to the registered listener.
            setOnClickListener {
                selectedItemIndex = position
                notifyDataSetChanged()
                // The listener gets no AdapterView, and the id it receives is just the position.
                selectedItemListener?.onItemClick(null, it, position, position.toLong())
            }
        }
}
