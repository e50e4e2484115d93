/*
 * A permission source stuck at granted, whose state never changes and whose setters and listener
 * calls do nothing.
 */
package o

class GrantedPermissionSource : PermissionSource {
    override val state: PermissionState
        get() = PermissionState.GRANTED

    override fun setState(state: PermissionState) = Unit
    override fun addListener(listener: PermissionListener) = Unit
    override fun removeListener(listener: PermissionListener) = Unit
    override fun clearListeners() = Unit
}
