/*
 * Converts bytes to and from padded Base64 text, with encodeSextet and decodeTable sharing the
 * same 64-character alphabet. encode packs each group of three bytes into a 24-bit value and
 * writes its 6-bit pieces top first. decode drops the trailing '=', rebuilds a 24-bit value from
 * each group of up to four characters and reads its bytes back top first.
 */
package core

object Base64Codec {
    fun encode(input: ByteArray): String {
        val arr = ArrayList<Byte>()
        var lastIdx = 0
        for (i in input.indices step 3) {
            val byte0 = input[i].toInt() and 0xff
            // lastIdx counts the bytes missing from the final group, so a final group of one byte
            // leaves it at 2.
            val byte1 = if (i + 1 < input.size) input[i + 1].toInt() and 0xff else {lastIdx++; 0}
            val byte2 = if (i + 2 < input.size) input[i + 2].toInt() and 0xff else {lastIdx++; 0}
            var buf = (byte0 shl 16 and 0x00ff_ffff) or (byte1 shl 8) or (byte2)
            // Only 4 - lastIdx characters are written, so a one-byte input gives two characters
            // and then two '=' from the padding loop.
            for (shift in 0 until (4 - lastIdx)) {
                val sextet = buf shr 18 and 0b11_1111
                arr.add(encodeSextet(sextet))
                buf = buf shl 6
            }
        }
        while (lastIdx-- > 0) arr.add('='.code.toByte())
        return arr.toByteArray().decodeToString()
    }

    fun decode(input: String): ByteArray {
        val stripped = input.trimEnd('=').encodeToByteArray()
        val arr = ArrayList<Byte>()
        for (i in stripped.toList().chunked(4)) {
            var buf = i.withIndex()
                .fold(initial = 0) { buf, (idx, value) -> buf or (decodeSextet(value).toInt() shl (6 * (3 - idx))) }
            // A chunk of n characters yields n - 1 bytes: 4 characters give 3 bytes and 2 give 1.
            for (shift in i.size - 1 downTo 1) {
                val byte = buf shr 16 and 0b0000_0000_1111_1111
                arr.add(byte.toByte())
                buf = buf shl 8
            }
        }
        return arr.toByteArray()
    }

    private fun encodeSextet(value: Int): Byte {
        return "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"[value].code.toByte()
    }

    private fun decodeSextet(value: Byte): Byte {
        return (decodeTable[value.toInt() and 0xff] and 0b00111111).toByte()
    }

    private val decodeTable = IntArray(256) { (
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
            ).indexOf(it.toChar())
    }
}
