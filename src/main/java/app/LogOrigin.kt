/*
 * Lists the origins a log entry can come from.
 */
package app

enum class LogOrigin {
    NETWORK,
    SOURCE,
    CONSOLE,
    LOGGER,
    AGENT,
    WEBVIEW
}
