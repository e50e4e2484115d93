/*
 * Holds the views of an inflated scan_only_fragment layout. That layout's root must be a
 * ConstraintLayout, otherwise the cast in inflate throws ClassCastException.
 */
package o

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.jaldara.uk.R

/** Views of layout/scan_only_fragment. */
class ScanOnlyFragmentBinding private constructor(@JvmField val root: ConstraintLayout) : ViewBinding {
    /**
     * This is the same object as root.
     */
    @JvmField val rootLayout: ConstraintLayout = root
    /**
     * These lookups all run in the constructor, so the layout must contain every id listed here,
     * each with the matching view type.
     */
    @JvmField val iconImage: ImageView = root.findViewById(R.id.iconImage)
    @JvmField val captionText: TextView = root.findViewById(R.id.captionText)
    @JvmField val primaryButton: Button = root.findViewById(R.id.primaryButton)
    @JvmField val qrCodeContainer: FrameLayout = root.findViewById(R.id.qrCodeContainer)
    @JvmField val qrCodeImage: ImageView = root.findViewById(R.id.qrCodeImage)
    @JvmField val secondaryButton: Button = root.findViewById(R.id.secondaryButton)

    override fun getRoot(): View = root

    companion object {
        /**
         * If attachToParent is true, LayoutInflater returns parent itself. The cast and the
         * lookups then apply to parent rather than to the layout's root.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ScanOnlyFragmentBinding(inflater.inflate(R.layout.scan_only_fragment, parent, attachToParent) as ConstraintLayout)
    }
}
