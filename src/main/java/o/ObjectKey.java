/*
 * Wraps any non-null object as a Glide cache key. Equality and hash come from the wrapped object,
 * and the disk cache digest is fed the bytes of its toString() in the Key charset.
 */
package o;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Preconditions;
import java.security.MessageDigest;

public final class ObjectKey implements Key {
    private final Object object;

    public ObjectKey(Object object) {
        // Null is rejected here, so equals, hashCode and updateDiskCacheKey can use the object
        // without checks.
        this.object = Preconditions.checkNotNull(object);
    }

    @Override
    public String toString() {
        return "ObjectKey{object=" + this.object + '}';
    }

    @Override
    public boolean equals(Object object) {
        if (object instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) object;
            return this.object.equals(other.object);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.object.hashCode();
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Two objects with equal toString() output give the same digest even when their equals
        // disagrees.
        messageDigest.update(this.object.toString().getBytes(CHARSET));
    }
}
