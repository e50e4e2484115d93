/*
 * Holds a non-null text and a map of extra string values; through Result it reports the empty
 * string for both status and code.
 */
package o;

import androidx.annotation.NonNull;

import java.util.Map;

/**
 * Result that has failed, holding a text and extra values.
 */
public class FailedResult implements Result {
    @NonNull private final String text;
    /**
     * The map is stored and returned as the same reference, so later changes by the caller show
     * through getExtras.
     */
    @NonNull private final Map<String, String> extras;

    public FailedResult(@NonNull final String text, @NonNull final Map<String, String> extras) {
        this.text = text;
        this.extras = extras;
    }

    @NonNull
    public String getText() {
        return text;
    }

    @Override
    public String getStatus() {
        return "";
    }

    @Override
    public String getCode() {
        return "";
    }

    @NonNull
    public Map<String, String> getExtras() {
        return extras;
    }
}
