/*
 * Declares the asynchronous data operations for ordering. Each method taking a Continuation is the
 * Java form of a Kotlin suspend function: it returns either its result or the coroutine suspension
 * marker as Object. The observe methods instead return Flows that callers collect over time. The
 * operations cover cart status, pricing and cross-sell, payment validation and submission,
 * challenge checks, coupons, favourites, nutrition, order history, preferences, menus and
 * products. Many share names and value types with the FavouriteProductStore operations. The
 * interface fixes no call order, so any sequencing between these calls is left to implementations.
 */
package o;

import com.jaldara.emea.base_kmm.data.vo.ChallengeConfirmationDTO;
import com.jaldara.emea.base_kmm.data.vo.CouponDTO;
import com.jaldara.emea.base_kmm.data.vo.CouponOfferDTO;
import com.jaldara.emea.base_kmm.data.vo.DeviceDataSessionIdRequestDTO;
import com.jaldara.emea.base_kmm.data.vo.HostedPaymentConfirmationDTO;
import com.jaldara.emea.order_kmm.data.vo.CartPricingDTO;
import com.jaldara.emea.order_kmm.data.vo.CartStatusDTO;
import com.jaldara.emea.order_kmm.data.vo.CrossSellDTO;
import com.jaldara.emea.order_kmm.data.vo.CustomisedProduct;
import com.jaldara.emea.order_kmm.data.vo.MenuEntity;
import com.jaldara.emea.order_kmm.data.vo.OnboardingMetadataDTO;
import com.jaldara.emea.order_kmm.data.vo.OrderMenuProduct;
import com.jaldara.emea.order_kmm.data.vo.OrderPreferencesDTO;
import com.jaldara.emea.order_kmm.data.vo.PostFavouriteProductDTO;
import com.jaldara.emea.order_kmm.data.vo.PricingDTO;
import com.jaldara.emea.order_kmm.data.vo.ProductId;
import com.jaldara.emea.order_kmm.data.vo.ProductsNutritionItemsPaginatedDTO;
import com.jaldara.emea.order_kmm.data.vo.ReceiptEntity;
import com.jaldara.emea.order_kmm.data.vo.SubmitOrderChallengePossibilityDTO;
import com.jaldara.emea.order_kmm.data.vo.SubmitOrderDTO;
import com.jaldara.emea.order_kmm.data.vo.TendersDTO;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;

public interface AvailabilityRepository {
    /**
     * Completes with a SubmitOrderChallengePossibilityDTO, the same result type as validatePayment
     * and submitPayment.
     */
    Object checkChallengePossibility(String str, DeviceDataSessionIdRequestDTO deviceDataSessionIdRequestDTO, Continuation<? super SubmitOrderChallengePossibilityDTO> continuation);

    Object checkFlag(Continuation<? super Boolean> continuation);

    Object clearAll(Continuation<? super Unit> continuation);

    Object clearCart(Continuation<? super Unit> continuation);

    Object fetchNutrition(String str, CartStatusDTO cartStatusDTO, Continuation<? super ProductsNutritionItemsPaginatedDTO> continuation);

    Object fetchToken(String str, Continuation<? super String> continuation);

    Object hasPendingOrder(Continuation<? super Boolean> continuation);

    Object loadAllProducts(Continuation<? super List<OrderMenuProduct>> continuation);

    /**
     * Completes with a kotlin Pair whose first element is the coupon list and whose second is the
     * coupon offer list; the wildcards let an implementation supply lists of subtypes.
     */
    Object loadCoupons(Continuation<? super Pair<? extends List<CouponDTO>, ? extends List<CouponOfferDTO>>> continuation);

    Object loadCrossSell(String str, CartPricingDTO cartPricingDTO, Continuation<? super CrossSellDTO> continuation);

    Object loadDetails(String str, Continuation<? super CustomisationMapper> continuation);

    Object loadFavourite(String str, Continuation<? super FavouriteProduct> continuation);

