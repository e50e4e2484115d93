package app

import kotlinx.coroutines.flow.Flow
import shared.AppFeature

/** Whether a feature of the app is switched on for this market. */
fun interface FeatureRepository {
    fun isEnabled(feature: AppFeature): Flow<Boolean>
}
