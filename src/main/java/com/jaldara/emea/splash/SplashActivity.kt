/*
 * Decides where the app goes at launch. On start it reads an encrypted properties asset and
 * configures the translations SDK. Only once translations are settled, or that setup fails, does
 * it register observers on the splash view model. Those observers show Google Play services error
 * dialogs and resolve the launch once startup is ready. They also turn each routing event into a
 * start of the main, welcome or onboarding screen, or a deep-linked main screen, after which this
 * activity finishes. A destination parsed from the launch intent or the link callback is kept and
 * handed to the view model when the launch is resolved.
 */
package com.jaldara.emea.splash

import android.content.Context
import android.content.Intent
import android.content.res.AssetManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.google.android.gms.common.GoogleApiAvailability
import com.jaldara.emea.account.onboarding.OnboardingActivity
import com.jaldara.emea.account.welcome.WelcomeHomeActivity
import com.jaldara.emea.main.MainActivity
import com.jaldara.emea.ui.activities.BaseActivity
import com.jaldara.emea.ui.dialogs.alertdialog.AlertDialog
import com.jaldara.emea.ui.dialogs.alertdialog.AlertDialogModel
import com.jaldara.uk.R
import app.SystemBarUtils
import common.AlertDialogListener
import common.AssetInputStream
import common.EventTracker
import common.LaunchIntents
import common.Qualifiers
import common.TrackedEvent
import o.AppLogger as AppLog
import o.DecryptingInputStream
import o.LanguageSettings
import o.StartupReadiness
import o.SplashEvent
import o.SplashViewModel
import o.Status
import common.TranslationsCallback
import common.TranslationsSdk
import common.TranslationsUpdateError
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.IOException
import java.io.InputStream
import java.util.Locale
import java.util.Properties

class SplashActivity : BaseActivity() {

    override val viewModel: SplashViewModel by viewModel()

    private val tracker: EventTracker by inject(Qualifiers.eventTracker())

    /**
     * Last destination parsed from the launch intent or the link callback; null until either
     * supplies a URI, and passed unchanged to the view model by resolveLaunch.
     */
    private var pendingDestination: Destination? = null

    /**
     * Reported to the base class through isFlagSet; starts false.
     */
    private var isRouted = false

    override fun isFlagSet() = isRouted

    /**
     * Loading the properties is the only path in this class that ends in observeSplashViewModel,
     * so routing waits on it.
     */
    override fun onStartFlow() {
        super.onStartFlow()
        loadSdkProperties()
    }

    /**
     * Observers are registered once translations setup has finished. A Status.Wrapper value
     * becomes a text dialog, a Status.Code value becomes the Play services resolution dialog, and
     * Unset is ignored.
     */
    private fun observeSplashViewModel() {
        viewModel.providerLive.observe(this, Observer {
            when (it) {
                is Status.Wrapper -> showErrorDialog(it.value)
                is Status.Code -> showGooglePlayDialog(it.value)
                is Status.Unset -> Unit
            }
        })
        // Ready starts launch resolution, whose result comes back through routeLive below; Waiting
        // only marks the view model as waiting.
        viewModel.readyLive.observe(this, Observer {
            when (it) {
                is StartupReadiness.Ready -> resolveLaunch()
                is StartupReadiness.Waiting -> viewModel.setWaiting(true)
            }
        })
        viewModel.routeLive.observe(this, Observer { handleNavigationFor(it) })
    }

