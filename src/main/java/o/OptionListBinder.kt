/*
 * Binds list-slot states by wiring the retry button and pushing the slot's items into the list's
 * adapter; every other state gets only the base binding.
 */
package o

class OptionListBinder(@JvmField val binding: OptionListBinding,
                       val onRetry: () -> Unit,
                       @JvmField val onTextSelected: (String) -> Unit)
      : StateBinder<State>(binding)
{
    override fun bindItem(item: State) 
    {
        super.bindItem(item)
        if (item !is State.Content.ListSlot) {
            return
        }

        with(binding) {
            button.setOnClickItem { onRetry() }

            // Ensure adapter is set once
            if (list.adapter == null) {
                // The adapter keeps the onTextSelected captured on first creation, and later binds
                // only replace its items.
                list.adapter = OptionAdapter(onTextSelected)
            }

            val flavorAdapter = list.adapter as OptionAdapter
            flavorAdapter.submitList(item.items())
        }
    }
}
