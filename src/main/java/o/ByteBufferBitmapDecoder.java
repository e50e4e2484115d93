/*
 * Adapts a BitmapDecoder to the ArrayCreatingInputMerger interface for ByteBuffer input. The two
 * interface methods cast their untyped data to ByteBuffer and forward to handles and decodeBuffer,
 * which delegate to the wrapped decoder.
 */
package o;

import android.graphics.Bitmap;

import java.io.IOException;
import java.nio.ByteBuffer;

public class ByteBufferBitmapDecoder implements ArrayCreatingInputMerger {
    private final BitmapDecoder decoder;

    public ByteBufferBitmapDecoder(BitmapDecoder decoder) {
        this.decoder = decoder;
    }

    @Override
    public Resource IPackageStatsObserver(Object data, int targetWidth, int targetHeight, ViewPager$SavedState$1 options) throws IOException {
        // Data that is not a ByteBuffer fails the cast with ClassCastException rather than being
        // declined.
        return decodeBuffer((ByteBuffer) data, targetWidth, targetHeight, options);
    }

    @Override
    public boolean onGetStatsCompleted(Object data, ViewPager$SavedState$1 options) throws IOException {
        return handles((ByteBuffer) data, options);
    }

    /**
     * The options are ignored here; only the wrapped decoder's check on the buffer decides whether
     * it is handled.
     */
    public boolean handles(ByteBuffer byteBuffer, ViewPager$SavedState$1 options) {
        return this.decoder.handles(byteBuffer);
    }

    public Resource<Bitmap> decodeBuffer(ByteBuffer byteBuffer, int targetWidth, int targetHeight, ViewPager$SavedState$1 options) throws IOException {
        return this.decoder.decode(byteBuffer, targetWidth, targetHeight, options);
    }
}
