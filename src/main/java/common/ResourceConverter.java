package common;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

/**
 * Maps a holder of one type to a holder of another, using the given options.
 */
public interface ResourceConverter<Z, R> {
    /**
     * Converts a holder of Z into a holder of R, guided by options.
     */
    Resource<R> apply(Resource<Z> resource, Options options);
}
