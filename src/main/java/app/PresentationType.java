package app;

import com.urbanairship.json.JsonException;

import java.util.Locale;

/**
 * Presentation type.
 */
public enum PresentationType {
    BANNER("banner"),
    MODAL("modal");

    private final String value;

    PresentationType(String value) {
        this.value = value;
    }

    /**
     * Gets the PresentationType from a string.
     *
     * @param value The value.
     * @return The PresentationType.
     * @throws JsonException If the value does not match a PresentationType.
     */
    public static PresentationType from(String value) throws JsonException {
        for (PresentationType type : PresentationType.values()) {
            if (type.value.equals(value.toLowerCase(Locale.ROOT))) {
                return type;
            }
        }

        throw new JsonException("Unknown PresentationType value: " + value);
    }

    @Override
    public String toString() {
        return name().toLowerCase(Locale.ROOT);
    }
}
