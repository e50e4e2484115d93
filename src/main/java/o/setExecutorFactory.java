package o;

import java.io.File;

/**
 * Makes the cache on demand from a directory that the provider supplies at that moment.
 */
public class setExecutorFactory implements getDefaultExecutorFactory.Stub {

    private final long maxBytes;
    private final onGetStatsCompleted provider;

    /**
     * Provider interface that is used to provide cache directory when needed.
     */
    public interface onGetStatsCompleted {

        /**
         * @return The directory to use, or null if the provider couldn't
         * provide directory.
         */
        File onGetStatsCompleted();
    }

    /**
     * @param maxBytes Size limit passed on together with the directory.
     * @param provider to provide a cache directory when needed.
     */
    public setExecutorFactory(onGetStatsCompleted provider, long maxBytes) {
        this.maxBytes = maxBytes;
        this.provider = provider;
    }

    @Override
    public getDefaultExecutorFactory onGetStatsCompleted() {
        File dir = provider.onGetStatsCompleted();
        // Creates the directory if it is absent. A null directory, a plain file at that path or a
        // failed mkdirs all yield null.
        if (dir != null && (dir.isDirectory() || dir.mkdirs())) {
            return setResponseDelivery.IPackageStatsObserver$Stub(dir, maxBytes);
        }
        return null;
    }
}
