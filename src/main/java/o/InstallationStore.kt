/*
 * Persists one installation UUID string in app-private shared preferences so it can be read back
 * later, including after the app restarts.
 */
package o

import android.content.Context

internal class InstallationStore private constructor() {

  companion object {
    private const val PREFERENCES_NAME = "lokalise_sdk_installation_prefs"
    private const val PREFERENCES_INSTALLATION_UUID = "installation_uuid"

    /**
     * Overwrites any UUID saved earlier under the same key.
     */
    fun saveInstallationUuid(context: Context, uuid: String) {
      val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
      val editor = preferences.edit()
      editor.putString(PREFERENCES_INSTALLATION_UUID, uuid)
      editor.apply()
      editor.apply()
    }

    /**
     * Returns null until a UUID has been saved.
     */
    fun getInstallationUuid(context: Context): String? {
      val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
      return preferences.getString(PREFERENCES_INSTALLATION_UUID, null)
    }
  }

}
