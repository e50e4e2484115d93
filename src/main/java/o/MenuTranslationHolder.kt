/*
 * Holds a menu name that may be null, a label that starts empty, and a mutable Realm list of
 * translation entities.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.MenuTranslationEntity
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList

class MenuTranslationHolder() {
    var name: String? = null

    var label: String = ""

    /**
     * The translations
     */
    var translations: RealmList<MenuTranslationEntity> = realmListOf()
}
