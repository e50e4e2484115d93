package app

/**
 * The state of a permission.
 */
public enum class PermissionState {
    /**
     * The permission has been granted.
     */
    GRANTED,

    /**
     * The permission has not been granted.
     */
    NOT_GRANTED,

    /**
     * The permission is pending.
     */
    PENDING,
}
