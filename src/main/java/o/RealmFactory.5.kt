/*
 * Opens the Realm database used by the ordering code. It looks up a RealmConfig registered under
 * the search qualifier and passes it to openRealm, together with a RealmDefinition that gives the
 * file name, a schema version and the entity classes. The object also serves as a function of
 * scope and parameters, so it can go wherever such a builder is expected; the parameters are
 * ignored.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.AppliedCustomisationEntity
import com.jaldara.emea.order_kmm.data.vo.FavoriteProductEntity
import com.jaldara.emea.order_kmm.data.vo.MenuBeanProduct
import com.jaldara.emea.order_kmm.data.vo.MenuEntity
import com.jaldara.emea.order_kmm.data.vo.MenuProduct
import com.jaldara.emea.order_kmm.data.vo.MenuTranslationEntity
import com.jaldara.emea.order_kmm.data.vo.NutrientEntity
import com.jaldara.emea.order_kmm.data.vo.NutritionalDataEntity
import com.jaldara.emea.order_kmm.data.vo.OnboardingMetadataEntity
import com.jaldara.emea.order_kmm.data.vo.OnboardingOptionEntity
import com.jaldara.emea.order_kmm.data.vo.OnboardingSizeEntity
import com.jaldara.emea.order_kmm.data.vo.OrderPreferencesEntity
import com.jaldara.emea.order_kmm.data.vo.ProductCustomisationEntity
import com.jaldara.emea.order_kmm.data.vo.ProductCustomisationGroupEntity
import com.jaldara.emea.order_kmm.data.vo.ProductCustomisationOptionEntity
import com.jaldara.emea.order_kmm.data.vo.ProductCustomisationSubGroupEntity
import com.jaldara.emea.order_kmm.data.vo.ProductEntity
import com.jaldara.emea.order_kmm.data.vo.ProductTranslationEntity
import com.jaldara.emea.order_kmm.data.vo.ReceiptAddressEntity
import com.jaldara.emea.order_kmm.data.vo.ReceiptEntity
import com.jaldara.emea.order_kmm.data.vo.ReceiptPricingEntity
import com.jaldara.emea.order_kmm.data.vo.ReceiptProductEntity
import com.jaldara.emea.order_kmm.data.vo.ReceiptStoreEntity
import com.jaldara.emea.order_kmm.data.vo.ReceiptTaxesEntity
import com.jaldara.emea.order_kmm.data.vo.SearchedProduct

object RealmFactory : (Scope, ParametersHolder) -> io.realm.kotlin.Realm {
    /**
     * Delegates to createRealm, so calling the object as a function and calling the named method
     * give the same result.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): io.realm.kotlin.Realm {
        return createRealm(scope, params)
    }

    /**
     * Every call runs openRealm again with the same file name, version and class set. The set
     * lists 25 entity classes, and a persisted class has to be added to this set before it becomes
     * part of the definition passed here.
     */
    fun createRealm(scope: Scope, @Suppress("UNUSED_PARAMETER") params: ParametersHolder): io.realm.kotlin.Realm {
        // The search qualifier picks which RealmConfig registration is used; other qualified
        // registrations in the scope, such as the cache one, are not consulted here.
        val config = scope.get<RealmConfig>(qualifier = Qualifiers.searchQualifier())
        // Order database, schema version 4, with all of its persisted classes
        return openRealm(
                config,
                RealmDefinition(
                        "order.realm",
                        4L,
                        setOf(
                                SearchedProduct::class,
                                ProductEntity::class,
                                ProductCustomisationGroupEntity::class,
                                ProductCustomisationSubGroupEntity::class,
                                ProductCustomisationEntity::class,
                                ProductCustomisationOptionEntity::class,
                                ProductTranslationEntity::class,
                                NutritionalDataEntity::class,
                                NutrientEntity::class,
                                MenuEntity::class,
                                MenuTranslationEntity::class,
                                MenuProduct::class,
                                MenuBeanProduct::class,
                                FavoriteProductEntity::class,
                                AppliedCustomisationEntity::class,
                                ReceiptEntity::class,
                                ReceiptStoreEntity::class,
                                ReceiptAddressEntity::class,
                                ReceiptProductEntity::class,
                                ReceiptPricingEntity::class,
                                ReceiptTaxesEntity::class,
                                OnboardingMetadataEntity::class,
                                OnboardingOptionEntity::class,
                                OnboardingSizeEntity::class,
                                OrderPreferencesEntity::class,
                        ),
                        null,
                ),
        )
    }
}
