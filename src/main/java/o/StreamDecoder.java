/*
 * Decodes the data codewords of a QR symbol into text. A loop reads a 4-bit mode indicator, then
 * mode-specific headers and a character count, from one BitSource. Each mode's decoder appends to
 * one shared StringBuilder, and byte-mode segments are also kept raw. An ECI header sets the
 * charset for later byte segments, FNC1 headers turn on percent handling in alphanumeric segments,
 * and a structured-append header records sequence and parity. Malformed counts, values or charsets
 * raise FormatException.
 */
package o;

import com.google.zxing.FormatException;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

final class StreamDecoder {
    /**
     * Index order matters here. Values 0 to 9 map to digits, which lets numeric decoding reuse
     * this table, and values 10 to 44 map to letters and symbols in alphanumeric mode order.
     */
    private static final char[] ALPHANUMERIC_TABLE = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ $%*+-./:".toCharArray();

    static DecoderResult decode(byte[] bytes, QrVersion version, ErrorCorrectionLevel ecLevel, Map<DecodeHintType, ?> hints) throws FormatException {
        BitSource bitSource = new BitSource(bytes);
        StringBuilder stringBuilder = new StringBuilder(50);
        List<byte[]> byteSegments = new ArrayList<byte[]>(1);
        String defaultLevel = null;
        boolean fnc1InEffect = false;
        int fnc1Second = 0;
        int fnc1First = 0;
        int structuredAppendSequence = -1;
        int structuredAppendParity = -1;
        CharacterSetEci currentCharset = null;
        try {
            QrMode mode;
            do {
                // Fewer than 4 remaining bits are treated as an implicit terminator.
                mode = bitSource.available() < 4 ? QrMode.TERMINATOR
                        : QrMode.forBits(bitSource.readBits(4));
                switch (mode) {
                    case TERMINATOR:
                        // In this do-while, continue jumps to the loop condition, which ends the
                        // loop for TERMINATOR; the other cases that continue skip the fnc1InEffect
                        // assignment.
                        continue;
                    case FNC1_FIRST_POSITION:
                        fnc1First = 1;
                        // break leaves the switch and reaches the fnc1InEffect assignment, so only
                        // the two FNC1 headers enable percent handling.
                        break;
                    case FNC1_SECOND_POSITION:
                        fnc1Second = 1;
                        break;
                    case STRUCTURED_APPEND:
                        if (bitSource.available() < 16) {
                            throw FormatException.getFormatInstance();
                        }
                        // The sequence byte and the parity byte are stored as read; both stay -1
                        // when the header is absent.
                        structuredAppendSequence = bitSource.readBits(8);
                        structuredAppendParity = bitSource.readBits(8);
                        continue;
                    case ECI:
                        // The ECI stays in effect for every later byte segment until another ECI
                        // replaces it; an unknown value is rejected.
                        currentCharset = CharacterSetEci.getCharacterSetECIByValue(StreamDecoder.readEciValue(bitSource));
                        if (currentCharset == null) {
                            throw FormatException.getFormatInstance();
                        }
                        continue;
                    case HANZI: {
                        // Hanzi mode carries a 4-bit subset before its count. Only subset 1 is
                        // decoded; for any other subset nothing is appended.
                        int subset = bitSource.readBits(4);
                        // The width of the count field depends on both the mode and the symbol
                        // version.
                        int count = bitSource.readBits(mode.getCharacterCountBits(version));
                        if (subset == 1) {
                            StreamDecoder.decodeHanzi(bitSource, stringBuilder, count);
                        }
                        continue;
                    }
                    default: {
                        int count = bitSource.readBits(mode.getCharacterCountBits(version));
                        switch (mode) {
                            case NUMERIC:
                                StreamDecoder.decodeNumeric(bitSource, stringBuilder, count);
                                continue;
                            case ALPHANUMERIC:
                                StreamDecoder.decodeAlphanumeric(bitSource, stringBuilder, count, fnc1InEffect);
                                continue;
                            case BYTE:
                                StreamDecoder.decodeByteSegment(bitSource, stringBuilder, count, currentCharset, byteSegments, hints);
                                continue;
                            case KANJI:
                                StreamDecoder.decodeKanji(bitSource, stringBuilder, count);
                                continue;
                            default:
                                throw FormatException.getFormatInstance();
                        }
                    }
                }
                fnc1InEffect = true;
            } while (mode != QrMode.TERMINATOR);
        }
        catch (IllegalArgumentException illegalArgumentException) {
            // Any IllegalArgumentException raised while reading or decoding is reported as a
            // FormatException, so callers see one error type.
            throw FormatException.getFormatInstance();
        }
        // Symbology modifier depends on whether an ECI was seen and which FNC1 position was used
        int symbologyModifier = currentCharset != null ? fnc1First != 0 ? 4 : fnc1Second != 0 ? 6 : 2
                : fnc1First != 0 ? 3 : fnc1Second != 0 ? 5 : 1;
        String text = stringBuilder.toString();
        // Null rather than an empty list when the stream had no byte segments.
        List<byte[]> segments = byteSegments.isEmpty() ? null : byteSegments;
        // Falls back to null when no level was supplied.
        String levelText = ecLevel != null ? ecLevel.toString() : defaultLevel;
        return new DecoderResult(bytes, text, segments, levelText, structuredAppendSequence, structuredAppendParity, symbologyModifier);
    }

