/*
 * BitmapProvider that keeps no pool. put recycles the bitmap at once, both getters allocate a
 * fresh Bitmap, and trim and clear do nothing.
 */
package o;

import android.graphics.Bitmap;

public class SimpleBitmapPool implements BitmapProvider {
    @Override
    public void put(Bitmap bitmap) {
        // The bitmap is recycled immediately, so the caller must not draw with it after handing it
        // in.
        bitmap.recycle();
    }

    @Override
    public Bitmap createBitmap(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public Bitmap getDirty(int width, int height, Bitmap.Config config) {
        return createBitmap(width, height, config);
    }

    @Override
    public void trim(int level) {

    }

    @Override
    public void clear() {

    }
}
