/*
 * Static helpers that pull values out of byte payloads and query strings. extractKeyedValue finds
 * a key and uses extractFrom to take the bytes that follow it up to the next separator, capped at
 * a maximum length. parseParameters splits a URL query into decoded pairs, kept in insertion
 * order.
 */
package o;

import android.text.TextUtils;

import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public class InvalidInputException {
    public static final iterator LOGGER = setRotationY.getLogger(InvalidInputException.class);

    /**
     * A single byte, 38, which is the ASCII code for '&'.
     */
    public static final byte[] separator = {38};

    public static final String CHARSET_NAME = Charset.forName("UTF-8").displayName();

    /**
     * Returns the bytes after startPos up to the next separator, or to the end of the payload.
     */
    public static byte[] extractFrom(byte[] plainPayload, int startPos) {
        // At least two bytes must follow startPos; for example, a length of 5 with startPos 2
        // passes because 5 > 4.
        if (plainPayload != null && plainPayload.length > startPos + 2) {
            int endPos = setCCAOnScrollChangeListener.indexOfFrom(plainPayload, separator, startPos);
            if (endPos == -1) {
                endPos = plainPayload.length;
            }
            if (endPos > startPos) {
                // The copy starts at startPos + 1, so the byte at startPos itself is left out of
                // the result.
                return Arrays.copyOfRange(plainPayload, startPos + 1, endPos);
            }
        }
        return new byte[0];
    }

    /**
     * Returns the value following the key, cut to maxValueLength bytes.
     */
    public static byte[] extractKeyedValue(byte[] plainPayload, byte[] key, int maxValueLength) {
        int keyIdx = setCCAOnScrollChangeListener.indexOf(plainPayload, key);
        // This is the first index after the key; the keyIdx check is needed because a miss (-1)
        // would still give key.length - 1.
        int startIdx = key.length + keyIdx;
        if (keyIdx >= 0 && startIdx < plainPayload.length) {
            byte[] value = extractFrom(plainPayload, startIdx);
            if (value.length > 0) {
                // A value of 10 bytes with maxValueLength 4 comes back as its first 4 bytes.
                return value.length > maxValueLength ? Arrays.copyOfRange(value, 0, maxValueLength) : value;
            }
        }
        return new byte[0];
    }

    public static Map<String, String> parseParameters(String url) {
        Map<String, String> map = new LinkedHashMap<>();
        if (TextUtils.isEmpty(url)) {
            return map;
        }

        int startIdx = url.indexOf('?');
        // A '?' at index 0 is not stripped, so "?a=b" keeps the '?' in the first key.
        if (startIdx > 0) {
            url = url.substring(startIdx + 1);
        }
        if (!url.contains("=")) {
            return map;
        }
        for (String part : url.split("&")) {
            String[] keyAndValue = part.split("=");
            try {
                // split drops trailing empty strings, so "a=" yields one part and "a=b=c" yields
                // three, and both are skipped.
                if (keyAndValue.length == 2 && !TextUtils.isEmpty(keyAndValue[0]) && !TextUtils.isEmpty(keyAndValue[1])) {
                    keyAndValue[0] = keyAndValue[0].replace("&", "");
                    keyAndValue[1] = keyAndValue[1].replace("&", "");
                    if (!TextUtils.isEmpty(keyAndValue[0]) && !TextUtils.isEmpty(keyAndValue[1])) {
                        // If a key repeats, the later value replaces the earlier one but keeps the
                        // first position in the LinkedHashMap.
                        map.put(URLDecoder.decode(keyAndValue[0], CHARSET_NAME), URLDecoder.decode(keyAndValue[1], CHARSET_NAME));
                    }
                }
            } catch (Exception ex) {
                // A malformed escape such as a stray '%' makes URLDecoder throw; that pair is
                // logged and skipped, and parsing goes on.
                LOGGER.log('e', "failed to parse pair=%s", ex, part);
            }
        }
        return map;
    }
}