    private fun navigateDeepLink(link: String, params: ArrayList<String>, requiresConfirmation: Boolean) {
        // When this activity is not the root of its task, the task is closed before MainActivity
        // is started with the link.
        val openLink: () -> Unit = {
            if (isTaskRoot.not()) finishAndRemoveTask()
            navigateTo(link, params)
        }
        if (requiresConfirmation) {
            // Declining closes the task when this is not its root; as task root it routes to the
            // main screen so the user is not left on the splash.
            val leave: () -> Unit = {
                if (isTaskRoot.not()) finishAndRemoveTask() else routeToMain()
            }
            // The positive button runs openLink and the negative runs leave; the return keeps the
            // link from opening before the user chooses.
            showProductInterruptionFromDeepLink(openLink, leave)
            return
        }
        openLink()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SystemBarUtils.disableAutofill(this)
        SystemBarUtils.applyStatusBarColor(this, R.color.green700)
        SystemBarUtils.setStatusBarColorRes(this, R.color.green700)
        // The callback is held in the companion until this instance is destroyed; a later link
        // overwrites any destination parsed from the launch intent.
        setOnLinkCallback { pendingDestination = parseDestination(Uri.parse(it)) }
        // Only launch intents with a data URI are parsed. pendingDestination is stored even when
        // unknown, but openUrl is told only about recognised destinations.
        intent?.data?.let { uri ->
            val destination = parseDestination(uri)
            if (destination != Destination.UnknownDestination) {
                viewModel.openUrl(uri.toString())
            }
            pendingDestination = destination
        }
    }

    override fun onDestroy() {
        // Swapping in a no-op keeps the companion from holding a lambda that captures this
        // destroyed activity.
        setOnLinkCallback {}
        super.onDestroy()
    }

    /**
     * The route sits in the dl query parameter. For example, dl=/product?id=42 gives path
     * "/product" and fields {id=42}, so the result is Product("42", null). A missing dl, or a URI
     * whose query cannot be read so that getQueryParameter throws, yields UnknownDestination.
     */
    private fun parseDestination(uri: Uri): Destination {
        val deeplink = try {
            uri.getQueryParameter("dl")
        } catch (e: Throwable) {
            null
        }
            ?: return Destination.UnknownDestination
        val deeplinkUri = Uri.parse(deeplink)
        val fields = mutableMapOf<String, String>()
        for (name in deeplinkUri.queryParameterNames) {
            // For a repeated name, getQueryParameter returns the first value, so duplicates keep
            // their first occurrence.
            val value = deeplinkUri.getQueryParameter(name) ?: continue
            fields[name] = value
        }
        // Matching is exact on the text before the first '?', so "/cards/pay" is distinct from
        // "/cards", and a trailing slash or different case falls to the else branch.
        return when (deeplink.substringBefore("?")) {
            "/home" -> Destination.HomeDestination
            "/cards" -> Destination.CardsDestination
            "/product" -> {
                val id = fields["id"]
                val sku = fields["sku"]
                // A product link with neither id nor sku falls back to home.
                return if (id == null && sku == null) {
                    Destination.HomeDestination
                } else {
                    Destination.Product(id, sku)
                }
            }
            "/stores" -> Destination.StoresDestination
            "/cards/pay" -> Destination.CardsPayDestination
            else -> {
                // An unsupported route is tracked with the raw dl value and logged before being
                // treated as unknown.
                tracker.track(TrackedEvent.DEEPLINK_URL, deeplink)
                AppLog.warn("Encountered unsupported campaign destination: $deeplink")
                Destination.UnknownDestination
            }
        }
    }

    sealed class Destination {
        object HomeDestination : Destination()
        data class Product(val id: String?, val sku: String?) : Destination()
        object CardsDestination : Destination()
        object StoresDestination : Destination()
        object CardsPayDestination : Destination()
        object UnknownDestination : Destination()
    }

    override fun onAlertDialogButtonClicked(button: AlertDialogListener.Button, dialogId: Int) {
        super.onAlertDialogButtonClicked(button, dialogId)
        when (dialogId) {
            // The migration-error dialog continues the launch when its button is pressed; the Play
            // services error dialog closes the activity.
            R.id.alert_id_migrate_encryption_error -> resolveLaunch()
            R.id.alert_id_play_services_error -> finish()
        }
    }

