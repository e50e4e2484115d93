/*
 * Declares a frame-by-frame decoder that exposes the current frame as a Bitmap and its size, frame
 * count, position and duration. The nested BitmapCodec lets the decoder obtain and give back the
 * bitmaps and scratch arrays it uses.
 */
package o;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

public interface GifDecoder {
    int getWidth();

    Bitmap getBitmap();

    void advance();

    int getFrameIndex();

    void recycle();

    void resetFrame();

    int getFrameCount();

    void setConfig(Bitmap.Config config);

    int getDuration();

    ByteBuffer getBuffer();

    /**
     * Pairs each allocation with a release, so a decoder hands back through the codec every array
     * or bitmap it got from the codec.
     */
    public interface BitmapCodec {

        int[] allocateIntArray(int c);
        Bitmap createBitmap(final int width, final int height, final Bitmap.Config config);
        byte[] allocateBytes(final int n);
        void releaseBytes(final byte[] array);
        void releaseIntArray(final int[] array);
        void recycleBitmap(final Bitmap bitmap);
    }
}
