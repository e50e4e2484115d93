/*
 * Base class for the app's screens that ties each activity to a session controller and turns its
 * loading, error, logout and force-update events into dialogs, toasts and navigation. onCreate
 * registers an unlock launcher, subscribes to the controller's live data, builds a shake detector
 * and only then calls onStartFlow. onResume either launches the unlock flow or starts shake
 * sensing and marks the window secure, and onPause stops the detector. handleError maps each
 * exception type to a dialog, a toast, a logout attempt or nothing, and the showAlert overloads
 * show AlertDialog instances on the support fragment manager. Dialog button results come back
 * through onAlertDialogButtonClicked, and dependencies are pulled lazily from DependencyScopes on
 * first use.
 */
package com.jaldara.emea.ui.activities

import android.content.Context
import android.content.Intent
import android.hardware.SensorManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.ShakeDetector
import app.SystemBarUtils
import com.jaldara.emea.base_kmm.data.api.errors.model.ApiError
import com.jaldara.emea.base_kmm.data.api.errors.model.StarbucksErrorLinks
import com.jaldara.emea.base_kmm.utils.errors.AlertException
import com.jaldara.emea.base_kmm.utils.errors.AuthException
import com.jaldara.emea.base_kmm.utils.errors.GeneralException
import com.jaldara.emea.base_kmm.utils.errors.MaxCartLimitReachedException
import com.jaldara.emea.base_kmm.utils.errors.NoNetworkException
import com.jaldara.emea.base_kmm.utils.errors.NoServerResponseException
import com.jaldara.emea.base_kmm.utils.errors.RealmDebugOnlyException
import com.jaldara.emea.base_kmm.utils.errors.RepositoryException
import com.jaldara.emea.base_kmm.utils.errors.TryAgainException
import com.jaldara.emea.ui.dialogs.ProgressDialog
import com.jaldara.emea.ui.dialogs.alertdialog.AlertDialog
import com.jaldara.emea.ui.dialogs.alertdialog.AlertDialogModel
import com.jaldara.emea.ui.dialogs.errordetails.ErrorDetailsDialog
import common.AlertDialogHost
import common.AlertDialogListener
import common.AppContextWrapper
import common.AppPermission
import common.BackPressHandler
import common.DependencyScopes
import o.AppLogger
import o.EmptyMarkerF
import o.ScreenMarker
import common.ErrorDialogHost
import o.ErrorMessageResolver
import o.LogHistory
import o.NavigationContracts
import o.PasscodeLaunchArgs
import common.PermissionHelper
import common.Qualifiers
import com.jaldara.uk.R
import o.SessionController
import o.SnackbarLogPresenter
import common.SnackbarLogProvider
import common.SnackbarLogSettings
import o.ThrowableListener
import common.ToolbarViewModel
import common.launchActivity
import common.openUri
import o.getResourceString
import o.showToast
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

