package o

// Asks the owner's binding delegate to start observing.
internal class CameraObserveAction(private val `owner`: ActionRequest) {
    /**
     * Always sends the fixed Observe request; the caller supplies no parameters.
     */
    public suspend operator fun invoke() {
        ActionRequest.`bindingDelegate`(owner).observeCamera(BindingDelegate.Request.Observe)
    }
}
