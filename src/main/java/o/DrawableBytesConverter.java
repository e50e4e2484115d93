/*
 * Encodes a drawable to bytes by dispatching on its runtime type. A BitmapDrawable's bitmap is
 * wrapped in a handle tied to the recycler pool and passed to the bitmap encoder. A
 * GifImageDrawable's handle is recast and passed unchanged to the GIF encoder. Any other drawable
 * type yields null.
 */
package o;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class DrawableBytesConverter implements ResourceConverter<Drawable, byte[]> {
    /**
     * Passed to BitmapHandles.of with each bitmap taken from a BitmapDrawable.
     */
    private final BitmapRecycler pool;
    private final ResourceConverter<Bitmap, byte[]> bitmapEncoder;
    private final ResourceConverter<GifImageDrawable, byte[]> gifEncoder;

    public DrawableBytesConverter(BitmapRecycler pool, ResourceConverter<Bitmap, byte[]> bitmapEncoder,
            ResourceConverter<GifImageDrawable, byte[]> gifEncoder) {
        this.pool = pool;
        this.bitmapEncoder = bitmapEncoder;
        this.gifEncoder = gifEncoder;
    }

    @Override
    public ResourceHandle<byte[]> encode(ResourceHandle<Drawable> toTranscode, LoadOptions options) {
        Drawable d = toTranscode.get();
        if(d instanceof BitmapDrawable) {
            return this.bitmapEncoder.encode(BitmapHandles.of(((BitmapDrawable)d).getBitmap(), this.pool), options);
        }
        if(d instanceof GifImageDrawable) {
            return this.gifEncoder.encode(DrawableBytesConverter.toGifRequest(toTranscode), options);
        }
        return null;
    }

    private static ResourceHandle<GifImageDrawable> toGifRequest(ResourceHandle<Drawable> toConvert) {
        // The cast relies on encode having already checked that the drawable is a
        // GifImageDrawable; the same handle object is passed on.
        return (ResourceHandle<GifImageDrawable>) (ResourceHandle) toConvert;
    }
}
