package o;

import android.view.LayoutInflater;

import androidx.annotation.NonNull;

/**
 * Helpers for {@link LayoutInflater}.
 */
public final class LayoutInflaterUtils {

    /**
     * Sets the given {@link LayoutInflater.Factory2} on the inflater.
     *
     * @param inflater inflater to set values on
     * @param factory the factory to set
     */
    public static void setFactory(
            @NonNull LayoutInflater inflater,
            @NonNull LayoutInflater.Factory2 factory) {
        // Android allows only one factory per inflater and throws if one is already set.
        inflater.setFactory2(factory);

    }
}