    private static void decodeHanzi(BitSource bitSource, StringBuilder stringBuilder, int count) throws FormatException {
        if (CharsetUtils.HANZI_CHARSET == null) {
            throw FormatException.getFormatInstance();
        }
        // Each character takes 13 bits, so the whole segment is checked before reading; for
        // example, 3 characters need 39 bits.
        if (count * 13 > bitSource.available()) {
            throw FormatException.getFormatInstance();
        }
        byte[] buffer = new byte[count * 2];
        int offset = 0;
        while (count > 0) {
            int value = bitSource.readBits(13);
            // The 13-bit value splits into a high byte of value/96 and a low byte of value%96,
            // then is offset by 41377 below 2560 and by 42657 otherwise. Example: value 100 gives
            // 1<<8|4 = 260, plus 41377 = 41637, which is bytes 0xA2 and 0xA5.
            int assembled = value / 96 << 8 | value % 96;
            assembled += assembled < 2560 ? 41377 : 42657;
            buffer[offset] = (byte)(assembled >> 8 & 255);
            buffer[offset + 1] = (byte)(assembled & 255);
            offset += 2;
            --count;
        }
        stringBuilder.append(new String(buffer, CharsetUtils.HANZI_CHARSET));
    }

    private static void decodeKanji(BitSource bitSource, StringBuilder stringBuilder, int count) throws FormatException {
        if (count * 13 > bitSource.available()) {
            throw FormatException.getFormatInstance();
        }
        byte[] buffer = new byte[count * 2];
        int offset = 0;
        while (count > 0) {
            int value = bitSource.readBits(13);
            // The high byte is value/192 and the low byte is value%192, then the result is offset
            // by 33088 below 7936 and by 49472 otherwise. Example: value 200 gives 1<<8|8 = 264,
            // plus 33088 = 33352, which is bytes 0x82 and 0x48.
            int assembled = value / 192 << 8 | value % 192;
            assembled += assembled < 7936 ? 33088 : 49472;
            // The byte casts keep only the low 8 bits, so no mask is needed.
            buffer[offset] = (byte)(assembled >> 8);
            buffer[offset + 1] = (byte)assembled;
            offset += 2;
            --count;
        }
        stringBuilder.append(new String(buffer, CharsetUtils.KANJI_CHARSET));
    }

    private static void decodeByteSegment(BitSource bitSource, StringBuilder stringBuilder, int count, CharacterSetEci characterSetEci, Collection<byte[]> collection, Map<DecodeHintType, ?> map) throws FormatException {
        // count is a number of bytes, and 8 bits per byte must remain before anything is read.
        if (count * 8 > bitSource.available()) {
            throw FormatException.getFormatInstance();
        }
        byte[] buffer = new byte[count];
        int index = 0;
        while (index < count) {
            buffer[index] = (byte)bitSource.readBits(8);
            ++index;
        }
        // An ECI charset takes precedence; without one, the charset is guessed from the bytes and
        // the decode hints.
        Charset charset = characterSetEci == null ? CharsetUtils.guessCharset(buffer, map) : characterSetEci.getCharset();
        stringBuilder.append(new String(buffer, charset));
        // The raw bytes are also kept and returned as byte segments.
        collection.add(buffer);
    }

    private static char toAlphanumericChar(int value) throws FormatException {
        char[] table = ALPHANUMERIC_TABLE;
        // Values of 45 and above, which a 6-bit read or pair/45 can produce, are rejected.
        if (value < table.length) {
            return table[value];
        }
        throw FormatException.getFormatInstance();
    }

