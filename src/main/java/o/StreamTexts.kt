/*
 * Reads a whole stream as UTF-8 text and writes text to a stream, optionally gzip-compressed; both
 * helpers close the stream.
 */
package o

import java.io.InputStream
import java.io.OutputStream
import java.util.zip.GZIPOutputStream

internal fun InputStream.readText(): String = readTextImpl()

internal fun OutputStream.writeText(text: String, wrapInGzip: Boolean) = writeTextImpl(text, wrapInGzip)

// Reads the stream as UTF-8 and ends every line, including the last one, with '\n'.
private fun InputStream.readTextImpl(): String {
    return bufferedReader(charset = Charsets.UTF_8).use { reader ->
        buildString {
            // Splits on "\n", "\r\n" or "\r", so "a\r\nb" becomes "a\nb\n".
            reader.lineSequence().forEach {
                append(it)
                append('\n')
            }
        }
    }
}

private fun OutputStream.writeTextImpl(text: String, wrapInGzip: Boolean) {
    val writeAndClose: (OutputStream) -> Unit = {
        it.writer().use { writer ->
            writer.write(text)
        }
    }

    // Closing the writer finishes the gzip data and closes this stream.
    if (wrapInGzip) GZIPOutputStream(this).use { writeAndClose(it) }
    else writeAndClose(this)
}
