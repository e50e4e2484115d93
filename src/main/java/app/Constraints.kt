package app

import android.net.Uri
import androidx.work.NetworkType

/**
 * Class that specifies the [NetworkType], flags, delays and [ContentUriTrigger]s of a set of constraints.
 *
 * @property contentUris A collection of [ContentUriTrigger]s.
 *
 */
class Constraints(
    val requiredNetworkType: NetworkType = NetworkType.NOT_REQUIRED,
    val batteryNotLow: Boolean = false,
    val storageNotLow: Boolean = false,
    val requiresCharging: Boolean = false,
    val deviceIdle: Boolean = false,
    val minDelay: Long = -1,
    val maxDelay: Long = -1,
    val contentUris: Set<ContentUriTrigger> = emptySet(),

    ) {

    /**
     * Creates a copy of [other].
     */
    constructor(other: Constraints) : this(
        other.requiredNetworkType,
        other.batteryNotLow,
        other.storageNotLow,
        other.requiresCharging,
        other.deviceIdle,
        other.minDelay,
        other.maxDelay,
        other.contentUris,
    )

    companion object {
        // JvmField exposes DEFAULT as a static field, so Java callers read Constraints.DEFAULT
        // without going through Companion.
        @JvmField
        val DEFAULT = Constraints()
    }

    /**
     * Return whether there are [Uri] constraints specified.
     */
    val hasContentUris: Boolean
        get() = contentUris.isNotEmpty()

    /**
     * Must compare exactly the properties hashCode mixes in. Cheap flag and delay checks run
     * before the set comparison.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as Constraints
        if (batteryNotLow != other.batteryNotLow) return false
        if (storageNotLow != other.storageNotLow) return false
        if (requiresCharging != other.requiresCharging) return false
        if (deviceIdle != other.deviceIdle) return false
        if (minDelay != other.minDelay) return false
        if (maxDelay != other.maxDelay) return false
        if (requiredNetworkType != other.requiredNetworkType) return false
        return contentUris == other.contentUris
    }

    override fun hashCode(): Int {
        var result = requiredNetworkType.hashCode()
        result = 31 * result + if (batteryNotLow) 1 else 0
        result = 31 * result + if (storageNotLow) 1 else 0
        result = 31 * result + if (requiresCharging) 1 else 0
        result = 31 * result + if (deviceIdle) 1 else 0
        // Folds the 64-bit delay into 32 bits. For example, -1 is all ones, and -1 xor (-1 ushr
        // 32) leaves only the high word set, so toInt gives 0.
        result = 31 * result + (minDelay xor (minDelay ushr 32)).toInt()
        result = 31 * result + (maxDelay xor (maxDelay ushr 32)).toInt()
        result = 31 * result + contentUris.hashCode()
        return result
    }

    /**
     * Class that wraps a content [Uri] that is used as a constraint.
     *
     * @param uri The content [Uri].
     * @param isForDescendants A flag stored with the [uri].
     */
    class ContentUriTrigger constructor(val uri: Uri, val isForDescendants: Boolean) {

        /**
         * Triggers are equal only when both uri and flag match. A set of them therefore keeps the
         * same uri twice if the flags differ.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as ContentUriTrigger
            if (uri != other.uri) return false
            return isForDescendants == other.isForDescendants
        }

        override fun hashCode(): Int {
            return uri.hashCode() * 31 + isForDescendants.hashCode()
        }
    }

    /**
     * Builder for [Constraints].
     */
    class Builder constructor() {

        private var batteryNotLow = false
        private var storageNotLow = false
        private var requiresCharging = false
        private var deviceIdle = false
        private var requiredNetworkType = NetworkType.NOT_REQUIRED
        /**
         * -1 matches the constructor default, so an untouched Builder builds a Constraints equal
         * to DEFAULT.
         */
        private var minDelay = -1L
        private var maxDelay = -1L
        /**
         * build passes toSet of this, so changes made after build never reach an already built
         * Constraints.
         */
        private var contentUris = mutableSetOf<ContentUriTrigger>()

        /**
         * Specify the required [NetworkType] for the constraints. Constraints
         * default to [NetworkType.NOT_REQUIRED].
         *
         * @param networkType the required network type
         */
        fun setRequiredNetworkType(networkType: NetworkType): Builder {
            // Returns this so setters can be chained before build.
            requiredNetworkType = networkType
            return this
        }

        /**
         * Create the [Constraints] from this Builder.
         */
        fun build(): Constraints =
            Constraints(
                requiredNetworkType,
                batteryNotLow,
                storageNotLow,
                requiresCharging,
                deviceIdle,
                minDelay,
                maxDelay,
                contentUris.toSet(),
            )
    }
}
