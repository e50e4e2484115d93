/*
 * Exposes one prefixed WorkManager log tag, built once and reused.
 */
package o

private val trackerTag: String = androidx.work.Logger.tagWithPrefix("WorkConstraintsTracker")

fun tag(): String {
    return trackerTag
}
