package o

/** The runtime config of the HTTP core. */
interface HttpConfig {
    val baseUrl: String
    val apiKey: String
    val clientId: String
    val clientSecret: String
    val appName: String
    val appVersion: String
    val deviceModel: String
    val osVersion: String
}

/** The API config as the DI definitions name it. */
typealias ApiConfig = common.ApiConfigProvider
