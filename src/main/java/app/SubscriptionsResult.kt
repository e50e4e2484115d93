/*
 * Immutable pairing of a channel ID with a set of subscription strings.
 */
package app

internal data class SubscriptionsResult(val channelId: String, val subscriptions: Set<String>)
