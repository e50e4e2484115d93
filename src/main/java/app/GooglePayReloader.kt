/*
 * Reloads a card's balance through Google Pay, built on the base reloader that supplies the card,
 * amount, selected model and progress handling. The base's buildPaymentMethods is fed the model
 * list with a Google Pay option added when the device is ready and the feature flag is on.
 * launchGooglePay turns the amount and config ids into a payment request and hands it to
 * AutoResolveHelper. handlePaymentData then parses the returned PaymentData into a reload DTO,
 * sends it through the repository and stores the response's challenge id. The shared resultFlow
 * backs the permission launcher and is reset by clearResult.
 */
package app

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentsClient
import com.jaldara.emea.base_kmm.data.model.PaymentMethodModel
import com.jaldara.emea.base_kmm.data.vo.AddressDTO
import com.jaldara.emea.base_kmm.data.vo.ReloadPaymentDTO
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONException
import org.json.JSONObject

class GooglePayReloader(
    cardId: String,
    private val paymentsClient: PaymentsClient,
    private val paymentHelper: GooglePayHelper,
    private val resultFlow: MutableStateFlow<Intent?>,
    addCardToFile: AddCardToFileUseCase,
    permissionHelper: PermissionHelper,
    getCard: GetCardUseCase,
    getAmountLimit: GetAmountLimitUseCase,
    handleUnsupportedMethod: UnsupportedMethodHandler,
    collectAndPublishMetrics: MetricsPublisher,
    fetchStamps: FetchStampsUseCase,
    startScanCard: ScanCardStarter,
    private val reloadRepository: ReloadRepository,
    private val config: GooglePayConfig,
    searchPlaces: String,
    getSelectedAmount: SelectedAmountProvider,
    searchStarted: SearchStartedTracker,
    isCardEligibleForPayment: PaymentEligibilityChecker,
    bindCards: CardBinder,
    getFeaturedListLoading: FeaturedListLoader,
    setPerks: PerksSetter
) : CardReload.BaseReloader(
    cardId,
    addCardToFile,
    permissionHelper,
    getCard,
    getAmountLimit,
    handleUnsupportedMethod,
    collectAndPublishMetrics,
    fetchStamps,
    startScanCard,
    reloadRepository, // Pass reloadRepository to base class
    searchPlaces,
    config,
    getSelectedAmount,
    searchStarted,
    isCardEligibleForPayment,
    bindCards,
    getFeaturedListLoading,
    setPerks
) {
  /**
   * Wraps the same flow that clearResult sets to null, so clearing also empties what this launcher
   * holds.
   */
  private val permissionLauncher: StateHolder<Intent> = asStateHolder(resultFlow)

  protected override fun getRepository(): ReloadRepository {
    return reloadRepository
  }

  fun getPermissionLauncher(): StateHolder<Intent> = permissionLauncher

  private fun requestPayment(
    amount: String,
    merchantName: String,
    modelId: String
  ): Task<PaymentData>? {
    // A null request from the helper makes this return null, and launchGooglePay then shows
    // nothing.
    val request =
      paymentHelper.buildPaymentDataRequest(
        amount,
        merchantName,
        modelId,
        PaymentPurpose.SVC
      )
        ?: return null

    return paymentsClient.loadPaymentData(request)
  }

  fun launchGooglePay(activity: Activity) {
    // 選択された決済手段が Google Pay でない場合は別の処理に回す
    val selectedType = getSelectedModel()?.getPaymentMethodType()
    if (selectedType != "google_pay") {
      handleUnsupportedMethod()
      return
    }

    // getAmount yields a Double here, so 10.0 is sent as the string "10.0".
    val amount = getAmount()
    requestPayment(
        amount = amount.toString(),
        merchantName = config.getMerchantId(),
        modelId = config.getGatewayId()
      )
      ?.let { task ->
        AutoResolveHelper.resolveTask(task, activity, 0)
      }
  }

  fun clearResult() {
    resultFlow.value = null
  }

  fun handlePaymentData(context: Context, paymentData: PaymentData) {
    launchWithProgress {
      // Without a card the coroutine ends quietly and no reload is requested.
      val cardId = getCard()?.getCardId() ?: return@launchWithProgress

      // Runs before the DTO is built, so it happens even when parsing later yields null.
      paymentHelper.handlePaymentResult(context, paymentData, PaymentPurpose.SVC)

      // A null DTO, meaning a billing or token field could not be read, ends the coroutine before
      // any reload call.
      val dto =
        createReloadPayment(cardId, getAmount(), paymentData) ?: return@launchWithProgress

      val response = getRepository().requestReload(ReloadRequest(cardId, dto))
      // Keeps the challenge id from the reload response through the base class.
      storeChallengeId(response.getChallengeId())
    }
  }

  private suspend fun withGooglePay(
    originalModels: List<PaymentMethodModel>
  ): List<PaymentMethodModel> {
    // Copies the list so the caller's list is never changed.
    val models = originalModels.toMutableList()
    // The readiness check comes first, so the MOP_GPAY flag is awaited only on devices ready to
    // pay.
    if (paymentHelper.isReadyToPay(paymentsClient) &&
      awaitFlag(FeatureFlag.MOP_GPAY)) {
      models.add(createGooglePayModel())
    }
    return models
  }

  private fun createGooglePayModel(): PaymentMethodModel {
    return PaymentMethodModel(type = "google_pay")
  }

  private suspend fun createReloadPayment(
    cardId: String,
    amount: Double,
    paymentData: PaymentData
  ): ReloadPaymentDTO? {
    return paymentData.toReloadPayment(cardId, amount)
  }

  // Returns null when a field cannot be read from the payment method data.
  private suspend fun PaymentData.toReloadPayment(
    cardId: String,
    amount: Double
  ): ReloadPaymentDTO? {
    // This parse sits outside the try, so a missing paymentMethodData object throws JSONException
    // to the caller instead of giving null.
    val paymentMethodData = JSONObject(toJson()).getJSONObject("paymentMethodData")
    return try {
      val token =
        JsonUtils.extractString(paymentMethodData, "token", "tokenizationData")
      val name =
        JsonUtils.extractString(paymentMethodData, "name", "info", "billingAddress")
      val postalCode =
        JsonUtils.extractString(paymentMethodData, "postalCode", "info", "billingAddress")
      val city =
        JsonUtils.extractString(paymentMethodData, "locality", "info", "billingAddress")
      val countryCode =
        JsonUtils.extractString(paymentMethodData, "countryCode", "info", "billingAddress")
      val line1 =
        JsonUtils.extractString(paymentMethodData, "address1", "info", "billingAddress")
      // Both name parts come from the single billing name string.
      val lastName = getLastName(name)
      val firstName = getFirstName(name)
      val address =
        AddressDTO(
          firstName = firstName,
          lastName = lastName,
          line1 = line1,
          city = city,
          postalCode = postalCode,
          countryCode = countryCode
        )
      // toInt truncates the amount, so 12.75 is sent as 12.
      ReloadPaymentDTO(amount.toInt(), cardId, "GooglePay", token, address)
    } catch (e: JSONException) {
      null
    }
  }

  protected override suspend fun buildPaymentMethods(
    models: List<PaymentMethodModel>
  ): PaymentOptions.State {
    // Adds Google Pay before the base class builds the options state.
    return super.buildPaymentMethods(withGooglePay(models))
  }
}
