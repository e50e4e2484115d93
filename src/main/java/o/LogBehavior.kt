/*
 * Lists eight named logging categories, among them requests, cache and app events.
 */
package o

enum class LogBehavior {
    REQUESTS, INCLUDE_ACCESS_TOKENS, INCLUDE_RAW_RESPONSES, CACHE, APP_EVENTS, DEVELOPER_ERRORS, GRAPH_API_DEBUG_WARNING, GRAPH_API_DEBUG_INFO
}
