package o

class HeaderHolder(
    @JvmField val binding: HeaderBinding
) : BaseHolder<HeaderItem>(binding.root) {

    override fun bind(h: HeaderItem) {
        binding.title.text = h.text
        // With no listener, any earlier click handler is removed from the title.
        if (h.clickListener == null) binding.title.setOnClickListener(null)
        h.clickListener?.let { onClick ->
            ViewClicks.setClickListener(binding.title, onClick)
        }
    }

    companion object {
        fun headerId(): Int = R.Ids.headerRow
    }
}
