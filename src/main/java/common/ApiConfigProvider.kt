package common

import com.jaldara.emea.base_kmm.data.vo.TokenPrefKeys

/** The API's configured URL, key and secret, and the preference keys of its tokens. */
interface ApiConfigProvider {
    fun getTokenKeys(): TokenPrefKeys

    fun getApiUrl(): String

    fun getKey(): String

    fun getSecret(): String
}
