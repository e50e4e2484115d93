/*
 * Starts the app process: dependency injection, logging, Firebase and App Center, process
 * lifecycle tracking, a session resource, and push handling once Airship is ready. The App Center
 * secret is read from an encrypted properties stream, reached through reflection on names rebuilt
 * from the byte tables. Process start and stop go to the registered lifecycle tasks, and each
 * resume adds a week tag. The fromDeepLink flag is shared by the deep link listener and the push
 * handlers, so a deep link is not followed by a second launch into the inbox.
 */
package com.jaldara.emea

import android.app.Application
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.ViewConfiguration
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.RecordingSetup
import com.google.firebase.FirebaseApp
import com.microsoft.appcenter.AppCenter
import com.microsoft.appcenter.analytics.Analytics
import com.microsoft.appcenter.crashes.Crashes
import com.jaldara.emea.splash.SplashActivity
import com.urbanairship.UAirship
import com.urbanairship.push.NotificationActionButtonInfo
import com.urbanairship.push.NotificationInfo
import com.urbanairship.push.NotificationListener
import java.io.InputStream
import java.util.Arrays
import java.util.Calendar
import java.util.Date
import java.util.Properties
import o.ActionsRegistry
import o.AirshipHolder
import o.AppLogger
import o.TagManager
import o.ContextInitializer
import o.DecryptingInputStream
import o.DecryptionState
import o.DeepLinkTarget
import o.DependencyLocator
import o.DiBootstrap
import o.InboxRepository
import o.LanguageSettings
import o.LifecycleTask
import o.ByteTables
import o.MessageActionContext
import o.MessageActionInfo
import o.MessageActionListener
import o.ModuleLoader
import o.ServiceRegistry
import o.SessionResource
import o.UserDeviceRepository
import o.XorCipher

class JaldaraApplication : Application(), DefaultLifecycleObserver {

    /**
     * Lifecycle tasks driven by the whole process; initAppLockHelper adds the session resource,
     * and onStart and onStop call each task in the order added.
     */
    private val lifecycleListeners = mutableListOf<LifecycleTask>()
    var canRequestPermission = true
    /**
     * Kept from the last posted notification; the message_click handler puts it in the inbox deep
     * link, or an empty string when nothing was posted yet.
     */
    private var airshipMessageId: String? = null
    /**
     * Set by openDeepLink so that the next notification open or message action does not also
     * launch the inbox; each of those handlers clears it again.
     */
    private var fromDeepLink = false

    override fun onCreate() {
        super<Application>.onCreate()

        DiBootstrap.init(this)

        initializeLogs()
        initializeFirebase()
        initializeAppcenter()

        ContextInitializer.init(this)

        // The process, not one activity, now drives onStart, onResume and onStop: they fire when
        // the first activity starts and shortly after the last one stops.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        initAppLockHelper()

        initGlassbox()
        UAirship.shared { initUrbanAirship(it) }
    }

    private fun initAppLockHelper() {
        val sessionsResource = ServiceRegistry.resolve(SessionResource::class.java) as SessionResource
        lifecycleListeners.add(sessionsResource)
    }

    private fun initializeFirebase() {
        FirebaseApp.initializeApp(this)
    }

    private fun initializeAppcenter() {
        // Any failure reading the secret or starting App Center is logged, and the app starts
        // without it.
        try {
            val appSecret = getAppSecretFromProp()
            AppCenter.start(
                this,
                appSecret,
                Analytics::class.java,
                Crashes::class.java
            )
        } catch (ex: Exception) {
            Log.e("Appcenter", "Not configured for market", ex)
        }
    }

