/*
 * A Batch implementation with no members, used as BaseViewMapper's default batch.
 */
package app

class DefaultBatch : Batch {
    companion object
}
