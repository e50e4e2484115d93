/*
 * Decodes Drawable sources by handing them straight to a static factory, ignoring the sizes and
 * options. The two interface overrides cast the untyped source to Drawable, so a source of any
 * other type throws ClassCastException, and handles accepts every drawable.
 */
package o;

import android.graphics.drawable.Drawable;

import java.io.IOException;

public class DrawableDecoder implements ArrayCreatingInputMerger {
    @Override
    public finishRequest IPackageStatsObserver(Object source, int i, int i2, ViewPager$SavedState$1 options) throws IOException {
        return decode((Drawable) source, i, i2, options);
    }

    @Override
    public boolean onGetStatsCompleted(Object source, ViewPager$SavedState$1 options) throws IOException {
        return handles((Drawable) source, options);
    }

    public finishRequest<Drawable> decode(Drawable drawable, int i, int i2, ViewPager$SavedState$1 options) {
        return getPostBodyContentType.IPackageStatsObserver$Stub(drawable);
    }

    public boolean handles(Drawable drawable, ViewPager$SavedState$1 options) {
        return true;
    }
}