    private static void decodeAlphanumeric(BitSource bitSource, StringBuilder stringBuilder, int count, boolean fnc1InEffect) throws FormatException {
        int start = stringBuilder.length();
        while (count > 1) {
            if (bitSource.available() >= 11) {
                // Two characters are packed in 11 bits as 45*first + second. Example: 'A' (10) and
                // 'C' (12) give 462, which decodes back via 462/45 = 10 and 462%45 = 12.
                int pair = bitSource.readBits(11);
                stringBuilder.append(StreamDecoder.toAlphanumericChar(pair / 45));
                stringBuilder.append(StreamDecoder.toAlphanumericChar(pair % 45));
                count -= 2;
                continue;
            }
            throw FormatException.getFormatInstance();
        }
        if (count == 1) {
            // An odd count leaves one final character, carried in 6 bits.
            if (bitSource.available() >= 6) {
                stringBuilder.append(StreamDecoder.toAlphanumericChar(bitSource.readBits(6)));
            } else {
                throw FormatException.getFormatInstance();
            }
        }
        // In FNC1 mode "%%" stands for '%' and a single '%' for the GS separator
        if (fnc1InEffect) {
            // Only text appended by this segment, from start onward, is rewritten. Example: A%%B%C
            // becomes A%B, then GS, then C. After a deletion the index moves past the kept '%', so
            // that '%' is not treated again.
            while (start < stringBuilder.length()) {
                if (stringBuilder.charAt(start) == '%') {
                    if (start < stringBuilder.length() - 1 && stringBuilder.charAt(start + 1) == '%') {
                        stringBuilder.deleteCharAt(start + 1);
                    } else {
                        stringBuilder.setCharAt(start, '\u001d');
                    }
                }
                ++start;
            }
        }
    }

    private static void decodeNumeric(BitSource bitSource, StringBuilder stringBuilder, int count) throws FormatException {
        while (count >= 3) {
            if (bitSource.available() >= 10) {
                // Three digits are packed in 10 bits as a value below 1000. For example, 123
                // yields 1, 2 and 3 through /100, /10%10 and %10.
                int triple = bitSource.readBits(10);
                if (triple < 1000) {
                    stringBuilder.append(StreamDecoder.toAlphanumericChar(triple / 100));
                    stringBuilder.append(StreamDecoder.toAlphanumericChar(triple / 10 % 10));
                    stringBuilder.append(StreamDecoder.toAlphanumericChar(triple % 10));
                    count -= 3;
                    continue;
                }
                throw FormatException.getFormatInstance();
            }
            throw FormatException.getFormatInstance();
        }
        // The count left after groups of three is 0, 1 or 2. Two digits use 7 bits and must be
        // below 100; one digit uses 4 bits and must be below 10.
        if (count == 2) {
            if (bitSource.available() >= 7) {
                int pair = bitSource.readBits(7);
                if (pair < 100) {
                    stringBuilder.append(StreamDecoder.toAlphanumericChar(pair / 10));
                    stringBuilder.append(StreamDecoder.toAlphanumericChar(pair % 10));
                } else {
                    throw FormatException.getFormatInstance();
                }
            } else {
                throw FormatException.getFormatInstance();
            }
        } else if (count == 1) {
            if (bitSource.available() >= 4) {
                int digit = bitSource.readBits(4);
                if (digit < 10) {
                    stringBuilder.append(StreamDecoder.toAlphanumericChar(digit));
                } else {
                    throw FormatException.getFormatInstance();
                }
            } else {
                throw FormatException.getFormatInstance();
            }
        }
    }

    private static int readEciValue(BitSource bitSource) throws FormatException {
        // ECI designators are 1, 2 or 3 bytes long, and the leading bits of the first byte give
        // the length: 0 means a 7-bit value, 10 a 14-bit value and 110 a 21-bit value. Example:
        // first byte 0x81 followed by 0x23 gives (1 << 8) | 35 = 291.
        int first = bitSource.readBits(8);
        if ((first & 128) == 0) {
            return first & 127;
        }
        if ((first & 192) == 128) {
            return bitSource.readBits(8) | (first & 63) << 8;
        }
        if ((first & 224) == 192) {
            return bitSource.readBits(16) | (first & 31) << 16;
        }
        // A first byte starting with the bits 111 is rejected.
        throw FormatException.getFormatInstance();
    }
}
