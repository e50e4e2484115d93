/*
 * Gives Glide an image orientation read from the EXIF Orientation tag, while reporting every image
 * type as UNKNOWN. The ByteBuffer variant turns the buffer into a stream and reuses the stream
 * path.
 */
package o;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ExifOrientationParser implements ImageHeaderParser {
    @Override
    public ImageHeaderParser.ImageType getType(InputStream inputStream) {
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    @Override
    public ImageHeaderParser.ImageType getType(ByteBuffer byteBuffer) {
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    @Override
    public int getOrientation(InputStream inputStream, ByteArrayPool pool) throws IOException {
        // A missing tag yields 1, and a stored 0 becomes -1, Glide's value for an unknown
        // orientation.
        int orientation = new ExifReader(inputStream).getAttributeInt("Orientation", 1);
        if (orientation == 0) {
            return -1;
        }
        return orientation;
    }

    @Override
    public int getOrientation(ByteBuffer byteBuffer, ByteArrayPool pool) throws IOException {
        return getOrientation(ByteBufferStreams.toStream(byteBuffer), pool);
    }
}
