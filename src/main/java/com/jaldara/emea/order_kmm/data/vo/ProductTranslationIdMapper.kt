/*
 * Maps a translation entity to the result of its translationId() call, so it can be passed where a
 * (ProductTranslationEntity) -> String function is expected.
 */
package com.jaldara.emea.order_kmm.data.vo

private class ProductTranslationIdMapper : (ProductTranslationEntity) -> String {
    override operator fun invoke(entity: ProductTranslationEntity) = entity.translationId()
}
