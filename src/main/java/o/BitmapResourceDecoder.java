/*
 * Decodes an InputStream into a Bitmap resource by turning the stream into an android ImageDecoder
 * source with StreamUtils.readAll and passing it, with the requested width, height and options, to
 * the ImageSourceDecoder held in a field. The Object-typed interface methods cast their argument
 * and delegate to the InputStream overloads, and canDecode accepts every stream.
 */
package o;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;

import java.io.IOException;
import java.io.InputStream;

public final class BitmapResourceDecoder implements SourceDecoder {

    private final ImageSourceDecoder decoder = new ImageSourceDecoder();

    @Override
    public boolean canDecode(Object source, LoadOptions options) throws IOException {
        // A source that is not an InputStream fails here with ClassCastException before any
        // decoding is attempted.
        return canDecode((InputStream) source, options);
    }

    @Override
    public ImageResource decode(Object source, int width, int height, LoadOptions options) throws IOException {
        return decode((InputStream) source, width, height, options);
    }

    public ImageResource<Bitmap> decode(InputStream is, int width, int height, LoadOptions options) throws IOException {
        android.graphics.ImageDecoder.Source imageSource = ImageDecoder.createSource(StreamUtils.readAll(is));

        return decoder.decode(imageSource, width, height, options);
    }

    public boolean canDecode(InputStream is, LoadOptions options) throws IOException {
        return true;
    }

}
