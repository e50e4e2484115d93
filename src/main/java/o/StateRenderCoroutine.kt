/*
 * Starts the state's renderer; the cast fails unless it is a Rendering.Renderer.
 */
package o

internal class StateRenderCoroutine(private val state: State) {
    suspend fun render() {
        RendererRunner.start(State.rendererOf(state) as Rendering.Renderer)
    }
}
