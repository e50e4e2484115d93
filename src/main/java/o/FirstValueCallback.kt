/*
 * Reports whether a feature is enabled by passing a single Boolean, read from the repository's
 * device-connection flow, to the callback.
 */
package o

import kotlinx.coroutines.flow.first

internal class FirstValueCallback(
    private val onResult: (isEnabled: Boolean) -> Unit,
    private val feature: Feature?,
    private val controller: FeatureController) {

    suspend operator fun invoke() {
        // No feature reports true; a failed lookup reports false.
        val result = feature?.let {
            runCatching {
                controller.featureRepository.connectToDevice(it)
                    .first()
            }.getOrElse { false }
        } ?: true
        onResult(result)
    }
}
