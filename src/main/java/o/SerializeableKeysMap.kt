/*
 * Serves app remote data stored under the configured app key, fetched with app auth from a URL
 * built from a locale and an int. A stored fetch counts as current only when it came from the APP
 * source and its URL equals the one built now.
 */
package o

import android.content.Context
import android.net.Uri
import java.util.Locale

class SerializeableKeysMap(
  context: Context,
  sharedPrefs: PreferenceDataStore,
  shareSheetModalData: RuntimeConfig,
  private val apiClient: RemoteDataApiClient,
  private val urlFactory: RemoteDataUrlFactory
) : RemoteDataProvider(
  RemoteDataSource.APP,
  RemoteDataStore(
    context,
    shareSheetModalData.configOptions().appKey,
    "ua_remotedata.db"
  ),
  sharedPrefs,
  true
) {

  init {
    // A stored refresh metadata entry is dropped and the provider invalidated.
    if (sharedPrefs.isSet("com.urbanairship.remotedata.LAST_REFRESH_METADATA")) {
      sharedPrefs.remove("com.urbanairship.remotedata.LAST_REFRESH_METADATA")
      invalidate()
    }
  }

  public override fun isRemoteDataInfoUpToDate(
    app: RemoteDataInfo,
    manufacturer: Locale,
    model: Int
  ): Boolean {
    // If no URL can be built, the stored data is reported as out of date.
    val uri: Uri = resolveUri(manufacturer, model) ?: return false
    return RemoteDataSource.APP == app.source() &&
        uri.toString() == app.url()
  }

  public override suspend fun fetchRemoteData(
    manufacturer: Locale,
    model: Int,
    app: RemoteDataInfo?
  ): RequestResult<RemoteDataApiClient.FetchResult> {

    val uri = resolveUri(manufacturer, model)
    // The stored last-modified value is sent only when the previous fetch used this same URL.
    val ifModifiedSince =
      if (app?.url() == uri.toString()) app?.lastModified()
      else null

    return apiClient.fetch(
      uri,
      RequestAuth.App,
      ifModifiedSince,
      UriMapper(uri)
    )
  }

  private fun resolveUri(
    manufacturer: Locale,
    model: Int
  ): Uri? = urlFactory.createAppUrl(manufacturer, model)

  companion object
}
