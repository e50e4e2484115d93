/*
 * Names two backoff strategies, exponential and linear, with no behavior attached.
 */
package o

enum class BackoffPolicy {
   EXPONENTIAL,
   LINEAR,
}
