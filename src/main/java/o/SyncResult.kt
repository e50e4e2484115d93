/*
 * Three result states, with ordinals following declaration order, FAILED first.
 */
package o

enum class SyncResult {
    FAILED,
    SUCCESS,
    NEEDS_UPDATE
}
