/*
 * Passes a rendered list of strings to the config store as its supported language codes.
 */
package o

/**
 * Description：加载store id 列表
 */
class StoreIdListLoader(private val repository: ConfigStore) {

    suspend fun onRender(content: List<String>) {
        repository.setSupportedLanguageCodes(content)
    }

}
