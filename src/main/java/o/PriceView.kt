/*
 * Shows a formatted price with two buttons and sends taps to one of two handlers by comparing the
 * price with a limit read from resources. setViewData stores the price that the click handlers
 * test later, and before its first call the price is 0.0.
 */
package o

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

class PriceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : PriceWidgetBase(context, attrs, defStyle) {

    /**
     * Both handlers stay null until they are set, so taps before then do nothing.
     */
    private var callback: Callback? = null
    private var listener: ActionListener? = null

    private var price: Double = 0.0
    private val binding = PriceViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.detailsButton.onClick { listener?.onAction() }
        binding.actionButton.onClick {
            // The test runs at tap time and is strictly greater: with a limit of 100, a price of
            // 150 goes to callback and a price of 100 goes to listener.
            if (isPriceOverLimit()) {
                callback?.onAction()
            } else {
                listener?.onAction()
            }
        }
    }

    fun setViewData(price: Double) {
        this.price = price

        binding.priceText.text = DateStyle.format(context, price)

        binding.detailsButton.setDimmedIf { isPriceOverLimit() }

        // The label uses the same test as the tap routing, so the text matches where a tap goes.
        if (!isPriceOverLimit()) {
            binding.actionButton.setText(Style.styleHeader)
        } else {
            binding.actionButton.setText(Style.fallbackMessage)
        }
    }

    fun setListener(listener: ActionListener) {
        this.listener = listener
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    // The limit is read from a string resource; a non-numeric value counts as null.
    private fun isPriceOverLimit() =
        price > context.getString(Style.limitMessage).toIntOrNull().toDoubleOrZero()

    interface ActionListener {
        fun onAction()
    }

    interface Callback {
        fun onAction()
    }
}
