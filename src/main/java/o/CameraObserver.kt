/*
 * Applies an Action to the camera state: it reads the controller's first emitted state, copies it
 * with a new cameraNumber and writes it back through updateCamera.
 */
package o

import kotlinx.coroutines.flow.first

class CameraObserver(private val source: CameraController) : InputProcessor {

    sealed class Action {
        object Increment : Action()
        object Advance : Action()
    }

    override suspend fun process(input: Any?): Any? {
        return observeCamera(input as Action?)
    }

    suspend fun observeCamera(observer: Action?) {
        val currentState = source.stateFlow().first()
        val newState = when (observer) {
            Action.Increment -> currentState.copy(cameraNumber = currentState.cameraNumber + 1)
            // Advance ignores the current cameraNumber, and null input returns before any update.
            Action.Advance -> currentState.copy(cameraNumber = currentState.stateCount() + 1)
            null -> return
        }
        source.updateCamera(newState)
    }

}
