/*
 * Reads and sets an ImageView's tint list and tint mode. Each public method passes straight
 * through the nested Stub to the matching ImageView method, so the result is whatever the view
 * itself returns or stores.
 */
package o;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.widget.ImageView;

/**
 * Helper for accessing the image tint of an {@link ImageView}.
 */
public class ImageViewCompat {

    public static ColorStateList getImageTint(ImageView iv) {
        return Stub.getImageTintList(iv);
    }

    /**
     * A null tint is passed on to setImageTintList unchanged.
     */
    public static void setImageTint(ImageView iv, ColorStateList tint) {
        Stub.setImageTintList(iv, tint);
    }

    public static PorterDuff.Mode getImageTintMode(ImageView iv) {
        return Stub.getImageTintMode(iv);
    }

    public static void setImageTintMode(ImageView iv, PorterDuff.Mode tintMode) {
        Stub.setImageTintMode(iv, tintMode);
    }

    /**
     * Holds the direct platform calls. ImageView's tint list and tint mode methods exist from API
     * level 21 on.
     */
    static class Stub {

        static ColorStateList getImageTintList(ImageView imageView) {
            return imageView.getImageTintList();
        }

        static void setImageTintList(ImageView imageView, ColorStateList tint) {
            imageView.setImageTintList(tint);
        }

        static PorterDuff.Mode getImageTintMode(ImageView imageView) {
            return imageView.getImageTintMode();
        }

        static void setImageTintMode(ImageView imageView, PorterDuff.Mode tintMode) {
            imageView.setImageTintMode(tintMode);
        }
    }

}
