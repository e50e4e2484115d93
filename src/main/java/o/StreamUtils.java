/*
 * Static helpers for header maps whose values are lists, and for copying bytes into a capture
 * buffer without going past a size limit.
 */
package o;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class StreamUtils {
    public static void appendHeader(Map<String, List<String>> headers, String field, String newValue) {
        List<String> values = headers.get(field);
        // A missing field gets a new list, which the put below stores; for an existing list the
        // put simply stores the same list again.
        if(values == null) {
            values = new ArrayList<String>();
        }

        values.add(newValue);
        headers.put(field, values);
    }

    // Returns true once the buffer has reached its limit.
    public static boolean writeByteIfRoom(int oneByte, int max, ByteArrayOutputStream buffer, Logger LOGGER) {
        try {
            // On a write failure the error is logged and false is returned, so capture is not
            // marked full.
            if(buffer.size() < max) {
                buffer.write(oneByte);
                return false;
            }
            return true;
        } catch (Exception e) {
            LOGGER.logError('e', "Failed writing to stream", e);
        }
        return false;
    }

    public static void putHeader(Map<String, List<String>> headers, String field, String newValue) {
        // Replaces every earlier value of the field with the single new one.
        ArrayList<String> values = new ArrayList<String>();
        values.add(newValue);
        headers.put(field, values);
    }

    // Returns true when not all of the bytes fit into the holder.
    public static boolean writeBytesIfRoom(byte[] buffer, int off, int len, int max, ByteArrayOutputStream holder, Logger LOGGER) {
        try {
            int freeSpace = max - holder.size();
            // With max 10, 8 bytes held and len 5, free space is 2, so 2 bytes are written and
            // true is returned; if the holder already exceeds max, toWrite is negative and nothing
            // is written.
            int toWrite = Math.min(len, freeSpace);
            if(toWrite > 0) {
                holder.write(buffer, off, toWrite);
            }

            return len > toWrite;
        } catch (Exception e) {
            LOGGER.logError('e', "Failed writing to stream", e);
        }
        return false;
    }
}
