package o

import android.os.Build
import com.urbanairship.UAirship
import com.jaldara.emea.base_kmm.data.vo.RegisterDeviceDTO
import com.jaldara.emea.base_kmm.data.vo.ReportDeviceActionDTO
import com.jaldara.emea.base_kmm.data.vo.UADeviceDTO
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

class DeviceRegistrar(
    private val apiClient: ApiClient,
    private val storage: Storage,
    private val tokenKey: String,
    private val platform: String,
    private val region: String,
    private val appName: String,
    private val appVersion: String,
    /** Whether a user is signed in: the backend registers the devices of signed-in users only. */
    private val signedIn: suspend () -> Boolean = { true },
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
) : UserDeviceRepository {

    override suspend fun registerDevice(device: UADeviceDTO?) {
        device ?: return
        val currentHint = device.uaChannelId
        // The hint is stored before sending, so it persists even when registration fails.
        storage.setHint(currentHint)
        val dto = buildRegisterDevice(device)
        sendRegistration(dto)
    }

    private suspend fun buildRegisterDevice(device: UADeviceDTO): RegisterDeviceDTO {
        // A previously stored token wins; tokenKey is saved only on first use.
        val token = getDeviceId(tokenKey)
        val currentHint = device.uaChannelId
        // The stored token fills both token and deviceId.
        return RegisterDeviceDTO(
            token = token,
            appVersion = appVersion,
            deviceId = token,
            platform = platform,
            region = region,
            locale = Locale.getDefault().toLanguageTag(),
            hint = currentHint,
            appName = appName,
            deviceModel = Build.MODEL,
            osVersion = Build.VERSION.RELEASE,
            deviceName = Build.DEVICE
        )
    }

    private suspend fun sendRegistration(dto: RegisterDeviceDTO) {
        try {
            apiClient.registerDevice(dto)
            // The dirty flag is set only when the API call returns without throwing; any failure
            // is printed and swallowed, so the caller never sees it.
            storage.setDirty(true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Returns the stored token; if none is stored yet, saves and returns the given one.
    override suspend fun getDeviceId(token: String): String {
        val savedToken: String = storage.getStoredToken()
        var valueToReturn = savedToken
        if (savedToken.isEmpty()) {
            valueToReturn = token
            storage.saveToken(token)
        }
        return valueToReturn
    }

    override suspend fun updateDeviceToken(oldToken: String, token: String) {
        val deviceToken = getDeviceId(tokenKey)
        val registerToken = ReportDeviceActionDTO(deviceToken, oldToken, token)
        // Unlike registration, failures here propagate to the caller.
        apiClient.reportDeviceAction(registerToken)
    }

    /** Reports [action] on the card [cardNumber] for this device; it completes even when the caller's screen closes. */
    override suspend fun submit(action: String, cardNumber: String) = withContext(NonCancellable) {
        apiClient.reportDeviceAction(ReportDeviceActionDTO(getDeviceId(tokenKey), action, cardNumber))
    }

    /** Forgets the registered device, so the next device change registers it again. */
    override fun removeDevice(device: UADeviceDTO) {
        storage.clear()
    }

    private var channelId: String? = null

    /** Keeps the push SDK's device (its channel) once the SDK is ready, and registers it if a user is signed in. */
    override fun attachAirship(airship: UAirship) {
        channelId = airship.`PackageStats$1`().id
        onSignedIn()
    }

    /** Registers the push SDK's device when a user is signed in (at start, and again after each sign-in). */
    override fun onSignedIn() {
        val id = channelId ?: return
        scope.launch { if (signedIn()) onDeviceChanged(UADeviceDTO(null, id, id, null, null)) }
    }

    fun onDeviceChanged(devices: UADeviceDTO) {
        val deviceId = storage.getDeviceToken()
        // Registers only when no device token is stored yet; the launch lets this non-suspending
        // callback return immediately.
        if (deviceId.isNullOrEmpty()) {
            scope.launch {
                registerDevice(devices)
            }
        }
    }

}
