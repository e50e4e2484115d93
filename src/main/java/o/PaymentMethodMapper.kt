package o

import android.content.Context
import com.jaldara.emea.base_kmm.data.model.PaymentMethodModel
import com.jaldara.emea.base_kmm.data.vo.PaymentMethod

class PaymentMethodMapper(private val context: Context) : PaymentMethodModelMapper {
    override fun toModels(paymentMethods: List<PaymentMethod>): List<PaymentMethodModel> {
        // One model per method in input order; an empty list gives an empty result.
        val models = mutableListOf<PaymentMethodModel>()
        paymentMethods.forEach {
            val type = it.type
            val number = it.fullNameValue
            val expirationTime = it.expirationTime
            val title = it.title
            // Title is formatted into a string resource, so the description follows the context's
            // locale.
            val description = context.getString(R.StringIds.payment_method_description, title)
            models.add(PaymentMethodModel(description, type, expirationTime, title, number))
        }
        return models
    }
}
