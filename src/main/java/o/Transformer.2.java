package o;

/**
 * apply may throw any checked exception, so callers must handle Exception.
 */
public interface Transformer<INPUT, OUTPUT> {

    /**
     * Apply method to transform a value of type INPUT into a new one of type OUTPUT.
     *
     * @param input value to transform
     * @return new value, result of the application of the transformation.
     */
    OUTPUT apply(INPUT input) throws Exception;
}
