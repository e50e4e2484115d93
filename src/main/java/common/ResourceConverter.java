package common;

/**
 * Maps a holder of one type to a holder of another, using the given options.
 */
public interface ResourceConverter<Z, R> {
    /**
     * Converts a holder of Z into a holder of R, guided by options.
     */
    ResourceHolder<R> apply(ResourceHolder<Z> resource, LoadOptions options);
}
