/*
 * Declares a local store for menus, products, customisation details, favourites, order history,
 * receipts, preferences and onboarding metadata. Save, delete and clear methods take a
 * Continuation and complete with Unit, while load methods complete with a single value or list.
 * Observe methods return Flows for ongoing collection. findOption is the only member that neither
 * suspends nor returns a Flow.
 */
package o;

import com.jaldara.emea.order_kmm.data.vo.CustomisedProduct;
import com.jaldara.emea.order_kmm.data.vo.FavoriteProductEntity;
import com.jaldara.emea.order_kmm.data.vo.FavouriteProductDTO;
import com.jaldara.emea.order_kmm.data.vo.FavouriteProductsContainerDTO;
import com.jaldara.emea.order_kmm.data.vo.MenuEntity;
import com.jaldara.emea.order_kmm.data.vo.OnboardingMetadataDTO;
import com.jaldara.emea.order_kmm.data.vo.OrderMenuProduct;
import com.jaldara.emea.order_kmm.data.vo.OrderPreferencesDTO;
import com.jaldara.emea.order_kmm.data.vo.ProductCustomisationOptionEntity;
import com.jaldara.emea.order_kmm.data.vo.ProductEntity;
import com.jaldara.emea.order_kmm.data.vo.ReceiptEntity;
import com.jaldara.emea.order_kmm.data.vo.SizeTranslationDTO;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface FavouriteProductStore {

    /**
     * Returns directly without a Continuation, so a call runs on the caller's thread and cannot
     * suspend.
     */
    public ProductCustomisationOptionEntity findOption(String id);

    /**
     * Customisation can be looked up by String id here, by name below, or by long id through a
     * later overload; each completes with a CustomisationMapper.
     */
    public Object loadCustomisation(String id, Continuation<? super CustomisationMapper> continuation);

    public Object loadCustomisationByName(String name, Continuation<? super CustomisationMapper> continuation);

    public Object loadFavouriteItem(String id, Continuation<? super FavouriteProduct> continuation);

    public Object loadKey(Continuation<? super String> continuation);

    public Flow<List<MenuEntity>> observeMenu(long id, MenuCategory category);

    public Flow<CustomisationMapper> observeCustomisation(long id);

    public Flow<List<MenuEntity>> observeMenu(MenuCategory category);

    public Flow<List<MenuEntity>> observeMenus();

    public Object saveContainer(FavouriteProductsContainerDTO container, Continuation<? super Unit> continuation);

    public Object savePreferences(OrderPreferencesDTO preferences, Continuation<? super Unit> continuation);

    public Object saveFavourite(FavouriteProductDTO favourite, Continuation<? super Unit> continuation);

    public Object saveOnboardingMetadata(OnboardingMetadataDTO metadata, Continuation<? super Unit> continuation);

    public Object deleteByIds(List<String> ids, Continuation<? super Unit> continuation);

    public Flow<Boolean> observeCustomised(CustomisedProduct product);

    public Object loadCustomisation(long id, Continuation<? super CustomisationMapper> continuation);

    public Object saveReceipts(List<? extends ReceiptEntity> receipts, Continuation<? super Unit> continuation);

    public Object loadOnboardingMetadata(Continuation<? super OnboardingMetadataDTO> continuation);

    public Flow<CustomisationMapper> observeCustomisation(String id);

    public Object loadIds(Continuation<? super List<String>> continuation);

    public Object clearAll(Continuation<? super Unit> continuation);

    /**
     * Unlike updateFavourite, which completes with Unit, insertion completes with a String.
     */
    public Object insertFavourite(FavoriteProductEntity favourite, Continuation<? super String> continuation);

    public Object loadProductDetails(String id, Continuation<? super ProductDetails> continuation);

    /**
     * Takes the size translations, keyed by String, together with the menus in one call.
     */
    public Object saveMenus(List<? extends MenuEntity> menus, Map<String, SizeTranslationDTO> sizeTranslations, Continuation<? super Unit> continuation);

    public Object clearCache(Continuation<? super Unit> continuation);

    public Flow<List<OrderHistoryEntry>> observeOrderHistory();

    public Flow<OrderHistoryEntry> observeOrderHistoryEntry(String id);

    public Object loadOrderHistory(String id, Continuation<? super OrderHistoryEntry> continuation);

    public Object saveProducts(List<? extends ProductEntity> products, Continuation<? super Unit> continuation);

    public Object loadOrderPreferences(Continuation<? super OrderPreferencesDTO> continuation);

    public Flow<CustomisationMapper> observeCustomisationByName(String name);

    public Object loadOrderItems(String id, Continuation<? super List<OrderMenuProduct>> continuation);

    /**
     * The wildcard element type lets this complete with a list of any MenuEntity subtype.
     */
    public Object loadMenus(Continuation<? super List<? extends MenuEntity>> continuation);

    public Object updateFavourite(FavoriteProductEntity favourite, Continuation<? super Unit> continuation);

    public Object loadIdentifier(Continuation<? super String> continuation);

    public Flow<List<FavouriteProduct>> observeFavourites();
}