abstract class BaseActivity :
    AppCompatActivity(),
    ErrorDialogHost,
    AlertDialogListener,
    AlertDialogHost,
    ScreenMarker,
    ThrowableListener,
    EmptyMarkerF {

    /**
     * Resolved per activity on first access; NONE means no locking, so the first read must come
     * from a single thread, here the main thread in observeViewModel. sessionController() returns
     * this unless a subclass overrides either one.
     */
    protected open val viewModel: SessionController by lazy(LazyThreadSafetyMode.NONE) {
        DependencyScopes.viewModel<SessionController>(this, SessionController::class)
    }

    /**
     * Toolbar state from the dependency scope: isToolbarVisible and isToolbarCollapsed read and
     * write it directly, and onRetryEvent clears its session flag before leaving the screen.
     */
    protected val toolbarViewModel: ToolbarViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        DependencyScopes.of(this).get<ToolbarViewModel>(ToolbarViewModel::class, null, null)
    }

    private val permissionChecker by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        DependencyScopes.of(this).get<PermissionHelper>(PermissionHelper::class, null, null)
    }

    /**
     * A Context-taking function picked by its name qualifier; onRetryEvent calls it with this
     * activity to go back to the welcome screen.
     */
    private val launchWelcomeActivity by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        DependencyScopes.of(this).get<(Context) -> Unit>(
            Function1::class,
            Qualifiers.named("FUNC_LAUNCH_WELCOME_ACTIVITY"),
            null,
        )
    }

    private val snackbarLogProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        DependencyScopes.of(this).get<SnackbarLogProvider>(SnackbarLogProvider::class, null, null)
    }

    private val snackbarLogSettings by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        DependencyScopes.of(this).get<SnackbarLogSettings>(SnackbarLogSettings::class, null, null)
    }

    /**
     * Null until initShakeDetector runs in onCreate; the safe calls in onResume and
     * stopShakeDetector allow for that.
     */
    private var shakeDetector: ShakeDetector? = null

    /**
     * Set in onCreate because registerForActivityResult has to be called before the activity is
     * started; launchUnlock uses it on resume.
     */
    private var unlockLauncher: ActivityResultLauncher<PasscodeLaunchArgs>? = null

    private val snackbarObserver = SnackbarLogPresenter

    /**
     * Default answer of isFlagSet; a subclass sets it to false to skip the unlock check on resume.
     */
    protected open val shouldCheckAuthentication: Boolean = true

    val isToolbarVisible: Boolean
        get() = toolbarViewModel.isToolbarVisible

    var isToolbarCollapsed: Boolean
        get() = toolbarViewModel.isToolbarCollapsed
        set(value) {
            toolbarViewModel.isToolbarCollapsed = value
        }

    open fun sessionController(): SessionController = viewModel

    /**
     * Subscriptions use this activity as lifecycle owner, so callbacks stop once it is destroyed.
     */
    open fun observeViewModel() {
        val liveDataLifecycleOwner = this

        val viewModel = sessionController()
        // One page state drives both the progress dialog and error handling; when no error content
        // comes back, handleError gets null and does nothing.
        viewModel.pages.observeEvent(liveDataLifecycleOwner) { state ->
            showProgress(state.isLoading)
            handleError(state.error.getContentIfNotHandled())
        }
        viewModel.loggedOutEvent.observeEvent(liveDataLifecycleOwner) { onSessionExpired() }
        viewModel.logoutCompleted.observe(liveDataLifecycleOwner) { onLoggedOut() }
        viewModel.errorEvent.observe(liveDataLifecycleOwner) { error -> handleError(error) }
        // pendingLogoutEvent opens the non-cancelable force-update dialog, whose buttons come back
        // through onAlertDialogButtonClicked.
        viewModel.pendingLogoutEvent.observe(liveDataLifecycleOwner) { showForceUpdateDialog() }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SystemBarUtils.applyLightFlags(this)
        // The unlock result itself is not used here.
        unlockLauncher = registerForActivityResult(NavigationContracts.toContractFactory()) { }
        observeViewModel()
        initShakeDetector()
        onStartFlow()
    }

    public override fun onResume() {
        super.onResume()
        // checkFlag gets this screen's isFlagSet answer; when it returns true the unlock screen is
        // launched, and on that resume neither shake sensing nor FLAG_SECURE is applied.
        if (sessionController().checkFlag(isFlagSet())) {
            launchUnlock()
        } else {
            shakeDetector?.start(getSystemService(Context.SENSOR_SERVICE) as SensorManager)
            enableSecureScreen()
        }
        // Checked on every resume, so turning the setting on or off takes effect the next time the
        // screen resumes.
        if (snackbarLogSettings.isEnabled) {
            snackbarLogProvider.observeLogs { logs -> showSnackbarLogs(logs, this) }
        }
    }

    public override fun onPause() {
        super.onPause()
        // Stops the detector started in onResume, so shakes are only reported while the screen is
        // resumed.
        stopShakeDetector()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Default back navigation runs only when no fragment consumed the press.
        if (!dispatchBackPressToFragments()) {
            super.onBackPressed()
        }
    }

    override fun onAlertDialogButtonClicked(
        button: AlertDialogListener.Button,
        resultCode: Int,
    ) {
        // Result codes are compared with view ids: action_logout logs out, action_force_update
        // goes to onForceUpdateDialogResult, and any other code is passed to dialogResultFragment
        // when it implements AlertDialogListener. The base dialogResultFragment returns null, so
        // those results are dropped unless a subclass overrides it.
        if (resultCode == R.id.action_logout) {
            sessionController().logout(true)
        } else if (resultCode == R.id.action_force_update) {
            onForceUpdateDialogResult(button)
        } else {
            (dialogResultFragment() as? AlertDialogListener)?.onAlertDialogButtonClicked(
                button,
                resultCode,
            )
        }
    }

    open fun requestLocationPermissionIfNeeded() {
        // The delegate is local, so the named predicate is fetched from the scope again on every
        // call of this method.
        val canRequestLocationPermission: () -> Boolean by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            DependencyScopes.of(this).get<() -> Boolean>(
                Function0::class,
                Qualifiers.named("GET_CAN_REQUEST_LOCATION_PERMISSION"),
                null,
            )
        }
        // Asks only when the predicate allows it and neither location level is granted; for
        // example, with coarse already granted no request is made. Only fine location is
        // requested.
        if (canRequestLocationPermission() &&
            !permissionChecker.isGranted(this, AppPermission.ACCESS_FINE_LOCATION) &&
            !permissionChecker.isGranted(this, AppPermission.ACCESS_COARSE_LOCATION)
        ) {
            permissionChecker.request(this, arrayOf(AppPermission.ACCESS_FINE_LOCATION))
        }
    }

    public override fun attachBaseContext(newBase: Context) {
        // If wrapping the context throws, the plain context is attached instead so the activity
        // can still be created.
        try {
            super.attachBaseContext(wrapBaseContext(newBase))
        } catch (e: Exception) {
            super.attachBaseContext(newBase)
        }
    }

    open fun wrapBaseContext(base: Context): Context {
        return AppContextWrapper.wrap(base)
    }

    override fun showError(
        spec: ApiError,
        code: Int,
        actionId: Int,
        titleResId: Int,
        buttonTextResId: Int,
    ) {
        // A resource id of 0 means none here: takeIf turns 0 into null, so passing 0 for the title
        // or button leaves that field unset.
        val alertDialogModel = AlertDialogModel(
            titleResId = titleResId.takeIf { it != 0 },
            title = null,
            positiveButtonResId = buttonTextResId.takeIf { it != 0 },
            negativeButtonResId = null,
            message = ErrorMessageResolver.getErrorMessage(this, spec, code, false),
            messageResId = null,
            positiveActionId = actionId,
            iconResId = null,
        )

        // With links present, a second button labelled error_details is added; its listener opens
        // ErrorDetailsDialog with the links, while the positive listener does nothing.
        if (spec.hasStarbucksLinks()) {
            showAlert(
                alertDialogModel.copy(
                    negativeButtonResId = R.string.error_details,
                ),
                View.OnClickListener { },
                View.OnClickListener {
                    spec.starbucksError?.links?.let { showErrorDetails(it) }
                },
            )
        } else {
            showAlert(alertDialogModel)
        }
    }

    private fun showErrorDetails(
        links: StarbucksErrorLinks,
    ) {
        ErrorDetailsDialog
            .newInstance(links)
            .show(supportFragmentManager, "ErrorDetailsDialog")
    }

    override fun showAlert(alertDialogModel: AlertDialogModel) {
        AlertDialog.newInstance(alertDialogModel).show(supportFragmentManager, true)
    }

    /**
     * Shows the dialog with only a positive click handler; the negative button, if the model has
     * one, gets no listener here.
     */
    open fun showAlert(
        alertDialogModel: AlertDialogModel,
        listener: View.OnClickListener,
    ) {
        val dialog = AlertDialog.newInstance(alertDialogModel)
        dialog.setPositiveClickListener(listener)
        dialog.show(supportFragmentManager)
    }

    /**
     * The parameter named positiveButtonListener becomes the dismiss action, while listener
     * handles the positive click.
     */
    open fun showAlertWithDismissAction(
        alertDialogModel: AlertDialogModel,
        listener: View.OnClickListener,
        positiveButtonListener: () -> Unit,
    ) {
        val dialog = AlertDialog.newInstance(alertDialogModel)
        dialog.setPositiveClickListener(listener)
        dialog.setDismissAction(positiveButtonListener)
        dialog.show(supportFragmentManager)
    }

    override fun showAlert(
        alertDialogModel: AlertDialogModel,
        positiveButtonListener: View.OnClickListener,
        negativeButtonListener: View.OnClickListener,
    ) {
        val dialog = AlertDialog.newInstance(alertDialogModel)
        dialog.setPositiveClickListener(positiveButtonListener)
        dialog.setNegativeClickListener(negativeButtonListener)
        dialog.show(supportFragmentManager)
    }

    /**
     * Marks the session inactive in the shared toolbar state, then opens the welcome screen;
     * onLoggedOut and onSessionExpired both end here by default.
     */
    open fun onRetryEvent() {
        toolbarViewModel.isSessionActive = false
        launchWelcomeActivity(this)
    }

    /**
     * Same call as the action_logout dialog result.
     */
    fun requestLogout() {
        sessionController().logout(true)
    }

    open fun onShakeDetected() {
        AppLogger.debug("onShakeDetected: ")
    }

    /**
     * Null and any unlisted type fall to else and show nothing, as does RealmDebugOnlyException.
     */
    override fun handleError(throwable: Throwable?) {
        when (throwable) {
            is RepositoryException -> handleRepositoryError(throwable)
            is GeneralException -> {
                // Generic dialog from an empty ApiError with code 500 and the general-error action
                // id.
                showError(
                    ApiError(),
                    500,
                    R.id.action_general_error,
                )
            }
            is NoNetworkException -> showNoNetworkError()
            is NoServerResponseException -> showNoServerResponseError()
            is TryAgainException -> handleTryAgainError(throwable)
            is MaxCartLimitReachedException -> handleMaxCartLimitError(throwable)
            is AlertException -> handleAlertError(throwable)
            is AuthException -> {
                // A dialog is shown only when tryLogout returns false; when it returns true the
                // logout path takes over and no error is shown.
                if (!sessionController().tryLogout()) {
                    handleAuthError(throwable)
                }
            }
            is RealmDebugOnlyException -> Unit
            else -> Unit
        }
    }

    protected open fun showNoNetworkError() {
        val errorMessage = getString(R.string.error_no_network)
        showToast(errorMessage)
    }

    protected open fun showNoServerResponseError() {
        val errorMessage = getString(R.string.error_no_server_response)
        showToast(errorMessage)
    }

    protected open fun handleRepositoryError(exception: RepositoryException) {
        val spec = exception.apiError
        // Without an HTTP status code the method returns and no dialog appears.
        val errorCode = spec.httpStatusCode() ?: return
        showError(
            spec,
            errorCode,
            R.id.action_repository_error,
        )
    }

    /**
     * With a status code the dialog has no title (0 becomes null in showError) and uses
     * auth_error_button; without one it falls back to a generic 500 dialog with action id 0.
     */
    protected open fun handleAuthError(exception: AuthException) {
        val spec = exception.apiError
        val errorCode = spec.httpStatusCode()
        if (errorCode != null) {
            showError(
                spec,
                errorCode,
                0,
                0,
                R.string.auth_error_button,
            )
        } else {
            showError(
                ApiError(),
                500,
                0,
            )
        }
    }

    protected open fun handleTryAgainError(exception: TryAgainException) {
        // Only a wrapped RepositoryException with a status code gives a dialog; in every other
        // case the method returns and nothing is shown.
        val repositoryException = exception.throwable as? RepositoryException ?: return
        val spec = repositoryException.apiError
        val errorCode = spec.httpStatusCode() ?: return
        // The positive button calls tryAgain on the original exception, re-running whatever it
        // wraps.
        showAlert(
            AlertDialogModel(
                this,
                spec,
                errorCode,
                R.id.action_repository_error,
                R.string.try_again_button,
                R.string.try_again_cancel_button,
            ),
            View.OnClickListener { exception.tryAgain() },
        )
    }

    /**
     * The message is fixed and does not depend on the exception.
     */
    protected open fun handleMaxCartLimitError(exception: MaxCartLimitReachedException) {
        val dialog = AlertDialog.newInstance(
            AlertDialogModel(
                getString(R.string.max_cart_limit_message),
                R.string.alert_ok_button,
                R.id.action_alert_dismiss,
            ),
        )
        dialog.show(supportFragmentManager)
    }

    protected open fun handleAlertError(exception: AlertException) {
        val dialog = AlertDialog.newInstance(
            AlertDialogModel(
                exception.message ?: exception.messageId?.let {
                    getResourceString(it)
                },
                R.string.alert_ok_button,
                R.id.action_alert_dismiss,
            ),
        )
        dialog.show(supportFragmentManager)
    }

    fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // With no focused view there is no window token, so the keyboard is left as it is.
        val token = currentFocus?.windowToken ?: return
        imm.hideSoftInputFromWindow(token, 0)
    }

    protected fun initShakeDetector() {
        // Shakes go to onShakeDetected, which subclasses can override; the base only logs.
        shakeDetector = ShakeDetector().apply { setObserver { onShakeDetected() } }
    }

    protected fun stopShakeDetector() {
        shakeDetector?.stop()
    }

    // Gives the newest fragment the first chance to consume the back press.
    private fun dispatchBackPressToFragments(): Boolean {
        // any stops at the first fragment that returns true, so older fragments never see a press
        // already consumed.
        return supportFragmentManager.fragments.reversed().any {
            (it as? BackPressHandler)?.handleBackPressed() == true
        }
    }

    private fun onForceUpdateDialogResult(button: AlertDialogListener.Button) {
        // PRIMARY opens the store and closes the screen, SECONDARY only closes it, and any other
        // button does nothing.
        when (button) {
            AlertDialogListener.Button.PRIMARY -> {
                openStore()
                finish()
            }
            AlertDialogListener.Button.SECONDARY -> finish()
            else -> Unit
        }
    }

    protected open fun showForceUpdateDialog() {
        val dialog = AlertDialog.newInstance(
            AlertDialogModel(
                R.id.action_force_update,
                R.string.force_update_title,
                R.string.force_update_message,
                R.string.force_update_button,
            ),
        )
        // Back and outside touches can't dismiss it, so the user has to pick a button.
        dialog.setCancelable(false)
        dialog.show(supportFragmentManager)
    }

    private fun openStore() {
        val appId = applicationId().replace("", "")
        val uri = Uri.parse("market://details?id=$appId")
        // Opens the store in its own task and keeps it out of the history.
        val flags = Intent.FLAG_ACTIVITY_NO_HISTORY or
            Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
            Intent.FLAG_ACTIVITY_MULTIPLE_TASK
        // When launching the market URI fails, the web store page is opened instead and the
        // activity finishes.
        val result = launchActivity("android.intent.action.VIEW") { intent: Intent ->
            intent.data = uri
            intent.addFlags(flags)
        }
        if (result.exceptionOrNull() != null) {
            val url = Uri.parse("http://play.google.com/store/apps/details?id=$appId")
            openUri(url)
            finish()
        }
    }

    /**
     * Fetched from the scope on each call rather than cached.
     */
    private fun applicationId(): String = DependencyScopes.of(this).get<String>(
        String::class,
        Qualifiers.named("APPLICATION_ID"),
        null,
    )

    /**
     * The tag check keeps at most one progress dialog, and commitNow applies at once, so calling
     * show(true) twice adds one dialog and show(false) with none present does nothing.
     */
    private fun showProgress(show: Boolean) {
        with(supportFragmentManager) {
            if (show) {
                if (findFragmentByTag("ProgressDialog") == null) {
                    beginTransaction()
                        .add(ProgressDialog(), "ProgressDialog")
                        .commitNow()
                }
            } else {
                findFragmentByTag("ProgressDialog")?.let {
                    beginTransaction()
                        .remove(it)
                        .commitNow()
                }
            }
        }
    }

    private fun enableSecureScreen() {
        // FLAG_SECURE keeps the window out of screenshots and the recents preview; it is set only
        // on resumes that did not launch unlock and is never cleared here.
        window?.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE,
        )
    }

    private fun launchUnlock() {
        // Does nothing if called before onCreate has registered the launcher.
        unlockLauncher?.launch(PasscodeLaunchArgs.UNLOCK_APP)
    }

    /**
     * Screens that forward dialog results override this; the base returns null.
     */
    protected open fun dialogResultFragment(): Fragment? = null

    /** The fragment the screen shows now, where the screen keeps track of it. */
    open fun getCurrentFragment(): Fragment? = null

    /** Whether this screen asks for the app to be unlocked when it comes back to the foreground. */
    open fun isFlagSet(): Boolean = shouldCheckAuthentication

    /** Runs at the end of onCreate, once the session observers are registered. */
    open fun onStartFlow() = Unit

    /** The screen may go on: the session needs nothing more from the user. */
    open fun onReady() = Unit

    /** The user logged out: back to the welcome screen. */
    open fun onLoggedOut() = onRetryEvent()

    /** The session ended: back to the welcome screen. */
    open fun onSessionExpired() = onRetryEvent()

    /** Errors reported by this screen's fragments. */
    override fun onError(th: Throwable) = handleError(th)

    /**
     * Hands the entries to the shared SnackbarLogPresenter; onResume passes this activity as the
     * host.
     */
    open fun showSnackbarLogs(logs: List<LogHistory.Entry>, activity: AppCompatActivity) {
        snackbarObserver.showEntries(logs, activity)
    }
}
