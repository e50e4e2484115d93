/*
 * Writes the chunks of a ByteQueue into an OutputStream, consuming and recycling them as it goes;
 * flush and close pass to the stream.
 */
package app

import java.io.IOException
import java.io.OutputStream

internal class OutputStreamByteSink(
  private val out: OutputStream,
  private val timeoutControl: TimeoutControl
) : ByteSink {
  // Drains the queued chunks into the stream, recycling each chunk once it is fully written.
  @Throws(IOException::class)
  override fun write(source: ByteQueue, byteCount: Long) {
    checkOffsetAndCount(source.size, 0, byteCount)
    var remaining = byteCount
    while (remaining > 0) {
      // Checked before each stream write, so a long write can stop between chunks.
      timeoutControl.throwIfReached()
      val head = source.head!!
      // E.g. 10000 remaining with 8092 unread bytes in head copies 8092 and loops for the rest.
      val toCopy = minOf(remaining, (head.limit - head.pos).toLong()).toInt()
      out.write(head.data, head.pos, toCopy)

      head.pos += toCopy
      remaining -= toCopy
      source.size -= toCopy

      // A partly written head stays in the queue.
      if (head.pos == head.limit) {
        source.head = head.pop()
        ChunkPool.recycle(head)
      }
    }
  }

  @Throws(IOException::class)
  override fun flush() {
    out.flush()
  }

  @Throws(IOException::class)
  override fun close() {
    out.close()
  }

  override fun timeout(): TimeoutControl {
    return timeoutControl
  }

  override fun toString() = "sink($out)"
}