    Object loadOnboardingMetadata(Continuation<? super OnboardingMetadataDTO> continuation);

    Object loadOrderHistory(String str, Continuation<? super OrderHistoryEntry> continuation);

    Object loadOrderItems(String str, Continuation<? super List<OrderMenuProduct>> continuation);

    Object loadOrderPreferences(Continuation<? super OrderPreferencesDTO> continuation);

    /**
     * Overloaded with the String form below; Java picks this one for a long argument, so the two
     * kinds of id are kept apart at the call site.
     */
    Object loadProduct(long id, Continuation<? super CustomisationMapper> continuation);

    Object loadProduct(String str, Continuation<? super CustomisationMapper> continuation);

    Object loadProductOption(String str, Continuation<? super ProductOption> continuation);

    Flow<Boolean> observeCustomised(CustomisedProduct customisedProduct);

    Flow<CustomisationMapper> observeDetails(String str);

    /**
     * Unlike the other observers this returns a MutableStateFlow, which holds a single current
     * Throwable that any holder of the reference can replace as well as collect.
     */
    MutableStateFlow<Throwable> observeErrors();

    Flow<OrderHistoryEntry> observeOrderHistoryEntry(String str);

    Flow<List<FavouriteProduct>> observeFavourites();

    Flow<List<MenuEntity>> observeMenu(MenuCategory menuCategory);

    /**
     * Adds a numeric id to the category-only overload above; both emit lists of MenuEntity.
     */
    Flow<List<MenuEntity>> observeMenu(long id, MenuCategory menuCategory);

    Flow<List<MenuEntity>> observeMenus();

    Flow<List<OrderHistoryEntry>> observeOrderHistory();

    Flow<CustomisationMapper> observeProduct(long id);

    Flow<CustomisationMapper> observeProduct(String str);

    Flow<Boolean> observeReady();

    /**
     * Takes the same DTO and boolean flag as updateFavourite and likewise completes with Unit.
     */
    Object postFavourite(PostFavouriteProductDTO postFavouriteProductDTO, boolean isFavourite, Continuation<? super Unit> continuation);

    Object priceCart(String str, CartPricingDTO cartPricingDTO, Continuation<? super PricingDTO> continuation);

    Object refreshData(Continuation<? super Unit> continuation);

    Object removeProducts(List<ProductId> list, Continuation<? super Unit> continuation);

    Object saveReceipts(List<? extends ReceiptEntity> list, Continuation<? super Unit> continuation);

    Object savePreferences(OrderPreferencesDTO orderPreferencesDTO, Continuation<? super Unit> continuation);

    /**
     * This and submitHostedPayment complete with a SubmitOrderDTO, unlike the
     * challenge-possibility result of the validate and submit payment calls.
     */
    Object submitChallenge(ChallengeConfirmationDTO challengeConfirmationDTO, Continuation<? super SubmitOrderDTO> continuation);

    Object submitHostedPayment(HostedPaymentConfirmationDTO hostedPaymentConfirmationDTO, Continuation<? super SubmitOrderDTO> continuation);

    /**
     * Differs from validatePayment only by the extra int argument; both take two strings and a
     * TendersDTO.
     */
    Object submitPayment(String str, String otherStr, int i, TendersDTO tendersDTO, Continuation<? super SubmitOrderChallengePossibilityDTO> continuation);

    Object syncAll(Continuation<? super Unit> continuation);

    /**
     * Completes with a CartStatusDTO, the same type it receives as input.
     */
    Object updateCartStatus(String str, CartStatusDTO cartStatusDTO, Continuation<? super CartStatusDTO> continuation);

    Object updateFavourite(PostFavouriteProductDTO postFavouriteProductDTO, boolean isFavourite, Continuation<? super Unit> continuation);

    Object validatePayment(String str, String otherStr, TendersDTO tendersDTO, Continuation<? super SubmitOrderChallengePossibilityDTO> continuation);
}
