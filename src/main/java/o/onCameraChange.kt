package o

/**
 * Both variants are objects, so each has one instance.
 */
sealed class onCameraChange {

    object Default : onCameraChange() {
    }

    object Stub : onCameraChange()

}
