/*
 * Groups upload limits (batch size, batch count, queue size, retention in milliseconds) with
 * optional Core and All settings.
 */
package o

data class UploadConfig(
        val batchSize: Long,
                val batchCount: Int,
                val queueSize: Long,
                val retentionMillis: Long,
                val core: Core?,
                val encryption: All?
        ) {
    companion object {
        /**
         * Defaults: batch size 524288 (2^19), 500 batches, queue size 4194304 (2^22), 64800000 ms
         * retention (18 hours), and no Core or All.
         */
        val default = UploadConfig(
                524288L,
                500,
                4194304L,
                64800000L,
                null as Core?,
                null as All?
                )
    }
}
