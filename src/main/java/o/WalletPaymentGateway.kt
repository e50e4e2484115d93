/*
 * Builds Google Pay JSON requests for card payments that are tokenized through a payment gateway,
 * and asks the wallet client whether the device can pay. The readiness request and the payment
 * data request both start as copies of baseRequest and use the same card method description. The
 * payment data request also adds tokenization with a merchant id chosen by MerchantType, the
 * transaction info and a shipping address requirement. A JSONException gives null: isReadyToPay
 * turns that into false, while buildPaymentDataRequest passes it on to the caller.
 */
package o

import android.content.Context
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Torbetix gateway used to build Google Pay requests.
 **/
class WalletPaymentGateway(private val mopMerchantId: String, private val svcMerchantId: String) : PaymentGateway {

  private val cardNetworks = listOf("AMEX", "MASTERCARD", "VISA")

  private val authMethods = listOf("CRYPTOGRAM_3DS")

  /**
   * Shared template that is only read; each request copies it before adding its own keys.
   */
  private val baseRequest = JSONObject().apply {
    put("apiVersion", 2)
    put("apiVersionMinor", 0)
  }

  private val authMethodsJson = JSONArray(authMethods)
  private val allowedCardNetworks = JSONArray(cardNetworks)

  /**
   * Every client built here targets the production environment with the light theme, whatever
   * context is passed.
   */
  override fun createPaymentsClient(context: Context): PaymentsClient {
    return Wallet.getPaymentsClient(
      context,
      Wallet.WalletOptions.Builder()
        .setEnvironment(environment)
        .setTheme(WalletConstants.THEME_LIGHT)
        .build()
    )
  }

  /**
   * If no request JSON can be built, the result is false without calling the client.
   */
  override suspend fun isReadyToPay(client: PaymentsClient): Boolean {
    return buildIsReadyToPayJson()?.let { IsReadyToPayRequest.fromJson(it.toString()) }?.let { request ->
      suspendCoroutine<Boolean> {
        client.isReadyToPay(request).addOnCompleteListener { task ->
          try {
            // getResult rethrows a task failure as ApiException, which is caught below and
            // reported as not ready.
            it.resume(task.getResult(ApiException::class.java))
          } catch (exception: ApiException) {
            exception.printStackTrace()
            it.resume(false)
          }
        }
      }
    } ?: false
  }

  override fun buildPaymentDataRequest(totalPrice: String, currencyCode: String, countryCode: String, merchantType: MerchantType): PaymentDataRequest? {
    return buildPaymentDataJson(totalPrice, currencyCode, countryCode, merchantType)?.let { PaymentDataRequest.fromJson(it.toString()) }
  }

  /**
   * Receives the payment data but does nothing with it.
   */
  override suspend fun handlePaymentData(context: Context, paymentData: PaymentData, merchantType: MerchantType) {
    // No processing is done here.
  }

  private fun buildIsReadyToPayJson(): JSONObject? {
    return try {
      // Rebuilding from the template's string form gives a fresh object, so adding keys never
      // changes baseRequest between calls.
      JSONObject(baseRequest.toString())
        .put("allowedPaymentMethods", JSONArray().put(buildCardPaymentMethod()))
    } catch (e: JSONException) {
      null
    }
  }

  /**
   * Returns a new object on each call, so buildGatewayPaymentMethod can add tokenization without
   * changing the readiness request. The two JSON arrays are the same instances in every call.
   */
  private fun buildCardPaymentMethod(): JSONObject {
    return JSONObject().apply {
      put("type", "CARD")
      put("parameters", JSONObject().apply {
        put("allowedAuthMethods", authMethodsJson)
        put("allowedCardNetworks", allowedCardNetworks)
        put("billingAddressRequired", true)
        // Require full billing address
        put("billingAddressParameters", JSONObject().apply {
          put("format", "FULL")
        })
      })
    }
  }

  private fun buildPaymentDataJson(totalPrice: String, currencyCode: String, countryCode: String, merchantType: MerchantType): JSONObject? {
    return try {
      JSONObject(baseRequest.toString()).apply {
        put("allowedPaymentMethods", JSONArray().put(buildGatewayPaymentMethod(merchantType)))
        // totalPrice is passed through unchanged as a string, for example "12.50", and marked
        // FINAL.
        put("transactionInfo", buildTransactionInfo(totalPrice, currencyCode, countryCode))
        put("shippingAddressRequired", true)
        put("shippingAddressParameters", JSONObject().apply {
          put("phoneNumberRequired", false)
        })
      }
    } catch (e: JSONException) {
      null
    }
  }

  private fun buildTransactionInfo(totalPrice: String, currencyCode: String, countryCode: String): JSONObject {
    return JSONObject().apply {
      put("totalPrice", totalPrice)
      put("totalPriceStatus", "FINAL")
      put("countryCode", countryCode)
      put("currencyCode", currencyCode)
    }
  }

  private fun buildGatewayPaymentMethod(merchantType: MerchantType) = buildCardPaymentMethod().apply {
    put("tokenizationSpecification", buildTokenizationSpecification(merchantType))
  }

  private fun buildTokenizationSpecification(merchantType: MerchantType): JSONObject {
    return JSONObject().apply {
      put("type", "PAYMENT_GATEWAY")
      // The two-entry map becomes a flat object. For SVC it becomes
      // {"gateway":"torbetix","gatewayMerchantId":svcMerchantId}.
      put("parameters", JSONObject(buildTokenizationParameters(merchantType)))
    }
  }

  private fun buildTokenizationParameters(type: MerchantType): Map<String, String> = mapOf(
    "gateway" to "torbetix",
    "gatewayMerchantId" to merchantIdFor(type)
  )

  /**
   * The when has no else branch, so a new MerchantType value must get a branch here before the
   * code compiles.
   */
  private fun merchantIdFor(type: MerchantType): String = when (type) {
    MerchantType.SVC -> svcMerchantId
    MerchantType.MOP -> mopMerchantId
  }

  private val environment
    get() = WalletConstants.ENVIRONMENT_PRODUCTION

  companion object

}
