/*
 * Maps a translation entity to the string returned by its text() call, as a
 * (ProductTranslationEntity) -> String function.
 */
package com.jaldara.emea.order_kmm.data.vo

private class TransactionMapper : (ProductTranslationEntity) -> String {
    override operator fun invoke(entity: ProductTranslationEntity) = entity.text()
}
