/*
 * Mutable holder for a menu item's text, code and translations, each starting empty or null.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.MenuTranslationEntity
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList

class MenuItemDetails {
    var name: String? = null
    /**
     * Non-null, unlike name and itemCode.
     */
    var description: String = ""
    var itemCode: String? = null
    var translations: RealmList<MenuTranslationEntity> = realmListOf<MenuTranslationEntity>()
    var holders: List<MenuTranslationHolder> = emptyList()
}
