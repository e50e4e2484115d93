/*
 * Bundles the base URL, the config and token providers, and several identifier strings into one
 * immutable value with data-class equality and copy.
 */
package network

data class HttpClientConfig(
  val baseUrl: String,
  val apiConfigProvider: ApiConfigProvider,
  val accessTokenUseCase: AccessTokenUseCase,
  val marketAlias: String,
  val settingsAppVersion: String,
  val model: String,
  val buildVersion: String,
)
