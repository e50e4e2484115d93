/*
 * Cleans sets of tag strings and converts a JSON map of string lists into a map of tag sets.
 */
package shared;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

class TagUtils {

    /**
     * Trims tag whitespace, removes tags with zero length or longer than 127 characters,
     * removes null tags, and returns the result as a new set.
     */
    static Set<String> sanitizeTags(Set<String> tags) {
        // Fills a new set and leaves the input as it is; tags that become equal after trimming
        // collapse into one entry.
        final Set<String> out = new HashSet<>();
        for (String tag : tags) {
            if (tag == null) {
                Logger.log("Null tag was removed from set.");
            }
            else {
                String sanitizedTag = tag.trim();
                // Length is checked after trimming, so "  " is dropped, a 127-character tag is
                // kept and a 128-character tag is dropped.
                if (sanitizedTag.length() > 0
                    && sanitizedTag.length() <= 127) {
                    out.add(sanitizedTag);
                } else {
                    Logger.logFormat("Tag with zero or greater than max length was removed from set: %s", sanitizedTag);
                }
            }
        }
        return out;
    }

    static Map<String, Set<String>> buildTagMap(JsonValue tagMap) {
        // Any value that is not a JSON map yields null rather than an empty map.
        if (tagMap == null || tagMap.isNull() || !tagMap.isMap()) {
            return null;
        }

        final Map<String, Set<String>> buildMap = new HashMap<>();
        for (Map.Entry<String, JsonValue> entry : tagMap.getMapEntries()) {
            final Set<String> value = new HashSet<>();
            for (JsonValue child : entry.getValue().getList()) {
                // Non-string list items are skipped.
                if (child.isString()) value.add(child.getString());
            }
            buildMap.put(entry.getKey(), value);
        }
        // An empty result also becomes null, so callers get null for both unusable and empty
        // input.
        return buildMap.isEmpty() ? null : buildMap;
    }
}