    /**
     * No action is taken on these session callbacks while on the splash screen.
     */
    override fun onLoggedOut() {
    }

    override fun onSessionExpired() {
    }

    override fun onReady() {
        showBlockingDialog()
    }

    /**
     * The base context is returned unwrapped.
     */
    override fun wrapBaseContext(context: Context): Context {
        return context
    }

    /**
     * After a failed encryption migration the launch is resolved only when the dialog button is
     * pressed (see onAlertDialogButtonClicked); otherwise it is resolved immediately.
     */
    private fun showBlockingDialog() {
        if (viewModel.hasEncryptionMigrationFailed()) {
            showMigrationDialog()
        } else {
            resolveLaunch()
        }
    }

    private fun showErrorDialog(googlePlayStatus: Int) {
        // The dialog shows Play services' own error text for the status and uses the id that makes
        // its button finish the activity.
        val message = GoogleApiAvailability.getInstance().getErrorString(googlePlayStatus)
        AlertDialog.newInstance(AlertDialogModel(R.id.alert_id_play_services_error, message, R.string.SessionExpired_OK_Label)).show(supportFragmentManager)
    }

    private fun showGooglePlayDialog(googlePlayStatus: Int) {
        // getErrorDialog can return null, in which case nothing is shown and the activity stays
        // open; otherwise cancelling or dismissing the dialog finishes it.
        GoogleApiAvailability.getInstance().getErrorDialog(this, googlePlayStatus, 0)?.run {
            setOnCancelListener { finish() }
            setOnDismissListener { finish() }
            show()
        }
    }

    private fun showMigrationDialog() {
        AlertDialog.newInstance(AlertDialogModel(R.id.alert_id_migrate_encryption_error, getString(R.string.ForceLogout_Description), R.string.SessionExpired_OK_Label)).show(supportFragmentManager)
    }

    private fun handleNavigationFor(destination: SplashEvent) {
        // While the shared navigationLocked flag is set, routing events are dropped, not queued.
        if (navigationLocked) {
            return
        }
        when (destination) {
            is SplashEvent.DeepLink -> {
                tracker.track(TrackedEvent.DEEPLINK_NAVIGATION, destination.link)
                navigateTo(destination.link, destination.params)
            }
            is SplashEvent.SessionOpen -> {
                routeToMain()
            }
            is SplashEvent.SessionClosed -> {
                navigateToWelcome()
            }
            is SplashEvent.Request2 -> {
                tracker.track(TrackedEvent.DEEPLINK_NAVIGATION, destination.link)
                navigateDeepLink(destination.link, destination.params, destination.requiresConfirmation)
            }
            is SplashEvent.NotEnabled -> {
                navigateToOnboarding()
            }
        }
    }

    private fun navigateTo(link: String, params: ArrayList<String>) {
        // The extra name for the parameter list is built by decodeStringA, with the same table
        // entry passed as all three arguments.
        val key = encodedNameTable[5]
        startActivity(Intent(this, MainActivity::class.java).putExtra("deep_link", link).putStringArrayListExtra(decodeStringA(key.toShort(), key, key.toInt()), params))
        // Finishing after starting the next screen keeps the splash out of the back stack.
        finish()
    }

    private fun showProductInterruptionFromDeepLink(primaryCta: () -> Unit, secondaryCta: () -> Unit) {
        AlertDialog.newInstance(AlertDialogModel(R.string.Order_ProductInterruptionAlert_Title, R.string.Order_ProductInterruptionAlert_Description, R.string.Order_ProductInterruptionAlert_CTA_Primary, R.string.Order_ProductInterruptionAlert_CTA_Secondary, dialogId = R.id.alert_id_product_deeplink_interruption)).apply {
            setPositiveAction { primaryCta() }
            setNegativeClickListener(View.OnClickListener { secondaryCta() })
            show(supportFragmentManager)
        }
    }

