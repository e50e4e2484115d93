/*
 * Resolves app data for a target by delegating to the inherited create.
 */
package o

@PublishedApi
internal class AppDataResolver<T : Any>(
    data: AppData<T>
) : InstanceFactory<T>(data) {

    override fun resolveAppData(target: PlatformTarget): T {
        return create(target)
    }
}
