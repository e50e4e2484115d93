/*
 * Decodes android.resource Uris into bitmaps in two steps: the drawable decoder loads a Drawable
 * at the requested width and height, and DrawableToBitmapConverter turns it into a Bitmap using
 * the recycle pool. The untyped decode and handles overrides cast their argument to Uri and
 * forward to the typed methods.
 */
package o;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.IOException;

public class ResourceUriBitmapDecoder implements Decoder {
    private final BitmapRecyclePool bitmapPool;
    private final UriDrawableDecoder drawableLoader;

    @Override
    public DecodedResource decode(Object obj, int i, int i2, LoadOptions loadOptions) throws IOException {
        // The cast is unchecked, so a non-Uri argument throws ClassCastException.
        return decode((Uri) obj, i, i2, loadOptions);
    }

    @Override
    public boolean handles(Object obj, LoadOptions loadOptions) throws IOException {
        return isAndroidResource((Uri) obj, loadOptions);
    }

    public ResourceUriBitmapDecoder(UriDrawableDecoder drawableDecoder, BitmapRecyclePool bitmapRecyclePool) {
        this.drawableLoader = drawableDecoder;
        this.bitmapPool = bitmapRecyclePool;
    }

    /**
     * Only the scheme is compared; loadOptions plays no part, and a null scheme gives false.
     */
    public boolean isAndroidResource(Uri uri, LoadOptions loadOptions) {
        return "android.resource".equals(uri.getScheme());
    }

    public DecodedResource<Bitmap> decode(Uri uri, int i, int i2, LoadOptions loadOptions) {
        DecodedResource<Drawable> drawableResource = this.drawableLoader.decode(uri, i, i2, loadOptions);
        // A null drawable result is passed on as null rather than raising an error.
        if (drawableResource == null) {
            return null;
        }
        return DrawableToBitmapConverter.convert(this.bitmapPool, drawableResource.get(), i, i2);
    }
}
