/*
 * Keeps one shared ImageRequest with a static helper, both created lazily by getInstance under the
 * class lock. load configures the helper with the context and rewriter, then builds a drawable and
 * hands it to the helper. Most methods also update counter and state with modulo-128 arithmetic.
 */
package o;

import android.content.Context;

public final class ImageRequest {
    private static int counter = 0;
    private static int state = 1;
    private static ImageRequestHelper helper;
    private static ImageRequest instance = null;
    private ImageRequestDrawable drawable;

    /**
     * The helper is static and set only by getInstance, so getInstance must run before load or
     * getHelper.
     */
    public final void load(Context context, UrlRewriter rewriter, boolean islandsCoordSystem) {
        int i = counter + 91;
        state = i % 128;
        // Both branches do the same configure-and-attach work; the branch taken depends on whether
        // counter + 91 is odd.
        if (i % 2 != 0) {
            helper.configure(context, rewriter);
            attach(islandsCoordSystem, context);
            return;
        }
        helper.configure(context, rewriter);
        attach(islandsCoordSystem, context);
        // This path always ends in a NullPointerException.
        ((ImageRequest) null).superHashCode();
        throw new NullPointerException();
    }

    public static ImageRequestHelper getHelper() {
        state = (counter + 73) % 128;
        ImageRequestHelper result = helper;
        counter = (state + 79) % 128;
        return result;
    }

    private void attach(boolean islandsCoordSystem, Context context) {
        // Each call replaces the previously attached drawable with a new one.
        this.drawable = new ImageRequestDrawable(islandsCoordSystem, context);
        helper.attachDrawable(this.drawable);
        state = (counter + 125) % 128;
    }

    public static ImageRequest getInstance() {
        ImageRequest imageRequest;
        synchronized (ImageRequest.class) {
            state = (counter + 79) % 128;
            if (instance == null) {
                instance = new ImageRequest();
                helper = new ImageRequestHelper();
                counter = (state + 57) % 128;
            }
            imageRequest = instance;
            state = (counter + 53) % 128;
        }
        return imageRequest;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
