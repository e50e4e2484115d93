/*
 * Never caches: lookups return null, so callers always miss, and storing a file does nothing.
 */
package o;

import java.io.File;

/**
 * Stub implementation of {@link FileCache}.
 */
public class NoOpFileCache implements FileCache {

    @Override
    public File getCacheFile(ImageLink imageLink) {
        return null;
    }

    @Override
    public void setCacheFile(ImageLink raw, ProgressListener progressListener) {}
}
