/*
 * Binds a card class item to a button: base binding first, then its label and selected state.
 */
package o

import android.view.View

class ButtonHolder(private val binding: ButtonItemBinding, listener: ItemAdapter.Listener) :
    BaseItemHolder(binding.root as View, listener) {
    override fun bind(item: Any) {
        bindCard(item as InstrumentInfo.CardClass)
    }

    /**
     * Clicks are taken from the button rather than from the whole row view.
     */
    override fun getClickView(): View {
        return this.binding.button as View
    }

    fun bindCard(cardClass: InstrumentInfo.CardClass) {
        super.bind(cardClass)
        binding.button.text = cardClass.getLabel()
        binding.button.isSelected = cardClass.isSelected()
    }
}
