package app

/**
 * Shows a [ToggleState.Item.Text] entry and runs [closeAction] when its button is clicked.
 */
class TextItemViewHolder(
    val closeAction: () -> Unit,
    @JvmField val binding: TextItemBinding
) : BindingViewHolder<ToggleState>(binding) {

    override fun bind(state: ToggleState) {
        super.bind(state)
        // Other states get only the base binding, so message and button keep their previous
        // content.
        if (state !is ToggleState.Item.Text) return

        binding.message.run {
            text = context.getString(R.string.text_format, state.text)
        }

        binding.button.run {
            setClickAction { closeAction() }
        }
    }
}
