package o

import com.jaldara.emea.base_kmm.data.vo.RegisterDeviceDTO
import com.jaldara.emea.base_kmm.data.vo.ReportDeviceActionDTO
import com.jaldara.emea.base_kmm.data.vo.UADeviceDTO
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class DeviceRegistrar(
    private val holder: StateHolder,
    private val storage: Storage,
    private val tokenKey: String,
    private val platform: String,
    private val config: AppConfig,
    private val appName: String,
    private val appVersion: String,
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
) : UserDeviceRepository {

    override suspend fun registerDevice(device: UADeviceDTO?) {
        device ?: return
        val currentHint = device.hint()
        // The hint is stored before sending, so it persists even when registration fails.
        storage.setHint(currentHint)
        val dto = buildRegisterDevice(device)
        sendRegistration(dto)
    }

    private suspend fun buildRegisterDevice(device: UADeviceDTO): RegisterDeviceDTO {
        // A previously stored token wins; tokenKey is saved only on first use.
        val token = getOrSaveToken(tokenKey)
        val lang = LanguageSettings.getCurrent()
        val currentHint = device.hint()
        // The stored token fills both token and deviceId.
        return RegisterDeviceDTO(
            token = token,
            appVersion = appVersion,
            deviceId = token,
            platform = platform,
            region = config.getRegion(),
            locale = lang.languageTag(),
            hint = currentHint,
            appName = appName,
            deviceModel = device.model(),
            osVersion = device.osVersion(),
            deviceName = device.deviceName(),
            deviceType = device.deviceType()
        )
    }

    private suspend fun sendRegistration(dto: RegisterDeviceDTO) {
        try {
            DeviceApi.registerDevice(holder, dto)
            // The dirty flag is set only when the API call returns without throwing; any failure
            // is printed and swallowed, so the caller never sees it.
            storage.setDirty(true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Returns the stored token; if none is stored yet, saves and returns the given one.
    override suspend fun getOrSaveToken(token: String): String {
        val savedToken: String = storage.getStoredToken()
        var valueToReturn = savedToken
        if (savedToken.isEmpty()) {
            valueToReturn = token
            storage.saveToken(token)
        }
        return valueToReturn
    }

    override suspend fun updateDeviceToken(oldToken: String, token: String) {
        val deviceToken = getOrSaveToken(tokenKey)
        val registerToken = ReportDeviceActionDTO(deviceToken, oldToken, token)
        // Unlike registration, failures here propagate to the caller.
        DeviceApi.reportDeviceAction(holder, registerToken)
    }

    override fun onDeviceChanged(devices: UADeviceDTO) {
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
