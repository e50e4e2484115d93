/*
 * Shows a Bitmap in an ImageView: Glide's ImageViewTarget passes each loaded bitmap to
 * setResource, which sets it on the view.
 */
package o;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class BitmapImageTarget extends com.bumptech.glide.request.target.ImageViewTarget<Bitmap> {
    public BitmapImageTarget(ImageView view) {
        super(view);
    }

    @Override // ImageViewTarget
    protected void setResource(Bitmap resource) {
        this.view.setImageBitmap(resource);
    }
}
