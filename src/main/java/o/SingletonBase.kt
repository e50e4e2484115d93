package o

/**
 * Because it is sealed, a when expression needs only InstanceHolder and Fallback to be exhaustive.
 */
sealed class SingletonBase {
    object InstanceHolder : SingletonBase()
    object Fallback : SingletonBase()
}
