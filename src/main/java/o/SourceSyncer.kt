/*
 * Stamps the current camera state with a fresh heartbeat and a broadcast hint, then writes it back
 * through the controller.
 */
package o

import kotlinx.coroutines.flow.first
import kotlinx.datetime.Clock

class SourceSyncer(private val controller: CameraController) : InputProcessor {

    override suspend fun process(input: Any?): Any? {
        // A null or non-Boolean input throws on this cast.
        return updateCamera(input as Boolean)
    }

    suspend fun updateCamera(externally: Boolean) {
        val new = controller.stateFlow().first().copy(
            broadCastHint = if (externally) {
            controller.getHint()
        } else {
            ""
        },
            heartbeat = Clock.System.now().toEpochMilliseconds()
        )
        controller.updateCamera(new)
    }

}
