/*
 * Maps a JSON string to its score type, and NUMBER_RANGE is the only member. Lookup ignores case,
 * and unknown values raise JsonException.
 */
package app;

import com.urbanairship.json.JsonException;

import java.util.Locale;

public enum ScoreType {
    NUMBER_RANGE("number_range");

    private final String value;

    ScoreType(String value) {
        this.value = value;
    }

    /**
     * Input is lowercased with Locale.ROOT before comparing, so "Number_Range" matches
     * NUMBER_RANGE; a null value throws NullPointerException.
     */
    public static ScoreType from(String value) throws JsonException {
        for (ScoreType region : ScoreType.values()) {
            if (region.value.equals(value.toLowerCase(Locale.ROOT))) {
                return region;
            }
        }

        throw new JsonException("Unknown ScoreType value: " + value);
    }

    @Override
    public String toString() {
        // Gives "number_range", the same string from accepts.
        return name().toLowerCase(Locale.ROOT);
    }
}
