/*
 * Builds a product card from its layout, fills it from the first item of the list, and sends
 * clicks to an inner clickable layout rather than the card itself. The subtitle shows the item's
 * timestamp as a date, and the image is either loaded with Glide or a fixed drawable.
 */
package o

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import kotlinx.datetime.Instant

class ProductCardView constructor(
    context: Context,
    items: List<CardItem>,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseCardView(context, attrs, defStyleAttr) {

    init {
        inflateLayout(context, R.layout.layout_product_card)

        // 设置卡片背景色
        setCardBackgroundColor(ContextCompat.getColor(context, R.color.card_default_background))

        // 绑定数据
        bind(model = items[0])
    }

    override fun setOnClickListener(l: OnClickListener?) {
        // A null listener is ignored, so any listener set earlier stays on the layout.
        if (l != null) {
            findViewById<View>(R.id.clickable_layout).bindOnClickListener(l = l)
        }
    }

    private fun bind(model: CardItem) {
        findViewById<TextView>(R.id.cardTitle).text = model.name()
        // The millisecond timestamp becomes an Instant, which is then formatted in the DATE style.
        findViewById<TextView>(R.id.cardSubtitle).text = BottomSheetBehavior.IPackageStatsObserver(
            InstantConverter.convert(Instant.fromEpochMilliseconds(model.timestampMillis())),
            BottomSheetBehavior.b006300630063c0063c.DATE
        )

        // A blank URL, including one made only of whitespace, uses the signature drawable instead
        // of a network load.
        if (model.imageUrl().isBlank()) {
            findViewById<ProductImageView>(R.id.productImage)
                .setImageResource(R.drawable.img_signature)
        } else {
            Glide.with(context)
                .load(model.imageUrl())
                .into(findViewById<ImageView>(R.id.productImage))
        }
    }
}
