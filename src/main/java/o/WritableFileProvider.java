package o;

import java.io.File;
import java.util.Set;

public interface WritableFileProvider {
    File getFiles(Set<? extends File> set);

    File toWritableFile(File file);

    File getFile();

    File getWritableFile(boolean forceNewFile);

    final class WritableFileDefaults {
        /**
         * Fills in a default argument. When bit 0 of mask is set, forceNewFile was left out and
         * becomes false. A non-null obj always throws.
         */
        public static File getWritableFile$default(WritableFileProvider writableFileProvider, boolean forceNewFile, int mask, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getWritableFile");
            }
            if ((mask & 1) != 0) {
                forceNewFile = false;
            }
            return writableFileProvider.getWritableFile(forceNewFile);
        }
    }
}
