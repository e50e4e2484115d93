/*
 * Builds an OrderMenuProductBean from a translation, key and value. Because the object is itself a
 * three-argument function type, it can be passed wherever such a builder is expected.
 */
package com.jaldara.emea.order_kmm.data.vo

object MenuEntityBeanFactory : (TranslationDTO, String, String)->OrderMenuProductBean {
    /**
     * Calling the object is the same as calling createBean with the same arguments.
     */
    override operator fun invoke(translation: TranslationDTO,key: String, value: String): OrderMenuProductBean {
        return createBean(translation,key, value)
    }
    fun createBean(translation: TranslationDTO,key: String, value: String): OrderMenuProductBean {
        return OrderMenuProductBean(
            translation, key,value
        )
    }
}
