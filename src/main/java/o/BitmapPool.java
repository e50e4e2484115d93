/*
 * Contract for a pool that hands out and takes back bitmaps by width, height and config, and frees
 * memory when asked.
 */
package o;

import android.graphics.Bitmap;

public interface BitmapPool {
    void clearMemory();

    Bitmap get(int width, int height, Bitmap.Config config);

    Bitmap getDirty(int width, int height, Bitmap.Config config);

    void put(Bitmap bitmap);

    void trimMemory(int level);
}
