/*
 * Binds one payment method to a list row: the title shows the method's safe id, and the icon comes
 * from its type unless the method is the default one. Icon id zero clears the icon view.
 */
package o

import com.jaldara.emea.base_kmm.data.model.PaymentMethodModel

class PaymentMethodViewHolder(
    private val viewHolder: PaymentMethodItemBinding, itemListener: ItemListener
) : BaseViewHolder(viewHolder.container, itemListener) {

    override fun bindItem(item: Any?) {
        // If the item is null or not a PaymentMethodModel, this cast throws.
        bindPaymentMethod(item as PaymentMethodModel)
    }

    fun bindPaymentMethod(paymentMethod: PaymentMethodModel) {
        super.bindItem(paymentMethod)
        with(viewHolder) {
            titleView.text = paymentMethod.paymentMethodIdSafe
            titleView.isSelected = true
            // A default method never uses its type icon. An expired default gets the check icon
            // and any other default gets the default icon. A method that is not the default keeps
            // PaymentIcons.iconFor(type).
            val iconId = PaymentIcons.iconFor(paymentMethod.type).let {
                if (paymentMethod.isDefault) {
                    if (paymentMethod.isExpired) {
                        Icons.checkIcon
                    } else {
                        Icons.defaultIcon
                    }
                } else {
                    it
                }
            }
            // Zero means no icon; the view's drawable is then cleared.
            if (iconId != 0) {
                icon.setImageDrawable(DrawableLoader.getDrawable(icon.context, iconId))
            } else {
                icon.setImageDrawable(null)
            }
        }
    }
}
