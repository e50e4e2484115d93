/*
 * Lists three outcomes of an update: done, not needed, or failed.
 */
package app

enum class UpdateResult {
    TYPE_UPDATED,
    TYPE_NOT_NEEDED,
    TYPE_FAILED,
}
