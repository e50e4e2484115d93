/*
 * Holds four push-notification flags as an immutable value whose equality, hash and text form all
 * cover exactly those four fields, so two instances with the same flags compare equal and hash
 * alike.
 */
package o

import androidx.core.util.ObjectsCompat

class PushNotificationStatus(
    val isUserNotificationsEnabled: Boolean,
    val isPushPermissionGranted: Boolean,
    val isPushPrivacyFeatureEnabled: Boolean,
    val isPushTokenRegistered: Boolean
) {

    override fun hashCode(): Int {
        return ObjectsCompat.hash(
            isUserNotificationsEnabled,
            isPushPermissionGranted,
            isPushPrivacyFeatureEnabled,
            isPushTokenRegistered
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The javaClass comparison rejects subclasses, and ObjectsCompat.hash over the same four
        // flags keeps hashCode consistent with this check.
        if (other == null || javaClass != other.javaClass) return false
        val that = other as PushNotificationStatus
        if (isUserNotificationsEnabled != that.isUserNotificationsEnabled) return false
        if (isPushPermissionGranted != that.isPushPermissionGranted) return false
        // Example: two statuses that differ only in isPushTokenRegistered pass the first three
        // checks and return false here.
        return if (isPushPrivacyFeatureEnabled != that.isPushPrivacyFeatureEnabled) false else isPushTokenRegistered == that.isPushTokenRegistered
    }

    override fun toString(): String {
        return "PushNotificationStatus(" +
                "isUserNotificationsEnabled=" + isUserNotificationsEnabled +
                ", isPushPermissionGranted=" + isPushPermissionGranted +
                ", isPushPrivacyFeatureEnabled=" + isPushPrivacyFeatureEnabled +
                ", isPushTokenRegistered=" + isPushTokenRegistered +
                ')'
    }
}
