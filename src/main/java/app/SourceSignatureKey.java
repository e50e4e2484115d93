/*
 * Glide cache key combining a source key with a signature, so two keys are equal only when both
 * parts are equal.
 */
package app;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

final class SourceSignatureKey implements Key {
    private final Key sourceKey;
    private final Key signature;

    SourceSignatureKey(Key sourceKey, Key signature) {
        this.sourceKey = sourceKey;
        this.signature = signature;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof SourceSignatureKey) {
            SourceSignatureKey other = (SourceSignatureKey) obj;
            return this.sourceKey.equals(other.sourceKey) && this.signature.equals(other.signature);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the two hashes as source times 31 plus signature; hashes 2 and 5 give 67. This
        // stays consistent with equals, which compares both parts.
        return (this.sourceKey.hashCode() * 31) + this.signature.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DataCacheKey{sourceKey=");
        sb.append(this.sourceKey);
        sb.append(", signature=");
        sb.append(this.signature);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        this.sourceKey.updateDiskCacheKey(messageDigest);
        this.signature.updateDiskCacheKey(messageDigest);
    }
}
