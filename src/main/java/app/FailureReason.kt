/*
 * Two reasons an operation can fail: no internet connection, or any other.
 */
package app

enum class FailureReason {
    NO_INTERNET_CONNECTION,
    OTHER;
}
