/*
 * Decodes a literal menu answer into a section of menu entities and then links sizes to products
 * through two lookup functions passed to fillProducts. The first lookup serves an item's own
 * productId and the second a size's product id. Sizes are kept only where a lookup finds a
 * product. toOrderMenuProduct then builds the menu row from whatever fillProducts left.
 */
package datamodel

import com.jaldara.emea.order_kmm.data.vo.MenuDTO
import com.jaldara.emea.order_kmm.data.vo.ProductEntity
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import shared.MenuCategory

// Turning the menu API's answer into menu entities whose sizes point at the stored products.
class MenuSyncTest {
    /**
     * Root entity 1 is the category, and its children 11 and 12 are the seqNumbers of the latte
     * and the croissant. The latte's sizes map size keys to product ids, and the top-level sizes
     * hold their translations.
     */
    private val menuJson = """{"rootEntities":[1],"entities":[
        {"type":"CATEGORY","name":"Hot drinks","seqNumber":1,"children":[11,12],"translations":[{"language":"en","name":"Hot drinks"}]},
        {"type":"SIZED_BEVERAGE","name":"Caffè Latte","seqNumber":11,"children":[],"sizes":{"tall":"11001","grande":"11002"},
         "defaultSize":"GRANDE","translations":[{"language":"en","name":"Caffè Latte"}]},
        {"type":"ITEM","name":"Croissant","seqNumber":12,"children":[],"productId":"14002","sku":"SKU14002"}],
        "sizes":{"tall":{"translations":[{"language":"en","name":"Tall"}]},"grande":{"translations":[{"language":"en","name":"Grande"}]}},
        "beans":{}}"""

    /**
     * Products keyed by id, each with the sku "SKU" plus the id, which the sku assertions rely on.
     */
    private val products = listOf("11001", "11002", "14002").associateWith { id ->
        ProductEntity().apply { productId = id; sku = "SKU$id"; name = "Product $id" }
    }

    @Test
    fun categoriesLinkTheirItemsAndSizesResolveToProducts() {
        val section = Json { ignoreUnknownKeys = true }.decodeFromString<MenuDTO>(menuJson).toSection(MenuCategory.MENU)
        // Destructures in the order the entities appear in the JSON: category, latte, croissant.
        val (category, latte, croissant) = section.menu

        assertEquals(listOf(latte, croissant), category.children.toList())
        assertEquals(0, category.root)
        assertEquals("MENU", latte.menuType)
        // defaultSize arrives as GRANDE and is kept in lower case, matching the size keys.
        assertEquals("grande", latte.defaultSize)
        // The accent is dropped, so Caffè becomes Caffe.
        assertEquals("Caffe Latte", latte.diacriticName)

        // Attaches the top-level size translations, which the Grande check below reads.
        latte.applyTranslations(section.sizes)
        latte.fillProducts({ products[it] }, { products[it] })
        assertEquals(listOf("tall", "grande"), latte.sizes.map { it.size })
        // Sizes keep the JSON order, tall then grande, and each is resolved through the second
        // lookup.
        assertEquals(listOf("11001", "11002"), latte.sizes.map { it.product?.productId })
        assertEquals("Grande", latte.sizes[1].sizeTranslation.single().name)

        // An item with its own product id gets that one product, with no size.
        croissant.fillProducts({ products[it] }, { null })
        assertEquals("14002", croissant.sizes.single().product?.productId)
        assertEquals("", croissant.sizes.single().size)
    }

    @Test
    fun sizesWhoseProductIsUnknownAreDropped() {
        val latte = Json { ignoreUnknownKeys = true }.decodeFromString<MenuDTO>(menuJson).toSection(MenuCategory.MENU).menu[1]
        // Only 11002 is known, so the tall size is removed and grande is left alone.
        latte.fillProducts({ null }, { if (it == "11002") products[it] else null })
        assertEquals(listOf("grande"), latte.sizes.map { it.size })
        assertNull(latte.sizes.single().beans.firstOrNull())
        assertTrue(latte.sizes.single().product?.sku == "SKU11002")
    }

    // The menu row names the default size's product, and no other size's when the default has none.
    @Test
    fun aMenuRowNamesTheDefaultSizesProductOnly() {
        val latte = Json { ignoreUnknownKeys = true }.decodeFromString<MenuDTO>(menuJson).toSection(MenuCategory.MENU).menu[1]
        latte.fillProducts({ null }, { products[it] })
        // With both sizes resolved, sizeName names the default size's product, 11002.
        assertEquals("11002", latte.toOrderMenuProduct().sizeName)

        // A second call with only 11001 known keeps tall alone, so the default size, grande, has
        // no product.
        latte.fillProducts({ null }, { if (it == "11001") products[it] else null })
        val row = latte.toOrderMenuProduct()
        assertNull(row.sizeName)
        // The row's single size lists the tall product's sku among its beans.
        assertEquals(listOf("SKU11001"), row.sizes.single().beans.map { it.sku })
    }
}
