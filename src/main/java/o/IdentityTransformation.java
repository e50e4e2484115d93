/*
 * Stateless transformation shared as one instance: it returns the given resource unchanged for any
 * size and adds nothing to the digest. The one instance is cast to any T, since it stores and
 * creates no T values.
 */
package o;

import android.content.Context;

import java.security.MessageDigest;

public final class IdentityTransformation<T> implements setLayoutDirection<T> {
    private static final setLayoutDirection<?> INSTANCE = new IdentityTransformation<>();

    @SuppressWarnings("unchecked")
    public static <T> IdentityTransformation<T> getInstance() {
        return (IdentityTransformation<T>) INSTANCE;
    }

    // Use #getInstance().
    private IdentityTransformation() {
    }

    @Override
    public finishRequest<T> IPackageStatsObserver$Stub(Context context, finishRequest<T> resource, int outWidth,
                                 int outHeight) {
        return resource;
    }

    @Override
    public void onGetStatsCompleted(MessageDigest messageDigest) {
        // Do nothing.
    }
}
