package com.jaldara.emea.order_kmm.data.vo

import o.`CrashlyticsUncaughtExceptionHandler$CrashListener`
import o.`FirebaseCrashlytics$2`

/**
 * Mutable holder: productId may stay null, but bean is never null.
 */
class BeanItemEntity {
    var productId: String? = null

    var bean: String = ""

    var translation: `CrashlyticsUncaughtExceptionHandler$CrashListener`<MenuTranslationEntity> =
        `FirebaseCrashlytics$2`.b006300630063c0063c()
}
