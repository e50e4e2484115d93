/*
 * Accepts each record and discards it without writing or notifying anyone.
 */
package o

internal class NoOpRecordWriter : RecordWriter {
    override fun write(record: ReplayRecord) {
    }
}