    /**
     * Each of these route helpers starts one screen and finishes the splash.
     */
    private fun routeToMain() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    private fun navigateToOnboarding() {
        startActivity(Intent(this, OnboardingActivity::class.java))
        finish()
    }

    private fun navigateToWelcome() {
        startActivity(Intent(this, WelcomeHomeActivity::class.java))
        finish()
    }

    private fun resolveLaunch() {
        // The callback forwards the resolved intent and action, together with pendingDestination,
        // to the view model, whose routeLive output then drives handleNavigationFor.
        LaunchIntents.resolve(intent, application.packageName) { launchIntent, action ->
            viewModel.handleDeepLink(launchIntent, action, pendingDestination)
        }
    }

    private val selectedLocale: Locale
        get() = Locale.forLanguageTag(LanguageSettings.current().languageTag())

    // Reads the encrypted SDK configuration from the assets, then sets up translations before observing the view model.
    private fun loadSdkProperties() {
        // Values are assigned inside try so that any failure still registers the observers before
        // returning.
        val properties: Properties
        val assetManager: AssetManager
        val fileName: String
        try {
            properties = Properties()
            assetManager = assets
            fileName = decodeStringB(encodedKeyTable[40], 30, encodedKeyTable[12].toInt())
        } catch (exception: Exception) {
            observeSplashViewModel()
            return
        }
        val stream: InputStream = try {
            // The class and method are looked up by names built from the key table. The one-String
            // method is invoked on the asset manager with fileName, and its result is cast to
            // InputStream.
            Class.forName(decodeStringB(encodedKeyTable[13], encodedKeyTable[33].toShort(), encodedKeyTable[13].toInt()))
                .getMethod(decodeStringB(encodedKeyTable[4], (keyOffset and 0xb8).toByte().toShort(), 28), String::class.java)
                .invoke(assetManager, fileName) as InputStream
        } catch (throwable: Throwable) {
            try {
                // Reflection wraps failures in InvocationTargetException, so the cause is
                // rethrown. An Exception cause ends in observeSplashViewModel, but an Error cause
                // propagates out of this method.
                throw throwable.cause ?: throwable
            } catch (exception: Exception) {
                observeSplashViewModel()
                return
            }
        }
        // Every path out of this block ends in observeSplashViewModel(), because routing is only driven
        // by the observers it registers.
        try {
            // The first five bytes of the asset are not passed to the decryptor.
            stream.skip(5L)
            // TextUtils.indexOf on an empty string returns -1 and Color.green(0) is 0, so offset
            // is 1, blockSize is 8 and salt is -1498047446. Because 8 > 6, the flag given to
            // DecryptingInputStream is false.
            properties.load(decryptStream(stream, null, -TextUtils.indexOf("", '0', 0, 0), TextUtils.indexOf("", '0', 0, 0) + 9, -1498047446 - Color.green(0)))
            // getProperty returns null for a missing key, and that null is passed straight to
            // init.
            TranslationsSdk.init(this, properties.getProperty("sdkToken"), properties.getProperty("projectId"))
            TranslationsSdk.setTestMode(false)
            TranslationsSdk.updateTranslations()
            val locale = selectedLocale
            TranslationsSdk.setLocale(locale.language, locale.country)
            // When the reported version is 0, this method waits on the SDK: each of the three
            // callback outcomes registers the observers. The early return still runs the finally
            // block that closes the stream.
            if (TranslationsSdk.translationsVersion() == 0L) {
                TranslationsSdk.addCallback(object : TranslationsCallback {
                    override fun onTranslationsUpdated(oldVersion: Long, newVersion: Long) {
                        AppLog.debug("Lokalise.onTranslationsUpdated")
                        observeSplashViewModel()
                    }

                    override fun onUpdateNotNeeded() {
                        AppLog.debug("Lokalise.onUpdateNotrNeeded")
                        observeSplashViewModel()
                    }

                    override fun onUpdateFailed(error: TranslationsUpdateError) {
                        AppLog.debug("Lokalise.onUpdateFailed")
                        tracker.trackFailure(TrackedEvent.LOKALISE_UPDATE)
                        observeSplashViewModel()
                    }
                })
                return
            }
            observeSplashViewModel()
        } catch (exception: Exception) {
            // Any failure while decrypting or setting up the SDK still lets the launch proceed.
            observeSplashViewModel()
        } finally {
            try {
                // A failure to close the stream is ignored.
                stream.close()
            } catch (exception: IOException) {
            }
        }
    }

