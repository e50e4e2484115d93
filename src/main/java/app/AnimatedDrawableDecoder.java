/*
 * Decodes animated WebP images, and animated AVIF from API 31 on, into AnimatedImageDrawable
 * resources from either an InputStream or a ByteBuffer. Each static factory wraps a new decoder in
 * a stream or buffer adapter. The adapter's handles check asks the header parsers for the image
 * type, and its decode turns the input into an ImageDecoder.Source for the shared decode method.
 * That method fails with IOException unless the platform returns an AnimatedImageDrawable, which
 * it wraps in a resource that can report a size estimate and be recycled.
 */
package app;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class AnimatedDrawableDecoder {
    /**
     * Used only when reading the header of a stream, not of a buffer.
     */
    private final ByteArrayPool arrayPool;
    /**
     * Passed to HeaderParserUtils to work out the image type from the first bytes.
     */
    private final List<ImageHeaderParser> parsers;

    public static ImageResourceDecoder<InputStream, Drawable> streamDecoder(List<ImageHeaderParser> list, ByteArrayPool pool) {
        return new StreamDecoder(new AnimatedDrawableDecoder(list, pool));
    }

    public static ImageResourceDecoder<ByteBuffer, Drawable> byteBufferDecoder(List<ImageHeaderParser> list, ByteArrayPool pool) {
        return new ByteBufferDecoder(new AnimatedDrawableDecoder(list, pool));
    }

    /**
     * Private, so instances come only from the two factories, each already wrapped in its adapter.
     */
    private AnimatedDrawableDecoder(List<ImageHeaderParser> list, ByteArrayPool pool) {
        this.parsers = list;
        this.arrayPool = pool;
    }

    /**
     * Returns false for any type the parsers report that is not an animated one, so static images
     * fall through to other decoders.
     */
    boolean handlesBuffer(ByteBuffer byteBuffer) throws IOException {
        return isAnimated(HeaderParserUtils.getTypeFromBuffer(this.parsers, byteBuffer));
    }

    boolean handlesStream(InputStream inputStream) throws IOException {
        return isAnimated(HeaderParserUtils.getTypeFromStream(this.parsers, inputStream, this.arrayPool));
    }

    // Animated AVIF is only decodable from API 31 on.
    private boolean isAnimated(ImageHeaderParser.ImageType imageType) {
        return imageType == ImageHeaderParser.ImageType.ANIMATED_WEBP || (Build.VERSION.SDK_INT >= 31 && imageType == ImageHeaderParser.ImageType.ANIMATED_AVIF);
    }

    /**
     * The two ints and the options go only to the HeaderDecodedListener handed to ImageDecoder. A
     * drawable of any other class, such as one for a single frame, ends in an IOException instead
     * of a resource.
     */
    DecodedResource<Drawable> decode(ImageDecoder.Source source, int i, int i2, LoadOptions loadOptions) throws IOException {
        Drawable drawable = ImageDecoder.decodeDrawable(source, new HeaderDecodedListener(i, i2, loadOptions));
        if (drawable instanceof AnimatedImageDrawable) {
            return new AnimatedDrawableResource((AnimatedImageDrawable) drawable);
        }
        throw new IOException("Received unexpected drawable type for animated image, failing: " + drawable);
    }

    /**
     * Holds the decoded drawable and reports it as a plain Drawable resource.
     */
    static final class AnimatedDrawableResource implements DecodedResource {
        private final AnimatedImageDrawable drawable;

        @Override // app.DecodedResource
        public Object get() {
            return getDrawable();
        }

        AnimatedDrawableResource(AnimatedImageDrawable animatedImageDrawable) {
            this.drawable = animatedImageDrawable;
        }

        @Override // app.DecodedResource
        public Class<Drawable> getResourceClass() {
            return Drawable.class;
        }

        public AnimatedImageDrawable getDrawable() {
            return this.drawable;
        }

        @Override // app.DecodedResource
        public int getSize() {
            // The estimate is width times height times the ARGB_8888 byte count, doubled. If
            // getBytesPerPixel gives 4, a 100 by 50 drawable counts as 100 × 50 × 4 × 2 = 40,000.
            return this.drawable.getIntrinsicWidth() * this.drawable.getIntrinsicHeight() * ImageUtils.getBytesPerPixel(Bitmap.Config.ARGB_8888) * 2;
        }

        @Override // app.DecodedResource
        public void recycle() {
            // Stops playback and drops the animation callbacks so the drawable no longer calls
            // back into listeners once released.
            this.drawable.stop();
            this.drawable.clearAnimationCallbacks();
        }
    }

    /**
     * The Object overloads cast to ByteBuffer and delegate, so input of any other type throws
     * ClassCastException.
     */
    static final class ByteBufferDecoder implements ImageResourceDecoder {
        private final AnimatedDrawableDecoder decoder;

        @Override // app.ImageResourceDecoder
        public DecodedResource decode(Object obj, int i, int i2, LoadOptions loadOptions) throws IOException {
            return decode((ByteBuffer) obj, i, i2, loadOptions);
        }

        @Override // app.ImageResourceDecoder
        public boolean handles(Object obj, LoadOptions loadOptions) throws IOException {
            return canDecode((ByteBuffer) obj, loadOptions);
        }

        ByteBufferDecoder(AnimatedDrawableDecoder decoder) {
            this.decoder = decoder;
        }

        public boolean canDecode(ByteBuffer byteBuffer, LoadOptions loadOptions) throws IOException {
            return this.decoder.handlesBuffer(byteBuffer);
        }

        public DecodedResource<Drawable> decode(ByteBuffer byteBuffer, int i, int i2, LoadOptions loadOptions) throws IOException {
            // The buffer itself becomes the decode source, with no copy made here.
            return this.decoder.decode(ImageDecoder.createSource(byteBuffer), i, i2, loadOptions);
        }
    }

    /**
     * Same shape as the buffer adapter, but for streams, with casts to InputStream.
     */
    static final class StreamDecoder implements ImageResourceDecoder {
        private final AnimatedDrawableDecoder decoder;

        @Override // app.ImageResourceDecoder
        public DecodedResource decode(Object obj, int i, int i2, LoadOptions loadOptions) throws IOException {
            return decodeStream((InputStream) obj, i, i2, loadOptions);
        }

        @Override // app.ImageResourceDecoder
        public boolean handles(Object obj, LoadOptions loadOptions) throws IOException {
            return canDecode((InputStream) obj, loadOptions);
        }

        StreamDecoder(AnimatedDrawableDecoder decoder) {
            this.decoder = decoder;
        }

        public boolean canDecode(InputStream inputStream, LoadOptions loadOptions) throws IOException {
            return this.decoder.handlesStream(inputStream);
        }

        public DecodedResource<Drawable> decodeStream(InputStream inputStream, int i, int i2, LoadOptions loadOptions) throws IOException {
            // The stream is first passed through BufferUtils.fromStream, and its result, not the
            // stream, is given to createSource.
            return this.decoder.decode(ImageDecoder.createSource(BufferUtils.fromStream(inputStream)), i, i2, loadOptions);
        }
    }
}
