/*
 * Sets up the MMEController risk SDK once per instance and then builds AccertifyRiskDTO records on
 * demand. Construction launches loadJob, which reads a properties asset through a decryption
 * wrapper and takes the register URL from settings or from that asset. It then loads server keys
 * and waits for MMEController.initiate to call back. fetchRisk waits for that job, finds a log URL
 * the same way, and chains requestListUpdate into sendLogs. It pairs the resulting id with one
 * from TransactionIdSource. Both asset reads rely on the companion's stream constants and its two
 * table-driven string builders.
 */
package app

import android.app.Application
import android.content.Context
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.belnevio.InMobileStringObjectMapCallback
import com.belnevio.MMEController
import com.belnevio.MMEUtilities
import com.jaldara.emea.base_kmm.data.vo.AccertifyReputationDTO
import com.jaldara.emea.base_kmm.data.vo.AccertifyRiskDTO
import java.io.InputStream
import java.util.Properties
import java.util.UUID
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

class AuthRegistrationController(
    private val context: Context,
    private val application: Application,
    private val onError: (String) -> Unit,
    private val aliasSource: AliasSource,
    private val transactionIds: TransactionIdSource,
    private val settingsSource: SettingsSource,
    private val eventSink: EventSink,
    private val errorReporter: ErrorReporter,
    scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
) : RiskSource {

    /**
     * Starts as soon as the object is built. fetchRisk joins it, and join returns whether the job
     * ends normally, returns early or throws. So fetchRisk never blocks on a failed load.
     */
    private val loadJob = scope.launch {
        val readerAudit = Properties()
        run {
            val assets = context.assets
            // Built from launchFragment entries by decodeLaunchString. It is the only String
            // argument passed to the reflective method invoked on the AssetManager.
            val decodedString = decodeLaunchString(
                launchFragment[27].toInt(),
                launchFragment[12].toInt(),
                (-launchFragment[9]).toByte().toInt()
            )
            // Reflective call on the AssetManager, class and method names are decoded at runtime
            val stream = try {
                val className = decodeLaunchString(47, 28, launchFragment[13].toInt())
                val methodName = decodeLaunchString(
                    launchFragment[13].toInt(),
                    launchFragment[13].toInt(),
                    launchFragment[14].toInt()
                )
                Class.forName(className).getMethod(methodName, String::class.java)
                    .invoke(assets, decodedString) as InputStream
            } catch (e: Throwable) {
                // Method.invoke wraps the callee's own exception in InvocationTargetException, so
                // its cause is rethrown. Lookup failures usually have no cause and are rethrown as
                // they are.
                throw e.cause ?: e
            }
            // The first five bytes are passed over and never reach the decryption wrapper or
            // Properties.load.
            stream.skip(5L)
            // Each framework call here yields a fixed value. makeMeasureSpec(0, UNSPECIFIED) is 0,
            // so length is 4. The packed child position has its top bit set, so compareTo gives -1
            // and key is 1187695144. The fade duration of 250 shifted right 16 is 0, so seed is
            // 637569563.
            readerAudit.load(
                wrapStream(
                    stream,
                    (4 + View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)).toShort(),
                    1187695145 + (ExpandableListView.getPackedPositionForChild(0, 0)).compareTo(0),
                    637569563 + (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                )
            )
        }

        // firstOrNull suspends until settings emit a non-null value. If settings, the relay or its
        // register URL is null, the alias-prefixed property is used instead.
        val responseUrlFromSettings = settingsSource.getSettings().filterNotNull().firstOrNull()
            ?.inMobileRelay?.registerUrl()
        val registerUrl: String = responseUrlFromSettings
            ?: readerAudit.getProperty("${aliasSource.getAlias()}_register_url")
        // The URL is wrapped in a lambda, so the sink decides whether it is ever evaluated.
        eventSink.publish("In Auth Register URL" to {
            registerUrl
        })

        // getProperty returns null for a missing key, and assigning that to a non-null String
        // throws here and ends loadJob.
        val aid: String = readerAudit.getProperty("${aliasSource.getAlias()}_accountGuid")
        val appId: String = readerAudit.getProperty("${aliasSource.getAlias()}_appId")

        // If the keys cannot be read, the failure is logged, reported under IN_AUTH and passed to
        // onError. The job then returns without calling initiate.
        val serverKeys: ByteArray = try {
            MMEUtilities.readServerKeysMessage(
                application,
                readerAudit.getProperty("serverKeys")
            )
        } catch (e: Exception) {
            VolumeChangeObserver.log(e.localizedMessage, *arrayOf())
            errorReporter.report(FailureStage.IN_AUTH, e.message.orEmpty())
            onError(e.localizedMessage.orEmpty())
            return@launch
        }

        // The callback completes this deferred on success and on error alike, and the string is
        // never read. Awaiting it keeps loadJob active until initiation has answered, which is
        // what fetchRisk's join waits for.
        val initiated = CompletableDeferred<String>()
        MMEController.getInstance().initiate(
            application, aid, serverKeys, appId, registerUrl,
            InMobileStringObjectMapCallback { _, exception ->
                if (exception != null) {
                    errorReporter.report(FailureStage.IN_AUTH, exception.message.orEmpty())
                    onError(exception.localizedMessage.orEmpty())
                }
                initiated.complete("missing_inauth_transaction_id")
            }
        )
        initiated.await()
    }

    override suspend fun fetchRisk(): AccertifyRiskDTO {
        // The isCompleted check only avoids a suspension when loading is already done.
        if (!loadJob.isCompleted) loadJob.join()
        val urlFromSettings = settingsSource.getSettings().filterNotNull().firstOrNull()
            ?.inMobileRelay?.logUrl()

        // The fallback reads the asset afresh with the same steps as loadJob, but uses
        // decodedFragment and decode for the names. It then looks up the alias-prefixed log URL
        // property.
        val logUrl: String = urlFromSettings ?: run {
            val readerAudit = Properties()
            val assets = context.assets
            val decodedString = decode(
                decodedFragment[27].toInt(),
                decodedFragment[6].toInt(),
                (-decodedFragment[9]).toByte().toInt()
            )
            // Reflective call on the AssetManager, class and method names are decoded at runtime
            val stream = try {
                val className = decode(47, decodedFragment[13].toInt(), decodedFragment[13].toInt())
                val methodName = decode(
                    decodedFragment[13].toInt(),
                    (decodedFragment[13].toInt() or 0x1c).toByte().toInt(),
                    decodedFragment[14].toInt()
                )
                Class.forName(className).getMethod(methodName, String::class.java)
                    .invoke(assets, decodedString) as InputStream
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            stream.skip(5L)
            readerAudit.load(
                wrapStream(
                    stream,
                    (4 + TextUtils.indexOf("", "")).toShort(),
                    (1187695144 + (ViewConfiguration.getTouchSlop() shr 8)),
                    (637569563 - KeyEvent.normalizeMetaState(0))
                )
            )
            readerAudit.getProperty("${aliasSource.getAlias()}_log_url")
        }

        eventSink.publish("In Auth Log URL" to {
            logUrl
        })

        // Passed to requestListUpdate as a list of three empty strings.
        val requestId = arrayListOf("", "", "")
        // A fresh UUID is made on every call. It is sent through sendLogs and becomes the
        // reputation id only if that send succeeds.
        val rawTransactionId = UUID.randomUUID().toString()

        // Every path completes this deferred exactly once. Full success yields the UUID. A
        // sendLogs error, a requestListUpdate error or a synchronous throw yields the fixed
        // placeholder.
        val transactionIdResult = CompletableDeferred<String>()
        try {
            MMEController.getInstance().requestListUpdate(
                requestId, logUrl,
                InMobileStringObjectMapCallback { _, exception ->
                    if (exception == null) {
                        MMEController.getInstance().sendLogs(
                            rawTransactionId,
                            logUrl,
                            InMobileStringObjectMapCallback { _, sendException ->
                                if (sendException == null) {
                                    transactionIdResult.complete(rawTransactionId)
                                } else {
                                    errorReporter.report(
                                        FailureStage.IN_AUTH,
                                        sendException.message.orEmpty()
                                    )
                                    transactionIdResult.complete("missing_inauth_transaction_id")
                                }
                            }
                        )
                    } else {
                        errorReporter.report(
                            FailureStage.IN_AUTH,
                            exception.message.orEmpty()
                        )
                        transactionIdResult.complete("missing_inauth_transaction_id")
                    }
                }
            )
        } catch (e: Throwable) {
            // Covers requestListUpdate throwing before it registers any callback, so the await
            // below cannot hang on that path.
            transactionIdResult.complete("missing_inauth_transaction_id")
        }

        // This id is taken before the SDK result is awaited and does not depend on its outcome.
        val transactionId = transactionIds.nextId()
        val transactionIdFromWorker = transactionIdResult.await()

        return AccertifyRiskDTO(
            transactionId = transactionId,
            reputation = AccertifyReputationDTO(
                formatReputationId(transactionIdFromWorker)
            )
        )
    }

    /**
     * Layers AssetDecryptionStream over the raw stream, passing the per-call length, key and seed
     * together with the two companion constants. The result is wrapped in AssetInputStream for
     * Properties.load.
     */
    private fun wrapStream(stream: InputStream, length: Short, key: Int, seed: Int): InputStream {
        return AssetInputStream(AssetDecryptionStream(stream, key, STREAM_KEY, length, STREAM_MASK, seed))
    }

    companion object {
        private const val STREAM_KEY = -1469325888

        private const val STREAM_MASK = 513085440

        @JvmField
        val decodedFragment: ByteArray = byteArrayOf()

        @JvmField
        val launchFragment: ByteArray = byteArrayOf()

        /**
         * Output length is 32 minus offset. The first byte is modifier*2+97, and each later byte
         * adds table[position]-1 to the previous one. Position is bumped before each read, so the
         * first read is at index 51-index. Values wrap on toByte, and every byte maps to a char
         * through and 0xff.
         */
        private fun decode(index: Int, offset: Int, modifier: Int): String {
            val table = decodedFragment
            var value = modifier * 2 + 97
            val length = 32 - offset
            var position = 50 - index
            val result = ByteArray(length)
            val last = length - 1
            var i = 0
            while (true) {
                position++
                result[i] = value.toByte()
                if (i == last) {
                    return String(CharArray(length) { (result[it].toInt() and 0xff).toChar() })
                }
                i++
                value = value + table[position] - 1
            }
        }

        /**
         * Follows the same recurrence as decode, with the same first read at 51-index, but the
         * output length is offset+4. For example, offset 28 gives 32 characters.
         */
        private fun decodeLaunchString(index: Int, offset: Int, modifier: Int): String {
            var position = 50 - index
            val table = launchFragment
            val length = offset + 4
            var value = modifier * 2 + 97
            val result = ByteArray(length)
            val last = length - 1
            var i = 0
            while (true) {
                result[i] = value.toByte()
                position++
                if (i == last) {
                    return String(CharArray(length) { (result[it].toInt() and 0xff).toChar() })
                }
                value = value + table[position] - 1
                i++
            }
        }
    }
}
