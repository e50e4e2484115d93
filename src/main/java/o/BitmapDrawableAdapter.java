/*
 * Adapts a decoder that yields Bitmap into one whose result is typed for BitmapDrawable, using the
 * Resources given at construction. Both constructor arguments pass through
 * AsyncHttpStack$Response.onGetStatsCompleted before being stored. The boolean check is forwarded
 * unchanged, and decoding runs the wrapped decoder with the same size and options first.
 */
package o;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;

public class BitmapDrawableAdapter<DataType> implements ArrayCreatingInputMerger<DataType, BitmapDrawable> {
    private final Resources resources;
    private final ArrayCreatingInputMerger<DataType, Bitmap> decoder;

    public BitmapDrawableAdapter(Resources resources, ArrayCreatingInputMerger<DataType, Bitmap> decoder) {
        this.resources = AsyncHttpStack$Response.onGetStatsCompleted(resources);
        this.decoder = AsyncHttpStack$Response.onGetStatsCompleted(decoder);
    }

    @Override
    public boolean onGetStatsCompleted(DataType source, ViewPager$SavedState$1 options) throws IOException {
        return decoder.onGetStatsCompleted(source, options);
    }

    @Override
    public finishRequest<BitmapDrawable> IPackageStatsObserver(DataType source, int width, int height, ViewPager$SavedState$1 options)
            throws IOException {
        finishRequest<Bitmap> bitmapResource = decoder.IPackageStatsObserver(source, width, height, options);
        // The Bitmap result and the stored Resources go to
        // findDefaultTrafficStatsTag.onGetStatsCompleted, and its return is passed back as is.
        return findDefaultTrafficStatsTag.onGetStatsCompleted(resources, bitmapResource);
    }
}