    // Wraps the asset stream in a decrypting stream keyed from the cipher seed.
    @Throws(IOException::class)
    private fun decryptStream(stream: InputStream, header: ByteArray?, offset: Int, blockSize: Int, salt: Int): InputStream {
        val key = IntArray(2)
        val seed = cipherSeed
        key[0] = (seed ushr 32).toInt() xor salt
        key[1] = salt xor seed.toInt()
        return AssetInputStream(DecryptingInputStream(stream, key, header, blockSize, blockSize <= 6, offset))
    }

    companion object {

        /**
         * Kept in the companion, so the flag is shared by every instance of this activity;
         * handleNavigationFor ignores events while it is true.
         */
        @JvmField
        var navigationLocked: Boolean = false

        @JvmField
        val encodedKeyTable = byteArrayOf(2, 38, 20, 114, 14, -9, 15, -2, -5, -4, -53, 54, 13, 0, 7, -14, 10, 7, -69, 69, -12, 15, -68, 20, 51, 1, -13, 16, -38, 21, 14, -12, 7, -1, 14, 4, -3, -9, 12, -2, 11, -13, -54, 67, 3, -2, 2, -10, 14, 3, -10, -3, 15, 2, -10, 10)

        @JvmField
        val encodedNameTable = byteArrayOf(65, -28, 83, -6, 1, 0, 11, -17, 13, -3, 5, -3, -12, 17, -15, 17, -17, 12, 6)

        /**
         * keyOffset and 0xb8 gives 48, which is the start position passed to decodeStringB for the
         * method name.
         */
        const val keyOffset = 116
        const val keyMask = 197
        private var cipherSeed = 5385237608522509134L

        /**
         * A single slot, so only the most recently registered callback is kept.
         */
        private var onLinkCallback: (String) -> Unit = {}

        fun setOnLinkCallback(callback: (String) -> Unit) {
            onLinkCallback = callback
        }

        // Decodes an obfuscated string from the name table.
        private fun decodeStringA(s: Short, b: Byte, i: Int): String {
            // The output length is 16 - 3i and the first byte is 100 - 4b. The index starts at 3 -
            // 4s and is advanced before each table entry is added to the previous byte. Bytes are
            // read as ISO-8859-1, and i must keep the length positive.
            val length = 16 - i * 3
            val table = encodedNameTable
            var index = 3 - s * 4
            var value = 100 - b * 4
            val out = ByteArray(length)
            var position = 0
            while (true) {
                out[position] = value.toByte()
                position++
                index++
                if (position == length) return String(out, Charsets.ISO_8859_1)
                value += table[index]
            }
        }

        // Decodes an obfuscated string from the key table.
        private fun decodeStringB(b: Byte, s: Short, i: Int): String {
            // The first byte is b + 97 and the length is 32 - i. Each later byte is the previous
            // value plus table[index] - 1, with the index starting at s + 5. Values are truncated
            // by toByte and read as ISO-8859-1.
            var value = b + 97
            val length = 32 - i
            var index = s + 4
            val table = encodedKeyTable
            val out = ByteArray(length)
            var position = 0
            while (true) {
                out[position] = value.toByte()
                position++
                if (position == length) return String(out, Charsets.ISO_8859_1)
                index++
                value = value + table[index] - 1
            }
        }
    }

}
