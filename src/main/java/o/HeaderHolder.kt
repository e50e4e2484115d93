package o

class HeaderHolder(
    @JvmField val binding: HeaderBinding
) : BaseHolder<HeaderItem>(binding.root) {

    override fun bind(h: HeaderItem) {
        binding.title.text = h.text
        // With no listener, the title gets no click handler from this call.
        h.clickListener?.let { onClick ->
            ViewClicks.setClickListener(binding.title, onClick)
        }
    }

    companion object {
        fun headerId(): Int = R.Ids.headerRow
    }
}
