package o

/**
 * Runs [ambient] with [Unit] as its input and returns the result.
 */
fun <O> runAmbient(ambient: AmbientAction<Unit, O>) = ambient.execute(Unit)

/**
 * Renders with [Unit] as input, suspending until the result is ready.
 */
suspend fun <O> awaitRender(renderer: AsyncRenderer<Unit, O>) = renderer.render(Unit)
