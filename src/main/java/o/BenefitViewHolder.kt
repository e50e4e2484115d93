/*
 * Wraps a benefit binding's root view; layoutRes names its layout, and bind shows nothing.
 */
package o

class BenefitViewHolder(
    @JvmField val binding: ItemBenefitBinding
) : BindingHolder<FirstStatusVisitor>(binding.root) {

    companion object{
        val layoutRes = R.Ids.item_benefit
    }

    override fun bind(model: FirstStatusVisitor) {
        // nothing to bind
    }

}
