package o

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jaldara.emea.base_kmm.data.domain.RichContentItemProduct

class RichContentProductViewHolder(
    private val binding: CardItemBinding,
    val onClick: (String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: Any?) {
        // This is a hard cast, so data of any other type throws here.
        bindProduct(data as RichContentItemProduct)
    }

    fun bindProduct(product: RichContentItemProduct) {
        val binding = binding
        // A null or empty URL skips loading and clears the image view.
        val jsonGroup = product.imageUrl?.takeIf { it.isNotEmpty() }
        if (jsonGroup != null) {
            Glide.with(itemView.context).load(jsonGroup)
                .into(binding.requestOptions)
        } else {
            Glide.with(itemView.context).clear(binding.requestOptions)
        }

        // Null or empty text leaves the view's text empty, and the same holds for description and
        // title. Without a URL the card has no click listener.
        binding.captionText.text = ""
        binding.descriptionText.text = ""
        binding.titleText.text = ""
        binding.ctaView.setOnClickListener(null)
        product.caption?.takeIf { it.isNotEmpty() }?.let {
            binding.captionText.text = it
        }

        product.description?.takeIf { it.isNotEmpty() }?.let {
            binding.descriptionText.text = it
        }

        product.cta?.run {
            title?.takeIf { it.isNotEmpty() }?.let {
                binding.titleText.text = it
            }

            // A click listener is set only when the URL is non-null.
            cta?.value?.let { link ->
                binding.ctaView.setOnClickListener {
                    onClick(link)
                }
            }
        }
    }
}
