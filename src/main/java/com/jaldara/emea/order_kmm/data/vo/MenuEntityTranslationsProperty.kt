/*
 * Gives index-style get and set access to a MenuEntity's RealmList of MenuTranslationEntity
 * objects.
 */
package com.jaldara.emea.order_kmm.data.vo

import io.realm.kotlin.types.RealmList

object MenuEntityTranslationsProperty {

    operator fun get(receiver: MenuEntity): RealmList<MenuTranslationEntity> =
        receiver.translations

    /**
     * The setter assigns the given list to the entity's translations property.
     */
    operator fun set(receiver: MenuEntity, value: RealmList<MenuTranslationEntity>) {
        receiver.translations = value
    }
}
