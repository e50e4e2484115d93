package o;

import androidx.annotation.NonNull;

/**
 * Builds a result from named values.
 */
public interface ResultBuilder {
    /**
     * Returns a builder so put calls can be chained.
     */
    @NonNull
    ResultBuilder put(@NonNull String name, @NonNull String value);

    @NonNull
    ResultBuilder put(@NonNull String name, @NonNull Number value);

    void clear();

    Result build();
}
