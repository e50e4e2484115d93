/*
 * A compound view that inflates its own layout and fills a title text, a description text and an
 * image from XML attributes at creation, then later from resource ids passed in code. Each setter
 * overwrites earlier values, and setupItem applies only the non-null fields of an ItemData, so the
 * other views keep what they showed.
 */
package o

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.jaldara.emea.databinding.ItemViewBinding
import com.jaldara.uk.R

class ItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
): FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Attaches the inflated layout to this view at once, so the init block can reach its children.
     */
    private val binding = ItemViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val array = context.theme.obtainStyledAttributes(attrs, R.styleable.ItemView, 0, 0)
        try {
            applyTextAttribute(R.styleable.ItemView_title, binding.subtitleView, array)
            applyTextAttribute(R.styleable.ItemView_description, binding.descriptionView, array)
            binding.imageView.setImageDrawable(array.getDrawable(R.styleable.ItemView_image))
        } finally {
            // Recycled in finally so the attribute array is released even if reading it throws.
            array.recycle()
        }
    }

    fun setupItem(itemData: ItemData) {
        itemData.titleRes?.let { setItemTitle(it) }
        itemData.descriptionRes?.let { setItemDescription(it) }
        itemData.imageRes?.let { setItemImage(it) }
    }

    fun setItemTitle(@StringRes strRes: Int) {
        binding.subtitleView.setText(strRes)
    }

    fun setItemDescription(@StringRes strRes: Int) {
        binding.descriptionView.setText(strRes)
    }

    fun setItemImage(@DrawableRes drbRes: Int) {
        binding.imageView.setImageResource(drbRes)
    }

    private fun applyTextAttribute(index: Int, tv: TextView, array: TypedArray) {
        // An id of 0 means the attribute is absent or not a resource reference, so the text is
        // left unchanged.
        array.getResourceId(index, 0).let { id ->
            if (id != 0) {
                tv.text = context.resources.getText(id)
            }
        }
    }

    data class ItemData(
            @DrawableRes
            val imageRes: Int? = null,
            @StringRes
            val titleRes: Int? = null,
            @StringRes
            val descriptionRes: Int? = null
    ) {
        /**
         * Replaces the generated text form with a fixed label and the three ids.
         */
        override fun toString(): String =
                "b006300630063c0063c(asInterface=$imageRes, IPackageStatsObserver\$Stub=$titleRes, onGetStatsCompleted=$descriptionRes)"
    }
}
