/*
 * Image target that shows each drawable it receives in its ImageView.
 */
package o;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class TimeoutError extends DrawableImageTarget {
    @Override
    protected void setResource(Object obj) {
        // A resource that is not a Drawable throws ClassCastException here.
        onGetStatsCompleted((Drawable) obj);
    }

    public TimeoutError(ImageView imageView) {
        super(imageView);
    }

    protected void onGetStatsCompleted(Drawable drawable) {
        ((ImageView) this.asInterface).setImageDrawable(drawable);
    }
}
