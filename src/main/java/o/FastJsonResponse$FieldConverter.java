package o;

import android.text.StaticLayout;

public interface FastJsonResponse$FieldConverter {
    /**
     * Applies settings to a StaticLayout.Builder passed in by the caller.
     */
    void convert(StaticLayout.Builder builder);
}
