/*
 * Maps a translation to its labels joined by a comma and a space, so ["vegan", "halal"] gives
 * "vegan, halal".
 */
package com.jaldara.emea.order_kmm.data.vo

private class LabelJoiner : (ProductTranslationEntity) -> String {
    override operator fun invoke(entity: ProductTranslationEntity) = entity.labels().joinToString(", ")

}
