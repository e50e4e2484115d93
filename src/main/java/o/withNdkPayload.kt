/*
 * Declares, without implementing, a byte-reading interface that merges
 * `CrashlyticsReport$Session$Event$Application$Builder` with ReadableByteChannel: a buffer
 * property plus methods for peeking, skipping, checking exhaustion and reading primitives, strings
 * and byte arrays. Every member except buffer, peek and inputStream is marked
 * @Throws(IOException::class), so Java callers must handle that checked exception.
 */
package o

import java.io.IOException
import java.io.InputStream
import java.nio.channels.ReadableByteChannel
import java.nio.charset.Charset

/**
 * Because it extends ReadableByteChannel, an implementer must also provide read(ByteBuffer),
 * isOpen and close.
 */
interface withNdkPayload : `CrashlyticsReport$Session$Event$Application$Builder`,
    ReadableByteChannel {
    val buffer: withSessionEndFields
    fun peek(): withNdkPayload
    @Throws(IOException::class)
    fun read(): Long
    @Throws(IOException::class)
    fun request(byteCount: Long): Boolean
    @Throws(IOException::class)
    fun readString(charset: Charset): String
    @Throws(IOException::class)
    fun findId(session: `CrashlyticsReport$Session$Application$Builder`): Long
    @Throws(IOException::class)
    fun skip(byteCount: Long)
    fun inputStream(): InputStream
    @Throws(IOException::class)
    fun readByteArray(): ByteArray
    @Throws(IOException::class)
    fun readUtf8(length: Long): String
    @Throws(IOException::class)
    fun writeToParcel(): withApplicationExitInfo
    @Throws(IOException::class)
    fun requireBytes(byteCount: Long)
    @Throws(IOException::class)
    fun readShort(): Short
    @Throws(IOException::class)
    fun readByte(): Byte
    @Throws(IOException::class)
    fun readByteString(byteCount: Long): ByteArray
    @Throws(IOException::class)
    fun readLong(): Long
    /**
     * The only nullable return in the interface, so callers must handle null.
     */
    @Throws(IOException::class)
    fun readUtf8Line(): String?
    @Throws(IOException::class)
    fun readInt(): Int
    @Throws(IOException::class)
    fun exhausted(): Boolean
    @Throws(IOException::class)
    fun peekSource(byteCount: Long): withApplicationExitInfo
    @Throws(IOException::class)
    fun write(buffer: withSessionEndFields, byteCount: Long)
    @Throws(IOException::class)
    fun select(session: `CrashlyticsReport$Session`): Int
    @Throws(IOException::class)
    fun describeContents(): Long

    @Throws(IOException::class)
    fun copyTo(offset: Long, bytes: withApplicationExitInfo): Boolean
    @Throws(IOException::class)
    fun write(bytes: ByteArray)
}