    private fun getAppSecretFromProp(): String? {
        val appCenterProps = Properties()
        // The config object comes from calling, by reflection, a no-argument method of this
        // application whose name decodeStringA rebuilds.
        val config = try {
            val nameKey = (-STRING_TABLE_A[23]).toByte()
            JaldaraApplication::class.java
                .getMethod(decodeStringA(nameKey.toShort(), nameKey, nameKey.toInt()))
                .invoke(this)
        } catch (e: Throwable) {
            // reflection failures carry the real error as their cause
            throw e.cause ?: e
        }
        val fileName = decodeStringB(STRING_TABLE_B[52].toInt(), STRING_TABLE_B[33].toShort(), 30)
        val inputStream = try {
            // The class and method names are rebuilt from STRING_TABLE_B; the method is called on
            // config with the file name and must return an InputStream.
            val clazz = Class.forName(
                decodeStringB(STRING_TABLE_B[13].toInt(), STRING_TABLE_B[33].toShort(), STRING_TABLE_B[25].toShort())
            )
            val methodKey = STRING_TABLE_B[13]
            val methodName = decodeStringB(
                (-STRING_TABLE_B[14]).toByte().toInt(),
                methodKey.toShort(),
                (methodKey.toInt() or 0x31).toByte().toShort()
            )
            // A wrong return type throws ClassCastException, which has no cause, so the catch
            // rethrows it as is.
            clazz.getMethod(methodName, String::class.java).invoke(config, fileName) as InputStream
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // Five bytes are skipped before decryption starts, and use closes the raw stream even if
        // loading fails.
        inputStream.use { stream ->
            stream.skip(5)
            val key = ByteArray(0)
            // The decrypted stream is read as a Java properties file and closed by its own use
            // block.
            openEncryptedStream(
                stream,
                key,
                8 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                TextUtils.indexOf("", "", 0, 0) + 1318315065
            ).use { appCenterProps.load(it) }
        }
        return appCenterProps.getProperty("appSecret")
    }

    private fun initializeLogs() {
        // The logged package id is rebuilt from STRING_TABLE_A, with one entry serving as seed,
        // length key and offset key.
        val packageKey = STRING_TABLE_A[8]
        val packageId = decodeStringA(packageKey.toShort(), packageKey, packageKey.toInt())
        AppLogger.i(
            "Initialized Timber logging for ExampleApp.\nPackage ID: %s\nVersion: %s\nVersion code: %d\nFlavor: %s\nBuild type: %s",
            packageId, "", 3321, "", "release"
        )
    }

    fun initUrbanAirship(airship: UAirship) {
        // Order matters: the holder receives the Airship instance first, and the user device
        // repository then reads it back from the holder.
        DependencyLocator.resolve(this).koin().rootScope()
            .resolve(AirshipHolder::class, qualifier = null, parameters = null).setAirship(airship)
        DependencyLocator.resolve(this).koin().rootScope()
            .resolve(UserDeviceRepository::class, qualifier = null, parameters = null)
            .attachAirship(
                DependencyLocator.resolve(this).koin().rootScope()
                    .resolve(AirshipHolder::class, qualifier = null, parameters = null).airship()
            )
        ModuleLoader.load(
            DependencyLocator.resolve(this).koin().rootScope()
                .resolve(TagManager::class, qualifier = null, parameters = null),
            LanguageSettings.current().languageTag()
        )
        airship.setDeepLinkListener { deepLink -> openDeepLink(this, deepLink) }
        airship.pushManager.setNotificationListener(object : NotificationListener {
            override fun onNotificationPosted(notificationInfo: NotificationInfo) {
                airshipMessageId = notificationInfo.message.bcc006300630063c()
            }

            override fun onNotificationOpened(notificationInfo: NotificationInfo): Boolean {
                // Without a preceding deep link, opening a notification restarts at the splash
                // screen with the inbox deep link. NEW_TASK is required when starting an activity
                // from the application, and CLEAR_TASK drops the existing task.
                if (!fromDeepLink) {
                    val intent = Intent(this@JaldaraApplication, SplashActivity::class.java)
                    // Parameters: the message's bcc006300630063c() value or an empty string, then
                    // "0", then the inbox message count as text, e.g. ["m1", "0", "3"] with three
                    // stored messages.
                    val params = arrayListOf(
                        notificationInfo.message.bcc006300630063c() ?: "",
                        "0",
                        InboxRepository.instance().store().messages().size.toString()
                    )
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    intent.putExtra("deep_link", DeepLinkTarget.INBOX.link)
                        .putStringArrayListExtra("deep_link_params", params)
                    startActivity(intent)
                }
                // Cleared whether or not the inbox was opened, so a deep link suppresses only the
                // one event after it.
                fromDeepLink = false
                return false
            }

            override fun onNotificationForegroundAction(
                notificationInfo: NotificationInfo,
                actionButtonInfo: NotificationActionButtonInfo
            ): Boolean {
                return false
            }

            override fun onNotificationDismissed(notificationInfo: NotificationInfo) {
            }

            override fun onNotificationBackgroundAction(
                notificationInfo: NotificationInfo,
                actionButtonInfo: NotificationActionButtonInfo
            ) {
            }
        })
        // Message actions follow the same path, but only for message_click, and they use the id
        // saved in onNotificationPosted.
        ActionsRegistry.instance().registry().listener = object : MessageActionListener {
            override fun onActionTriggered(id: String, actionContext: MessageActionContext, actionInfo: MessageActionInfo) {
                if (!fromDeepLink && actionInfo.actionName() == "message_click") {
                    val intent = Intent(this@JaldaraApplication, SplashActivity::class.java)
                    val params = arrayListOf(
                        airshipMessageId ?: "",
                        "0",
                        InboxRepository.instance().store().messages().size.toString()
                    )
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    intent.putExtra("deep_link", DeepLinkTarget.INBOX.link)
                        .putStringArrayListExtra("deep_link_params", params)
                    startActivity(intent)
                }
                fromDeepLink = false
            }

            override fun onActionCompleted(id: String, actionContext: MessageActionContext) {
            }
        }
    }

    private fun initGlassbox() {
        RecordingSetup.start(this)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        AppLogger.d("onResume: ")
        val calendar = Calendar.getInstance()
        calendar.time = Date()
        // Tags by week of the year as the default locale's Calendar counts it, e.g.
        // opened_last_date_7 in week 7, with opened_last_date_ as the second argument.
        DependencyLocator.resolve(this).koin().rootScope()
            .resolve(TagManager::class, qualifier = null, parameters = null)
            .addTag("opened_last_date_" + calendar.get(Calendar.WEEK_OF_YEAR),
                "opened_last_date_")
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        AppLogger.d("onStart: ")
        lifecycleListeners.forEach { it.start() }
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        AppLogger.d("onStop: ")
        lifecycleListeners.forEach { it.stop() }
    }

    companion object {

        @JvmField
        val STRING_TABLE_B: ByteArray = byteArrayOf()

        @JvmField
        val STRING_TABLE_A: ByteArray = ByteArray(24)

        private fun openDeepLink(application: JaldaraApplication, deepLink: String?): Boolean = with(application) {
            fromDeepLink = true
            val intent = Intent(this, SplashActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra("deep_link", deepLink)
            startActivity(intent)
            true
        }

        private var keyByte: Byte = -59
        private var xorKeyLong: Long = 3978862589229843923L

        // Wraps the stream in a decrypting stream built from the given key bytes.
        private fun openEncryptedStream(inputStream: InputStream, key: ByteArray, sizeBytes: Int, validation: Int): InputStream {
            // The key is copied, so XorCipher.transform never changes the caller's array.
            val xorKey = Arrays.copyOf(key, key.size)
            XorCipher.transform(xorKey, keyByte, xorKeyLong)

            val tables = ByteTables.tables(validation)
            val state = DecryptionState(inputStream, sizeBytes, xorKey, tables)
            return DecryptingInputStream(state)
        }

        // Rebuilds an obfuscated string from STRING_TABLE_A.
        private fun decodeStringA(seed: Short, lengthKey: Byte, offsetKey: Int): String {
            // The result has 16 - 7 * lengthKey bytes and reads the table from index 15 *
            // offsetKey + 4. The first byte is 4 * seed + 99, and each next byte adds the
            // following entry plus one, kept to its low eight bits and read as ISO-8859-1.
            // lengthKey must leave at least one byte, or the array access fails.
            val table = STRING_TABLE_A
            var value = seed * 4 + 99
            val length = 16 - lengthKey * 7
            var index = offsetKey * 15 + 4
            val out = ByteArray(length)
            var pos = 0
            while (true) {
                out[pos] = value.toByte()
                if (pos == length - 1) {
                    return String(out, Charsets.ISO_8859_1)
                }
                pos++
                value += table[index++] + 1
            }
        }

        // Rebuilds an obfuscated string from STRING_TABLE_B.
        private fun decodeStringB(lengthKey: Int, seed: Short, offsetKey: Short): String {
            val table = STRING_TABLE_B
            // The result has 32 - 4 * lengthKey bytes and starts from 111 - 14 * seed. The index
            // starts at offsetKey + 4 but is advanced before each read, so the first entry used is
            // offsetKey + 5, and each next byte subtracts its entry plus one.
            val length = 32 - lengthKey * 4
            var value = 111 - seed * 14
            var index = offsetKey + 4
            val out = ByteArray(length)
            var pos = 0
            while (true) {
                out[pos] = value.toByte()
                index++
                if (pos == length - 1) {
                    return String(out, Charsets.ISO_8859_1)
                }
                pos++
                value = value - table[index] - 1
            }
        }
    }
}
