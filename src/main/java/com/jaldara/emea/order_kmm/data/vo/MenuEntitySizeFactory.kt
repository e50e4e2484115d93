/*
 * Builds an OrderMenuProductSize from a translation, key and value. The object is also a
 * three-argument function, so it can be passed as a size builder.
 */
package com.jaldara.emea.order_kmm.data.vo

object MenuEntitySizeFactory : (TranslationDTO, String, String)->OrderMenuProductSize {
    override operator fun invoke(translation: TranslationDTO,key: String, value: String): OrderMenuProductSize {
        return createSize(translation,key, value)
    }
    fun createSize(translation: TranslationDTO,key: String, value: String): OrderMenuProductSize {
        // The same translation goes to the size and to its only bean, which gets the key and
        // value.
        return OrderMenuProductSize(
            translation, listOf(
                OrderMenuProductBean(translation,key, value)
            )
        )
    }
}
