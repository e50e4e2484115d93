package common

/** The cards tab as its pages (and their pages) call it. */
interface PayContainerCallbacks : o.ScanAndPayCallback, o.ScanOnlyListener, o.PayFragmentListener, shared.HostCallback {
    fun showDefaultFragment()

    fun openRegistration()
}
