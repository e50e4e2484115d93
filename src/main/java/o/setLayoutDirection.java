package o;

import android.content.Context;

public interface setLayoutDirection<T> extends setPageTransformer {
    /**
     * Returns a request derived from the given one for the given width and height.
     */
    finishRequest<T> apply(Context context, finishRequest<T> request, int width, int height);
}
