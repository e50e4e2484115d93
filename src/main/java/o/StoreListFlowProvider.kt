/*
 * Returns the config store's state flow of supported language codes, unchanged, as the use case's
 * result.
 */
package o

import kotlinx.coroutines.flow.StateFlow

class StoreListFlowProvider(private val repo: ConfigStore): UseCase<Unit, StateFlow<List<String>>> {
    override fun execute(parameters: Unit): StateFlow<List<String>> {
        return repo.getSupportedLanguageCodes()
    }
}
