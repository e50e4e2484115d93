/*
 * Adapts raw ByteBuffer image data to bitmap decoding. The generic DataDecoder entry points cast
 * their Object argument to ByteBuffer and forward to the typed methods. decode wraps the buffer in
 * an ImageDecoder source and passes it, with the target size and options, to one shared
 * BitmapSourceDecoder.
 */
package o;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class ByteBufferBitmapDecoder implements DataDecoder {
    private final BitmapSourceDecoder bitmapDecoder = new BitmapSourceDecoder();

    @Override // o.DataDecoder
    public DecodedResource<Bitmap> decodeResource(Object obj, int width, int height, LoadOptions loadOptions) throws IOException {
        // The cast throws ClassCastException for any argument that is not a ByteBuffer.
        return decode((ByteBuffer) obj, width, height, loadOptions);
    }

    @Override // o.DataDecoder
    public boolean canHandle(Object obj, LoadOptions loadOptions) throws IOException {
        return canDecode((ByteBuffer) obj, loadOptions);
    }

    public DecodedResource<Bitmap> decode(ByteBuffer byteBuffer, int width, int height, LoadOptions loadOptions) throws IOException {
        return this.bitmapDecoder.decodeSource(ImageDecoder.createSource(byteBuffer), width, height, loadOptions);
    }

    public boolean canDecode(ByteBuffer byteBuffer, LoadOptions loadOptions) throws IOException {
        // Returns true for every buffer and options, so a bad image is only found when decode
        // runs.
        return true;
    }
}
