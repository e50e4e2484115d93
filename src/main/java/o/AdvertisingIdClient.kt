/*
 * Tracks battery charge, plug state and power-save mode from system broadcasts, inside an
 * interface that also declares a file read. Info registers one filter per action. onReceive routes
 * each broadcast by its action to an updater. Each updater replaces the shared state with a copy
 * that changes only its own fields. batteryStatus returns the latest snapshot, so
 * registerReceivers must run first for it to reflect the device, and unregisterReceivers stops
 * both listeners.
 */
package o

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.PowerManager
import kotlin.collections.setOf
import kotlin.math.roundToInt
import java.io.File

interface AdvertisingIdClient {

    class Info(
        private val logger: Logger
    ) : ReceiverBase(), BatteryReceiverContract {

        /**
         * Starts as a default BatteryState and is only ever replaced by copies, so fields that one
         * broadcast type doesn't set keep the values the other type wrote.
         */
        private var state: BatteryState = BatteryState()

        override fun onReceive(context: Context, intent: Intent?) {
            val action = intent?.action
            when (action) {
                // An action that matched a constant implies a non-null intent, so the assertion
                // holds here.
                Intent.ACTION_BATTERY_CHANGED -> updateFromBatteryIntent(intent!!)
                PowerManager.ACTION_POWER_SAVE_MODE_CHANGED -> updateFromPowerSaveMode(context)
                else -> {
                    logger.log(
                        Logger.Level.DEBUG,
                        listOf(Logger.Target.MAINTAINER, Logger.Target.TELEMETRY),
                        { "Received unknown broadcast intent: [$action]" }
                    )
                }
            }
        }

        override fun registerReceivers(context: Context) {
            registerAction(context, Intent.ACTION_BATTERY_CHANGED)
            registerAction(context, PowerManager.ACTION_POWER_SAVE_MODE_CHANGED)
        }

        override fun unregisterReceivers(context: Context) {
            stopListening(context)
        }

        override fun batteryStatus(): BatteryState = state

        private fun registerAction(context: Context, action: String) {
            val filter = IntentFilter().apply { addAction(action) }
            // An intent handed back at registration is processed at once, so state reflects the
            // device before the next broadcast arrives.
            registerReceiver(context, filter)?.let { initialIntent ->
                onReceive(context, initialIntent)
            }
        }

        private fun updateFromBatteryIntent(intent: Intent) {
            val statusCode = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN)
            val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
            val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100)
            val plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)
            val status = BatteryState.BatteryStatus.fromCode(statusCode)
            val present = intent.getBooleanExtra(BatteryManager.EXTRA_PRESENT, true)
            // Rounded percent of scale: level 45 with scale 50 gives 90, while a missing level
            // with the default scale gives -1.
            val percentage = (level * 100f / scale).roundToInt()
            // A missing battery counts as plugged, as does an AC, USB or wireless source.
            val plugged1 = plugged in pluggedValues || !present
            // FULL also counts as charging.
            val charging = status in chargingStates
            state = state.copy(
                charging = charging,
                percentage = percentage,
                plugged = plugged1
            )
        }

        private fun updateFromPowerSaveMode(context: Context) {
            val powerManager = context.getSystemService(Context.POWER_SERVICE) as? PowerManager
            // Without a PowerManager, power save is reported as off.
            val isPowerSave = powerManager?.isPowerSaveMode ?: false
            state = state.copy(powerSave = isPowerSave)
        }

        companion object {
            private val chargingStates = setOf(
                BatteryState.BatteryStatus.CHARGING,
                BatteryState.BatteryStatus.FULL
            )
            private val pluggedValues = setOf(
                BatteryManager.BATTERY_PLUGGED_AC,
                BatteryManager.BATTERY_PLUGGED_WIRELESS,
                BatteryManager.BATTERY_PLUGGED_USB
            )
        }
    }

    fun read(file: File): List<ByteArray>
}
