/*
 * Answers name requests via loadSceneName, which ignores the request and returns
 * SceneNames.of(null).
 */
package o

internal class SceneObserver : NameProvider {
    override suspend fun provideName(activity: NameProvider.Request): String? {
        return loadSceneName(activity)
    }

    suspend fun loadSceneName(activity: NameProvider.Request): String? {
        return SceneNames.of(null)
    }
}
