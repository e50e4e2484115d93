/*
 * Gives typed access to the card layout's views: inflate builds the layout and hands its root to
 * the private constructor, which looks up each field once by id. Field names and ids differ in
 * places, for example progressView holds cardImage and refreshButton holds rewardsButton, so check
 * the id before editing a field.
 */
package o

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.jaldara.uk.R

/** Views of layout/item_card, one card of the carousel. */
class ItemCardBinding private constructor(@JvmField val root: FrameLayout) : ViewBinding {
    @JvmField val frameLayout: FrameLayout = root
    /**
     * Lookups run during construction, and each field is non-null, so a layout lacking any of
     * these ids fails when the binding is built.
     */
    @JvmField val progressView: ImageView = root.findViewById(R.id.cardImage)
    @JvmField val statusIcon: ImageView = root.findViewById(R.id.statusIcon)
    @JvmField val labelView: TextView = root.findViewById(R.id.labelView)
    @JvmField val balanceText: TextView = root.findViewById(R.id.cardBalance)
    @JvmField val actionView: View = root.findViewById(R.id.cardNumberView)
    @JvmField val shareView: Button = root.findViewById(R.id.cardReload)
    @JvmField val cardNumberView: Button = root.findViewById(R.id.cardManage)
    @JvmField val iconView: ImageView = root.findViewById(R.id.barcodeImage)
    @JvmField val barcodeButton: Button = root.findViewById(R.id.barcodeRetry)
    @JvmField val subtitleView: TextView = root.findViewById(R.id.cardNumberText)
    @JvmField val countIcon: ImageView = root.findViewById(R.id.countIcon)
    @JvmField val countView: TextView = root.findViewById(R.id.countView)
    @JvmField val refreshButton: Button = root.findViewById(R.id.rewardsButton)

    override fun getRoot(): View = root

    companion object {
        /**
         * With attachToParent true and a parent given, inflate returns the parent, so the
         * FrameLayout cast applies to the parent.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ItemCardBinding(inflater.inflate(R.layout.item_card, parent, attachToParent) as FrameLayout)
    }
}
