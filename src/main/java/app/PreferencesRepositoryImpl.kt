/*
 * Keeps app preferences as strings in key-value stores, writing booleans as "true" or "false" and
 * numbers through toString, then parsing them back on read with fixed defaults. Most settings go
 * to locationListener, while the onboarding marker lives in fallbackListener. Mode, label and
 * duration are read through resolve using keys from provider, so each of those reads also calls
 * onProviderChanged on the key. The app state flow and camera updates pass straight through to
 * source.
 */
package app

import kotlinx.coroutines.flow.Flow

class PreferencesRepositoryImpl(
  private val locationListener: KeyValueStore,
  private val fallbackListener: KeyValueStore,
  private val source: StateDataSource,
  private val provider: KeyProvider,
  private val key: String,
  ) : PreferencesRepository {

  override fun getKey() = key

  // Reads the stored value and removes it from the store
  private fun resolve(key: String): String {
    // The value is captured before onProviderChanged runs on the same key, so the caller still
    // gets what was stored.
    val value = locationListener.lookup(key)
    locationListener.onProviderChanged(key)
    return value
  }

  override fun getMode(): String = resolve(this.provider.getKeys().modeKey)

  override fun getLabel(): String = resolve(this.provider.getKeys().labelKey)

  // Falls back to -1 when reading or converting the stored value fails
  override fun getDuration() = runCatching { ValueUtils.readValue(this.resolve(this.provider.getKeys().durationKey))?.toLongOrNull().let(ValueUtils::toLongValue) }.getOrDefault(-1L)

  override fun setTimeout(timestamp: Long) = locationListener.store("history_date_modified", timestamp.toString())


  override fun setHasCards(reloaded: Boolean) = if (reloaded) {
    locationListener.store("has_cards", "true")
  } else {
    locationListener.store("has_cards", "false")
  }

  override fun setReloaded(reloaded: Boolean) = if (reloaded) {
    locationListener.store("has_reloaded", "true")
  } else {
    locationListener.store("has_reloaded", "false")
  }

  /**
   * A null brand is not stored; onProviderChanged is called on the key instead, the same call
   * resolve makes after reading.
   */
  override fun setDeviceBrand(brand: String?) {
    if (brand != null) {
      locationListener.store("PREF_DEVICE_BRAND", brand)
    } else {
      locationListener.onProviderChanged("PREF_DEVICE_BRAND")
    }
  }

  override fun setUnlockAttemptCount(count: Int) = locationListener.store("unlockAttemptCount", count.toString())

  override fun setUuid(uuid: String) = locationListener.store("UUID", uuid)

  override fun setAppRegistered(registered: Boolean) =
    locationListener.store("APP_REGISTERED", if (registered) "true" else "false")

  override fun setUserId(userId: String) = locationListener.store("user_id", userId)

  override fun setAirshipDeviceId(airshipDeviceId: String?) {
    if (airshipDeviceId != null) {
      locationListener.store("AIRSHIP_DEVICE_ID", airshipDeviceId)
    } else {
      locationListener.onProviderChanged("AIRSHIP_DEVICE_ID")
    }
  }

  /**
   * A missing or non-numeric value makes toLong throw, which is caught and gives 0; a stored
   * "1700" gives 1700.
   */
  override fun getTimestamp() = runCatching { locationListener.lookup("history_date_modified").toLong() }.getOrDefault(0L)

  /**
   * Reads the key setReloaded writes; only the exact string "true" yields true.
   */
  override fun isInteractive() = runCatching { locationListener.lookup("has_reloaded") == "true" }.getOrDefault(false)

  override fun getDeviceBrand() = locationListener.lookup("PREF_DEVICE_BRAND")

  /**
   * An empty value becomes "-1", so an unset count reads as -1, while a stored "3" reads as 3.
   */
  override fun getUnlockAttemptCount() = locationListener.lookup("unlockAttemptCount").ifEmpty { "-1" }.toInt()

  override fun getUuid() = locationListener.lookup("UUID")

  /**
   * Any exception from lookup gives null rather than propagating.
   */
  override fun getAirshipDeviceId() = runCatching { locationListener.lookup("AIRSHIP_DEVICE_ID") }.getOrNull()

  override fun refresh() = locationListener.onLocationLost()

  /**
   * Onboarding counts as done only when fallbackListener holds "V1", the value completeOnboarding
   * writes.
   */
  override fun isSelected() = fallbackListener.lookup("onboarding") == "V1"

  override fun completeOnboarding() = fallbackListener.store("onboarding", "V1")

  // An unset value counts as enabled
  override fun isAnalyticsEnabled() = locationListener.lookup("ANALYTICS").let { pref -> pref == "true" || pref.isEmpty() }

  override fun setAnalytics(enabled: Boolean) = locationListener.store("ANALYTICS", if (enabled) "true" else "false")

  override fun setInbox(enabled: Boolean) = locationListener.store("INBOX", if (enabled) "true" else "false")

  override fun isExpanded(): Boolean {
    // The first call persists "true" when INBOX is absent, so the default is enabled; later calls
    // reflect setInbox.
    if (!locationListener.containsKey("INBOX")) {
      locationListener.store("INBOX", "true")
    }
    return locationListener.lookup("INBOX") == "true"
  }

  override val states: Flow<AppState>
    get() = source.getStateFlow()

  override suspend fun updateCamera(transform: AppState) {
    source.updateCamera(transform)
  }

  companion object

}
